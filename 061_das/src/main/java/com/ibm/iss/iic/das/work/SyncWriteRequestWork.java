/*
 * Performs one synchronous write of a batch of value requests against a remote adapter as a
 * WebSphere asynchronous-beans Work item. The constructor stores the session and request data. run
 * looks up the adapter's IDAService by binding name, sends the whole list in one call and keeps
 * the per-item results the adapter returns. When the binding name is missing, the adapter returns
 * null or the call throws, run instead builds one failed result per request with code CDIDS2001E.
 * Results are read through getErrorHandler after run returns.
 */
package com.ibm.iss.iic.das.work;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.iss.iic.das.dto.ErrorHandleDto;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.logger.DASMsgLogger;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SyncWriteRequestWork implements Work {

    private ArrayList<IWriteValueRequestDto> writeRequestList;
    private long sessionHandle;
    private long sessionTimeout;
    /**
     * On success this is the list returned by the adapter, unchanged; on a failure path it has one
     * failed entry per write request.
     */
    private List<IErrorHandleDto> errorHandler;
    private String adadpterLogicalID;

    private String adapterBindingName;
    private static final String CLASS_NAME = SyncWriteRequestWork.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);

    public SyncWriteRequestWork() {
    }

    public SyncWriteRequestWork(String adadpterLogicalID, String adapterBindingName, ArrayList<IWriteValueRequestDto> writeList, long sessionHandle, long sessionTimeout) {
        this.setAdadpterLogicalID(adadpterLogicalID);
        this.setAdapterBindingName(adapterBindingName);
        this.setWriteRequestList(writeList);
        this.setSessionHandle(sessionHandle);
        this.setSessionTimeout(sessionTimeout);
    }

    /**
     * The Work contract requires release, but run keeps nothing that release would need to stop.
     */
    public void release() {

    }

    @Override
    public void run() {
        String methodName = "run";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(this.getClass().getName(), methodName);
        }
        try {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("Request dispatch run");
            }
            String errString = null;
            String errCode = null;
            String localizedError=null;
            // Only the session handle and the write list are passed to the adapter; the stored
            // session timeout is not part of the call.
            if (adapterBindingName != null) {
                IDAService rtaccess = (IDAService) ResourceLocator.singleton().getEJBRemoteInterface(adapterBindingName, IDAService.class);
                List<IErrorHandleDto> response = rtaccess.synchronousWriteData(this.getSessionHandle(), this.writeRequestList);
                if (logger.isLoggable(Level.FINE) && response != null) {
                    logger.fine("Handler from adapter");
                    logger.fine("Handler length =" + response.size());
                }
                // A null reply is treated as a failure of the whole batch, and the plain and
                // localized texts for CDIDS2001E are looked up from DASMsgLogger.
                if (response != null) {
                    this.setErrorHandler(response);
                } else {
                    errCode = "CDIDS2001E";
                    errString = DASMsgLogger.getMessage(errCode,null);
                    localizedError=DASMsgLogger.getLocalizedMessage(errCode,null);
                    errorHandler = createErrorHandleDto(this.writeRequestList, errCode, errString, localizedError);
                }
            } else {
                errCode = "CDIDS2001E";
                errString =  DASMsgLogger.getMessage(errCode,null);
                localizedError=DASMsgLogger.getLocalizedMessage(errCode,null);
                errorHandler = createErrorHandleDto(this.writeRequestList, errCode, errString,localizedError);
            }
        } catch (Exception e) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("syncWriteRequestWork exception" + e.getLocalizedMessage());
                e.printStackTrace();
            }
            String errCode = "CDIDS2001E";
            String errString =  e.getMessage();
            errorHandler = createErrorHandleDto(this.writeRequestList, errCode,errString, e.getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(this.getClass().getName(), methodName);
        }
    }

    /**
     * Marks every request as failed (status false) with the same code and messages; an empty list
     * gives an empty result. Each result's URI is the request's instance URI, replaced by the
     * properties map entry keyed by that URI when one exists; for example, "a" with {"a" -> "b"}
     * becomes "b".
     */
    private List<IErrorHandleDto> createErrorHandleDto(ArrayList<IWriteValueRequestDto> writeList, String errCode, String errMsg, String localizedMsg) {
        boolean status = false;
        List<IErrorHandleDto> list = new ArrayList<IErrorHandleDto>();
        for (int i = 0; i < writeList.size(); i++) {
            IWriteValueRequestDto writeRequestDto = writeList.get(i);
            String temp_instance_uri = writeRequestDto.getInstanceURI();
            if (writeRequestDto.getProperties()!=null){
                String uri = (String) writeRequestDto.getProperties().get(temp_instance_uri);
                if (uri!=null){
                    temp_instance_uri = uri;
                }
            }
            IErrorHandleDto errorHandleDto = new ErrorHandleDto(temp_instance_uri, status);
            errorHandleDto.setErrString(errMsg);
            errorHandleDto.setLocalizedMessage(localizedMsg);
            errorHandleDto.setErrCode(errCode);
            list.add(errorHandleDto);
        }
        return list;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public ArrayList<IWriteValueRequestDto> getWriteRequestList() {
        return this.writeRequestList;
    }

    public void setWriteRequestList(ArrayList<IWriteValueRequestDto> writeRequestList) {
        this.writeRequestList = writeRequestList;
    }

    public long getSessionHandle() {
        return sessionHandle;
    }

    public void setSessionHandle(long sessionHandle) {
        this.sessionHandle = sessionHandle;
    }

    /**
     * Null until run has finished one of its paths.
     */
    public List<IErrorHandleDto> getErrorHandler() {
        return errorHandler;
    }

    public void setErrorHandler(List<IErrorHandleDto> errorHandler) {
        this.errorHandler = errorHandler;
    }

    public String getAdapterBindingName() {
        return adapterBindingName;
    }

    public void setAdapterBindingName(String adapterBindingName) {
        this.adapterBindingName = adapterBindingName;
    }

    public void setAdadpterLogicalID(String adadpterLogicalID) {
        this.adadpterLogicalID = adadpterLogicalID;
    }

    public String getAdadpterLogicalID() {
        return adadpterLogicalID;
    }
}
