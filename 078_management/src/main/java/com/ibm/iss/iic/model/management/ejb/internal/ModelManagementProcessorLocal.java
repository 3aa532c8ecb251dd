package com.ibm.iss.iic.model.management.ejb.internal;

import com.ibm.iss.iic.model.management.dto.ProcessInstance;
import com.ibm.iss.iic.model.management.ejb.ModelManagementException;

import java.net.URI;

import javax.ejb.Local;

/**
 * Local interface of the model management processor.
 * 
 * This interface contains methods to start processing of a model <b>update</b>
 * in the form of an RDF file, to review the proposed changes and to manage the processes.
 */
@Local
public interface ModelManagementProcessorLocal {
    /**
     * Fields of an interface are implicitly public, static and final, so every implementation
     * inherits this constant as it stands. Every operation here reports failure only through
     * ModelManagementException, so callers need to handle just that one checked type. The
     * processId returned by either start method is the key every later call takes.
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n"; //$NON-NLS-1$
    
    
    /*
     * Model Management API
     */

    /**
     * This starts the processing of a model update, given as an RDF string.
     * 
     * @param rdf - the RDF input to be processed
     * @return String - the processId of the process being executed
     */
    public String startProcessRdfString(String rdf) throws ModelManagementException;
    
    /**
     * This starts the processing of a model update, given as an RDF file retrieved from a URI.
     * 
     * @param uri - the URI from which the RDF input to be processed is retrieved
     * @return String - the processId of the process being executed
     */
    public String startProcess(URI uri) throws ModelManagementException;

    /**
     * Updates the process metadata for a particular process.
     *
     * @param processId the id of the process for which process metadata is being updated
     * @param fileName the name of the file to be processed (may be null if not provided at this stage)
     * @param xmlBase the XML Base namespace to be processed (may be null if not provided at this stage)
     * @param type the type of the model (may be null if not known at this stage)
     * @throws ModelManagementException
     */
    public void updateProcess(String processId, String fileName, String xmlBase, String type) throws ModelManagementException;

    /**
     * Records the end user's review of a model update and signals the processing engine
     * to proceed accordingly.
     *
     * @param processId the id of the process being reviewed
     * @param approved true if the model should be approved, otherwise the model change should be rejected
     * @param preApproval true if the review should move to the next stage in preapproval,otherwise the model review process is complete.
     * @param comments comments from the end user about the model update review
     * @throws ModelManagementException
     */
    public void reviewChanges(String processId, boolean approved, boolean preApproval, String comments) throws ModelManagementException;

    /**
     * Delivers the changes that were identified to be made to
     * the model as a result of an import process operation.
     * 
     * @param processId the id of the process for which changes are being generated or queried
     * @return the changes made to the model by or caused by this process
     * @throws ModelManagementException
     */
    public String retrieveProposedChanges(String processId) throws ModelManagementException;
    
    /**
     * Returns a ProcessInstance for the specified process id.
     *
     * @param processId the id of the process for which details are being queried
     * @return the details captured for the requested process
     * @throws ModelManagementException
     */
    public ProcessInstance getProcess(String processId) throws ModelManagementException;
    
    /**
     * Returns a ProcessInstance(s) for the specified status, which can be either active
     * or complete.
     *
     * @param activeFlag - boolean true for active processes, false for inactive processes
     * @return the details captured for each of the processes
     * @throws ModelManagementException
     */
    public ProcessInstance[] getActiveProcesses(boolean activeFlag) throws ModelManagementException;
    
    /**
     * Returns a ProcessInstance for all processes.
     *
     * @return the details captured for each of the processes
     * @throws ModelManagementException
     */
    public ProcessInstance[] getAllProcesses() throws ModelManagementException;
    
    /**
     * Deletes all data associated with a process.
     *
     * @param processId the id of the process to be deleted
     * @throws ModelManagementException
     */
    public void deleteProcess(String processId) throws ModelManagementException;

    /**
     * Retry processing a previously failed process.
     *
     * @param processId the id of the process to be retried
     * @throws ModelManagementException
     */
    public void retryProcess(String processId) throws ModelManagementException;

    /**
     * Cancel processing of a previously active process.
     *
     * @param processId the id of the process to be cancelled
     * @throws ModelManagementException
     */
    public void cancelProcess(String processId) throws ModelManagementException;

    /*
     *  Methods used to support process management functions. 
     */
    
    /**
     * Checks whether there are any waiting processes, and kicks one off if there are.
     */
    public void checkForNextProcessToStart() throws ModelManagementException;
}
