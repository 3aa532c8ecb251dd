/*
 * Remote EJB interface for the model management processor. Every method reports failure as
 * ModelManagementException, and processes are addressed by string ids. Being remote, arguments and
 * results cross by value, so ProcessInstance and the exception must be serializable.
 */
package com.ibm.iss.iic.model.management.ejb;

import com.ibm.iss.iic.model.management.dto.ProcessInstance;

import javax.ejb.Remote;

/**
 * Remote view of the model management processor (ModelManagementProcessorImpl), used by the process
 * servlets and the object graph loader.
 */
@Remote
public interface ModelManagementProcessor {

	public String startProcessRdfString(String rdf) throws ModelManagementException;

	public void reviewChanges(String processId, boolean approved, boolean preApproval, String comments) throws ModelManagementException;

	public String retrieveProposedChanges(String processId) throws ModelManagementException;

	public ProcessInstance getProcess(String processId) throws ModelManagementException;

	/**
	 * The boolean picks which subset is returned. getAllProcesses takes no filter at all.
	 */
	public ProcessInstance[] getActiveProcesses(boolean activeFlag) throws ModelManagementException;

	public ProcessInstance[] getAllProcesses() throws ModelManagementException;

	public void deleteProcess(String processId) throws ModelManagementException;

	public void retryProcess(String processId) throws ModelManagementException;

	public void cancelProcess(String processId) throws ModelManagementException;
}
