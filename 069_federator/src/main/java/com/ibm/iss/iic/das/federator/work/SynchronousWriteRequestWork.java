/*
 * Runs one synchronous write of a batch of value requests for a server and session, as a WebSphere
 * asynchronous-bean work item, and keeps the outcome for the caller to read afterwards. The run
 * method passes the stored request list to a DataAccessFacade and stores the returned per-item
 * result list. When the facade returns null or throws, it builds a list of failure entries
 * instead, one per write request. Callers should read getErrorHandler only after run has finished,
 * since that field is written only inside run.
 */
package com.ibm.iss.iic.das.federator.work;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.iss.iic.das.dto.ErrorHandleDto;
import com.ibm.iss.iic.das.federator.ejb.DataAccessFacade;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBAccessException;

public class SynchronousWriteRequestWork implements Work {

  //--------------------------------------------------------------------------
  // Class data members
  //--------------------------------------------------------------------------

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  private final static String CLASS_NAME = SynchronousWriteRequestWork.class.getCanonicalName();
  private static Logger logger = Logger.getLogger(CLASS_NAME);

  //--------------------------------------------------------------------------
  // Instance data members
  //--------------------------------------------------------------------------
  private String serverID;
  private List<IWriteValueRequestDto> writeList;
  /**
   * Holds the facade's result list, or the failure list built in run; it stays null until run
   * assigns it.
   */
  private List<IErrorHandleDto> errorHandler;
  private long sessionHandle;


  //--------------------------------------------------------------------------
  // Constructors
  //--------------------------------------------------------------------------

  public SynchronousWriteRequestWork(
      String serverID,
      long sessionHandle,
      List<IWriteValueRequestDto> writeList) {

    this.serverID = serverID;
    // The caller's list is stored by reference, and run reads it again when it builds failure
    // entries.
    this.writeList = writeList;
    this.sessionHandle = sessionHandle;
  }


  //--------------------------------------------------------------------------
  // Public methods
  //--------------------------------------------------------------------------

  public void release() {
  }


  public void run() {
    String methodName = "run";

    // The guard means the log text is built only when FINE logging is on.
    if (logger.isLoggable(Level.FINE)) {
      logger.entering(this.getClass().getName(), methodName);
      logger.fine(
          new StringBuilder("serverID:")
              .append(serverID).append(" sessionHandle:")
              .append(sessionHandle).toString());
    }

    try {
      //call the data access facade here
      DataAccessFacade writer = new DataAccessFacade();
      List<IErrorHandleDto> response = writer.synchronousWriteData(serverID, sessionHandle, writeList);

      if (logger.isLoggable(Level.FINE)) {
        logger.fine("response from adapter");
        if (response != null) {
          logger.fine(new StringBuilder("response length =").append(response.size()).toString());
        } else {
          logger.severe("List<IErrorHandleDto> is null");
        }
      }

      // A null response is not passed on; it becomes one failure entry per request, so callers
      // still get a result for each write.
      if (response != null) {
        setErrorHandler(response);
      } else {
        errorHandler =
            createErrorHandleDto(
                "CDIDS2001E",
            "List<IErrorHandleDto> response is null",
                null,
                writeList);
      }
    } catch (ServiceFault e) {
      // ServiceFault is caught before Exception so that the fault's own error code reaches the
      // failure entries rather than the generic code.
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      errorHandler = createErrorHandleDto(e, writeList);
    } catch (EJBAccessException e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      // An access exception is reported under its own code with a fixed role message, and with no
      // localized message.
      errorHandler = createErrorHandleDto("CDIDS6003E",
          "AccessException,The user is not granted any of the required roles", null, writeList);
    } catch (Exception e) {
      logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
      // For any other exception, the exception's message and localized message are copied into
      // every entry under the generic code.
      errorHandler = createErrorHandleDto("CDIDS2001E", e.getMessage(), e.getLocalizedMessage(), writeList);
    }

    if (logger.isLoggable(Level.FINE)) {
      logger.exiting(this.getClass().getName(), methodName);
    }
  }


  /**
   * Returns null if run has not yet assigned a result.
   */
  public List<IErrorHandleDto> getErrorHandler() {
    return errorHandler;
  }

  public void setErrorHandler(List<IErrorHandleDto> errorHandler) {
    this.errorHandler = errorHandler;
  }

  public long getSessionHandle() {
    return sessionHandle;
  }


  public void setSessionHandle(long sessionHandle) {
    this.sessionHandle = sessionHandle;
  }

  private List<IErrorHandleDto> createErrorHandleDto(ServiceFault serviceFault, List<IWriteValueRequestDto> writeList) {
    // Unpacks the fault's code and both messages so that both failure paths build their entries
    // the same way.
    return createErrorHandleDto(
      serviceFault.getErrorCode(),
      serviceFault.getMessage(),
      serviceFault.getLocalizedMessage(),
      writeList);
  }

  private List<IErrorHandleDto> createErrorHandleDto(String errorCode, String errString, String localizedMessage, List<IWriteValueRequestDto> writeList) {
    // Every synthesized entry is marked with status false, meaning the whole batch is reported as
    // failed.
    boolean status = false;
    List<IErrorHandleDto> list = new ArrayList<IErrorHandleDto>();
    // For example, with two requests whose URIs are "a" and "b", where b's properties map "b" to
    // "x", the result holds two entries for "a" and "x", sharing one code and one message.
    for (int i=0; i< writeList.size(); i++){
      IWriteValueRequestDto writeRequestDto = writeList.get(i);
      String temp_instance_uri = writeRequestDto.getInstanceURI();
      // the properties may map the instance URI to the one to report
      Map properties = writeRequestDto.getProperties();
      // The request's own URI is the lookup key; the mapped value is cast to String, so a
      // non-String value would throw ClassCastException.
      if (properties != null && properties.containsKey(temp_instance_uri)) {
        temp_instance_uri = (String)properties.get(temp_instance_uri);
      }
      IErrorHandleDto errorHandleDto = new ErrorHandleDto(temp_instance_uri, status);
      errorHandleDto.setErrCode(errorCode);
      errorHandleDto.setErrString(errString);
      errorHandleDto.setLocalizedMessage(localizedMessage);
      list.add(errorHandleDto);
    }
    return list;
  }
}
