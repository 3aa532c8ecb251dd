package com.ibm.frmwks.industrial.lcm.helper;

import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerRemote;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Access to the document handler (IICDocumentHandlerFacadeBean) for the suite's components, and
 * the compression of the data they store in it.
 */
public class IndFrwksDocumentHandlerHelper {

	private static final String CLASS_NAME = IndFrwksDocumentHandlerHelper.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	private static IndFrwksDocumentHandlerHelper instance = null;

	/** the document type of the RDF artifacts that model management archives (saveRDFArtifactData). */
	public static final int RDF_ARTIFACT_TYPE = 8;

	public IndFrwksDocumentHandlerHelper() {
	}

	public static synchronized IndFrwksDocumentHandlerHelper getInstance() {
		if (instance == null) {
			instance = new IndFrwksDocumentHandlerHelper();
		}
		return instance;
	}

	/**
	 * Looks the document handler up by its remote interface; null (logged) when it cannot be found.
	 */
	public IICDocumentHandlerRemote getDiagramFacade() {
		try {
			Object reference = new InitialContext().lookup(IICDocumentHandlerRemote.class.getCanonicalName());
			return (IICDocumentHandlerRemote) PortableRemoteObject.narrow(reference, IICDocumentHandlerRemote.class);
		} catch (NamingException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "getDiagramFacade", e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Gives the data as a zip archive holding it as one entry of the given name.
	 */
	public byte[] compressData(String name, byte[] data) throws IOException {
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		ZipOutputStream zos = new ZipOutputStream(zipped);
		zos.putNextEntry(new ZipEntry(name));
		zos.write(data);
		zos.closeEntry();
		zos.close();
		return zipped.toByteArray();
	}

	/**
	 * model management's archive step: stores RDF content as the next version of the document of
	 * that name (type RDF_ARTIFACT_TYPE, the artifact type as its attach point, owned by the user) and gives the
	 * stored document (uid, version); its operation status is "Successful", or "Failed ..." with the reason.
	 */
	public TextBinaryDataDto saveRDFArtifactData(String name, String userID, String artifactType, String content) {
		TextBinaryDataDto result = new TextBinaryDataDto();
		try {
			IICDocumentHandlerRemote facade = getDiagramFacade();
			String uid = (facade == null) ? null
					: facade.createDocument(name, userID, artifactType, 1, RDF_ARTIFACT_TYPE, content.getBytes("UTF-8"));
			if (uid == null) {
				result.setOperationStatus("Failed to store the RDF artifact " + name);
			} else {
				result = facade.getDocument(uid);
				result.setOperationStatus("Successful");
			}
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, "saveRDFArtifactData", e.getMessage(), e);
			result.setOperationStatus("Failed to store the RDF artifact " + name + ": " + e.getMessage());
		}
		return result;
	}
}
