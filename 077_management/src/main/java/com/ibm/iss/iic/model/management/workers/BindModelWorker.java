package com.ibm.iss.iic.model.management.workers;

import com.ibm.iss.iic.das.adapter.binding.ejb.IICAdapterBindingEJBLocal;
import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * BindModelWorker runs the bind-all transaction and waits for it to complete.
 * The waitForTransaction method periodically checks the status of each returned transaction
 * until all of them are finished.
 */
public class BindModelWorker extends BaseWorker {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Product PID 0000-000\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  private static String CLASSNAME = BindModelWorker.class.getName();
  private static Logger logger = Logger.getLogger(CLASSNAME,
    ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);

  public BindModelWorker(WorkerContext workerContext) throws Exception {
    super(workerContext, ProcessSteps.BIND_MODEL);
  }

  public void release() {
  }

  public void run() {
    final String METHOD = "run";

    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }

    try {
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME,METHOD ,
          "CDIMM0117I",
          new Object[] {getProcessStep().name(), StepState.RUNNING.name()});
      }
      StepState nextState = null;
      String statusMsg = "";
      // RUNNING is recorded before binding starts. If this update throws ModelManagementException,
      // the bind is skipped and the outer handler logs it.
      getModelManagementProcessor().updateProcess(getProcessName(), getProcessStep().name(),
        StepState.RUNNING.name(), "");

      try {

        IICAdapterBindingEJBLocal adapterBinding = getAdapterBinding();
        // bindAll(true) returns transaction IDs. The step counts as COMPLETED only after every one
        // of them reports "Finished". Any exception from binding or from status polling marks the
        // step FAILED.
        String[] result = adapterBinding.bindAll(true);
        waitForTransaction(result);
        nextState = StepState.COMPLETED;
      } catch (Exception e) {

        statusMsg = e.getLocalizedMessage();
        nextState = StepState.FAILED;

        logger.logp(Level.SEVERE, CLASSNAME, METHOD,
          "CDIMM0125E",
          new Object[] {getProcessName(), getProcessStep().name(), e.getLocalizedMessage()});
        logger.logp(Level.SEVERE,CLASSNAME,METHOD,e.getMessage(), e);

      }

      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME,METHOD,
          "CDIMM0117I",
          new Object[] {getProcessStep().name(), nextState.name()});
      }

      // This is reached on both outcomes. statusMsg holds the exception's localized message after
      // a failure and stays empty after success.
      getModelManagementProcessor().updateProcess(getProcessName(), getProcessStep().name(),
        nextState.name(), statusMsg);


    } catch (ModelManagementException e) {
      logger.logp(Level.SEVERE, CLASSNAME, METHOD,
        "CDIMM0125E",
        new Object[] {getProcessName(), getProcessStep().name(), e.getLocalizedMessage()});

      logger.logp(Level.SEVERE,CLASSNAME,METHOD,e.getMessage(), e);
    } finally {
      if (logger.isLoggable(Level.FINER)) {
        logger.exiting(CLASSNAME, METHOD);
      }
    }
  }

  /**
   * Polls every ID until getStatus returns exactly "Finished", compared case-sensitively. The
   * number of rounds has no limit. Duplicate IDs collapse into one set entry. An empty array
   * returns at once, without sleeping.
   */
  private void waitForTransaction(String[] resultString) throws Exception {
    final String METHOD = "waitForTransaction";

    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }

    //remove all finished transactions from the list, testing the responses every 30 seconds
    HashSet<String> transactionList = new HashSet<String>(Arrays.asList(resultString));


    IICAdapterBindingEJBLocal adapterBinding = getAdapterBinding();

    while (!transactionList.isEmpty()) {

      // The sleep comes before the first check, so even transactions that are already finished
      // take at least one 30000 ms wait. An interrupt ends the wait and the polling.
      try {
        //sleep for 30 seconds, then check status
        Thread.sleep(30000);
      } catch (InterruptedException ex) {
        Thread.currentThread().interrupt();
        throw ex;
      }

      //call getStatus on each transaction in the list
      Iterator<String> iterator = transactionList.iterator();
      while (iterator.hasNext()) {
        String transactionId = iterator.next();

        String result = adapterBinding.getStatus(transactionId);
        if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, CLASSNAME,METHOD,
            "CDIMM0218I",
            new Object[] {transactionId, result});
        }

        //if status == "Finished", remove it from the list.
        if ("Finished".equals(result)) {
          // Removal must go through the iterator. Calling transactionList.remove here would make
          // the next call to next() throw ConcurrentModificationException.
          iterator.remove();
        }
      }
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD);
    }
  }
}
