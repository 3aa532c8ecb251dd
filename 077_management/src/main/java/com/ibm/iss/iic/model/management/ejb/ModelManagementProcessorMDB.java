/*
 * A queue-driven message bean that runs a multi-step model management process, one message at a
 * time. A string property on each message picks one of two paths. A new-process message carries
 * RDF bytes that are decoded and passed to the processor to start a process, and the result or
 * exception goes back to the sender's reply destination. An update message reports a step and
 * state for a named process. Terminal states advance the process to the next step or complete it,
 * FAILED either retries or completes, and READY starts that step's worker or marks the step
 * SKIPPED.
 */
package com.ibm.iss.iic.model.management.ejb;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.iss.iic.das.adapter.binding.ejb.IICAdapterBindingEJBLocal;
import com.ibm.iss.iic.model.management.ModelManagementProcessorConstants;
import com.ibm.iss.iic.model.management.dto.ProcessInstance;
import com.ibm.iss.iic.model.management.dto.ProcessType;
import com.ibm.iss.iic.model.management.ejb.internal.ModelManagementProcessorLocal;
import com.ibm.iss.iic.model.management.ejb.internal.ProcessDataAccess;
import com.ibm.iss.iic.model.management.internal.helpers.RDFHelper;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;
import com.ibm.iss.iic.model.management.workers.ArchiveWorker;
import com.ibm.iss.iic.model.management.workers.BindModelWorker;
import com.ibm.iss.iic.model.management.workers.InitializeProcessWorker;
import com.ibm.iss.iic.model.management.workers.LoadWorker;
import com.ibm.iss.iic.model.management.workers.RDFDiffVisualizationWorker;
import com.ibm.iss.iic.model.management.workers.RDFDiffWorker;
import com.ibm.iss.iic.model.management.workers.WorkerContext;
import com.ibm.iss.iic.model.server.BOMReader;
import com.ibm.iss.iic.model.server.ejb.ModelManagement;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.security.RunAs;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;
import javax.jms.BytesMessage;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

@MessageDriven(
		   activationConfig={ @ActivationConfigProperty(propertyName="destinationType",
		                                                propertyValue="javax.jms.Queue")},
		           mappedName="jms/modelManagementQueue")
@RunAs("iicsystemAdmin")
public class ModelManagementProcessorMDB implements MessageListener {

	// Data access bean used to read and complete process records; it is also handed to every
	// worker through WorkerContext.
	@EJB
	ProcessDataAccess processDataAccess;

	// Processor bean that starts processes from RDF, records step and state changes through
	// updateProcess, and picks the next process to start once one completes.
	@EJB
	ModelManagementProcessorLocal modelManagementProcessor;

	@EJB
	ModelManagement modelManagement;

	@EJB
	IICAdapterBindingEJBLocal iicAdapterBinding;

	// Step workers run on this work manager, so each handler returns as soon as a worker is
	// scheduled, not when it finishes.
	@Resource
	private WorkManager mmpWorkManager;
	
	// Used only by sendReply, which opens a new connection from it for every reply.
	@Resource
	private ConnectionFactory jmsModelManagementQCF;
	
	public static final String COPYRIGHT =
		"\n\n"
			+ "Licensed Materials - Property of Example Vendor\n\n"
			+ "Example Vendor Integrated Information Core PID 5724-Y59\n\n"
			+ "(C) Copyright Example Vendor 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Example Vendor.\n\n";

	private static String CLASSNAME = ModelManagementProcessorMDB.class
			.getName();

	// Logger bound to the model management message bundle, so ids such as CDIMM0114E passed to
	// logp are keys into that bundle rather than literal text.
	private static Logger logger = Logger.getLogger(CLASSNAME,
			ModelManagementProcessorConstants.MODEL_MANAGEMENT_MESSAGE_BUNDLE);

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
	 */
	@Override
	public void onMessage(Message message) {
		final String METHOD = "onMessage";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}
		try {
			// A message without this property yields null, which matches neither type and ends in
			// the SEVERE branch.
			String msgType = message
					.getStringProperty("PROCESSMESSAGETYPE");

			if ("PROCESSUPDATEMESSAGE"
					.equals(msgType)) {
				handleProcessUpdateMessage(message);
			} else if ("NEWPROCESSMESSAGE"
					.equals(msgType)) {
				handleNewProcessMessage(message);
			} else {
				logger.logp(Level.SEVERE, CLASSNAME, METHOD,
						"CDIMM0114E", new Object[]{msgType});
				// Returning here skips the FINER exit trace below.
				return;
			}
		} catch (JMSException e) {
			// A failure reading the property is logged and not rethrown, so onMessage always
			// returns normally.
			logger.logp(Level.SEVERE, CLASSNAME, METHOD,
					e.getMessage(), e);

		}
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}

	public void handleNewProcessMessage(Message message) {
		final String METHOD = "handleNewProcessMessage";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}

		// Only bytes messages are accepted; any other type is logged and dropped without a reply,
		// even if the sender set a reply destination.
		if (!(message instanceof BytesMessage)) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD,
					"CDIMM0115E", new Object[] { message.getClass()
							.getSimpleName() });
			return;
		}

		Serializable results = null;

		javax.jms.Destination replyTo = null;
		String correlId = null;

		try {
			BytesMessage bMessage = (BytesMessage) message;
			replyTo = bMessage.getJMSReplyTo();
			// The request's own message ID becomes the reply's correlation ID, so the requester
			// can match the reply to its request.
			correlId = bMessage.getJMSMessageID();

			// The buffer is sized to the whole body, so the single readBytes call below reads it
			// all.
			byte[] body = new byte[(int) bMessage.getBodyLength()];
			bMessage.readBytes(body);

			// The body is decoded as UTF-8 through BOMReader, read into one string, and that RDF
			// string starts the new process.
			java.io.Reader in = new BOMReader(new ByteArrayInputStream(body),
					"UTF-8");
			results = modelManagementProcessor.startProcessRdfString(RDFHelper
					.getReaderAsString(in));
		} catch (Exception e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD,
					e.getMessage(), e);
			// Any failure replaces the result, and because Exception is Serializable the requester
			// receives the exception itself as the reply payload.
			results = e;
		}

		// A reply is sent only when the sender named a reply destination; if reading that
		// destination threw, replyTo stays null and no reply goes out.
		if (replyTo != null) {
			sendReply(replyTo, correlId, results);
		}

		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}

	public void handleProcessUpdateMessage(Message message) {
		final String METHOD = "handleProcessUpdateMessage";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}
		try {
			// Update messages must be map messages carrying the process name, step, state and
			// status text as string entries.
			if (!(message instanceof MapMessage)) {
				logger.logp(Level.SEVERE, CLASSNAME, METHOD,
						"CDIMM0115E", new Object[] { message.getClass()
								.getSimpleName() });
				return;
			}
			MapMessage msg = (MapMessage) message;
			String processName = msg
					.getString("PROCESSNAME");
			String step = msg
					.getString("PROCESSSTEP");
			String state = msg
					.getString("STEPSTATE");
			String statusMsg = msg
					.getString("STATUSMSG");
			// An unknown or null step or state name throws from valueOf and is caught by the
			// generic catch at the end, so the message is only logged.
			ProcessSteps ps = ProcessSteps.valueOf(step);
			StepState ss = StepState.valueOf(state);
			// A state is terminal when it has no next states; this check runs before the FAILED
			// check, so a terminal FAILED is handled here and never reaches the retry logic below.
			if (ss.getNextStates().isEmpty()) {
				// No more states in the state machine. This means that
				// the current ProcessStep ps has reached a terminal state.
				if (ss == StepState.CANCELLED) {
					// The process has been cancelled. Complete it.
					try {
						// A cancelled process is completed with the status text from the message,
						// after which the processor looks for the next process to start.
						processDataAccess.completeProcess(processName, statusMsg);
						modelManagementProcessor.checkForNextProcessToStart();
					} catch (Exception e) {
						logger.logp(Level.SEVERE, CLASSNAME, METHOD,
								e.getMessage(), e);
					}
					return;
				}
				// The step finished without being cancelled.
				ProcessSteps nextStep = ps.getNextStep();
				if (nextStep == null) {
					// Last step just finished.
					// Complete the process.
					try {
						// When the last step ends, the process is completed with the CDIMM0101I
						// text from the resource bundle instead of the message's status text.
						processDataAccess.completeProcess(processName,
								ModelManagementProcessorConstants.RESOURCE_BUNDLE
										.getString("CDIMM0101I"));	
						modelManagementProcessor.checkForNextProcessToStart();
					} catch (Exception e) {
						logger.logp(Level.SEVERE, CLASSNAME, METHOD,
								e.getMessage(), e);
					}
					return;
				}
				// Not last step so update with next step and initial state.
				try {
					// For example, if step ps ends in a terminal state other than CANCELLED and
					// ps.getNextStep() returns step X, the process is recorded as being at X in
					// X's initial state, carrying the same status text.
					modelManagementProcessor.updateProcess(processName, nextStep
							.name(), nextStep.getInitialState().name(), statusMsg);
				} catch (Exception e) {
					logger.logp(Level.SEVERE, CLASSNAME, METHOD,
							e.getMessage(), e);
				}
				return;
			}
			// Only a FAILED state that still has next states reaches this point.
			if (ss == StepState.FAILED) {
				// Step has failed. In some cases it can go to RETRY state.
				// Otherwise it ends the processing.
				try {
					/*
					 * Archive/Load steps are moved to RETRY when they fail.
					 * For all other steps the process will be marked
					 * complete.
					 */
					if (ps == ProcessSteps.ARCHIVE || ps == ProcessSteps.LOAD) {
						// pick up the actual failure reason
						ProcessInstance p = processDataAccess
								.retrieveProcess(processName);
						// The stored process's status message is used for the RETRY update instead
						// of the text in this message.
						modelManagementProcessor.updateProcess(processName, ps
								.name(), StepState.RETRY.name(), p
								.getStatusMsg());
					} else {
						// For steps other than ARCHIVE and LOAD a failure ends the whole process,
						// using the failure text from the message.
						processDataAccess.completeProcess(processName, statusMsg);
						modelManagementProcessor.checkForNextProcessToStart();
					}
				} catch (Exception e) {
					logger.logp(Level.SEVERE, CLASSNAME, METHOD,
							e.getMessage(), e);
				}
				return;
			}

			// Only non-terminal, non-FAILED states reach this switch; each handler acts on READY
			// and just logs other states.
			switch (ps) {
			case INITIALIZE:
				handleInitializeMessage(processName, ss);
				break;
			case CREATE_DIFF:
				handleCreateDiffMessage(processName, ss);
				break;
			case CREATE_TREEVIEW:
				handleCreateTreeViewMessage(processName, ss);
				break;
			case APPROVAL:
				handleApprovalMessage(processName, ss);
				break;
			case LOAD:
				handleLoadMessage(processName, ss);
				break;
			case ARCHIVE:
				handleArchiveMessage(processName, ss);
				break;
			case BIND_MODEL:
				handleBindModelMessage(processName, ss);
				break;
			default:
				// A step with no case here is logged as SEVERE and otherwise ignored.
				logger.logp(Level.SEVERE, CLASSNAME, METHOD,
						"CDIMM0115E", new Object[] { ps.name() });
				break;
			}
		} catch (JMSException e) {
			// Map getters throw JMSException; both exception kinds are logged and swallowed so the
			// listener never throws.
			logger.logp(Level.SEVERE, CLASSNAME, METHOD,
					e.getMessage(), e);
		}
		catch (Exception e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD,
					e.getMessage(), e);
		}
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}

	/**
	 * @param processName
	 * @param ss
	 * @throws Exception
	 */
	protected void handleInitializeMessage(String processName, StepState ss)
			throws Exception {
		final String METHOD = "handleInitializeMessage";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}
		// INITIALIZE has no skip case; READY always schedules the initialize worker.
		switch (ss) {
		case READY:
				// The context bundles the beans, process name and current state that a worker
				// needs to do its step and report back.
				WorkerContext workerContext = new WorkerContext(
							 modelManagementProcessor,
							 processDataAccess,
							 processName,
							 ss,
							 modelManagement,
							 iicAdapterBinding);
				mmpWorkManager.startWork(
					new InitializeProcessWorker(workerContext));

			break;
		default:
			// Any state other than READY, such as a step already running, is logged at FINER only.
			if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, CLASSNAME, METHOD,
					"CDIMM0113I", new Object[] { ss.name() });
			}
			break;
		}
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}

	/**
	 * @param processName
	 * @param ss
	 * @throws Exception
	 */
	protected void handleCreateDiffMessage(String processName, StepState ss)
			throws Exception {
		final String METHOD = "handleCreateDiffMessage";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}
		switch (ss) {
		case READY:
			ProcessInstance p = processDataAccess.retrieveProcess(processName);
			// A diff is computed only for GENERATED processes; any other process type moves
			// CREATE_DIFF straight to SKIPPED with an empty status message.
			if (p.getProcessType() == ProcessType.GENERATED) {
				WorkerContext workerContext = new WorkerContext(
						 modelManagementProcessor,
						 processDataAccess,
						 processName,
						 ss,
						 modelManagement,
						 iicAdapterBinding);
				mmpWorkManager.startWork(new RDFDiffWorker(workerContext));
				
			} else {
				// Skip processing this job.
				if (logger.isLoggable(Level.FINER)){
					logger.logp(Level.FINER, CLASSNAME, METHOD,
						"CDIMM0112I", new Object[] {ProcessSteps.CREATE_DIFF.name(), StepState.SKIPPED.name(),});
				}
				modelManagementProcessor.updateProcess(processName, ProcessSteps.CREATE_DIFF.name(), StepState.SKIPPED.name(), ""); 
				
			}
			break;
		default:
			if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, CLASSNAME, METHOD,
					"CDIMM0113I", new Object[] { ss.name() });
			}
			break;
		}
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}

	/**
	 * @param processName
	 * @param ss
	 * @throws Exception
	 */
	protected void handleCreateTreeViewMessage(String processName, StepState ss)
			throws Exception {
		final String METHOD = "handleCreateTreeViewMessage";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}
		switch (ss) {
		case READY:
			ProcessInstance p = processDataAccess
					.retrieveProcess(processName);
			// The process's xmlBase is the key that bypassApproval matches against the configured
			// bypass list.
			String xmlBase = p.getXmlBase();

			// The tree view is built only when approval is not bypassed, so both steps share the
			// same bypass rule.
			if (!bypassApproval(xmlBase)) {
					WorkerContext workerContext = new WorkerContext(
							 modelManagementProcessor,
							 processDataAccess,
							 processName,
							 ss,
							 modelManagement,
							 iicAdapterBinding);
					mmpWorkManager.startWork(
						new RDFDiffVisualizationWorker(workerContext));

			} else {
				// Skip processing this job
				if (logger.isLoggable(Level.FINER)){
					logger.logp(Level.FINER, CLASSNAME, METHOD,
						"CDIMM0112I", new Object[] {ProcessSteps.CREATE_TREEVIEW.name(), StepState.SKIPPED.name(),});
				}
				modelManagementProcessor.updateProcess(processName, ProcessSteps.CREATE_TREEVIEW.name(), StepState.SKIPPED.name(), 
					ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0225I")); 
			}
			break;
		default:
			if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, CLASSNAME, METHOD,
					"CDIMM0113I", new Object[] { ss.name() });
			}
			break;
		}
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}

	/**
	 * @param processName
	 * @param ss
	 * @throws Exception
	 */
	protected void handleApprovalMessage(String processName, StepState ss)
			throws Exception {
		final String METHOD = "handleApprovalMessage";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}
		switch (ss) {
		case READY:
			ProcessInstance p = processDataAccess
					.retrieveProcess(processName);
			String xmlBase = p.getXmlBase();
			// APPROVAL starts no worker; READY becomes RUNNING, or SKIPPED when approval is
			// bypassed for this xmlBase.
			if (!bypassApproval(xmlBase)) {
				if (logger.isLoggable(Level.FINER)){
					logger.logp(Level.FINER, CLASSNAME, METHOD,
					"CDIMM0117I", new Object[] { ProcessSteps.APPROVAL.name(), StepState.RUNNING.name(),});
				}
				modelManagementProcessor.updateProcess(processName, ProcessSteps.APPROVAL.name(), StepState.RUNNING.name(), 
						ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0230I")); 

			} else {
				// Skip processing this job
				if (logger.isLoggable(Level.FINER)){
					logger.logp(Level.FINER, CLASSNAME, METHOD,
						"CDIMM0112I", new Object[] {ProcessSteps.APPROVAL.name(), StepState.SKIPPED.name(),});
				}
				modelManagementProcessor.updateProcess(processName, ProcessSteps.APPROVAL.name(), StepState.SKIPPED.name(), 
						ModelManagementProcessorConstants.RESOURCE_BUNDLE.getString("CDIMM0225I")); 
			}
			// In both branches the processor is asked to check for the next process to start once
			// the approval step has been recorded.
			modelManagementProcessor.checkForNextProcessToStart();
			break;
		default:
			if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, CLASSNAME, METHOD,
					"CDIMM0113I", new Object[] { ss.name() });
			}
			break;
		}
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}

	/**
	 * @param processName
	 * @param ss
	 * @throws Exception
	 */
	protected void handleLoadMessage(String processName, StepState ss)
			throws Exception {
		final String METHOD = "handleLoadMessage";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}
		switch (ss) {
		// LOAD and ARCHIVE have no skip case; READY always schedules their worker.
		case READY:
			{
					WorkerContext workerContext = new WorkerContext(
							 modelManagementProcessor,
							 processDataAccess,
							 processName,
							 ss,
							 modelManagement,
							 iicAdapterBinding);
					mmpWorkManager.startWork(new LoadWorker(workerContext));
			}
			break;
		default:
			if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, CLASSNAME, METHOD,
					"CDIMM0113I", new Object[] { ss.name() });
			}
			break;
		}
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}

	/**
	 * @param processName
	 * @param ss
	 * @throws Exception
	 */
	protected void handleArchiveMessage(String processName, StepState ss)
			throws Exception {
		final String METHOD = "handleArchiveMessage";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}
		switch (ss) {
		case READY:
			{
					WorkerContext workerContext = new WorkerContext(
							 modelManagementProcessor,
							 processDataAccess,
							 processName,
							 ss,
							 modelManagement,
							 iicAdapterBinding);
					mmpWorkManager.startWork(
						new ArchiveWorker(workerContext));
			}
			break;
		default:
			if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, CLASSNAME, METHOD,
					"CDIMM0113I", new Object[] { ss.name() });
			}
			break;
		}
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}

	/**
	 * @param processName
	 * @param ss
	 * @throws Exception
	 */

	protected void handleBindModelMessage(String processName, StepState ss)
			throws Exception {
		final String METHOD = "handleBindModelMessage";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}
		switch (ss) {

		case READY:
			ProcessInstance p = processDataAccess
					.retrieveProcess(processName);
			
			// Binding runs only when the stored process has its bind-model flag set; otherwise
			// BIND_MODEL is marked SKIPPED with an empty status message.
			if (p.isBindModel()){
			   
				   	WorkerContext workerContext = new WorkerContext(
							 modelManagementProcessor,
							 processDataAccess,
							 processName,
							 ss,
							 modelManagement,
							 iicAdapterBinding);
				    mmpWorkManager.startWork(new BindModelWorker(workerContext));

			}
			else{
				// Skip processing this job.
				if (logger.isLoggable(Level.FINER)){
					logger.logp(Level.FINER, CLASSNAME, METHOD,
						"CDIMM0112I", new Object[] {ProcessSteps.BIND_MODEL.name(), StepState.SKIPPED.name(),});
				}
				modelManagementProcessor.updateProcess(processName, ProcessSteps.BIND_MODEL.name(), StepState.SKIPPED.name(), "");
			}
			
			break;
		default:
			if (logger.isLoggable(Level.FINER)){
			logger.logp(Level.FINER, CLASSNAME, METHOD,
					"CDIMM0113I", new Object[] { ss.name() });
			}
			break;
		}
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}
	

	/**
	 * Returns true if approval is bypassed for all processors or for the given xmlbase.
	 * 
	 * @param xmlbase
	 * @return
	 */
	protected boolean bypassApproval(String xmlbase) {

		// Configuration value examples: "  all " trims to ALL and bypasses every xmlbase; "a;b"
		// with xmlbase "b" yields tokens a and b and returns true on the second. Tokens are
		// matched exactly and case-sensitively without trimming, so "a; b" does not match "b".
		final String METHOD = "bypassApproval";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD, xmlbase);
		}
		boolean bypass = false;

		String bypassApprovalKey = "BypassApproval";
		// The setting is read through MessageHelper from the model management bundle under the key
		// BypassApproval.
		String bypassApprovalValue = MessageHelper.getFormattedDebugMessage(
				MessageHelper.modelMgmt, bypassApprovalKey, null);

		if (logger.isLoggable(Level.FINER)){
		logger.logp(Level.FINER, CLASSNAME, METHOD,
				"CDIMM0144I", new Object[] { bypassApprovalKey,bypassApprovalValue });
		}
		//determine flag for bypass
		if (!isInvalidKeyValue(bypassApprovalValue)){

			bypassApprovalValue = bypassApprovalValue.trim();

			//all processor do bypass
			if ("ALL".equalsIgnoreCase(bypassApprovalValue)){
				bypass = true;
			}
			else {
					//only some processor do bypass

					//check if this xmlbase is in semi-colon separated string representing list of processors with bypass approval 
					      StringTokenizer st = new StringTokenizer(bypassApprovalValue, ";");
					      while ( st.hasMoreElements() ) {
					          // A null xmlbase never equals a token, so it is never bypassed
					          // unless the value is ALL.
					          if ( st.nextElement().equals(xmlbase) ){
					        	  	bypass = true;
					        	  	break;
					          }
					      }
			}
		}

		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD, Boolean.valueOf(bypass));
		}
		return bypass;
	}

	 /**
	  * Returns true if value is null,empty or "Key Not Found", else returns false
	  * 
	  * 
	  * @param value
	  * @return
	  */
	private static boolean isInvalidKeyValue(String value){
	        // Whitespace-only values count as empty, and the "Key Not Found" text is compared
	        // ignoring case.
	        if((value == null) || (value.trim().length() < 1) || value.equalsIgnoreCase("Key Not Found")){

	           return true;
	        }

	        return false;
	 }
	
	
	/**
	 * @param replyTo
	 * @param correlId
	 * @param results
	 */
	private void sendReply(javax.jms.Destination replyTo, String correlId,
			Serializable results) {
		final String METHOD = "sendReply";
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME,
					METHOD);
		}

		javax.jms.Connection connection = null;
		javax.jms.Session session = null;
		javax.jms.MessageProducer producer = null;

		try {
			// A new connection, session and producer are created for each reply and closed in the
			// finally block; a producer can send without the connection being started.
			connection = jmsModelManagementQCF.createConnection();
			session = connection
					.createSession(false, javax.jms.Session.AUTO_ACKNOWLEDGE);
			producer = session.createProducer(replyTo);
			javax.jms.ObjectMessage replyMessage = session
					.createObjectMessage();

			replyMessage.setJMSCorrelationID(correlId);
			// The reply expires 300000 ms, that is five minutes, after it is sent if nobody
			// consumes it.
			producer
					.setTimeToLive(300000L);
			replyMessage.setObject(results);
			producer.send(replyMessage);
		} catch (Exception e) {
			// Send failures are logged only; the caller is not told the reply was lost.
			logger.logp(Level.SEVERE, CLASSNAME, METHOD,
					e.getMessage(), e);			
		} finally {
			// Each close is in its own try, so if creation stopped early and a variable is still
			// null, the resulting exception is ignored and the remaining closes still run.
			try {
				producer.close();
			} catch (Exception e) {
			}
			try {
				session.close();
			} catch (Exception e) {
			}
			try {
				connection.close();
			} catch (Exception e) {
			}
		}
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME,
					METHOD);
		}
	}
}
