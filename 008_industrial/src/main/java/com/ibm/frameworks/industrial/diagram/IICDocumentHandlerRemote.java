package com.ibm.frameworks.industrial.diagram;

import com.ibm.util.persistence.dto.TextBinaryDataDto;

import java.util.ArrayList;
import java.util.Date;

import javax.ejb.Remote;

/**
 * The remote view of the document handler (diagrams, configuration and log files, model
 * artifacts), IICDocumentHandlerFacadeBean.
 */
@Remote
public interface IICDocumentHandlerRemote {

	/** Gives the names of the P&amp;ID diagrams of a user (without data). */
	ArrayList<TextBinaryDataDto> getPnidDiagramNames(String userid);

	/** Gives a document with its data. */
	TextBinaryDataDto getJViewDiagramById(String uid);

	/** Gives the archived documents of an owner and type. */
	ArrayList<TextBinaryDataDto> getArchievedJViewDiagram(String userName, int typeDiagram);

	/** Gives the documents of an owner and type. */
	ArrayList<TextBinaryDataDto> getJViewDiagramByOwnerAndType(String userName, int typeDiagram);

	/** Gives the documents of a type changed in a time range. */
	ArrayList<TextBinaryDataDto> getJViewDiagramByDateRangeAndType(Date startDate, Date endDate, int typeDiagram);

	/** Gives the published documents of a type that others own. */
	ArrayList<TextBinaryDataDto> getPublishedJViewDiagramByNotOwner(String userName, int typeDiagram);

	/** Gives the documents of a status and type. */
	ArrayList<TextBinaryDataDto> getJViewDiagramByStatusAndType(int status, int typeDiagram);

	/** Gives all documents. */
	ArrayList<TextBinaryDataDto> getAllDocuments();

	/** Gives a published document of a type. */
	ArrayList<TextBinaryDataDto> viewPublishedPandid(String userName, String uid, int textType);

	/** Deletes a document. */
	String deleteJViewDiagram(String uid);

	/** Deletes the documents of a type and status. */
	String deleteJViewDiagramByStatusType(int type, int status);

	/** Gives the latest document of a type and name. */
	TextBinaryDataDto getLastDocumentByTypeAndDescription(int typeDocument, String description);

	/** Gives the documents of a type sorted by a field. */
	ArrayList<TextBinaryDataDto> getDocumentsByTypeSortedByField(int typeDocument, String field, int direction);

	/** Creates a document. */
	String createJViewDiagram(String label, String parentUID, String userName, String attachPoint, int textType, String version, Date lastChangedDte, byte[] data);

	/** Creates a document. */
	String createJViewDiagram(String label, String parentUID, String userName, String attachPoint, int textType, String version, byte[] data);

	/** Copies a document. */
	String copyJViewDiagram(String uid);

	/** Saves the data and status of a document. */
	String saveJViewDiagram(String uid, String userName, String version, String status, byte[] data, int textType);

	/** Archives a document, or undoes the archive. */
	String archieveJViewDiagram(String uid, String userName, int textType, boolean isArchieve);

	/** Releases a document. */
	String releaseJViewDiagram(String uid, String userName, int textType, String version);

	/** Builds the object graph of connectivity diagrams and sends it. */
	String dumpConnectivityDiagramsToObjectGraph(String msgID, String connectivityIDs, boolean isStudioOnlyDisplay);

	/** Builds the XML of diagrams and sends it. */
	String dumpJViewDiagramsToXML(String msgID, String diagramIDs, int documentType);

	/** Sends an object graph to the studio. */
	void sendStudioObjectGraphResult(String correlID, String objectGraphXML);

	/** Sends an object graph to model management. */
	void sendModelMgmtObjectGraphResult(String correlID, String objectGraphXML);

	/** Gives the RSM ids that a diagram shows. */
	ArrayList<String> getRsmIdsInDiagram(String pnidID);

	/** Deletes a document. */
	String deleteDocument(String documentID);

	/** Archives a document. */
	String archieveDocument(String documentID, String userID, int typeDocument);

	/** Undoes the archive of a document. */
	String unarchieveDocument(String documentID, String userID, int typeDocument);

	/** Releases a document. */
	String releaseDocument(String documentID, String userID, int version, int typeDocument);

	/** Creates a document. */
	String createDocument(String documentName, String userID, String attachPoint, int version, int typeDocument, byte[] data);

	/** Creates a document. */
	String createDocument(String documentName, String userID, String attachPoint, int version, int typeDocument, Date lastChangedDte, byte[] data);

	/** Copies a document. */
	String copyDocument(String uid);

	/** Gives a document with its data. */
	TextBinaryDataDto getDocument(String documentID);

	/** Saves the data and status of a document. */
	String saveDocument(String documentID, String userID, String status, int version, int typeDocument, byte[] data);
}
