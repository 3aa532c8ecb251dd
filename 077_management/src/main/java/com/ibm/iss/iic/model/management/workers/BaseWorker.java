/*
 * Base class for step workers that run as WebSphere asynchronous Work. It binds each worker to one
 * process step and one named process, and it hands out the services held in the WorkerContext. The
 * constructor looks up the process instance by name once, so a failed lookup prevents the worker
 * from being built. Later getProcessInstance calls return that same object, while the other
 * getters ask the context on every call.
 */
package com.ibm.iss.iic.model.management.workers;

import com.ibm.iss.iic.das.adapter.binding.ejb.IICAdapterBindingEJBLocal;
import com.ibm.iss.iic.model.management.dto.ProcessInstance;
import com.ibm.iss.iic.model.management.ejb.internal.ModelManagementProcessorLocal;
import com.ibm.iss.iic.model.management.ejb.internal.ProcessDataAccess;
import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;
import com.ibm.iss.iic.model.server.ejb.ModelManagement;
import com.ibm.websphere.asynchbeans.Work;

public abstract class BaseWorker
implements Work
{

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	private final WorkerContext workerContext;
	private final ProcessSteps processStep;
	private final ProcessInstance processInstance;

	/**
	 * Subclasses pass in their fixed step; ArchiveWorker, for example, passes ARCHIVE.
	 */
	public BaseWorker(WorkerContext workerContext, ProcessSteps processStep)
			throws Exception {
		super();
		this.workerContext = workerContext;
		this.processStep = processStep;
		this.processInstance = workerContext.getProcessDataAccess()
				.retrieveProcess(workerContext.getProcessName());
	}

	public ProcessSteps getProcessStep() {
		return processStep;
	}

	public ModelManagementProcessorLocal getModelManagementProcessor() {
		return workerContext.getModelManagementProcessor();
	}

	public ModelManagement getModelManagement() {
		return workerContext.getModelManagement();
	}

	public ProcessDataAccess getProcessDataAccess() {
		return workerContext.getProcessDataAccess();
	}

	public IICAdapterBindingEJBLocal getAdapterBinding() {
		return workerContext.getAdapterBinding();
	}

	public String getProcessName() {
		return workerContext.getProcessName();
	}

	public StepState getInputState() {
		return workerContext.getInputState();
	}

	public ProcessInstance getProcessInstance() {
		return processInstance;
	}
}
