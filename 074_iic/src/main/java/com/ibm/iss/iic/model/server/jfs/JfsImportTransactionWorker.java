/*
 * Runs one batch of resource creation in a JFS storage area as a work item. It hands the storage
 * name, the map of resources and the change set to a JfsUtility supplied by the caller. A
 * ModelAccessException from the creation is stored rather than thrown, so the caller checks
 * getException after the work finishes. Whatever the outcome, run clears the resource map and
 * drops its other references, so each instance serves one run.
 */
package com.ibm.iss.iic.model.server.jfs;

import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.websphere.asynchbeans.Work;

import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Work item that creates a batch of resources in a JFS storage area. A failure is kept and can be
 * read with {@link #getException()}.
 * 
 */
public class JfsImportTransactionWorker implements Work {

  /**
   * COPYRIGHT - Copyright notice.
   * 
   */
  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example\n\nExample Integrated Information Core PID 5724-Y59\n\n" +
          "(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\n" +
          "Example Corp.\n\n";

  private static final String CLASSNAME = JfsImportTransactionWorker.class.getName();
  private static final Logger logger = Logger.getLogger(CLASSNAME);

  private Map<String, List<String>> transactions;
  private String storageName;
  private String changeSet;
  private ModelServerContext modelContext;
  private ModelAccessException exception;
  /**
   * Shared by all instances and increased once per run; its value only labels the log messages of
   * that run.
   */
  private static int counter = 0;
  private JfsUtility jfsUtility;

  public JfsImportTransactionWorker(ModelServerContext modelContext, String storageName,
      Map<String, List<String>> transactions, String changeSet, JfsUtility jfsUtility) {
    this.modelContext = modelContext;
    this.storageName = storageName;
    this.transactions = transactions;
    this.changeSet = changeSet;
    this.jfsUtility = jfsUtility;
  }

  @Override
  public void release() {

  }

  @Override
  public void run() {

    final String METHOD = "run";
    try {
      int id = counter++;
      // time is set only when FINE logging is on, and duration is only logged under the same
      // check.
      long time = 0;
      if (logger.isLoggable(Level.FINE)) {
        time = System.currentTimeMillis();
        logger.logp(Level.FINE, CLASSNAME, METHOD, new StringBuilder("Calling run for transaction:")
            .append(id).toString());

      }
      jfsUtility.createResources(storageName, transactions, changeSet);
      long duration = System.currentTimeMillis() - time;
      if (logger.isLoggable(Level.FINE)) {
        time = System.currentTimeMillis();
        logger.logp(
            Level.FINE,
            CLASSNAME,
            METHOD,
            new StringBuilder("Finished run ").append(duration).append(" for transaction:")
                .append(id).toString());

      }

    }
    catch (ModelAccessException e) {
      // run cannot throw a checked exception, so the failure is kept for getException; a null
      // result there means creation did not fail.
      this.exception = e;
    }
    finally {
      // The map is the one passed to the constructor, so the caller's map is emptied too once the
      // batch is done.
      this.transactions.clear();
      this.storageName = null;
      this.changeSet = null;
      this.modelContext = null;
    }

  }

  public ModelAccessException getException() {
    return this.exception;
  }

}
