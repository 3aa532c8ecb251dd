/*
 * Turns incoming object graphs of work equipment, connections and measurements into RDF documents
 * of forward and reverse differences, one document per XML base, and checks each item against the
 * existing model through RSMHelper queries. generateRDF builds an ObjectGraphProcessor for each
 * graph. Its constructor indexes the graph's items by key, and processObjectGraph then handles
 * work equipment, connections and measurements in that order, because the later two read IDs that
 * work-equipment processing writes back onto the graph objects. All processors share the outer
 * rdfDocs map and alerts list. Any alert raised while processing suppresses all XML output, and a
 * ModelManagementException stops processing and is returned in the status.
 */
package com.ibm.iss.iic.model.management.internal.objGraph.rdf.generator;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto.Difference;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto.GenerateRDFStatus;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.PropValue;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto.QueryResponse;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto.RDFDocument;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.dto.RDFPropValue;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.helper.RSMHelper;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb.Connection;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb.ConnectionEndPoint;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb.DeadBand;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb.Measurement;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb.ObjectGraph;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb.ObjectGraphs;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb.Parent;
import com.ibm.iss.iic.model.management.internal.objGraph.rdf.jaxb.WorkEquipment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Instances keep rdfDocs and alerts between calls, and nothing in this class clears them, so every
 * call to generateRDF on the same instance also sees what earlier calls left behind.
 */
public class IncrementalRDFGenerator {

	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n\n" //$NON-NLS-1$
			+ "Examplesoft Integrated Information Core PID 5724-Y59\n\n" //$NON-NLS-1$
			+ "(C) Copyright Examplesoft 2011, All Rights Reserved\n\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "Examplesoft.\n\n"; //$NON-NLS-1$

	private static String CLASSNAME = IncrementalRDFGenerator.class.getName();
	/**
	 * Log records use message keys such as CDIMM0130I, which are resolved through the
	 * model-management message bundle given here. Alert texts are formatted directly from
	 * RESOURCE_BUNDLE instead.
	 */
	private static Logger logger = Logger.getLogger(
			CLASSNAME,
			ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);

	public IncrementalRDFGenerator() {
	}

	// the key in rdfDocs is the xmlbase
	private Hashtable<String, RDFDocument> rdfDocs = new Hashtable<String, RDFDocument>();
	/**
	 * Shared by every ObjectGraphProcessor of a run, and each entry is a formatted, localized
	 * message. A non-empty list at the end of processing means no RDF is serialized for any
	 * document.
	 */
	private ArrayList<String> alerts = new ArrayList<String>();

	/**
	 * Process the ObjectGraphs to generate the RDFDocument components
	 * 
	 * @param ObjectGraphs
	 *            objGraphs
	 */
	public GenerateRDFStatus generateRDF(ObjectGraphs objGraphs) {
		String METHOD = "generateRDF"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, METHOD);

		// Success is set to true only inside the serialization loop below, so this method does not
		// set it for a run with no documents or with alerts from processing.
		GenerateRDFStatus status = new GenerateRDFStatus();

		List<ObjectGraph> objGraphList = objGraphs.getObjectGraph();

		// Process the object graphs
		try {
			// Each graph gets its own processor, so RDF-ID caches and generated-ID sets are kept
			// per graph, while rdfDocs and alerts accumulate across graphs. The constructor or
			// processObjectGraph may throw; the remaining graphs are then not processed and
			// control jumps to the catch below.
			for (ObjectGraph o : objGraphList) {
				new ObjectGraphProcessor(o).processObjectGraph();
			}

			if (logger.isLoggable(Level.INFO))
				logger.logp(Level.INFO, CLASSNAME, METHOD, "CDIMM0130I"); //$NON-NLS-1$

			// If there were no alerts, then generate the XML output
			if (alerts.size() <= 0) {
				// Hashtable key order is not defined, so the order of the RDF strings added to the
				// status does not follow the order of the input graphs.
				for (String xmlBase : rdfDocs.keySet()) {
					RDFDocument rdfDoc = rdfDocs.get(xmlBase);
					// serialize RDFDocument to XML
					RDFXMLFileGenerator generator = new RDFXMLFileGenerator(
							rdfDoc);
					// The document is converted before the emptiness check, so even a document
					// that ends up only raising an alert goes through convertToXML.
					generator.convertToXML();
					// no forward or reverse differences? Then add an alert.
					if ((rdfDoc.getForwardDifferenceAsArray().length <= 0)
							&& (rdfDoc.getReverseDifferencesAsArray().length <= 0)) {
						// A document with neither forward nor reverse differences yields alert
						// CDIMM0131I naming its XML base instead of RDF. The other documents in
						// the same run are still serialized, so the status can carry both RDF
						// strings and alerts.
						String alertMessage = MessageFormat.format(
								ModelManagementProcessorConstants.RESOURCE_BUNDLE
										.getString("CDIMM0131I"), xmlBase); //$NON-NLS-1$
						alerts.add(alertMessage);
						status.setAlerts(alerts);
					} else {
						String rdf = generator.serializeDoc();
						status.addRdf(rdf);
					}
					// Success is set once per document, whether that document produced RDF or only
					// an alert.
					status.setSuccess(true);
				}
			} else {
				// there was an alert(s), don't generate any XML
				status.setAlerts(alerts);
			}

			// Every alert is logged at WARNING with its zero-based index as the first message
			// parameter. This includes alerts from earlier graphs and alerts added by the loop
			// above.
			for (int i = 0; i < alerts.size(); i++) {
				logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMM0132W", //$NON-NLS-1$
						new Object[] {
								new Integer(i),
								alerts
										.get(i) });
			}
		} catch (ModelManagementException e) {
			// When the exception comes from graph processing, the alerts gathered so far stay in
			// the alerts field but are not copied into the status on this path, and nothing is
			// serialized.
			status.setException(e);
		}

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, METHOD);

		return status;
	}

	/**
	 * Get the rdfDocument for this rdfID. Creates a new rdFDocument if there is
	 * none
	 * 
	 * @param String
	 *            rdfID
	 * @return an RDFDocument
	 */
	private RDFDocument getRDFDoc(String rdfID) {
		// Documents are created lazily, one per XML base. An ID without '#' maps to the document
		// whose base is the empty string. For example, 'base#Pump1' and 'base#Tank2' share the
		// document for 'base'.
		String xmlBase = getXmlBase(rdfID);

		RDFDocument rdfDoc = rdfDocs.get(xmlBase);
		if (rdfDoc == null) {
			rdfDoc = new RDFDocument(xmlBase);
			rdfDocs.put(xmlBase, rdfDoc);
		}
		return rdfDoc;
	}

	/**
	 * Get the xmlBase of the rdfID
	 * 
	 * @param String
	 *            rdfID
	 * @return an xmlBase - the part before #
	 */
	private String getXmlBase(String rdfID) {
		// Splits at the last '#', so 'a#b#c' gives 'a#b'. With no '#' the base is the empty string
		// rather than null.
		String xmlBase = ""; //$NON-NLS-1$

		int index = rdfID.lastIndexOf('#');
		if (index != -1)
			xmlBase = rdfID.substring(0, index);

		return xmlBase;
	}

	/**
	 * Get the local ID of the rdfID (part after #)
	 * 
	 * @param String
	 *            rdfID
	 * @return the local ID
	 */
	private String getRdfID(String rdfID) {
		// Returns the text after the last '#', or the whole argument when there is none. For
		// example, 'base#Pump1.Outlet' gives 'Pump1.Outlet' and 'Pump1' stays 'Pump1'. Differences
		// are keyed by this local part and store it as their ID.
		int index = rdfID.lastIndexOf('#');
		if (index != -1)
			rdfID = rdfID.substring(index + 1);

		return rdfID;
	}

	/**
	 * This class holds information for each Object Graph and is the main
	 * processor for the object graph
	 */
	private class ObjectGraphProcessor {
		/**
		 * As an inner class, the processor adds to the outer rdfDocs and alerts directly. This
		 * cache is filled only by getRDFIDforURI after the ID is confirmed to exist in the model.
		 * In the shown code the cached value always equals its expanded key. The three item maps
		 * stay null when their section is absent from the graph.
		 */
		private HashMap<String, String> instanceRDFIDs = new HashMap<String, String>(); // key-objgraph
		// uri,
		// value-rdf
		// ID
		private Hashtable<String, Connection> connections = null; // key -
																	// fromRsmID,
																	// fromConPoint,
																	// toConPoint,
																	// toRsmID,
																	// _operation;
		// value - Connection
		private Hashtable<String, Measurement> measurements = null; // key -
																	// rsmID,
																	// tagID;
		// value - Measurement
		private Hashtable<String, WorkEquipment> workequipments = null; // key
																		// -
																		// equipmentID;
		// value -
		// WorkEquipment
		private HashSet<String> newRDFIDs = new HashSet<String>();

		/**
		 * Indexes the graph's sections into the connection, measurement and work-equipment maps.
		 * An absent section leaves its map null, which processObjectGraph treats as nothing to do.
		 * A graph whose sections are all absent or empty only adds alert CDIMM0133I. Within a
		 * section, a later item with the same key replaces an earlier one.
		 */
		public ObjectGraphProcessor(ObjectGraph objGraph)
				throws ModelManagementException {
			String METHOD = "ObjectGraphProcessor"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD);

			// check if anything is in the object graph
			if (((objGraph.getConnections() != null && !objGraph.getConnections()
					.getConnection().isEmpty())
					|| (objGraph.getMeasurements() != null && !objGraph
							.getMeasurements().getMeasurement().isEmpty()) || (objGraph
					.getWorkEquipments() != null && !objGraph
					.getWorkEquipments().getWorkEquipment().isEmpty()))) {

				if (logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMM0134I");

				if (objGraph.getConnections() != null) {
					// The counter only numbers connection keys in the FINER log.
					int i = 0;
					List<Connection> connectionList = objGraph.getConnections()
							.getConnection();
					connections = new Hashtable<String, Connection>();
					for (Connection connection : connectionList) {
						// cleanup connection points URIs and IDs
						cleanupConnectionPointIds(connection
								.getFromConEndPoint());
						// Endpoint URIs are expanded first, so keys and RDF-ID lookups all use
						// full URIs. A connection-point URI is resolved to an existing RDF ID.
						// Without a URI, the plain connection-point name is used in the key
						// instead.
						cleanupConnectionPointIds(connection
								.getToConEndPoint());

						String conP1 = null;
						if (connection.getFromConEndPoint().getConPointURI() != null
								&& !connection.getFromConEndPoint()
										.getConPointURI().equals("")) { //$NON-NLS-1$
							// check connectionPointURI
							conP1 = getRDFIDforURI(connection
									.getFromConEndPoint().getConPointURI(),
									"Connection", connection.getConnectionID(), //$NON-NLS-1$
									connection.getFromConEndPoint()
											.getConPoint());
							// An empty or null result adds alert CDIMM0182W with the unresolved
							// URI. A URI unknown to the model already makes getRDFIDforURI add its
							// own alert and throw, which ends the whole run.
							if (conP1 == null || conP1.equals("")) { //$NON-NLS-1$
								String alertMessage = MessageFormat
										.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
												.getString("CDIMM0182W"), connection.getFromConEndPoint().getConPointURI()); //$NON-NLS-1$
								alerts.add(alertMessage);
							}
						} else
							conP1 = connection.getFromConEndPoint()
									.getConPoint();

						String conP2 = null;
						if (connection.getToConEndPoint().getConPointURI() != null
								&& !connection.getToConEndPoint()
										.getConPointURI().equals("")) { //$NON-NLS-1$
							// check connectionPointURI
							conP2 = getRDFIDforURI(connection
									.getToConEndPoint().getConPointURI(),
									"Connection", connection.getConnectionID(), //$NON-NLS-1$
									connection.getToConEndPoint()
											.getConPoint());
							if (conP2 == null || conP2.equals("")) { //$NON-NLS-1$
								String alertMessage = MessageFormat
										.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
												.getString("CDIMM0182W"), connection.getToConEndPoint().getConPointURI()); //$NON-NLS-1$
								alerts.add(alertMessage);
							}
						}
						else
							conP2 = connection.getToConEndPoint()
									.getConPoint();

						// build the key
						String key = new StringBuilder().append(
								connection.getFromConEndPoint().getRsmID())
								.append(conP1)
								.append(conP2)
								.append(connection.getToConEndPoint().getRsmID())
								.append("_")
								.append(connection.getOperation().toLowerCase())
								.toString();

						if (logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, CLASSNAME, METHOD,
									"CDIMM0144I", new Object[] { new StringBuilder("Connection Key[").append(i++).append("]").toString(), key }); //$NON-NLS-1$
						// The key joins from-equipment ID, from point, to point, to-equipment ID,
						// '_' and the lower-cased operation with no separators. For example, E1,
						// CP1, CP2, E2 and 'Add' give 'E1CP1CP2E2_add'. processCreateConnection
						// and isThereInConnection rebuild this shape to find a matching or
						// opposite connection. A null part appears as the text 'null', and a
						// repeated key overwrites the earlier connection.
						connections.put(key, connection);
					}
				}

				if (logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMM0135I");

				// add measurements, if any
				if (objGraph.getMeasurements() != null) {
					List<Measurement> measurementList = objGraph
							.getMeasurements().getMeasurement();
					measurements = new Hashtable<String, Measurement>();
					for (Measurement measurement : measurementList) {
						if (logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, CLASSNAME, METHOD,
									"CDIMM0144I", new Object[] { "Measurement Key", new StringBuilder() //$NON-NLS-1$ 
											.append(measurement.getRsmID()) //$NON-NLS-1$
											.append(measurement.getTagID()) //$NON-NLS-1$
											.toString() });
						// The key is the RSM ID followed directly by the tag ID, so 'M1' and 'T7'
						// give 'M1T7'. Only the map's values are read later, so the key serves to
						// collapse duplicates.
						measurements
								.put(new StringBuilder()
										.append(measurement.getRsmID()) //$NON-NLS-1$
										.append(measurement.getTagID()) //$NON-NLS-1$
										.toString(), measurement);
					}
				}

				if (logger.isLoggable(Level.FINE))
					logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMM0136I");

				// add work equipments, if any
				if (objGraph.getWorkEquipments() != null) {
					List<WorkEquipment> workEquipmentList = objGraph
							.getWorkEquipments().getWorkEquipment();
					workequipments = new Hashtable<String, WorkEquipment>();
					for (WorkEquipment workequipment : workEquipmentList) {
						if (logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, CLASSNAME, METHOD,
									"CDIMM0144I", new Object[] { "WorkEquipment Key", workequipment.getEquipmentID() }); //$NON-NLS-1$
						// Keyed by equipment ID, the same ID that connection endpoints and
						// 'genrdfid:' measurements use to refer to equipment defined in this
						// graph.
						workequipments.put(workequipment.getEquipmentID(),
								workequipment);
					}
				}
			} else {
				// With nothing to process, all three maps stay null, so processObjectGraph adds no
				// differences for this graph.
				String alertMessage = ModelManagementProcessorConstants.RESOURCE_BUNDLE
						.getString("CDIMM0133I"); //$NON-NLS-1$
				alerts.add(alertMessage);
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Process a Object Graph
		 */
		public void processObjectGraph() throws ModelManagementException {
			String METHOD = "processObjectGraph"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD);

			// Work equipment must be handled first. createWorkEquipmentForwardDifference stores
			// each new equipment's generated RDF ID on the WorkEquipment. Connections read that
			// value through getNewWorkEquipmentInstanceDetail, and measurements read it for
			// 'genrdfid:' transmitters. Within each map, the iteration order is the Hashtable's,
			// not the input order.
			if (workequipments != null) {
				Enumeration<String> keys = workequipments.keys();
				while (keys.hasMoreElements()) {
					processWorkEquipment(workequipments.get(keys.nextElement()));
				}
			}

			// An exception from one connection leaves the rest of this graph, including all its
			// measurements, unprocessed.
			if (connections != null) {
				Enumeration<String> keys = connections.keys();
				while (keys.hasMoreElements()) {
					processConnection(connections.get(keys.nextElement()));
				}
			}

			if (measurements != null) {
				Enumeration<String> keys = measurements.keys();
				while (keys.hasMoreElements()) {
					processMeasurement(measurements.get(keys.nextElement()));
				}
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Checks if an equipment connection point is already connected to
		 * another equipment
		 * 
		 * @param String
		 *            equipmentURI
		 * @param String
		 *            conPointURI
		 * @param String
		 *            operation
		 * @return true if it is in a connection
		 */
		public boolean isThereInConnection(String equipmentURI,
				String conPointURI, String operation)
				throws ModelManagementException {
			final String METHOD = "isThereInConnection"; //$NON-NLS-1$

			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, new Object[] { equipmentURI,
						conPointURI, operation });

			// check if the equipment is attached to an equipment elsewhere
			boolean connectedToOtherEquipment = false;
			// The query asks the model for equipment linked at this connection point. An empty
			// answer returns false at once, without reading the connections map.
			QueryResponse resp = RSMHelper.checkConnectedEquipment(equipmentURI, conPointURI);
			if (resp.getInstances() != null && resp.getInstances().length > 0) {
				connectedToOtherEquipment = true;

				// check operation flipped
				String[] conPoints_rdfID = new String[2];
				// Only the first result is examined. The walk goes from that equipment to its
				// associated connection point, then to that point's partner point, then to the
				// partner's equipment. Each step replaces instance, which yields the two point RDF
				// IDs and the far equipment's URI.
				InstanceDetail instance = resp.getInstances()[0];

				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0180I", //$NON-NLS-1$
							new Object[] {
							"equipmentFrom", instance.getPropertyValue(RSMHelper.RDFID) //$NON-NLS-1$
					});

				instance = instance.getAssociatedInstance(RSMHelper.RDFTYPE,
						RSMHelper.CONNECTIONPOINT, 1);

				conPoints_rdfID[0] = instance
						.getPropertyValue(RSMHelper.RDFID);
				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0180I", new Object[] { "connectionPointFrom", conPoints_rdfID[0] }); //$NON-NLS-1$

				instance = instance.getAssociatedInstance(RSMHelper.RDFTYPE,
						RSMHelper.CONNECTIONPOINT, 2);

				conPoints_rdfID[1] = instance
						.getPropertyValue(RSMHelper.RDFID);

				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0180I", //$NON-NLS-1$
							new Object[] {
							"connectionPointTo", conPoints_rdfID[1] //$NON-NLS-1$
					});

				instance = instance.getAssociatedInstance(
						RSMHelper.RDFTYPE, RSMHelper.EQUIPMENT, 1);
				// the URI of the connected equipment is used to look up the
				// connections list
				String equipmentTo_uri = instance
						.getPropertyValue(RSMHelper.URI);

				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0180I", //$NON-NLS-1$
							new Object[] {
							"equipmentTo", instance.getPropertyValue(RSMHelper.RDFID) //$NON-NLS-1$
					});

				// look up connection to see flipped
				String key = "add"; //$NON-NLS-1$
				// The lookup uses the opposite operation: for 'add' it searches for a '_delete'
				// connection, and for anything else for '_add'. The key follows the constructor's
				// shape, first in the stored order and then with both ends swapped.
				if (operation.equalsIgnoreCase(key)) {
					key = "delete"; //$NON-NLS-1$
				}

				Connection con = connections.get(new StringBuilder()
						.append(equipmentURI).append(conPoints_rdfID[0])
						.append(conPoints_rdfID[1]).append(equipmentTo_uri)
						.append("_").append(key).toString()); //$NON-NLS-1$
				// A match found only in swapped order adds no alert and leaves the result true.
				if (con == null) {
					// try flipped
					con = connections.get(new StringBuilder()
							.append(equipmentTo_uri).append(conPoints_rdfID[1])
							.append(conPoints_rdfID[0]).append(equipmentURI).append("_").append(key).toString()); //$NON-NLS-1$
				} else {
					// doesnt matter what the connection point is if the
					// operation is set to add and return something else, like
					// delete, and it is bidirectional
					if (!con.getOperation().equalsIgnoreCase(operation))
						return false;

					// If the found connection carries an operation different from the one passed,
					// false is returned early, skipping the exit log. If it carries the same
					// operation, alert CDIMM0183W names its ID and both ends, and true is
					// returned.
					String alertMessage = MessageFormat
							.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
									.getString("CDIMM0183W"), con.getConnectionID(), equipmentURI, conPoints_rdfID[0], equipmentTo_uri, conPoints_rdfID[1]); //$NON-NLS-1$
					alerts.add(alertMessage);
				}
			}
	    	if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD, connectedToOtherEquipment);
			// True whenever the model reports an existing link at this point, except for the early
			// false return above.
			return connectedToOtherEquipment;
		}

		/**
		 * Process a connection
		 * 
		 * @param Connection
		 *            con
		 */
		public void processConnection(Connection con)
				throws ModelManagementException {
			String METHOD = "processConnection"; //$NON-NLS-1$

			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD,
						new Object[] { con.getConnectionID(),
								con.getOperation() });

			// Operation matching ignores case. Any value other than add or delete adds alert
			// CDIMM0184W and produces no difference.
			if (con.getOperation().equalsIgnoreCase("add")) //$NON-NLS-1$
				processCreateConnection(con);
			else if (con.getOperation().equalsIgnoreCase("delete")) //$NON-NLS-1$
				processDeleteConnection(con);
			else {
				String alertMessage = MessageFormat
						.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0184W"), con.getConnectionID(), con.getOperation()); //$NON-NLS-1$
				alerts.add(alertMessage);
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Maps characters one by one so the name can become part of an RDF ID. For example, 'Flow
		 * Rate (m3/h)' becomes 'Flow_Rate_-m3.h.'. Characters not listed, including '#', pass
		 * through unchanged.
		 */
		public String cleanupName(String name) {
			name = name.replace(' ', '_');
			name = name.replace('\\', '.');
			name = name.replace('/', '.');
			name = name.replace('[', '-');
			name = name.replace(']', '.');
			name = name.replace('(', '-');
			name = name.replace(')', '.');
			return name;
		}

		/**
		 * Process a work equipment
		 * 
		 * @param WorkEquipment
		 *            w
		 */
		public void processWorkEquipment(WorkEquipment w)
				throws ModelManagementException {
			String METHOD = "processWorkEquipment"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, w.getEquipmentID());

			// Work equipment is only ever created here; no operation value is consulted.
			processCreateWorkEquipment(w);

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Process a measurement
		 * 
		 * @param Measurement
		 *            m
		 */
		public void processMeasurement(Measurement m)
				throws ModelManagementException {
			String METHOD = "processMeasurement"; //$NON-NLS-1$

			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, m.getMeasurementID());

			// Measurements are likewise only created; no operation value is consulted.
			processCreateMeasurement(m);

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		public void processDeleteConnection(Connection con)
				throws ModelManagementException {
			String METHOD = "processDeleteConnection"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD);
			
			boolean conPoint_From_Exists = false;
			boolean conPoint_To_Exists = false;

			// check if connectionpoint ids exist?
			if (con.getFromConEndPoint().getConPointURI() == null
					|| con.getFromConEndPoint().getConPointURI().equals("")) { //$NON-NLS-1$
				// A delete needs both connection-point URIs. A missing one throws CDIMM0138W or
				// CDIMM0139W, which ends the whole run instead of raising an alert.
				throw new ModelManagementException("CDIMM0138W", //$NON-NLS-1$ 
						new Object[] { con.getConnectionID() });
			}
			if (con.getToConEndPoint().getConPointURI() == null
					|| con.getToConEndPoint().getConPointURI().equals("")) //$NON-NLS-1$
			{
				throw new ModelManagementException("CDIMM0139W", //$NON-NLS-1$
						new Object[] { con.getConnectionID() });
			}
			
			String[] equipment_URIs = new String[2];
			// The equipment URIs are the endpoints' RSM IDs, already expanded by
			// cleanupConnectionPointIds in the constructor.
			equipment_URIs[0] = con.getFromConEndPoint().getRsmID();
			equipment_URIs[1] = con.getToConEndPoint().getRsmID();

			String[] conPoints_rdfID = new String[2];
			String[] conPoint_URIs = new String[2];
			conPoint_URIs[0] = con.getFromConEndPoint().getConPointURI();
			conPoint_URIs[1] = con.getToConEndPoint().getConPointURI();

			// check to see if the connection points exist
			conPoints_rdfID[0] = getRDFIDforURI(con.getFromConEndPoint()
					.getConPointURI(), "Connection", con.getConnectionID(), con.getFromConEndPoint() //$NON-NLS-1$
					.getConPoint());
		
			// Each point's ID comes from getRDFIDforURI, which shares its cache with the
			// constructor's lookups of the same URI. An empty result adds CDIMM0185W naming the
			// side, 'from' or 'to'.
			if (conPoints_rdfID[0] == null || conPoints_rdfID[0].equals("")) //$NON-NLS-1$
			{
				String alertMessage = MessageFormat
						.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0185W"), con.getConnectionID(), "from"); //$NON-NLS-1$ //$NON-NLS-2$
				alerts.add(alertMessage);
			} else
				conPoint_From_Exists = true;
			conPoints_rdfID[1] = getRDFIDforURI(con.getToConEndPoint()
					.getConPointURI(), "Connection", con.getConnectionID(), con.getToConEndPoint() //$NON-NLS-1$
					.getConPoint());
			if (conPoints_rdfID[1] == null || conPoints_rdfID[1].equals("")) //$NON-NLS-1$
			{
				String alertMessage = MessageFormat
						.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0185W"), con.getConnectionID(), "to"); //$NON-NLS-1$ //$NON-NLS-2$
				alerts.add(alertMessage);
			} else
				conPoint_To_Exists = true;

			// The model is asked whether the connection exists only when both points resolved. The
			// connection node associated with the first matching instance is the one recorded for
			// removal.
			if (conPoint_From_Exists && conPoint_To_Exists) {
				// see if the connection exists
				QueryResponse queryResp = RSMHelper.checkForExistingConnection(
						equipment_URIs, conPoint_URIs);
				boolean conExists = queryResp.getInstances() != null
						&& queryResp.getInstances().length > 0;
				if (conExists) {
					// create difference
					InstanceDetail conNodeDetail = queryResp.getInstances()[0]
							.getAssociatedInstance(
									RSMHelper.RDFTYPE,
									RSMHelper.CONNECTIONNODE,
									1);
					// The node's full RDF ID, base included, is passed on, so the reverse
					// difference lands in the document for the node's own XML base.
					String conNode_rdfID = conNodeDetail
							.getPropertyValue(RSMHelper.RDFID);

					createReverseConnectionDifference(con, conNode_rdfID,
							conPoints_rdfID, conNodeDetail);
				} else {
					// Deleting a connection the model does not have is reported as alert
					// CDIMM0186W, not as an exception.
					String alertMessage = MessageFormat
							.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
									.getString("CDIMM0186W"), con.getConnectionID()); //$NON-NLS-1$
					alerts.add(alertMessage);
				}
			} else {
				// CDIMM0187W comes in addition to the per-side CDIMM0185W alerts raised above.
				String alertMessage = MessageFormat
						.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0187W"), con.getConnectionID()); //$NON-NLS-1$
				alerts.add(alertMessage);
			}
			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Get the instance detail for the new WorkEquipment
		 */
		public InstanceDetail getNewWorkEquipmentInstanceDetail(String equipmentID) throws ModelManagementException
		{
			// Builds the detail from the graph's own WorkEquipment instead of querying the model.
			// Its RDF ID is the rsmID written by createWorkEquipmentForwardDifference, so it is
			// empty when that equipment was skipped without one, which processCreateConnection
			// reports as CDIMM0223W. The URI is set to the empty string.
			WorkEquipment w = workequipments.get(equipmentID);
			final PropValue[] details = new PropValue[3];
			details[0] = new PropValue(RSMHelper.RDFID, w.getRsmID());
			details[1] = new PropValue(RSMHelper.NAME, w.getName());
			details[2] = new PropValue(RSMHelper.URI, ""); //$NON-NLS-1$
			final InstanceDetail instance = new InstanceDetail();
			instance.setDetails(details);
			
			return instance;
		}
		
		/**
		 * Get the instance detail for the WorkEquipment. Throws an exception if
		 * not found
		 */
		public InstanceDetail getExistingWorkEquipmentInstanceDetail(String equipmentID) throws ModelManagementException
		{
			String METHOD = "getExistingWorkEquipmentInstanceDetail"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, equipmentID);

			// A failed query is rethrown with the underlying exception's message. Zero results, or
			// more than one (for instance several equipments sharing the URI), give CDIMM0140W,
			// and so does a null first entry.
			QueryResponse queryResp = RSMHelper.getEquipmentDetails(equipmentID);

	    	if (queryResp.isSuccess() == false)
	    		throw new ModelManagementException(queryResp.getException().getMessage(), queryResp.getException());
	    	else {
				if (queryResp.getInstances() == null ||
						queryResp.getInstances().length != 1)	{
					// this can occur if there are more than one equipment with the same URI
					// or if there is no equipment with that URI
					throw new ModelManagementException("CDIMM0140W", //$NON-NLS-1$
							new Object[] { equipmentID });
				}
				InstanceDetail[] details = queryResp.getInstances();
				if (details[0] != null)
				{
					if (logger.isLoggable(Level.FINER))
						logger.exiting(CLASSNAME, METHOD, instanceDetailToString(details[0]));

					return details[0];
				}
			}

			throw new ModelManagementException("CDIMM0140W", //$NON-NLS-1$
					new Object[] { equipmentID });
		}

		/**
		 * Get the rdfID for the URI. Throws an exception and adds an alert if
		 * the RDFID does not exist
		 * 
		 * @param String
		 *            objGraphRDFID
		 * @param String
		 *            type
		 * @param String
		 *            objGraphId - refers to the object of the objGraph - such
		 *            as a connection point
		 * @param String
		 *            name
		 * @return the rdfID
		 */
		public String getRDFIDforURI(String objGraphRDFID, String type,
				String objGraphId, String name) throws ModelManagementException {
			String METHOD = "getRDFIDforURI"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, new Object[] {
						objGraphRDFID, type, objGraphId, name });

			String rdfID = null;

			// just to be safe, make sure it is an uri instead of a prefixed RDFID
			objGraphRDFID = RSMHelper.expandUri(objGraphRDFID);
			// object graph may put in rdfID as uri
			// make sure that there is only one RDFID per objGraphRDFID
			rdfID = instanceRDFIDs.get(objGraphRDFID);
			// A cache hit returns without querying the model. Only IDs already confirmed to exist
			// are cached, so a cached answer is never a missing one.
			if (rdfID != null) {
				return rdfID;
			}

			// check for existence of RDFID
			// if the RDFID exists, use it
			boolean doesExist = RSMHelper.doesRDFIDExist(objGraphRDFID);
			// An existing ID is used unchanged, so the RDF ID returned is the expanded URI itself.
			if (doesExist) {
				rdfID = objGraphRDFID;
			}

			if (rdfID == null) {
				// A missing ID both records alert CDIMM0188W and throws.
				// processCreateWorkEquipment catches this and continues with its own alert. Every
				// other caller lets the exception reach generateRDF, which ends the run.
				String alertMessage = MessageFormat
						.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0188W"), type, objGraphId, name, objGraphRDFID); //$NON-NLS-1$
				alerts.add(alertMessage);
				logger.warning(alertMessage);
				throw new ModelManagementException(alertMessage);
			}

			// Caching here means later references to the same URI in this graph cost no further
			// query, for example the same point used by several connections.
			instanceRDFIDs.put(objGraphRDFID, rdfID);

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD, rdfID);
			return rdfID;
		}

		/**
		 * Create the difference record from the created connection object graph
		 * Logic includes checking the existence of the connection e.g. if
		 * connection not found, create a new one. If connection found, then
		 * create it only if a matching delete connection is in the graph
		 */
		public void processCreateConnection(Connection con)
				throws ModelManagementException {
			String METHOD = "processCreateConnection"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, con.getConnectionID());

			// The two Exists flags record whether each endpoint names an existing connection point
			// by URI. create decides whether the forward difference is written.
			// connectionPointDetail entries stay null for points that are to be created, and
			// createForwardConnectionDifference uses that to tell new points from existing ones.
			boolean conPoint_From_Exists = false;
			boolean conPoint_To_Exists = false;
			boolean create = false;

			InstanceDetail[] equipmentsDetail = new InstanceDetail[2];
			InstanceDetail[] connectionPointDetail = new InstanceDetail[2];
		
			ConnectionEndPoint fromConEndPoint = con.getFromConEndPoint();
			ConnectionEndPoint toConEndPoint = con.getToConEndPoint();
			// An endpoint with an RSM ID refers to equipment already in the model and must resolve
			// to exactly one instance, otherwise an exception ends the run. Without an RSM ID, the
			// endpoint refers by equipment ID to work equipment defined in this graph.
			if (fromConEndPoint.getRsmID() != null && !"".equals(fromConEndPoint.getRsmID())) //$NON-NLS-1$
			{
				equipmentsDetail[0] = getExistingWorkEquipmentInstanceDetail(fromConEndPoint.getRsmID());
			}
			else
				equipmentsDetail[0] = getNewWorkEquipmentInstanceDetail(fromConEndPoint.getEquipmentID());
					
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0144I", new Object[] { "equipmentsDetail[0]", instanceDetailToString(equipmentsDetail[0])}); //$NON-NLS-1$
			
			if (toConEndPoint.getRsmID() != null && !"".equals(toConEndPoint.getRsmID())) //$NON-NLS-1$
			{
				equipmentsDetail[1] = getExistingWorkEquipmentInstanceDetail(toConEndPoint.getRsmID());
			}
			else
				equipmentsDetail[1] = getNewWorkEquipmentInstanceDetail(toConEndPoint.getEquipmentID());

			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0144I", new Object[] { "equipmentsDetail[1]", instanceDetailToString(equipmentsDetail[1])}); //$NON-NLS-1$

			String[] equipment_rdfID = new String[2];
			equipment_rdfID[0] = equipmentsDetail[0]
					.getPropertyValue(RSMHelper.RDFID);
			equipment_rdfID[1] = equipmentsDetail[1]
					.getPropertyValue(RSMHelper.RDFID);
			
			// The flag collects both sides, so each missing equipment gets its own CDIMM0223W
			// before the connection is skipped.
			boolean badEquipment = false;
			// equipment_rdfID could not exist if is was mentioned in the file, but was not supplied on the command line
            // need to generate an alert instead of continuing on
			if (equipment_rdfID[0] == null || "".equals(equipment_rdfID[0])) //$NON-NLS-1$
			{
				String alertMessage = MessageFormat
					.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0223W"), //$NON-NLS-1$
								con.getConnectionID(), con.getFromConEndPoint().getEquipmentID()); //$NON-NLS-1$
			    alerts.add(alertMessage);
			    if (logger.isLoggable(Level.FINER))
				     logger.logp(Level.FINER, CLASSNAME, METHOD, alertMessage); //$NON-NLS-1$
			    badEquipment = true;
			}
			if (equipment_rdfID[1] == null || "".equals(equipment_rdfID[1])) //$NON-NLS-1$
			{
				String alertMessage = MessageFormat
					.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0223W"), //$NON-NLS-1$
								con.getConnectionID(), con.getToConEndPoint().getEquipmentID()); //$NON-NLS-1$
			    alerts.add(alertMessage);
			    if (logger.isLoggable(Level.FINER))
				    logger.logp(Level.FINER, CLASSNAME, METHOD, alertMessage); //$NON-NLS-1$
			    badEquipment = true;
			}
			if (badEquipment)
			{
				if (logger.isLoggable(Level.FINER))
					logger.exiting(CLASSNAME, METHOD);
				return;
			}
				
			String[] conPoint_URIs = new String[2];
			conPoint_URIs[0] = con.getFromConEndPoint().getConPointURI();
			conPoint_URIs[1] = con.getToConEndPoint().getConPointURI();

			String[] conPoints_rdfID = new String[2];

			// A point without a URI is new. Its ID is '<equipment RDF ID>.<point name>' made
			// unique: 'base#Pump1' and 'Outlet' give 'base#Pump1.Outlet', or for example
			// 'base#Pump1.Outlet_37' if that ID is taken.
			if (conPoint_URIs[0] == null || conPoint_URIs[0].equals("")) //$NON-NLS-1$
			{
				conPoints_rdfID[0] = generateUniqueRDFID(new StringBuilder()
						.append(equipment_rdfID[0])
						.append(".")
						.append(con.getFromConEndPoint().getConPoint())
						.toString());
			} else {
				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, CLASSNAME, METHOD,
							"CDIMM0144I", new Object[] { "conPoint_From_Exists", Boolean.valueOf(true) }); //$NON-NLS-1$
				conPoint_From_Exists = true;

				// An existing point is looked up by URI. A failed query adds CDIMM0189W and
				// throws. Otherwise the first instance returned supplies both the point's RDF ID
				// and the details later used for its reverse difference.
				QueryResponse queryResp = RSMHelper.getConnectionPointDetails(conPoint_URIs[0]);
		    	if (queryResp.isSuccess() == false)
		    	{
		    		String alertMessage = MessageFormat
					.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0189W"), //$NON-NLS-1$
								con.getConnectionID(), con.getFromConEndPoint().getConPoint()); //$NON-NLS-1$
		    		alerts.add(alertMessage);
		    		throw new ModelManagementException(queryResp.getException().getMessage(), queryResp.getException());
		    	}

		    	connectionPointDetail[0] = queryResp.getInstances()[0];
				conPoints_rdfID[0] = connectionPointDetail[0]
						.getPropertyValue(RSMHelper.RDFID);
			}

			if (conPoint_URIs[1] == null || conPoint_URIs[1].equals("")) //$NON-NLS-1$
			{
				conPoints_rdfID[1] = generateUniqueRDFID(new StringBuilder()
						.append(equipment_rdfID[1])
						.append(".")
						.append(con.getToConEndPoint().getConPoint())
						.toString());
			} else {
				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, CLASSNAME, METHOD,
							"CDIMM0144I", new Object[] { "conPoint_To_Exists", Boolean.valueOf(true) }); //$NON-NLS-1$
				conPoint_To_Exists = true;
				
				QueryResponse queryResp = RSMHelper.getConnectionPointDetails(conPoint_URIs[1]);
		    	if (queryResp.isSuccess() == false)
		    	{
		    		String alertMessage = MessageFormat
					.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0189W"), //$NON-NLS-1$
								con.getConnectionID(), con.getToConEndPoint().getConPoint()); //$NON-NLS-1$
		    		alerts.add(alertMessage);
		    		throw new ModelManagementException(queryResp.getException().getMessage(), queryResp.getException());
		    	}

		    	connectionPointDetail[1] = queryResp.getInstances()[0];
	
				conPoints_rdfID[1] = connectionPointDetail[1]
						.getPropertyValue(RSMHelper.RDFID);
			}

			// The connection itself can already exist only when both points already exist. A
			// failed existence query alerts CDIMM0190W and throws.
			if (conPoint_From_Exists && conPoint_To_Exists) {
				// see if the connection exists
				QueryResponse queryResp = RSMHelper.checkForExistingConnection(equipment_rdfID, conPoint_URIs);
	    		if (queryResp.isSuccess() == false)
	    		{
		    		String alertMessage = MessageFormat
					.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0190W"), //$NON-NLS-1$
								con.getConnectionID());
		    		alerts.add(alertMessage);
		    		throw new ModelManagementException(queryResp.getException().getMessage(), queryResp.getException());
		    	}

				boolean conExists = queryResp.getInstances() != null
						&& queryResp.getInstances().length > 0;
				// If no link exists, it is created. An existing link is created again only when
				// this graph also deletes that same link, found by a '_delete' key in the
				// constructor's shape, first as given and then with both ends swapped.
				if (conExists == false) {
					if (logger.isLoggable(Level.FINER))
						logger.logp(Level.FINER, CLASSNAME, METHOD,
								"CDIMM0192I", new Object[] { con.getConnectionID() }); //$NON-NLS-1$

					create = true;
				} else {
					// connection exists, see if operation is flipping from add
					// to delete
					if (logger.isLoggable(Level.FINER))
						logger.logp(Level.FINER, CLASSNAME, METHOD,
								"CDIMM0193I", new Object[] { con.getConnectionID(), Boolean.valueOf(create) }); //$NON-NLS-1$

					Connection delCon = connections
							.get(new StringBuilder()
									.append(equipment_rdfID[0])
									.append(conPoints_rdfID[0])
									.append(conPoints_rdfID[1])
									.append(equipment_rdfID[1])
									.append("_delete").toString()); //$NON-NLS-1$
					if (delCon == null) {
						// check for flipped
						delCon = connections.get(new StringBuilder()
								.append(equipment_rdfID[1])
								.append(conPoints_rdfID[1])
								.append(conPoints_rdfID[0])
								.append(equipment_rdfID[0]).append("_delete") //$NON-NLS-1$
								.toString());
					}
					// With no matching delete, the link is already present, so nothing is written
					// and no alert is raised.
					if (delCon == null) {
						if (logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, CLASSNAME, METHOD,
									"CDIMM0195I", new Object[] { con.getConnectionID() }); //$NON-NLS-1$

						if (logger.isLoggable(Level.FINER))
							logger.exiting(CLASSNAME, METHOD);
						return;
					} else if (delCon.getOperation()
							.equalsIgnoreCase("delete")) { //$NON-NLS-1$
						// delete connection exists, so just make a add
						if (logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, CLASSNAME, METHOD,
									"CDIMM0194I", new Object[] { con.getConnectionID() }); //$NON-NLS-1$

						create = true;
					}
				}

			}
			// make sure that there is only one in a connection and if there is
			// a prexisting connection point
			if (create == false) {
				// Reached only when at least one point is new. Each existing point is checked for
				// a link to other equipment, and a linked point raises CDIMM0191W for its side and
				// blocks creation. When both points are new, both checks are skipped and creation
				// proceeds.
				boolean connectedToOtherEquipment1 = false;
				boolean connectedToOtherEquipment2 = false;

				if (conPoint_From_Exists) {
					connectedToOtherEquipment1 = isThereInConnection(
							equipment_rdfID[0], conPoint_URIs[0], "add"); //$NON-NLS-1$
					if (connectedToOtherEquipment1) {
						String alertMessage = MessageFormat
								.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
										.getString("CDIMM0191W"), con.getConnectionID(), "from", equipment_rdfID[0], conPoint_URIs[0]); //$NON-NLS-1$
						alerts.add(alertMessage);
					}
				}
				if (conPoint_To_Exists) {
					connectedToOtherEquipment2 = isThereInConnection(
							equipment_rdfID[1], conPoint_URIs[1], "add"); //$NON-NLS-1$
					if (connectedToOtherEquipment2) {
						String alertMessage = MessageFormat
								.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
										.getString("CDIMM0191W"), con.getConnectionID(), "to", equipment_rdfID[1], conPoint_URIs[1]); //$NON-NLS-1$
						alerts.add(alertMessage);
					}
				}

				if (!connectedToOtherEquipment1 && !connectedToOtherEquipment2)
					create = true;
			}

			// The null detail entries of new points are passed along so the forward difference
			// knows which points to create.
			if (create) {
				createForwardConnectionDifference(con, equipment_rdfID,
						conPoints_rdfID, equipmentsDetail, connectionPointDetail);
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Create the difference record to delete a connection
		 * 
		 * @param Connection
		 *            con
		 * @param String
		 *            conNode_rdfID
		 * @param String
		 *            conPoint_rdfID[]
		 */
		private void createReverseConnectionDifference(Connection con,
				String conNode_rdfID, String[] conPoint_rdfID,
				InstanceDetail connectionNodeDetail)
				throws ModelManagementException {
			String METHOD = "createReverseConnectionDifference"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, new Object[] {
						con.getConnectionID(), conNode_rdfID });

			RDFPropValue prop = null;
			Difference d = null;

			// check reverse differences
			RDFDocument rdfDoc = getRDFDoc(conNode_rdfID);
			// convert to rdf ID
			String origConNode_rdfID = conNode_rdfID;
			conNode_rdfID = getRdfID(conNode_rdfID);

			// Reverse differences are keyed by the node's local ID, so repeated deletes of the
			// same node reuse one difference. It is marked as not new because the node was found
			// in the model.
			d = rdfDoc.getReverseDifferences().get(conNode_rdfID);
			if (d == null) {
				d = new Difference();
				d.setRdfID(conNode_rdfID);
				rdfDoc.addReverseDifferences(d);
				d.setClassURI(RSMHelper.CONNECTIONNODE);
				d.setNewInstance(false);
			}

			// get all the properties from the connection node and add to the
			// connection in difference
			PropValue[] conNodeDetails = RSMHelper.getInstanceProperties(origConNode_rdfID);
			// Every stored property of the node except URI, type and ID is copied as a
			// non-association value, with property URIs contracted to prefixed form.
			for (int i = 0; i < conNodeDetails.length; i++) {
				String propertyURI = RSMHelper.contractUri(conNodeDetails[i].getPropertyURI());
				if (propertyURI.equals(RSMHelper.URI)
						|| propertyURI.equals(RSMHelper.RDFTYPE)
						|| propertyURI.equals(RSMHelper.RDFID))
					continue;

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(propertyURI);
				prop.setValue((conNodeDetails[i].getValue()));
				d.addProperties(new RDFPropValue[] { prop });
			}

			// add the connection points
			prop = new RDFPropValue();
			// The two associations refer to the connection points by local ID, in from-then-to
			// order.
			prop.setAssociation(true);
			prop.setProperty(RSMHelper.CONNECTIONNODE_TO_CONNECTIONPOINT);
			prop.setValue(getRdfID(conPoint_rdfID[0]));
			d.addProperties(new RDFPropValue[] { prop });

			prop = new RDFPropValue();
			prop.setAssociation(true);
			prop.setProperty(RSMHelper.CONNECTIONNODE_TO_CONNECTIONPOINT);
			prop.setValue(getRdfID(conPoint_rdfID[1]));
			d.addProperties(new RDFPropValue[] { prop });

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Create the difference record for the forward creation of connection
		 * instance
		 * 
		 * @param Connection
		 *            con
		 * @param String
		 *            equipment_rdfID[]
		 * @param String
		 *            conPoint_rdfID[]
		 */
		private void createForwardConnectionDifference(Connection con,
				String[] equipment_rdfID, String[] conPoint_rdfID,
				InstanceDetail[] equipmentDetails,
				InstanceDetail[] connectionPointDetails)
				throws ModelManagementException {
			String METHOD = "createForwardConnectionDifference"; //$NON-NLS-1$

			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, new Object[] {
						con.getConnectionID(),
						equipment_rdfID });

			RDFPropValue prop = null;
			Difference d = null;

			// get the forward differences
			RDFDocument rdfDoc = getRDFDoc(equipment_rdfID[0]);
			// The connection node goes into the document for the from-equipment's XML base, and
			// its new ID is built under that same base.
			String xmlBase = getXmlBase(equipment_rdfID[0]);

			// a connection point without existing details is created new
			boolean conPoint1 = false;
			boolean conPoint2 = false;
			// A point with no detail from the model is one created in this run. conPoint1 and
			// conPoint2 pass that on to the point-level method.
			if (connectionPointDetails[0] == null) {
				conPoint1 = true;
			}
			if (connectionPointDetails[1] == null) {
				conPoint2 = true;
			}

			// first connection point
			createForwardConnectionDifference_ConnectionPoint(con,
					equipment_rdfID[0], conPoint_rdfID[0], conPoint1,
					equipmentDetails[0], connectionPointDetails[0], true);

			// The node's name and lookup key join the two points' local IDs, so 'Pump1.Outlet' and
			// 'Tank2.Inlet' give 'Pump1.Outlet.Tank2.Inlet'.
			String concatId = new StringBuilder().append(
					getRdfID(conPoint_rdfID[0])).append(".")
					.append(getRdfID(conPoint_rdfID[1])).toString();
			// An existing node difference for the same pair of points is reused without adding
			// properties, while both point-level calls still run.
			d = rdfDoc.getForwardDifferences().get(concatId);
			if (d == null) {
				d = new Difference();
				String rdfID = null;
				// The unique ID is prefixed with the base and '#' only when the base is non-empty,
				// and the difference stores the local part of the result.
				if (xmlBase.length() == 0) {
					rdfID = generateUniqueRDFID(concatId);
				} else {
					rdfID = generateUniqueRDFID(new StringBuilder()
							.append(xmlBase).append("#").append(concatId) //$NON-NLS-1$
							.toString());
				}
				d.setRdfID(getRdfID(rdfID));
				rdfDoc.addForwardDifferences(d);
				d.setClassURI(RSMHelper.CONNECTIONNODE);
				d.setNewInstance(true);

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.NAME);
				prop.setValue(concatId);
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.DESCRIPTION);
				// The description joins the two equipment names with '_to_', for example
				// 'Pump1_to_Tank2'. A new equipment's name comes from the graph through
				// getNewWorkEquipmentInstanceDetail.
				prop.setValue(new StringBuilder().append(
						equipmentDetails[0].getPropertyValue(RSMHelper.NAME))
						.append("_to_").append( //$NON-NLS-1$
						equipmentDetails[1].getPropertyValue(RSMHelper.NAME))
						.toString());

				d.addProperties(new RDFPropValue[] { prop });

				// add the connection points
				prop = new RDFPropValue();
				prop.setAssociation(true);
				prop.setProperty(RSMHelper.CONNECTIONNODE_TO_CONNECTIONPOINT);
				prop.setValue(getRdfID(conPoint_rdfID[0]));
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(true);
				prop.setProperty(RSMHelper.CONNECTIONNODE_TO_CONNECTIONPOINT);
				prop.setValue(getRdfID(conPoint_rdfID[1]));
				d.addProperties(new RDFPropValue[] { prop });
			}

			// second connection point
			createForwardConnectionDifference_ConnectionPoint(con,
					equipment_rdfID[1], conPoint_rdfID[1], conPoint2,
					equipmentDetails[1], connectionPointDetails[1], false);

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Create the difference record for the forward creation of connection
		 * point instance
		 * 
		 * @param Connection
		 *            con
		 * @param String
		 *            equipment_rdfID
		 * @param String
		 *            conPoint_rdfID
		 */
		private void createForwardConnectionDifference_ConnectionPoint(
				Connection con, String equipment_rdfID, String conPoint_rdfID,
				boolean conPoint1, InstanceDetail equipmentDetail,
				InstanceDetail conPointDetail, boolean from) {
			String METHOD = "createForwardConnectionDifference_ConnectionPoint"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, con.getConnectionID());

			Difference d = null;
			RDFPropValue prop = null;

			// get the forward differences
			RDFDocument rdfDoc = getRDFDoc(equipment_rdfID);
			// Forward differences for points are keyed by the point's local ID, so a point used by
			// several connections reuses one difference.
			d = rdfDoc.getForwardDifferences().get(
					getRdfID(conPoint_rdfID));

			boolean set = false;
			// conPoint1 means the point is new, for either side; from only selects which
			// endpoint's name is used.
			if (d == null) {
				set = true;
				d = new Difference();
				d.setRdfID(getRdfID(conPoint_rdfID));
				d.setClassURI(RSMHelper.CONNECTIONPOINT);
				d.setNewInstance(conPoint1);

				// ONLY ADD IF THE CONNECTION POINT IS TO BE CREATED
				// store name in prop
				if (conPoint1 == true) {
					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.NAME);
					if (from)
						prop.setValue(con.getFromConEndPoint().getConPoint());
					else
						prop.setValue(con.getToConEndPoint().getConPoint());
					d.addProperties(new RDFPropValue[] { prop });
				}
			}

			// Only a new point gets its equipment association; an existing point is already
			// attached in the model.
			if (conPoint1 == true) {
				prop = new RDFPropValue();
				prop.setAssociation(true);
				prop.setProperty(RSMHelper.CONNECTIONPOINT_TO_EQUIPMENT);
				prop.setValue(getRdfID(equipment_rdfID));
				d.addProperties(new RDFPropValue[] { prop });
			}

			// The connection type is written on every call, including on a reused difference or
			// one for an existing point.
			prop = new RDFPropValue();
			prop.setAssociation(false);
			prop.setProperty(RSMHelper.CONNECTIONPOINT_TYPE);
			prop.setValue(con.getConType());
			d.addProperties(new RDFPropValue[] { prop });

			// ONLY ADD IF SOMETHING WAS SET
			if (set) {
				// A difference created in this call is added to the document only at this point,
				// and only when it holds properties. A reused difference is already registered.
				if (d.getProperties() != null && d.getProperties().length > 0) {
					rdfDoc.addForwardDifferences(d);
				}
			}

			// check reverse differences ONLY IF IT ALREADY EXISTED
			if (conPoint1 == false) {
				// For an existing point, a reverse difference carries its previous type from the
				// model detail. A point without a stored type gets the reverse difference but no
				// type property.
				d = rdfDoc.getReverseDifferences().get(
						getRdfID(conPoint_rdfID));
				if (d == null) {
					d = new Difference();
					d.setRdfID(getRdfID(conPoint_rdfID));
					rdfDoc.addReverseDifferences(d);
					d.setClassURI(RSMHelper.CONNECTIONPOINT);
					d.setNewInstance(false);
				}

				// add the existing connection point type to the reverse
				// difference, if it has one
				if (conPointDetail
						.getPropertyValue(RSMHelper.CONNECTIONPOINT_TYPE) != null && conPointDetail.getPropertyValue(RSMHelper.CONNECTIONPOINT_TYPE).length() > 0)
				{
					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.CONNECTIONPOINT_TYPE);
					prop.setValue(conPointDetail.getPropertyValue(RSMHelper.CONNECTIONPOINT_TYPE));
					d.addProperties(new RDFPropValue[] { prop });
				}
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Create the difference record for the forward creation of measurement
		 * instance
		 * 
		 * @param Measurement
		 *            m
		 */
		private void processCreateMeasurement(Measurement m)
				throws ModelManagementException {
			String METHOD = "processCreateMeasurement"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, new Object[] {
						m.getMeasurementID(), m.getRsmID() });

			// An equipment ID starting with 'genrdfid:' names work equipment from this graph. Its
			// RDF ID is the rsmID set when that equipment was processed, so an equipment skipped
			// without one drops the measurement with CDIMM0224W.
			String transmitter_rdfID = m.getEquipmentID();
			// transmitter could not exist, so need to handle
			if (transmitter_rdfID.startsWith("genrdfid:")) //$NON-NLS-1$
			{
				WorkEquipment we = workequipments.get(transmitter_rdfID);
				transmitter_rdfID = we.getRsmID();
				if (transmitter_rdfID == null || "".equals(transmitter_rdfID)) //$NON-NLS-1$
				{
				    String alertMessage = MessageFormat
					    .format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0224W"), //$NON-NLS-1$
								m.getName(), m.getEquipmentID()); // NON-NLS-1$
				    alerts.add(alertMessage);
				    if (logger.isLoggable(Level.FINER))
					{
					    logger.logp(Level.FINER, CLASSNAME, METHOD, alertMessage); //$NON-NLS-1$
					    logger.exiting(CLASSNAME, METHOD);
					}
					return;
				}
			}
		    else
		    {
			    // Otherwise the ID must exist in the model, and getRDFIDforURI throws if it does
			    // not. A measurement of the same name reported by
			    // checkIfTransmitterHaveMeasurement skips this one with CDIMM0196W. This duplicate
			    // check runs only in this branch.
			    transmitter_rdfID = getRDFIDforURI(transmitter_rdfID, "Measurement", m.getMeasurementID(), "RSM_WorkEquipment"); //$NON-NLS-1$ //$NON-NLS-2$
		    	// verify that it doesnt already exist within the transmitter
				QueryResponse queryResp = RSMHelper.checkIfTransmitterHaveMeasurement(m.getRsmID(), m.getName());
				// check if the measurement exists
			    boolean measurementExists = queryResp.getInstances() != null && queryResp.getInstances().length > 0;
				if (measurementExists) {
					String alertMessage = MessageFormat
							.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
									.getString("CDIMM0196W"), //$NON-NLS-1$
									m.getMeasurementID(), m.getName());
					alerts.add(alertMessage);
					if (logger.isLoggable(Level.FINER))
						logger.logp(Level.FINER, CLASSNAME, METHOD,
								alertMessage); //$NON-NLS-1$
					if (logger.isLoggable(Level.FINER))
						logger.exiting(CLASSNAME, METHOD);
					return;
				}
			}
		    
			if (logger.isLoggable(Level.FINER))
				logger.logp(Level.FINER, CLASSNAME, METHOD,
							"CDIMM0144I", new Object[] { "transmitter_rdfID", transmitter_rdfID }); //$NON-NLS-1$
			    
			// transmitter_rdfID is now a full RDF ID in either branch. It decides both the
			// document and the ID prefix of the new measurement.
			createMeasurementForwardDifference(m, transmitter_rdfID);

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Create the difference record for the forward creation of
		 * WorkEquipment instance
		 * 
		 * @param WorkEquipment
		 *            w
		 */
		private void processCreateWorkEquipment(WorkEquipment w)
				throws ModelManagementException {
			String METHOD = "processCreateWorkEquipment"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, w.getEquipmentID());

			// Differences are affected by the parent
			String parent_rdfID = null;
			Parent p = w.getParent();
			// The parent must be given by RSM ID; a missing or empty one leaves parent_rdfID null.
			String parent_rsmID = p.getRsmID();
			if (parent_rsmID != null && !"".equals(parent_rsmID)) //$NON-NLS-1$
			{
				// The exception is swallowed so that a missing parent drops only this equipment.
				// getRDFIDforURI has already added CDIMM0188W, and CDIMM0222W follows below.
				try {
					parent_rdfID = getRDFIDforURI(RSMHelper
							.expandUri(p.getRsmID()), p.getType(), w
							.getEquipmentID(), p.getName());
				} catch (ModelManagementException e) {
					// parent not found; handled below
				}
			}

			// A dropped equipment gets no rsmID here. If it arrived without one, connections to it
			// raise CDIMM0223W and 'genrdfid:' measurements on it raise CDIMM0224W.
			if (parent_rdfID == null) {
				String alertMessage = MessageFormat
						.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
								.getString("CDIMM0222W"), //$NON-NLS-1$
								w.getName(), w.getEquipmentID()); //$NON-NLS-1$
				alerts.add(alertMessage);
				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, CLASSNAME, METHOD, alertMessage); //$NON-NLS-1$
				if (logger.isLoggable(Level.FINER))
					logger.exiting(CLASSNAME, METHOD);
				return;
			}

			createWorkEquipmentForwardDifference(w, parent_rdfID);

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Create the difference record for the forward creation of
		 * WorkEquipment instance
		 * 
		 * @param WorkEquipment
		 *            w
		 * @param String
		 *            parent_rdfID
		 */
		private void createWorkEquipmentForwardDifference(WorkEquipment w,
				String parent_rdfID) throws ModelManagementException {
			String METHOD = "createWorkEquipmentForwardDifference"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, new Object[] {
						w.getEquipmentID(), parent_rdfID });

			String weName = w.getName();
			// The name becomes part of the new RDF ID. Without a name, CDIMM0226W is raised and no
			// ID is assigned.
			if (weName == null || "".equals(weName)) //$NON-NLS-1$
			{				
			    String alertMessage = MessageFormat
				.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
						.getString("CDIMM0226W"), //$NON-NLS-1$
						"WorkEquipment", w.getEquipmentID()); //$NON-NLS-1$
			    alerts.add(alertMessage);
			    if (logger.isLoggable(Level.FINER))
				    logger.logp(Level.FINER, CLASSNAME, METHOD, alertMessage); //$NON-NLS-1$
			    if (logger.isLoggable(Level.FINER))
				    logger.exiting(CLASSNAME, METHOD);
			    return;			    
			}

			RDFDocument rdfDoc = getRDFDoc(parent_rdfID);

			// The ID is '<parent RDF ID>.<cleaned name>' made unique, so parent 'base#Area1' and
			// name 'Pump 1' give 'base#Area1.Pump_1'. Writing it back with setRsmID is what lets
			// this graph's connections and measurements find the equipment. The document is the
			// one for the parent's XML base.
			String workEquipment_rdfID = generateUniqueRDFID(new StringBuilder()
					.append(parent_rdfID).append(".").append(cleanupName(weName)).toString()); //$NON-NLS-1$
			w.setRsmID(workEquipment_rdfID);

			Difference d = rdfDoc.getForwardDifferences().get(
					getRdfID(workEquipment_rdfID));
			RDFPropValue prop = null;
			// All properties are added only when the difference is new under this local ID.
			if (d == null) {
				d = new Difference();

				d.setClassURI(RSMHelper.EQUIPMENT);
				d.setRdfID(getRdfID(workEquipment_rdfID));
				d.setNewInstance(true);
				rdfDoc.addForwardDifferences(d);

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.NAME);
				prop.setValue(weName);
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.DESCRIPTION);
				prop.setValue(w.getDescription());
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.ALIAS);
				prop.setValue(w.getAlias());
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.PHYSICALENTITY_TYPE);
				prop.setValue("WorkEquipment"); //$NON-NLS-1$
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.EQUIPMENTTYPE);
				prop.setValue(w.getWorkEquipmentType());
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(true);
				// The association property depends on the parent's type, compared exactly with the
				// RSMHelper class constants. Any other type throws CDIMM0137W, which ends the run.
				String parentType = w.getParent().getType();
				if (RSMHelper.SITE.equals(parentType))
					prop.setProperty(RSMHelper.EQUIPMENT_TO_SITE);
				else if (RSMHelper.ENTERPRISE.equals(parentType))
					prop.setProperty(RSMHelper.EQUIPMENT_TO_ENTERPRISE);
				else if (RSMHelper.ORGANIZATIONALENTITY.equals(parentType))
					prop.setProperty(RSMHelper.EQUIPMENT_TO_ORGANIZATIONALENTITY);
				else if (RSMHelper.AREA.equals(parentType))
					prop.setProperty(RSMHelper.EQUIPMENT_TO_AREA);
				else if (RSMHelper.WORKCENTER.equals(parentType))
					prop.setProperty(RSMHelper.EQUIPMENT_TO_WORKCENTER);
				else if (RSMHelper.EQUIPMENT.equals(parentType))
					prop.setProperty(RSMHelper.EQUIPMENT_TO_EQUIPMENT);
				else if (RSMHelper.PRODUCTIONUNIT.equals(parentType))
					prop.setProperty(RSMHelper.EQUIPMENT_TO_PRODUCTIONUNIT);
				else
					throw new ModelManagementException("CDIMM0137W", //$NON-NLS-1$
							new Object[] { parentType });
				prop.setValue(getRdfID(parent_rdfID));
				d.addProperties(new RDFPropValue[] { prop });
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Create the difference record for the forward creation of Measurement
		 * instance
		 * 
		 * @param Measurement
		 *            m
		 * @param String
		 *            transmitter_rdfID
		 */
		private void createMeasurementForwardDifference(Measurement m,
				String transmitter_rdfID) throws ModelManagementException {
			String METHOD = "createMeasurementForwardDifference"; //$NON-NLS-1$

			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, new Object[] {
						m.getMeasurementID(), transmitter_rdfID });

			// getRDFDoc creates the document for the transmitter's base even if the name check
			// below rejects the measurement. A document left without differences is reported as
			// CDIMM0131I by generateRDF.
			RDFDocument rdfDoc = getRDFDoc(transmitter_rdfID);

			// build measurements
			String mName = m.getName();
			if (mName == null || "".equals(mName)) //$NON-NLS-1$
			{				
			    String alertMessage = MessageFormat
				.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE
						.getString("CDIMM0226W"), //$NON-NLS-1$
						"Measurement", m.getMeasurementID()); //$NON-NLS-1$
			    alerts.add(alertMessage);
			    if (logger.isLoggable(Level.FINER))
				    logger.logp(Level.FINER, CLASSNAME, METHOD, alertMessage); //$NON-NLS-1$
			    if (logger.isLoggable(Level.FINER))
				    logger.exiting(CLASSNAME, METHOD);
			    return;			    
			}

			String cleanedName = cleanupName(mName);
			// The three IDs chain on each other. Transmitter 'base#Pump1' and name 'Flow Rate'
			// give 'base#Pump1.Flow_Rate', then 'base#Pump1.Flow_Rate.Flow_Rate', then
			// 'base#Pump1.Flow_Rate.Flow_Rate.DB', unless a clash adds random suffixes. The
			// deadband ID is reserved even when no deadband is written.
			String measurement_rdfID = generateUniqueRDFID( 
					new StringBuilder().append(transmitter_rdfID).append(".").append(cleanedName).toString()); //$NON-NLS-1$
			String measurementValue_rdfID = generateUniqueRDFID(
					new StringBuilder().append(measurement_rdfID).append(".").append(cleanedName).toString()); //$NON-NLS-1$
			String deadBand_rdfID = generateUniqueRDFID(
					new StringBuilder().append(measurementValue_rdfID).append(".DB").toString()); //$NON-NLS-1$

			Difference d = null;
			RDFPropValue prop = null;

			// forward differences
			d = rdfDoc.getForwardDifferences().get(
					getRdfID(measurement_rdfID));

			prop = null;
			if (d == null) {
				d = new Difference();
				d.setClassURI(RSMHelper.MEASUREMENT);
				d.setRdfID(getRdfID(measurement_rdfID));
				d.setNewInstance(true);
				rdfDoc.addForwardDifferences(d);

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.NAME);
				prop.setValue(mName);
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.MEASUREMENT_DATATYPE);
				prop.setValue(m.getType());
				d.addProperties(new RDFPropValue[] { prop });

				// The unit-of-measure category goes into the description property and is written
				// only when present. The other properties are added whatever their value.
				if (m.getUomCategory() != null) {
					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.DESCRIPTION);
					prop.setValue(m.getUomCategory());
					d.addProperties(new RDFPropValue[] { prop });
				}

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.MEASUREMENT_UOM);
				prop.setValue(m.getUom());
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(true);
				prop.setProperty(RSMHelper.MEASUREMENT_TO_EQUIPMENT);
				prop.setValue(getRdfID(transmitter_rdfID));
				d.addProperties(new RDFPropValue[] { prop });
			}

			d = rdfDoc.getForwardDifferences().get(
					getRdfID(measurementValue_rdfID));
			prop = null;
			if (d == null) {
				d = new Difference();
				d.setClassURI(RSMHelper.MEASUREMENTVALUE);
				d.setRdfID(getRdfID(measurementValue_rdfID));
				d.setNewInstance(true);
				rdfDoc.addForwardDifferences(d);

				// The measurement value is both named and aliased by the tag ID.
				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.NAME);
				prop.setValue(m.getTagID());
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(false);
				prop.setProperty(RSMHelper.ALIAS);
				prop.setValue(m.getTagID());
				d.addProperties(new RDFPropValue[] { prop });

				prop = new RDFPropValue();
				prop.setAssociation(true);
				prop.setProperty(RSMHelper.MEASUREMENTVALUE_TO_MEASUREMENT);
				prop.setValue(getRdfID(measurement_rdfID));
				d.addProperties(new RDFPropValue[] { prop });
			}

			// process deadband - only real and integer types are covered
			DeadBand db = m.getDeadBand();
			// Type matching ignores case. For any other type the reserved deadband ID goes unused,
			// and only a FINER log entry records the type.
			if (m.getType().equalsIgnoreCase("real")) { //$NON-NLS-1$
				createRealDeadbandDifference(db, deadBand_rdfID,
						measurementValue_rdfID);
			} else if (m.getType().equalsIgnoreCase("integer")) { //$NON-NLS-1$
				createIntegerDeadbandDifference(db, deadBand_rdfID,
						measurementValue_rdfID);
			} else {
				if (logger.isLoggable(Level.FINER))
					logger.logp(Level.FINER, CLASSNAME, METHOD,
							"CDIMM0181W", m.getType()); //$NON-NLS-1$
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		private void createRealDeadbandDifference(DeadBand db,
				String deadBand_rdfID, String measurementValue_rdfID) {
			String METHOD = "createRealDeadbandDifference"; //$NON-NLS-1$

			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, new Object[] {
						deadBand_rdfID, measurementValue_rdfID });

			Difference d = null;
			RDFPropValue prop = null;

			RDFDocument rdfDoc = getRDFDoc(measurementValue_rdfID);
			// Nothing is written when the graph has no deadband. Each limit is converted with
			// toString, so all four are expected to be set, and the low-limit property takes
			// getLilimit.
			if (db != null) {
				// add the deadband
				d = rdfDoc.getForwardDifferences().get(
						getRdfID(deadBand_rdfID));

				prop = null;
				// The difference is added once per local deadband ID, and its class URI marks it
				// as the real-valued kind.
				if (d == null) {
					d = new Difference();
					d.setClassURI(RSMHelper.DEADBAND_REAL);
					d.setRdfID(getRdfID(deadBand_rdfID));
					d.setNewInstance(true);
					rdfDoc.addForwardDifferences(d);

					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.DEADBAND_REAL_HHLIMIT);
					prop.setValue(db.getHhlimit().toString());
					d.addProperties(new RDFPropValue[] { prop });

					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.DEADBAND_REAL_HILIMIT);
					prop.setValue(db.getHilimit().toString());
					d.addProperties(new RDFPropValue[] { prop });

					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.DEADBAND_REAL_LLLIMIT);
					prop.setValue(db.getLllimit().toString());
					d.addProperties(new RDFPropValue[] { prop });

					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.DEADBAND_REAL_LOWLIMIT);
					prop.setValue(db.getLilimit().toString());
					d.addProperties(new RDFPropValue[] { prop });

					prop = new RDFPropValue();
					prop.setAssociation(true);
					prop.setProperty(RSMHelper.DEADBAND_TO_MEASUREMENTVALUE);
					prop.setValue(getRdfID(measurementValue_rdfID));
					d.addProperties(new RDFPropValue[] { prop });
				}
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		private void createIntegerDeadbandDifference(DeadBand db,
				String deadBand_rdfID, String measurementValue_rdfID) {
			String METHOD = "createIntegerDeadbandDifference"; //$NON-NLS-1$

			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, new Object[] {
						deadBand_rdfID, measurementValue_rdfID });

			Difference d = null;
			RDFPropValue prop = null;

			RDFDocument rdfDoc = getRDFDoc(measurementValue_rdfID);
			// Same steps as the real-valued case, using the integer class and property constants.
			if (db != null) {
				// add the deadband
				d = rdfDoc.getForwardDifferences().get(
						getRdfID(deadBand_rdfID));

				prop = null;
				if (d == null) {
					d = new Difference();
					d.setClassURI(RSMHelper.DEADBAND_INT);
					d.setRdfID(getRdfID(deadBand_rdfID));
					d.setNewInstance(true);
					rdfDoc.addForwardDifferences(d);

					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.DEADBAND_INT_HHLIMIT);
					prop.setValue(db.getHhlimit().toString());
					d.addProperties(new RDFPropValue[] { prop });

					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.DEADBAND_INT_HILIMIT);
					prop.setValue(db.getHilimit().toString());
					d.addProperties(new RDFPropValue[] { prop });

					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.DEADBAND_INT_LLLIMIT);
					prop.setValue(db.getLllimit().toString());
					d.addProperties(new RDFPropValue[] { prop });

					prop = new RDFPropValue();
					prop.setAssociation(false);
					prop.setProperty(RSMHelper.DEADBAND_INT_LOWLIMIT);
					prop.setValue(db.getLilimit().toString());
					d.addProperties(new RDFPropValue[] { prop });

					prop = new RDFPropValue();
					prop.setAssociation(true);
					prop.setProperty(RSMHelper.DEADBAND_TO_MEASUREMENTVALUE);
					prop.setValue(getRdfID(measurementValue_rdfID));
					d.addProperties(new RDFPropValue[] { prop });
				}
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD);
		}

		/**
		 * Generate the unique rdfID for the URI
		 * 
		 * @param String
		 *            rdfID
		 * @return a unique RDFID
		 */
		private String generateUniqueRDFID(String rdfID)
				throws ModelManagementException {
			String METHOD = "generateUniqueRDFID"; //$NON-NLS-1$
			if (logger.isLoggable(Level.FINER))
				logger.entering(CLASSNAME, METHOD, rdfID);

			// Each candidate is tested first against IDs generated earlier in this graph, then
			// against the model. On a clash, '_' and a number from 0 to 99 are appended and the
			// loop retries, so suffixes stack: 'X' becomes 'X_42' and then 'X_42_7'. The loop ends
			// only when a free ID is found, and each try queries the model once.
			while (true) {
				if (newRDFIDs.contains(rdfID)) {
					rdfID = randomizeName(rdfID);
					continue;
				}

				boolean doesExist = RSMHelper.doesRDFIDExist(rdfID);
				if (doesExist) {
					rdfID = randomizeName(rdfID);
					continue;
				}

				// does not exist, add to list of newly generated rdfid
				newRDFIDs.add(rdfID);
				break;
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASSNAME, METHOD, rdfID);
			return rdfID;
		}

		private String randomizeName(String name) {
			// Math.random() returns values below 1, so the suffix ranges from 0 to 99. The same
			// suffix can come up again, which the caller's loop handles.
			int random = (int) (Math.random() * 100);
			String temp = new StringBuilder().append(name).append("_") //$NON-NLS-1$
					.append(random).toString();
			return temp;
		}

		private String instanceDetailToString(InstanceDetail instance)
		{
			// Renders 'uri = value' pairs joined by ', ' for FINER logging, so two properties give
			// 'a = 1, b = 2'.
			StringBuffer sb = new StringBuffer();
			boolean first = true;

			PropValue[] pvArray = instance.getDetails();
			for (PropValue prop : pvArray)
			{
				if (!first)
					sb.append(", "); //$NON-NLS-1$

				sb.append(prop.getPropertyURI()).append(" = ").append(prop.getValue()); //$NON-NLS-1$
				first = false;
			}

			return sb.toString();
		}

		private void cleanupConnectionPointIds(ConnectionEndPoint point) {
			// Rewrites the endpoint in place, so every later read of its connection-point URI and
			// RSM ID sees the expanded form. Null values stay null.
			String conPointURI = point.getConPointURI();
			if (conPointURI != null)
				point.setConPointURI(RSMHelper.expandUri(conPointURI));

			String rsmID = point.getRsmID();
			if (rsmID != null)
				point.setRsmID(RSMHelper.expandUri(rsmID));
		}
	}
}
