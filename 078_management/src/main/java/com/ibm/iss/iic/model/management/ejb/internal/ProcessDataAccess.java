package com.ibm.iss.iic.model.management.ejb.internal;

import com.ibm.iss.iic.model.management.dto.FileType;
import com.ibm.iss.iic.model.management.dto.ProcessInstance;
import com.ibm.iss.iic.model.management.dto.ProcessType;

import java.io.Reader;

import javax.ejb.Local;

/**
 * Provides access to the persistence store of processes and their files.
 */
@Local
public interface ProcessDataAccess {

    /**
     * Fields of an interface are implicitly public, static and final. Every operation declares
     * throws Exception, so callers must be ready for any checked exception rather than one
     * narrower type. Each per-process operation is keyed by the processId that was passed to
     * createProcess. Files are addressed by the pair of processId and FileType. The archived copy
     * is reached only through processId. Content comes back either whole as a String or as a
     * Reader over the same data.
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n"; //$NON-NLS-1$

    /**
     * Create an entry in the persistence store to track the
     * existence of this process.
     * 
     * @param processId the id of the process for which this data is being created
     * @param type The process type if known
     * @param fileName - the name of the file
     * @return a processInstance object that was just created
     */
    public ProcessInstance createProcess(String processId, ProcessType type, String fileName) throws Exception;

    /**
     * Add a new file to the persistence store
     * 
     * @param processId the id of the process for which this data is being added
     * @param fileType The type of file to add
     * @param content the content to add to the persistence store
     */
    public void addFile(String processId, FileType fileType, String content) throws Exception;

    /**
     * Retrieve a file from the persistence store
     * 
     * @param processId the id of the process for which this data is being retrieved
     * @param fileType The type of file to retrieve
     * @return the requested content
     */
    public String retrieveFile(String processId, FileType fileType) throws Exception;
    
    /**
     * Streams the file from the persistence store using a Reader
     * 
     * @param processId the id of the process for which this data is being retrieved
     * @param fileType The type of file to retrieve
     * @return the requested content
     */
    public Reader retrieveFileReader(String processId, FileType fileType) throws Exception;

    /**
     * Deletes a file from persistence store
     * 
     * @param processId the id of the process for which this data is being deleted
     * @param fileType The type of file to delete
     */
    public void deleteFile(String processId, FileType fileType) throws Exception;

    /**
     * Updates the processing state for a previously created process
     * instance
     * 
     * @param processId The id of the process for which state is being updated
     * @param state The new state to use for processing
     * @param status The new processing status of this process
     * @param msg Any log/status message to track in the persistence store
     */
    public void updateProcessState(String processId, String state, String status, String msg) throws Exception;

    /**
     * Updates the status for a previously created process
     * instance
     * 
     * @param processId The id of the process for which state is being updated
     * @param status The new processing status of this process
     */
    public void updateProcessStatus(String processId, String status) throws Exception;

    /**
     * Updates the process type for a previously created process
     * instance
     * 
     * @param processId The id of the process for which type is being updated
     * @param type The new type of the process
     */
    public void updateProcessType(String processId, ProcessType type) throws Exception;

    /**
     * Returns a ProcessInstance containing the summary of a process
     * 
     * @param processId - the process id of the operation started
     * @return the process instance object
     */
    public ProcessInstance retrieveProcess(String processId) throws Exception;
    
    /**
     * Deletes persisted state about a previously submitted process.
     * 
     * @param processId - the process id of the operation to delete
     */
    public void deleteProcess(String processId) throws Exception;

    /**
     * Completes processing for a process
     * 
     * @param processId The id of the process for which state is being updated
     * @param state The ending state of this process
     */
    public void completeProcess(String processId, String state) throws Exception;
    
    /**
     * Retrieves the archived copy of the file submitted for processing by the processId 
     * 
     * @param processId - the id of the process that submitted the change.
     */
    public String retrieveArchivedFile(String processId) throws Exception;
    
    /**
     * Returns a reader instance positioned at the start of a 
     * persisted archive that was submitted for processing by the processId 
     * 
     * @param processId - the id of the process that submitted the change.
     */
    public Reader retrieveArchivedFileReader(String processId) throws Exception;

    /**
     * Stores a copy of the file submitted for processing by the processId 
     * 
     * @param processId - the id of the process that submitted the change.
     * @param contents - the contents of the file
     */
    public void setArchivedFile(String processId, String contents) throws Exception;

    /**
     * Determines if an existing archive exists for the specified process id.
     * 
     * @param processId - the id of the process that submitted the change.
     */
    public boolean archivedFileExists(String processId) throws Exception;

    /**
     * Stores the results of a model management review operation
     * 
     * @param processId The id of the process for which the review results are being updated
     * @param approved true if the model update was approved
     * @param preApproval true if the review was part of preapproval
     * @param comment Any comment about the review
     * @param user The user who did the review
     */
    public void updateProcessReviewResults(String processId, boolean approved, boolean preApproval, String comment, String user) throws Exception;

    /**
     * Returns a ProcessInstance list containing the summary of active or completed processes. 
     * 
     * @param status true for active processes, false for inactive processes
     * @return the process instance objects
     */
    public ProcessInstance[] retrieveActiveProcesses(boolean status) throws Exception;

    /**
     * Returns a ProcessInstance list containing the summary of all processes. 
     * 
     * @return the process instance objects
     */
    public ProcessInstance[] retrieveAllProcesses() throws Exception;

    /**
     * Finds the processes that are ready to start.
     * 
     * @return the process instance objects
     */
    public ProcessInstance[] retrieveProcessesReadyToStart() throws Exception;
    
    /**
     * Indicates if a process is running or suspended in pre-approval.
     * 
     * @return true if such a process exists
     */
    public boolean isAProcessRunningPreapproval() throws Exception;
    
    /**
     * Determines if processing is active for the specified XML base.
     * 
     * @return true if processing is active for the XML base
     */
    public boolean isXMLBaseActive(String xmlBase) throws Exception;
    
}
