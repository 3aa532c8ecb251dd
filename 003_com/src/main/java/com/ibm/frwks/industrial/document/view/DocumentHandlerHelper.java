/*
 * Fetches stored documents from a remote facade found through JNDI, turns a document's binary text
 * data into a dashboard diagram, and tracks live measurement values for that diagram.
 * getMeasurementValuesFromDiagram splits each node's measurements property into comma-separated
 * groups of four tokens. The three other measurement methods then pick the first token (URI), the
 * second (name) or the third (unit) from each group. subscribeToMeasurements registers this object
 * as the listener for each URI, and actionPerformed stores incoming values in a map that
 * getMeasurementValueForURI reads under the same lock. Callers share the instance created lazily
 * by getDefault.
 */
package com.ibm.frwks.industrial.document.view;

import com.ibm.frameworks.industrial.aop.IICCoreServicesLogger;
import com.ibm.frameworks.industrial.aop.IICCoreServicesThrowLogger;
import com.ibm.frameworks.industrial.base.subscribe.RSMVariableSubscribe;
import com.ibm.frameworks.industrial.base.util.JMSBaseHelper;
import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerFacade;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import ilog.views.dashboard.IlvDashboardContext;
import ilog.views.dashboard.IlvDashboardDiagram;
import ilog.views.dashboard.IlvDashboardEditor;
import ilog.views.diagrammer.project.IlvDiagrammerProject;
import ilog.views.sdm.model.IlvDefaultSDMLink;
import ilog.views.sdm.model.IlvDefaultSDMNode;
import ilog.views.util.IlvProductUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class DocumentHandlerHelper implements ActionListener {
	private static final String CLASS_NAME = DocumentHandlerHelper.class
			.getCanonicalName();

	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Set by getDefault on its first call, and the measurement map lives on this shared instance,
	 * so callers of getDefault read the same cached values.
	 */
	private static DocumentHandlerHelper idefault = null;

	public static final String setDisplayDocumentRequest = "setDisplayDocument";
	public static final String displayDocumentByIDRequest = "displayDocumentByID";
	public static final String subscribeMeasurementRequest = "subscribeMeasurement";
	public static final String unsubscribeAllRequest = "unsubscribeAll";
	public static final String getCurrentMeasurementValueRequest = "getCurrentMeasurementValue";
	public static final String getAllDocumentsRequest = "getAllDocuments";
	public static final String getAllDocumentsByTypeRequest = "getAllDocumentsByType";
	public static final String getAllDocumentsOfPandidTypeRequest = "getAllDocumentsOfPandidType";
	public static final String downLoadDocumentRequest = "getDocumentsByID";
	public static final String getMeasurementDetailsRequest = "getMeasurementDetails";

	// Keeps the last received value for each measurement URI.
	private  HashMap<String, String> measurementHM =
			new HashMap<String, String>();

	/**
	 * Singleton accessor.
	 */

	public static DocumentHandlerHelper getDefault() {
		// Creates the instance on first use and returns the same one afterwards.
		if (idefault == null)
			idefault = new DocumentHandlerHelper();

		return idefault;
	}

	protected InitialContext getInitialContext() throws NamingException {
		return new InitialContext();
	}
	
	/**
	 * Looks up the remote document facade in JNDI on every call and closes the context in finally.
	 * On a NamingException it logs the error and returns null, so callers that use the result at
	 * once get a NullPointerException, which their own catch blocks log.
	 */
	private IICDocumentHandlerFacade getDocumentHandler() {
		Object remoteObject = null;
		Context ictx = null;
		
		try {
			ictx = new InitialContext();
			remoteObject = ictx.lookup("java:comp/env/ejb/ejb/IICPnidFacade");
			return (IICDocumentHandlerFacade) PortableRemoteObject
					.narrow(remoteObject, IICDocumentHandlerFacade.class);
		} catch (NamingException ne) {
			logger.log(Level.SEVERE, ne.getMessage(), ne);
			return null;
		} finally {
			if (ictx != null) {
				try {
					ictx.close();
				} catch (NamingException ce) {
					logger.log(Level.FINE, ce.getMessage(), ce);
				}
			}
		}
	}

	public ArrayList getAllDocuments() {
		ArrayList rslt = null;
		try {
			// Returns null, not an empty list, when the lookup or the remote call fails.
			rslt = getDocumentHandler().getAllDocuments();
		} catch (Exception e1) {
			IICCoreServicesThrowLogger.logMethodException(e1, this.getClass()
					.getName(), "getAllDocuments", null);
		}
		return rslt;
	}

	/**
	 * Get the requested document.
	 */
	public TextBinaryDataDto getDocument(String documentID) {
		TextBinaryDataDto rslt = null;

		try {
			if (logger.isLoggable(Level.FINER)) {
				IICCoreServicesLogger.logEntry(logger, "getDocument",
						new String[] { documentID });
			}
			rslt = getDocumentHandler()
					.getJViewDiagramById(documentID);
			// The FINER exit log dereferences rslt, so when FINER is enabled a null result throws
			// here and is logged, and null is still returned.
			if (logger.isLoggable(Level.FINER)) {
				IICCoreServicesLogger.logExit(logger, "getDocument",
						new Object[] { documentID + " : " + rslt.getDescription() });
			}
		} catch (Exception e1) {
			ArrayList parms = new ArrayList();
			parms.add(documentID);
			IICCoreServicesThrowLogger.logMethodException(e1, this.getClass()
					.getName(), "getDocument", parms);
		}

		return rslt;
	}

	public ArrayList getAllDocumentsByType(int docType) {
		ArrayList rslt = null;
		ArrayList documents = new ArrayList();

		if (logger.isLoggable(Level.FINER)) {
			IICCoreServicesLogger.logEntry(logger, "getAllDocumentsByType",
					new String[] { Integer.toString(docType) });
		}

		// The list from getAllDocuments is filtered by getTextType, and each match costs one more
		// remote call to fetch its full text data.
		rslt = this.getAllDocuments();

		if (rslt != null) {
			for (int i = 0; i < rslt.size(); i++) {
				if (((TextBinaryDataDto) rslt.get(i)).getTextType() == docType) {
					// Load the text data of the full document.
					TextBinaryDataDto dto = getDocument(((TextBinaryDataDto) rslt
							.get(i)).getUid());
					// The listed entry keeps its own text data when the fetch fails or returns
					// none. Matching entries of the fetched list are updated in place before being
					// collected.
					if (dto != null
							&& dto.getTextData() != null
							&& dto.getTextData().length > 0) {
						((TextBinaryDataDto) rslt.get(i)).setTextData(dto.getTextData());
					}
					documents.add(rslt.get(i));
				}
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			IICCoreServicesLogger.logExit(logger, "getAllDocumentsByType",
					new Object[] { docType + " size: " + documents.size() });
		}
		// Never null: the list is empty when the fetch fails or nothing matches.
		return documents;
	}
	

	public TextBinaryDataDto getPNIDDocumentByID(String documentID) {
		TextBinaryDataDto dto = null;
		if (logger.isLoggable(Level.FINER)) {
			IICCoreServicesLogger.logEntry(logger, "getPNIDDocumentByID",
					new String[] { documentID });
		}
		if (dto == null) {
			// Delegates to getDocument, and also prints the description and text-data size to
			// standard output.
			dto = getDocument(documentID);
			if (dto != null) {
				System.out.println("getPNIDDocumentByID got document: "+ dto.getDescription()+
						" data size: "+ (dto.getTextData()==null?"NULL":Integer.toString(dto.getTextData().length)));
			}
		}
		
		if (logger.isLoggable(Level.FINER)) {
			IICCoreServicesLogger.logExit(logger, "getPNIDDocumentByID",
					new Object[] { documentID + " : " + (dto != null?dto.getDescription():"NULL") });
		}
		
		return dto;
	}

	/*
	 * Parses the data a returns the measurements. Pass result to
	 * getMeasurementValueNamesFromDiagram,
	 * getMeasurementValueUOMFromDiagram, and
	 * getMeasurementValueURIsFromDiagram to get each piece of information.
	 */
	public String[] getMeasurementValuesFromDiagram(IlvDashboardDiagram diagram) {
		String strOne = null;
		ArrayList rslt = new ArrayList();

		// Walks every object in the diagram, and strOne is declared outside the loop, so it
		// carries over from one node or property to the next.
		Iterator iter = diagram.getAllObjects();
		while (iter.hasNext()) {
			Object obj = iter.next();
			// Objects that are IlvDefaultSDMLink instances are skipped, so only nodes contribute
			// measurements.
			if (obj instanceof IlvDefaultSDMNode
					&& !(obj instanceof IlvDefaultSDMLink)) {
				IlvDefaultSDMNode node = (IlvDefaultSDMNode) obj;
				System.out
						.println("getMeasurementValuesFromDiagram read another node: "
								+ node.getTag() + " ID: " + node.getID());
				for (int j = 0; j < node.getPropertyNames().length; j++) {
					// The property name is matched ignoring case, so Measurements and MEASUREMENTS
					// also count.
					if (node.getPropertyNames()[j]
							.equalsIgnoreCase("measurements")) {
						String value = node.getProperty(
								node.getPropertyNames()[j]).toString();
						System.out
								.println("getMeasurementValuesFromDiagram Found: "
										+ value);
						// Tokens are grouped in fours, and each token is followed by a comma. For
						// example u1,n1,kPa,x,u2,n2,bar,y gives u1,n1,kPa,x, and u2,n2,bar,y,
						// while a short tail such as u3,n3 is kept as u3,n3, .
						StringTokenizer tokenizer = new StringTokenizer(value,
								",");
						int cnt = 0;
						while (tokenizer.hasMoreTokens()) {
							// At every fourth token the finished group is stored and a new one is
							// started. The contains check keeps a group carried over from an
							// earlier property or node from being added twice, and also drops
							// repeated groups.
							if (cnt % 4 == 0) {
								if (strOne != null) {
									if (rslt.contains(strOne) == false) {
										rslt.add(strOne);
									}
								}
								strOne = new String();
							}
							strOne += tokenizer.nextToken() + ",";
							cnt++;
						}
						if (strOne != null) {
							if (rslt.contains(strOne) == false) {
								rslt.add(strOne);
							}
						}
					}
				}
			}
		}
		// Returns an empty array when no node has a measurements property.
		return (String[]) rslt.toArray(new String[0]);
	}

	// Return just the names from the array.
	public String[] getMeasurementValueNamesFromDiagram(
			String[] measurementValues) {
		// Pick the second value out only.
		ArrayList rslt = new ArrayList();
		for (int i = 0; i < measurementValues.length; i++) {
			StringTokenizer tokenizer = new StringTokenizer(
					measurementValues[i], ",");
			// Stops at the second token, so a group with only one token adds no name.
			for (int j = 0; j < 2; j++) {
				if (tokenizer.hasMoreTokens()) {
					String value = tokenizer.nextToken();
					if (j == 1) {
						if (rslt.contains(value) == false) {
							rslt.add(value);
						}
						break;
					}
				} else { // Bad. Bale.
					break;
				}
			}
		}
		return (String[]) rslt.toArray(new String[0]);
	}

	// Return just the units of measure from the array.
	public String[] getMeasurementValueUOMFromDiagram(
			String[] measurementValues) {
		// Pick the 3rd value out only.
		ArrayList rslt = new ArrayList();
		for (int i = 0; i < measurementValues.length; i++) {
			StringTokenizer tokenizer = new StringTokenizer(
					measurementValues[i], ",");
			// Stops at the third token, so groups shorter than three tokens add no unit.
			for (int j = 0; j < 3; j++) {
				if (tokenizer.hasMoreTokens()) {
					String value = tokenizer.nextToken();
					if (j == 2) {
						if (rslt.contains(value) == false) {
							rslt.add(value);
						}
						break;
					}
				} else { // Bad. Bale.
					break;
				}
			}
		}
		return (String[]) rslt.toArray(new String[0]);
	}

	// Return just the URIs from the array.
	public String[] getMeasurementValueURIsFromDiagram(
			String[] measurementValues) {
		// Pick the first value out only.
		ArrayList rslt = new ArrayList();
		for (int i = 0; i < measurementValues.length; i++) {
			StringTokenizer tokenizer = new StringTokenizer(
					measurementValues[i], ",");
			// The loop runs once and takes the first token, which is the URI.
			for (int j = 0; j < 1; j++) {
				if (tokenizer.hasMoreTokens()) {
					String value = tokenizer.nextToken();
					if (j == 0) {
						if (rslt.contains(value) == false) {
							rslt.add(value);
						}
						break;
					}
				} else { // Bad. Bale.
					break;
				}
			}
		}
		return (String[]) rslt.toArray(new String[0]);
	}

	/**
	 * Load a JView document
	 * 
	 * @param dto
	 */
	public IlvDashboardDiagram getDocumentAsJViewDiagram(TextBinaryDataDto dto) {
		IlvDashboardDiagram diagram = null;
		// Called before the input is checked, so it runs even when dto has no data.
		IlvProductUtil.DeploymentLicenseRequired("JViews-Diagrammer");

		// A null dto or missing or empty text data returns null without building anything.
		if (dto != null && dto.getTextData() != null
				&& dto.getTextData().length >= 1) {
			try {
				// Create an IlvDashboardEditor instance.
				IlvDashboardEditor editor = new IlvDashboardEditor();

				// Create an IlvDiagrammerProject instance.
				IlvDiagrammerProject project = new IlvDiagrammerProject();

				// Create an IlvDashboardContext instance and initialize its
				// palettes.
				IlvDashboardContext context = new IlvDashboardContext();
				// The palettes are loaded into the context before the diagram is built from it.
				context.loadPalette("com/ibm/frameworks/industrial/studio/palettes/connections/");
				context.loadPalette("com/ibm/frameworks/industrial/studio/palettes/equipment/");
				context.loadPalette("com/ibm/frameworks/industrial/studio/palettes/base/");

				// Create an IlvDashboardDiagram instance.
				diagram = new IlvDashboardDiagram(context);
				// Set the initial dashboard diagram of the editor.
				editor.setCurrentDashboardDiagram(diagram);
				diagram.setModified(true);
				// Project initialization.
				project.setDataSource(diagram.getDataSource());
				project.setStyleSheet(diagram.getStyleSheet());
				// Style sheet modified => false.
				diagram
						.putClientProperty(
								"_IlvDiagrammer_StyleSheetModified",
								null);
				// Restore the diagram from the input stream.
				if (logger.isLoggable(Level.FINER)) {
					logger.finer("getDocumentAsJViewDiagram got document: "
							+ dto.getDescription() + " data size: "
							+ (dto.getTextData() == null ? "NULL" : Integer
									.toString(dto.getTextData().length)));
				}
				ByteArrayInputStream inputStream = new ByteArrayInputStream(dto
						.getTextData());
				// Restores the diagram from the stored bytes. If this or any earlier step throws,
				// the error is logged and the diagram built so far is returned. That is null if
				// the failure came before the diagram was constructed.
				diagram.readBinary(inputStream);
			} catch (Exception e1) {
				ArrayList parms = new ArrayList();
				parms.add(dto == null ? "NULL" : dto.getDescription() + " : "
						+ dto.getUid());
				IICCoreServicesThrowLogger.logMethodException(e1, this
						.getClass().getName(), "getDocument", parms);
			}
		} else {
			return null;
		}
		return diagram;
	}
	
	
	public String getMeasurementValueForURI(String aURI) {
		String rslt;

		// Null or blank URIs, and URIs with no value received yet, give an empty string, never
		// null. The key is trimmed, so it must match the untrimmed action command that
		// actionPerformed stored.
		if (aURI != null && aURI.trim().length() >= 1) {
			synchronized (measurementHM) {
				rslt = measurementHM.get(aURI.trim());
			}
			rslt = (rslt == null? new String(): rslt);
		} else {
			rslt = new String();
		}
		
		return rslt;
	}

	public void unsubscribeAll() {
		try {
			RSMVariableSubscribe.getDefault().unsubscribeAll();
		} catch (Exception e) {
			// do nothing. May not have been subscribed yet.
		}
	}

	public void subscribeToMeasurements(String[] uris) {
		// Returns at once for null or empty input, before any connection settings are changed.
		if (uris == null || uris.length <1) {
			return;
		}
		
		// Manually set the values.
		String defaultPort = MessageHelper.getFormattedMessage(
				MessageHelper.solStudio, "defaultHostPort", null);
		String defaultName = MessageHelper.getFormattedMessage(
				MessageHelper.solStudio, "defaultHostName", null);
		String sibEndPt = MessageHelper.getFormattedMessage(
				MessageHelper.solStudio, "sibProviderEndpoints", null);

		// The connection settings come from the solStudio message bundle: the provider endpoints,
		// plus an http URL built from the host name and port. They are applied through the static
		// setParameters before every batch of subscriptions.
		RSMVariableSubscribe.setParameters(sibEndPt, "http://" + defaultName
				+ ":" + defaultPort, null, null, null, null);
		JMSBaseHelper.setTopicSpaceName("IICEventTopic");
		// Each URI is subscribed separately with this helper as the listener, and a failed
		// subscription is ignored so the rest still proceed.
		for (String aURI : uris) {
			try {
				RSMVariableSubscribe.getDefault().subscribeToVariable(aURI,
					"SI", new ActionListener[] {this });
			} catch (Exception e) {
				// do nothing
			}
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (logger.isLoggable(Level.FINER)) {
			try {
				IICCoreServicesLogger.logEntry(logger, "actionPerformed",
						new String[] { "Action Command: " + e.getActionCommand(),
								"Action data: " + e.getSource().toString() });
			} catch (Exception ie) {
				// Nothing to do
			}
		}
		synchronized (measurementHM) {
			// The action command is the URI key and the source's toString is the value, and a
			// later event for the same URI replaces the earlier value.
			measurementHM.put(e.getActionCommand(), e.getSource().toString());
		}
	}
}
