/*
 * Writes a list of historical values through an adapter server as an asynchbeans Work item and
 * stores the outcome in errorHandler. run() passes serverID and the value list to a new
 * DataAccessFacade. A non-null reply from the facade is kept as is. A null reply, a ServiceFault,
 * an access denial or any other exception instead produces one failed IErrorHandleDto per value,
 * each with an error code and message chosen by that branch. Callers read getErrorHandler() after
 * run() has finished; before then it is null.
 */
package com.ibm.iss.iic.das.federator.work;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.iss.iic.das.dto.ErrorHandleDto;
import com.ibm.iss.iic.das.federator.ejb.DataAccessFacade;
import com.ibm.websphere.asynchbeans.Work;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBAccessException;

/**
 *  This class is a work class to write Historical data
 * 
 */
public class HistoricalWriteRequestWork implements Work {

    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Acme\n\n" +
                    "Acme Integrated Information Core PID 5724-Y59IB\n\n" +
                    "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with\n" +
                    "Acme Corp.\n\n";
    private static final String CLASS_NAME =
            HistoricalWriteRequestWork.class.getCanonicalName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * adapter server ID
     */
    private String serverID;

    /**
     * Values to write; also used to build one error entry per value when the write fails.
     */
    private List<IHistoricalWriteValueDto> historicalWriteValueDtoList;

    /**
     * Result of the last run(): either the adapter's own list or the synthesized failure list.
     */
    private List<IErrorHandleDto> errorHandler;

    /**
     * @param serverID
     * @param historicalWriteValueDtoList
     */
    public HistoricalWriteRequestWork(String serverID, List<IHistoricalWriteValueDto> historicalWriteValueDtoList) {
        // Stores the list reference; run() and the fault path both read it later.
        this.historicalWriteValueDtoList = historicalWriteValueDtoList;
        this.serverID = serverID;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.websphere.asynchbeans.Work#release()
     */
    @Override
    public void release() {
        // NOP

    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {

        List<IErrorHandleDto> response;
        final String methodName = "run";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(getClass().getName(), methodName);
            logger.fine("serverID:" + serverID);
        }

        try {
        	DataAccessFacade facade = new DataAccessFacade();
            // A new facade is created each time, and its reply replaces whatever errorHandler held
            // before.
            response = facade.callSyncInsertReplaceHistoricalData(serverID, historicalWriteValueDtoList);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("response from adapter");
                if (response != null) {
                    logger.fine("response length =" + response.size());
                } else {
                    logger.severe("List<IErrorHandleDto> is null");
                }
            }

            // A non-null reply, even an empty one, is taken as the adapter's answer without
            // checking it.
            if (response != null) {
                setErrorHandler(response);
            } else {
                // A null reply counts as a failure: each value gets code CDIDS2001E with no
                // localized message.
                errorHandler = createErrorHandleDto("CDIDS2001E", "List<IErrorHandleDto> response is null", null, historicalWriteValueDtoList);
            }

        } catch (ServiceFault e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            // The error code and both messages are copied from the ServiceFault onto every entry.
            errorHandler = createErrorHandleDto(e, historicalWriteValueDtoList);
        } catch (EJBAccessException e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            // Fixed code and text for an access denial; the localized message is left null.
            errorHandler = createErrorHandleDto("CDIDS6003E", "AccessException,The user is not granted any of the required roles", null, historicalWriteValueDtoList);
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
            // Other exceptions get CDIDS2001E, and their message and localized message are carried
            // on each entry.
            errorHandler = createErrorHandleDto("CDIDS2001E", e.getMessage(), e.getLocalizedMessage(), historicalWriteValueDtoList);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(getClass().getName(), methodName);
        }
    }

    /**
	 * @return the errorHandler
	 */
	public List<IErrorHandleDto> getErrorHandler() {
		// Null until run() completes; after run() it holds one of the lists described above.
		return errorHandler;
	}

	/**
	 * @param errorHandler the errorHandler to set
	 */
	public void setErrorHandler(List<IErrorHandleDto> errorHandler) {
		this.errorHandler = errorHandler;
	}

	/**
     * creates a list of IErrorHandleDto for a list of historical data
     * 
     * @param serviceFault fault from adapter server
     * @param writeList list of historical data to write
     * @return one failed IErrorHandleDto per entry of writeList
     */
    private List<IErrorHandleDto> createErrorHandleDto(ServiceFault serviceFault ,List<IHistoricalWriteValueDto> writeList) {

        // Pulls the code and messages out of the ServiceFault and sends them to the four-argument
        // overload.
        return createErrorHandleDto(serviceFault.getErrorCode(), serviceFault.getMessage(), serviceFault.getLocalizedMessage(), writeList);

    }

    /**
     * creates a list of IErrorHandleDto for a list of historical data
     * 
     * @param errCode
     * @param errString
     * @param localizedMessage
     * @param writeList
     * @return one failed IErrorHandleDto per entry of writeList
     */
    private List<IErrorHandleDto> createErrorHandleDto(String errCode, String errString, String localizedMessage, List<IHistoricalWriteValueDto> writeList) {

        // Every synthesized entry is marked as not successful.
        boolean status = false;
        List<IErrorHandleDto> errorHandleDtoList = new ArrayList<IErrorHandleDto>();

        // Output order and length match writeList exactly; an empty list gives an empty result.
        for (int i = 0; i < writeList.size(); i++) {
            IHistoricalWriteValueDto writeRequestDto = writeList.get(i);
            String temp_instance_uri = writeRequestDto.getInstanceURI();
            Map properties = writeRequestDto.getProperties();
            // The properties map can rename the URI. If the instance URI is "u1" and properties
            // hold "u1" → "alias", the entry is reported for "alias". The mapped value is cast to
            // String.
            if (properties != null && properties.containsKey(temp_instance_uri)) {
                temp_instance_uri = (String) properties.get(temp_instance_uri);
            }
            // All entries in one call share the same code and messages; only the URI differs.
            IErrorHandleDto errorHandleDto = new ErrorHandleDto(temp_instance_uri, status);
            errorHandleDto.setErrCode(errCode);
            errorHandleDto.setErrString(errString);
            errorHandleDto.setLocalizedMessage(localizedMessage);
            errorHandleDtoList.add(errorHandleDto);

        }
        return errorHandleDtoList;

    }

}
