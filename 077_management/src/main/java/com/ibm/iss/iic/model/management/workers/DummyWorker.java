/*
 * Stands in for a real workflow step: it reports the step as RUNNING to the model management
 * processor, pauses for about ten seconds to simulate work, then reports the step's final state.
 * Any ModelManagementException from those status updates is logged, and no further state is
 * written.
 */
package com.ibm.iss.iic.model.management.workers;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DummyWorker provides a stub for a worker.
 *
 */
public class DummyWorker extends BaseWorker {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nExample Product PID 0000-000\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  private static String CLASSNAME = DummyWorker.class.getName();
  private static Logger logger = Logger.getLogger(CLASSNAME,
    ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);

  /**
   * The step comes from the caller, so this stub can occupy any ProcessSteps slot in place of a
   * real worker.
   */
  public DummyWorker(WorkerContext workerContext, ProcessSteps processSteps)
    throws Exception {
    super(workerContext, processSteps);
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
      boolean results = false;
      // RUNNING is recorded before the pause so the step shows as active while it waits; if this
      // call throws, control jumps to the catch and the final update never happens.
      getModelManagementProcessor().updateProcess(getProcessName(), getProcessStep().name(),
        StepState.RUNNING.name(), "");

      results = true;
      //simulate some work
      try {
        // An interrupt ends the 10000 ms wait early and is swallowed, leaving the thread's
        // interrupt flag cleared, and the step still goes on to report its final state.
        Thread.sleep(10000);
      } catch (InterruptedException ex) {
        //interrupted
      }

      if  (results) {
        nextState = StepState.COMPLETED;
      } else {
        nextState = StepState.FAILED;
      }
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME,METHOD,
          "CDIMM0117I",
          new Object[] {getProcessStep().name(), nextState.name()});
      }

      // The final state is sent with an empty status message, since no error text is gathered
      // here.
      getModelManagementProcessor().updateProcess(getProcessName(), getProcessStep().name(),
        nextState.name(), "");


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
}
