/*
 * Manages model-change processes: it accepts an RDF document, either as text or read from a URI,
 * records it as a process with an attached file, and moves each process through steps and step
 * states. All persistent process data is read and written through processDataAccess. updateProcess
 * checks each requested transition, stores it, and then publishes it to a JMS queue. Creating,
 * deleting, retrying and cancelling a process all finish with checkForNextProcessToStart, which
 * starts at most one ready process per call. Every operation logs entry and exit at FINER and
 * reports failures as ModelManagementException, using a message key plus the cause's class name
 * and message.
 */
package com.ibm.iss.iic.model.management.ejb;

import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.dto.FileType;
import com.ibm.iss.iic.model.management.dto.ProcessInstance;
import com.ibm.iss.iic.model.management.dto.ProcessType;
import com.ibm.iss.iic.model.management.ejb.internal.ModelManagementProcessorLocal;
import com.ibm.iss.iic.model.management.ejb.internal.ProcessDataAccess;
import com.ibm.iss.iic.model.management.internal.helpers.RDFHelper;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;
import com.ibm.iss.iic.model.management.utils.MessagePublisher;
import com.ibm.iss.iic.model.server.BOMReader;

import java.io.InputStream;
import java.io.Reader;
import java.net.URI;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * A stateless session bean that is also published as the SOAP service MMPWebService. Methods
 * marked exclude=true stay off that service but remain on the bean interfaces. Every method
 * accepts the iicsystemAdmin and modelserverAdmin roles.
 */
@Stateless
@DeclareRoles({"modelserverAdmin"})
@WebService(
  serviceName="MMPWebService",
  portName="MMPWebServicePort")
public class ModelManagementProcessorImpl
  implements ModelManagementProcessorLocal, ModelManagementProcessor
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  private static String CLASSNAME = ModelManagementProcessorImpl.class.getName();
  // The logger is bound to the module's message bundle, so keys such as "CDIMM0104I" passed to
  // logp are resolved to bundle text.
  private static Logger logger = Logger.getLogger(CLASSNAME, ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);

  // Holds every process record and file, so every read, create, state change and delete in this
  // bean goes through it.
  @EJB
  ProcessDataAccess processDataAccess;

  // Together with jmsModelManagementQueue, this is used only by updateProcess to publish each
  // accepted transition.
  @Resource
  private ConnectionFactory jmsModelManagementQCF;

  @Resource
  private Destination jmsModelManagementQueue;

  // Provides the caller principal, whose name is stored as the creator of new processes and as the
  // reviewer.
  @Resource
  private SessionContext context;

  @Override
  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(operationName="startProcessRdfString", action="startProcessRdfString")
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public String startProcessRdfString(@WebParam(name="rdf") String rdf)
    throws ModelManagementException
  {
    // Returns the new process name. The RDF's type decides how its file is stored, and its XML
    // base is kept on the process so that processes sharing a base are started one at a time.
    String METHOD = "startProcessRdfString";
    if (logger.isLoggable(Level.FINER)) {
      String logData = null;
      if (rdf != null) {
        // Only the first 1000 characters of the document are traced, so a large RDF does not flood
        // the FINER log.
        if (rdf.length() > 1000)
          logData = rdf.substring(0, 1000);
        else {
          logData = rdf;
        }
      }
      logger.entering(CLASSNAME, METHOD, new Object[] { logData });
    }
    String results = null;
    FileType fType = null;
    try
    {
      ProcessType pType = RDFHelper.getRDFType(rdf);
      String base = RDFHelper.getXMLBase(rdf);

      // FULL maps to file type NEWRDF and INCREMENTAL maps to INCREMENTALRDF. Any other type,
      // including a null result, is rejected with CDIMM0119E before a process is created.
      if (pType == ProcessType.FULL)
        fType = FileType.NEWRDF;
      else if (pType == ProcessType.INCREMENTAL)
        fType = FileType.INCREMENTALRDF;
      else {
        throw new ModelManagementException("CDIMM0119E");
      }
      String userName = this.context.getCallerPrincipal().getName();
      // The process must exist before the file is added, because addFile is keyed by the generated
      // process name.
      ProcessInstance p = this.processDataAccess.createProcess(base, pType, userName);

      this.processDataAccess.addFile(p.getName(), fType, rdf);
      // Runs only after the file is stored, so a process started here already has its RDF in
      // place. If nothing else is running, this new process may be started at once.
      checkForNextProcessToStart();
      results = p.getName();
    }
    catch (ModelManagementException e) {
      // ModelManagementException, including CDIMM0119E above, is logged and rethrown unchanged.
      // All other failures are wrapped as CDIMM0120E.
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
      throw e;
    } catch (Exception e) {
      Object[] parms = { e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0120E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD, results);
    }
    return results;
  }

  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(operationName="startProcess", action="startProcess")
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public String startProcess(@WebParam(name="uri") URI uri) throws ModelManagementException
  {
    // Reads the document at the URI and hands its text to startProcessRdfString, so both entry
    // points create processes in the same way. uri must be non-null, because it is dereferenced in
    // the trace and again by toURL.
    String METHOD = "startProcess";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, new Object[] { uri.toString() });
    }
    String results = null;
    // try-with-resources closes the reader and then the stream, whether reading succeeds or fails.
    // BOMReader decodes the stream as UTF-8.
    try (InputStream content = uri.toURL().openStream();
         Reader in = new BOMReader(content, "UTF-8")) {
      String rdf = RDFHelper.getReaderAsString(in);
      results = startProcessRdfString(rdf);
    }
    catch (ModelManagementException e) {
      // Rethrown without logging, because a ModelManagementException raised by
      // startProcessRdfString has already been logged there.
      throw e;
    } catch (Exception e) {
      Object[] parms = { e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0120E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD, results);
    }
    return results;
  }

  @Override
  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(exclude=true)
  @TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
  public void updateProcess(String processName, String step, String state, String statusMsg)
    throws ModelManagementException
  {
    // Runs in its own transaction. It applies one transition of a process's (step, state) pair,
    // with two rules: within the same step, the new state must be one of the current state's next
    // states; a move to another step is allowed only from a state with no next states, and only to
    // the step's successor in that step's initial state.
    String METHOD = "updateProcess";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, new Object[] { processName, step, state, statusMsg });
    }
    try
    {
      ProcessInstance p = this.processDataAccess.retrieveProcess(processName);

      ProcessSteps currentStep = p.getStep();
      // valueOf throws IllegalArgumentException for an unknown name. The catch below reports that
      // as CDIMM0123E.
      ProcessSteps nextStep = ProcessSteps.valueOf(step);

      StepState currentState = p.getStepState();
      StepState nextState = StepState.valueOf(state);
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0104I", new Object[] { currentStep.name(), currentState.name(), nextStep.name(), nextState.name() });
      }

      if (currentStep == nextStep) {
        // Asking for the state the process already has is a no-op. Nothing is stored and no
        // message is sent.
        if (currentState == nextState)
        {
          if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0105I");
          }
          return;
        }if (!currentState.getNextStates().contains(nextState))
        {
          Object[] parms = { currentState.name(), state };
          logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0108E", parms);
          throw new ModelManagementException("CDIMM0108E", parms);
        }
        if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0106I", new Object[] { currentStep.name(), currentState.name(), step, state });
        }
        // The new state is stored before the message is published. A failed publish therefore
        // raises CDIMM0111E after updateProcessState has already been called.
        this.processDataAccess.updateProcessState(processName, step, state, statusMsg);

        boolean msgSent = MessagePublisher.sendMessage(this.jmsModelManagementQCF, this.jmsModelManagementQueue, processName, step, state, statusMsg);
        if (!msgSent) {
          Object[] parms = { currentState.name(), state };
          logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0111E", parms);
          throw new ModelManagementException("CDIMM0111E", parms);
        }
      } else {
        // Leaving a step is allowed only from a terminal state, meaning one whose getNextStates is
        // empty.
        if (!currentState.getNextStates().isEmpty()) {
          Object[] parms = { currentStep.name() };
          logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0107E", parms);
          throw new ModelManagementException("CDIMM0107E", parms);
        }
        // Steps cannot be skipped. The requested step must equal the current step's getNextStep.
        if (currentStep.getNextStep() != nextStep) {
          Object[] parms = { currentStep.name(), step };
          logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0109E", parms);
          throw new ModelManagementException("CDIMM0109E", parms);
        }
        // A new step has to be entered in its declared initial state. Any other state is rejected
        // with CDIMM0110E.
        if (nextStep.getInitialState() != nextState) {
          Object[] parms = { state, step };
          logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0110E", parms);
          throw new ModelManagementException("CDIMM0110E", parms);
        }

        if (logger.isLoggable(Level.FINER)) {
          logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMM0106I", new Object[] { currentStep.name(), currentState.name(), step, state });
        }

        this.processDataAccess.updateProcessState(processName, step, state, statusMsg);

        boolean msgSent = MessagePublisher.sendMessage(this.jmsModelManagementQCF, this.jmsModelManagementQueue, processName, step, state, statusMsg);
        if (!msgSent) {
          Object[] parms = { step, state };
          logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMM0111E", parms);
          throw new ModelManagementException("CDIMM0111E", parms);
        }
      }
    }
    catch (Exception e) {
      Object[] parms = { e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0123E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, METHOD);
  }

  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(operationName="getActiveProcesses", action="getActiveProcesses")
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public ProcessInstance[] getActiveProcesses(@WebParam(name="readyForReview") boolean readyForReview)
    throws ModelManagementException
  {
    // When readyForReview is set, it is passed to the data layer, which chooses the matching
    // active processes.
    String METHOD = "getActiveProcesses";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, new Object[] { Boolean.valueOf(readyForReview) });
    }
    ProcessInstance[] results = (ProcessInstance[])null;
    try
    {
      results = this.processDataAccess.retrieveActiveProcesses(readyForReview);
    } catch (Exception e) {
      Object[] parms = { e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0121E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD);
    }
    return results;
  }

  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(operationName="retrieveProposedChanges", action="retrieveProposedChanges")
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public String retrieveProposedChanges(@WebParam(name="processName") String processName)
    throws ModelManagementException
  {
    // Returns the stored TREEVIEW file of the process, which is the form in which proposed changes
    // are shown to a reviewer.
    String METHOD = "retrieveProposedChanges";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, new Object[] { processName });
    }
    String results = null;
    try {
      results = this.processDataAccess.retrieveFile(processName, FileType.TREEVIEW);
    } catch (Exception e) {
      Object[] parms = { e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0122E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD);
    }
    return results;
  }

  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(operationName="reviewChanges", action="reviewChanges")
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public void reviewChanges(@WebParam(name="processName") String processName, @WebParam(name="approved") boolean approved, @WebParam(name="bindModel") boolean bindModel, @WebParam(name="comment") String comment)
    throws ModelManagementException
  {
    // Records the review, then moves the APPROVAL step to COMPLETED if approved, or to CANCELLED
    // otherwise. The process must be in the APPROVAL step in a state that allows that move; if
    // not, updateProcess rejects it.
    String METHOD = "reviewChanges";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, new Object[] { processName, Boolean.valueOf(approved), Boolean.valueOf(bindModel), comment });
    }
    try
    {
      String userName = this.context.getCallerPrincipal().getName();
      String statusMsg = null;
      // Review results, with the caller as reviewer, are stored before the state transition is
      // attempted.
      this.processDataAccess.updateProcessReviewResults(processName, approved, bindModel, userName, comment);
      String nextState = "";
      if (approved) {
        // statusMsg stays null on approval. Only a rejection carries a CDIMM0118I status message
        // naming the reviewer.
        nextState = StepState.COMPLETED.name();
      }
      else {
        nextState = StepState.CANCELLED.name();

        statusMsg = MessageFormat.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0118I"), new Object[] { userName });
      }

      // Goes through updateProcess, so the transition rules are checked and a JMS message is
      // published like any other transition. Its failures arrive here wrapped, and are wrapped
      // again as CDIMM0124E.
      updateProcess(processName, ProcessSteps.APPROVAL.name(), nextState, statusMsg);
    } catch (Exception e) {
      Object[] parms = { e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0124E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD);
    }
  }

  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(operationName="getProcess", action="getProcess")
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public ProcessInstance getProcess(@WebParam(name="processName") String processName)
    throws ModelManagementException
  {
    String METHOD = "getProcess";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, new Object[] { processName });
    }
    ProcessInstance processInstance = null;
    try
    {
      processInstance = this.processDataAccess.retrieveProcess(processName);
    } catch (Exception e) {
      // Unlike most methods in this bean, the error parameters start with the process name,
      // followed by the cause's class name and message.
      Object[] parms = { processName, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0215E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD);
    }
    return processInstance;
  }

  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(operationName="getAllProcesses", action="getAllProcesses")
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public ProcessInstance[] getAllProcesses()
    throws ModelManagementException
  {
    String METHOD = "getAllProcesses";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }
    ProcessInstance[] results = (ProcessInstance[])null;
    try
    {
      results = this.processDataAccess.retrieveAllProcesses();
    } catch (Exception e) {
      Object[] parms = { e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      // Uses the same key, CDIMM0216E, as checkForNextProcessToStart.
      ModelManagementException mme = new ModelManagementException("CDIMM0216E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.exiting(CLASSNAME, METHOD);
    }
    return results;
  }

  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(operationName="deleteProcess", action="deleteProcess")
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public void deleteProcess(@WebParam(name="processName") String processName)
    throws ModelManagementException
  {
    String METHOD = "deleteProcess";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, processName);
    }
    try
    {
      // Deleting a process may free its XML base or the running slot, so the queue is checked
      // right afterwards.
      this.processDataAccess.deleteProcess(processName);
      checkForNextProcessToStart();
    } catch (Exception e) {
      Object[] parms = { processName, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0217E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, METHOD);
  }

  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(exclude=true)
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public void retryProcess(String processName)
    throws ModelManagementException
  {
    // Puts the process's current step back to READY, then lets a waiting process start if none is
    // running. A getProcess failure ends up wrapped twice: CDIMM0215E inside CDIMM0198E.
    String METHOD = "retryProcess";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, processName);
    }
    try
    {
      ProcessInstance processInstance = getProcess(processName);
      // The same-step branch of updateProcess applies here: READY must be an allowed next state of
      // the current state, unless the state is already READY, in which case nothing changes.
      updateProcess(processName, processInstance.getStepAsString(), StepState.READY.name(), "");
      checkForNextProcessToStart();
    }
    catch (Exception e) {
      Object[] parms = { processName, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0198E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, METHOD);
  }

  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @WebMethod(exclude=true)
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public void cancelProcess(String processName)
    throws ModelManagementException
  {
    // Moves the current step to CANCELLED under the same same-step rule, then checks for a process
    // to start. It reports failures with CDIMM0198E, the same key as retryProcess.
    String METHOD = "cancelProcess";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD, processName);
    }
    try
    {
      ProcessInstance processInstance = getProcess(processName);
      updateProcess(processName, processInstance.getStepAsString(), StepState.CANCELLED.name(), "");
      checkForNextProcessToStart();
    }
    catch (Exception e) {
      Object[] parms = { processName, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0198E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }
    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, METHOD);
  }

  @Override
  @WebMethod(exclude=true)
  @RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
  @TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
  public void checkForNextProcessToStart()
    throws ModelManagementException
  {
    // Starts at most one ready process per call, and only when no process is running before
    // approval. It starts a process by moving it to INITIALIZE/READY through updateProcess, which
    // also publishes that transition.
    String METHOD = "checkForNextProcessToStart";
    if (logger.isLoggable(Level.FINER)) {
      logger.entering(CLASSNAME, METHOD);
    }
    try
    {
      // While a process is running before approval, nothing is started and no status is updated.
      if (!this.processDataAccess.isAProcessRunningPreapproval()) {
        ProcessInstance[] readyProcesses = this.processDataAccess.retrieveProcessesReadyToStart();

        // Starts the first ready process whose XML base is not in use; the others get a waiting status.
        HashSet<String> activeXMLBases = new HashSet<>();
        // The order of readyProcesses, as returned by the data layer, decides which candidate is
        // started.
        for (int i = 0; i < readyProcesses.length; i++) {
          ProcessInstance process = readyProcesses[i];
          String xmlBase = process.getXmlBase();
          // A base already seen as active in this pass is not looked up again. The process just
          // gets the waiting status.
          if (activeXMLBases.contains(xmlBase))
          {
            this.processDataAccess.updateProcessStatus(process.getName(), MessageFormat.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0229I"), new Object[] { xmlBase }));
          }
          else
          {
            // Example: with ready processes A and B on base x and C on base y, where x is active
            // and y is not, A and B get the waiting status and C is started.
            if (!this.processDataAccess.isXMLBaseActive(xmlBase)) {
              updateProcess(process.getName(), ProcessSteps.INITIALIZE.name(), StepState.READY.name(), "");

              // Ends the scan after one start. Processes after the started one keep their current
              // status.
              break;
            }activeXMLBases.add(xmlBase);
            // The CDIMM0229I status text is formatted with the XML base that is blocking this
            // process.
            this.processDataAccess.updateProcessStatus(process.getName(), MessageFormat.format(ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0229I"), new Object[] { xmlBase }));
          }
        }
      }
    }
    catch (Exception e)
    {
      // Uses the same key, CDIMM0216E, as getAllProcesses. The start attempt made through
      // updateProcess therefore surfaces as CDIMM0123E inside CDIMM0216E.
      Object[] parms = { e.getClass().getSimpleName() + ": " + e.getLocalizedMessage() };
      ModelManagementException mme = new ModelManagementException("CDIMM0216E", parms, e);
      logger.logp(Level.SEVERE, CLASSNAME, METHOD, mme.getMessage(), e);
      throw mme;
    }

    if (logger.isLoggable(Level.FINER))
      logger.exiting(CLASSNAME, METHOD);
  }
}
