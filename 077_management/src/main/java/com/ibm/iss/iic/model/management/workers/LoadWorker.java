/*
 * Runs the load step of a model management process. It marks the step RUNNING, reads the RDF
 * stored for the process, sends it to the model server through loadRemote, and polls the returned
 * transaction until the transaction ends. It then records COMPLETED or FAILED with a status
 * message. The process type chooses the file: FULL loads NEWRDF, while GENERATED and INCREMENTAL
 * load INCREMENTALRDF. The process name, data access and server handle come from the WorkerContext
 * given to the base class, and release is empty.
 */
package com.ibm.iss.iic.model.management.workers;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.dto.FileType;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.ModelManagement;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

public class LoadWorker
  extends BaseWorker
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
  private static String CLASSNAME = LoadWorker.class.getName();
  
  private static Logger logger = Logger.getLogger(CLASSNAME, ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);
  
  public LoadWorker(WorkerContext workerContext)
    throws Exception
  {
    // Passes ProcessSteps.LOAD to the base class; run reports every state change under
    // getProcessStep().name().
    super(workerContext, ProcessSteps.LOAD);
  }
  
  public void release() {}
  
  public void run()
  {
    String METHOD = "run";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }
    try
    {
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0117I", new Object[] { getProcessStep().name(), StepState.RUNNING.name() });
      }
      StepState nextState = null;
      String statusMsg = "";
      // Sets RUNNING with an empty message before any work, so the step shows as running during
      // the polling wait. If this call throws ModelManagementException, no load is tried and no
      // later state is written.
      getModelManagementProcessor().updateProcess(getProcessName(), getProcessStep().name(), StepState.RUNNING.name(), "");
      try
      {
        ModelManagement modelManagement = getModelManagement();
        String processName = getProcessName();
        String xmlBase = getProcessInstance().getXmlBase();
        String rdf = null;
        // A process type other than these three leaves rdf null, and that null is passed on to
        // loadRemote.
        switch (getProcessInstance().getProcessType())
        {
        case FULL: 
          rdf = getProcessDataAccess().retrieveFile(processName, FileType.NEWRDF);
          break;
        case GENERATED: 
        case INCREMENTAL: 
          rdf = getProcessDataAccess().retrieveFile(processName, FileType.INCREMENTALRDF);
        }
        // The third argument is passed as null. The reply is SPARQL result XML, which
        // waitForTransaction parses for success and transactionId; only whether that method throws
        // decides the step's state.
        String result = modelManagement.loadRemote(xmlBase, rdf, null);
        
        waitForTransaction(result);
        
        // Reached only after polling sees SUCCESS. An exception from the retrieve, the load or the
        // polling skips this line, and the catches below set FAILED.
        nextState = StepState.COMPLETED;
      }
      catch (ModelAccessException e)
      {
        // The localized message becomes the step's status text. When polling threw on FAILED,
        // PARTIAL or DOES_NOT_EXIST, this is the server's statusMsg.
        statusMsg = e.getLocalizedMessage();
        nextState = StepState.FAILED;
        
        logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0125E", new Object[] { getProcessName(), 
          getProcessStep().name(), e.getLocalizedMessage() });
        logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
      }
      catch (Exception e)
      {
        // Covers unchecked failures as well, such as a NumberFormatException from parsing
        // transactionId or status, and handles them the same way as ModelAccessException.
        statusMsg = e.getLocalizedMessage();
        nextState = StepState.FAILED;
        logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0125E", new Object[] { getProcessName(), 
          getProcessStep().name(), e.getLocalizedMessage() });
        logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
      }
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0117I", new Object[] { getProcessStep().name(), nextState.name() });
      }
      // Both catches above assign nextState, so it is set on every path that reaches this call.
      getModelManagementProcessor().updateProcess(getProcessName(), getProcessStep().name(), nextState.name(), statusMsg);
    }
    catch (ModelManagementException e)
    {
      // Reached when either updateProcess call throws. The failure is only logged, so the recorded
      // state is whatever was last written successfully.
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0125E", new Object[] { getProcessName(), 
        getProcessStep().name(), e.getLocalizedMessage() });
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
    }
    finally
    {
      if (logger.isLoggable(Level.FINER)) {
        logger.exiting(CLASSNAME, METHOD);
      }
    }
  }
  
  /**
   * Reads "success" and "transactionId" from the single result row of the loadRemote reply.
   * Polling happens only when success is exactly "true". Otherwise, for "false" or a reply with
   * zero or several rows, the method throws ModelAccessException at once.
   */
  private String waitForTransaction(String resultString)
    throws ModelAccessException
  {
    String METHOD = "waitForTransaction";
    // With these defaults, a reply that has no success binding counts as not accepted, and
    // transactionId stays 0 if the reply has no transactionId binding.
    String success = "false";
    long transactionId = 0L;
    try
    {
      Sparql sparql = SparqlUtility.parseSparql(resultString);
      Results results = sparql.getResults();
      List<Result> resultList = results.getResult();
      if (resultList.size() == 1)
      {
        Result result = resultList.get(0);
        List<Binding> bindings = result.getBinding();
        for (Binding binding : bindings)
        {
          String name = binding.getName();
          if (name.equals("success")) {
            success = binding.getLiteral().getContent();
          } else if (name.equals("transactionId")) {
            // A non-numeric id makes Long.parseLong throw NumberFormatException, which is
            // unchecked, so it passes through to run's generic catch.
            transactionId = Long.parseLong(binding.getLiteral().getContent());
          }
        }
      }
      if (success.equals("true"))
      {
        // Poll the transaction status until it reaches a final state
        boolean loop = true;
        // Checks the status every 15 seconds. The loop is left only on SUCCESS, by throwing on
        // DOES_NOT_EXIST, FAILED or PARTIAL, or by an exception from the server, the parser or an
        // interrupt of the waiting thread.
        while (loop)
        {
          try
          {
            Thread.sleep(15000L);
          }
          catch (InterruptedException e)
          {
            // Restores the interrupt flag that the catch cleared, so callers on this thread still
            // see the interrupt, then reports the wait as a failed load.
            Thread.currentThread().interrupt();
            throw new ModelAccessException(e.getMessage(), e);
          }
          int status = -1;
          
          String statusMsg = null;
          resultString = getModelManagement().getTransactionStatus(transactionId);
          if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASSNAME, METHOD, "CDIMM0144I", new Object[] { "resultString", resultString });
          }
          sparql = SparqlUtility.parseSparql(resultString);
          results = sparql.getResults();
          resultList = results.getResult();
          if (resultList.size() == 1)
          {
            Result result = resultList.get(0);
            List<Binding> bindings = result.getBinding();
            for (Binding binding : bindings)
            {
              String name = binding.getName();
              if (name.equals("status")) {
                status = Integer.parseInt(binding.getLiteral().getContent());
              } else if (name.equals("statusMsg")) {
                statusMsg = binding.getLiteral().getContent();
              }
            }
          }
          // The numeric status is an ordinal into TransactionStatus, so the server's codes must
          // follow the enum's declaration order; for example, status 0 selects the first constant.
          switch (TransactionStatus.values()[status])
          {
          case SUCCESS: 
            loop = false;
            break;
          case DOES_NOT_EXIST: 
          case FAILED: 
          case PARTIAL: 
            loop = false;
            throw new ModelAccessException(statusMsg);
          // Any other status counts as still in progress. The latest server message, if there is
          // one, is copied to the process record, and a failure of that update is ignored so
          // polling goes on.
          default: 
            if (statusMsg != null) {
              try
              {
                getProcessDataAccess().updateProcessStatus(getProcessName(), statusMsg);
              }
              catch (Exception e) {}
            }
            break;
          }
        }
      }
      else
      {
        // Reached for a false or missing success value. The message includes both values, for
        // example "success=false, rows=1".
        throw new ModelAccessException("Load not accepted: success=" + success + ", rows=" + resultList.size());
      }
    }
    catch (JAXBException e)
    {
      throw new ModelAccessException(e.getMessage(), e);
    }
    // Returns the last reply parsed, which after a successful wait is the status reply that
    // reported SUCCESS.
    return resultString;
  }
}
