/*
 * Exports the RDF stored for one xml base as a background work item, and records its progress
 * against a transaction id through TransactionDBHandler. run marks the master transaction STARTED,
 * calls export, then marks it SUCCESS, or FAILED with the message when a ModelAccessException
 * escapes. For an ontology export, each resource listed for the xml base in the uri resource table
 * is fetched and written to the file transaction on its own. Otherwise the resources named "0" to
 * "100" in the storage area are merged into one Jena model and written once as XML.
 */
package com.ibm.iss.iic.model.server.jfs;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ModelServerUtility;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.store.ModelLoader;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;
import com.ibm.websphere.asynchbeans.Work;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Export Transaction implementation that export an ontology or ABox data to a file.
 * 
 */
public class JfsExportTransaction implements Work {

  /**
   * COPYRIGHT - Copyright notice.
   * 
   */
  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example\n\nExample Integrated Information Core PID 5724-Y59\n\n" +
          "(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\n" +
          "Example Corp.\n\n";

  // Constants
  private static String CLASSNAME = JfsExportTransaction.class.getName();

  /** Standard Model Server logger. */
  private static Logger logger = Logger.getLogger(CLASSNAME,
      ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

  private final ModelServerContext modelContext;
  private final String xmlBaseValue;
  private final long transactionId;
  private final TransactionDBHandler transactionHandler;
  private final boolean isOntology;
  /**
   * Gates the final file write of a non-ontology export; it starts true and export only reads it.
   */
  private boolean running = true;

  /**
   * Constructor.
   * 
   * @param xmlBase
   * @param modelContext
   * @param isOntology
   * @param transactionHandler
   * @param transactionId
   */
  public JfsExportTransaction(String xmlBase, ModelServerContext modelContext, boolean isOntology,
      TransactionDBHandler transactionHandler, long transactionId) {
    this.modelContext = modelContext;
    // xmlBase must not be null, since toString is called on it; an empty value later makes export
    // skip all reading and writing and only log.
    this.xmlBaseValue = xmlBase.toString();
    this.transactionHandler = transactionHandler;
    this.transactionId = transactionId;
    this.isOntology = isOntology;
  }

  /**
   * Execution method.
   * 
   * @throws ModelAccessException
   */
  private void export() throws ModelAccessException {
    String METHOD = "export";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }
    JfsUtility jfsUtility = new JfsUtility();
    // The utility is initialised with the shared context before any getResource call below.
    jfsUtility.init(modelContext, null);
    int entityCount = 0;
    if (xmlBaseValue != null && !xmlBaseValue.isEmpty()) {
      String sql;
      if (isOntology) {
        sql =
            "SELECT URI, RESOURCE_URI FROM IIC.CDI_URI_RESOURCE WHERE XML_BASE = ? AND ONTOLOGY = 1";
      }
      else {
        sql =
            "SELECT URI, RESOURCE_URI FROM IIC.CDI_URI_RESOURCE WHERE XML_BASE = ? AND ONTOLOGY = 0";
      }
      // Ontology rows are handled one by one: each row's RESOURCE_URI is fetched and element 1 of
      // the returned list is passed to the file transaction, so an xml base with three ontology
      // rows gives three writes.
      if (isOntology) {
        List<String> parameters = new ArrayList<String>();
        parameters.add(xmlBaseValue);
        List<String> outputFields = new ArrayList<String>();
        outputFields.add("URI");
        outputFields.add("RESOURCE_URI");
        List<Map<String, String>> entries =
            modelContext.getJDBCHandlerQueryAccess().getEntries(sql, parameters, outputFields);
        for (Map<String, String> entry : entries) {
          List<String> existingElement = jfsUtility.getResource(entry.get("RESOURCE_URI"));
          transactionHandler.updateFileTransaction(transactionId, new StringReader(
              existingElement.get(1)), null);
        }

      }
      else {
        Model exportModel = ModelFactory.createDefaultModel();
        // Loops over indexes 0 to 100 inclusive, so 101 resource names, "0" to "100", are tried in
        // the storage area derived from the xml base.
        for (int index = 0; index < (100 + 1); index++) {
          List<String> existingElement =
              jfsUtility.getResource(
                  ModelServerUtility.getStorageAreaName(xmlBaseValue, isOntology),
                  String.valueOf(index));
          // An empty list means there is no resource under that index, and it is skipped, so gaps
          // in the numbering are allowed. Found content is read as RDF/XML into the same model,
          // which merges all pieces.
          if (existingElement.size() > 0) {
            exportModel.read(new StringReader(existingElement.get(1)), null);
            // Called once for each resource that was read.
            transactionHandler.updateMasterTransaction(transactionId);
          }

        }
        // The merged model is serialised once, after every index has been tried, and written as a
        // single file transaction.
        if (running) {
          transactionHandler.updateFileTransaction(transactionId, new StringReader(
              ModelLoader.writeXml(exportModel, xmlBaseValue, isOntology)), null);
        }
      }
    }

    if (logger.isLoggable(Level.INFO)) {
      logger.logp(Level.INFO, CLASSNAME, METHOD, "CDIMS0267I");
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD, new Integer[]{entityCount});
    }
  }

  /**
   * Run method.
   * 
   */
  public void run() {
    try {
      // STARTED is recorded before any reading. Only a ModelAccessException is turned into FAILED
      // with its message; any other exception leaves run without a final status being written.
      transactionHandler.updateMasterTransaction(this.transactionId, TransactionStatus.STARTED);
      export();
      transactionHandler.updateMasterTransaction(this.transactionId, TransactionStatus.SUCCESS);
    }
    catch (ModelAccessException e) {
      transactionHandler.updateMasterTransaction(this.transactionId, TransactionStatus.FAILED,
          e.getMessage());

    }
  }

  /**
   * Release method.
   * 
   */
  public void release() {
  }
}
