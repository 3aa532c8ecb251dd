/*
 * Handles a synchronous write. After rejecting a null request, it converts the request, looks up
 * the remote federator service by its EJB name and waits for the write call to return. The list of
 * error-handling records that comes back is converted into the response, so per-item outcomes
 * reach the caller in the reply rather than as faults. Failures in the lookup, the conversion or
 * the call itself are reported as a WriteFaultMsg.
 */
package com.ibm.iss.iic.daservices.write;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.WriteFaultMsg;
import com.ibm.iss.iic.daservices.WriteRequestType;
import com.ibm.iss.iic.daservices.WriteResponseType;
import com.ibm.iss.iic.daservices.utils.ConvertRequestObject;
import com.ibm.iss.iic.daservices.utils.ConvertResponseObject;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Processes synchronous write method
 */
public class SyncWrite {
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Northwind\n\nNorthwind Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Northwind Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Corp.\n\n";

    private static final String CLASS_NAME = SyncWrite.class.getCanonicalName();

    private final static Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * Will retrieve the WriteRequestType and invoke the synchronousWriteData method of
     * DASFederator.
     * 
     * @param request
     *            WriteRequestType object containing the data to write
     * @return WriteResponseType
     * @throws WriteFaultMsg
     */
    public WriteResponseType write(WriteRequestType request) throws WriteFaultMsg {
        
        final String METHODNAME = "write";
        // Entry and exit are traced only when FINE is enabled. When a fault is thrown, no exit
        // trace is written.
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, METHODNAME);
        }

        WriteResponseType response = new WriteResponseType();

        try {
            if (request == null) {
                String errMsg = "WriteRequestType object is null";
                // This fault is thrown inside the try so that the WriteFaultMsg catch rethrows it
                // with its error code intact.
                throw new WriteFaultMsg("Exception", ServicesFault.createWriteFault(
                    "CDIDS7002E", errMsg, errMsg));
            }

            // Convert soap request to DTO
            ConvertRequestObject writeRequestObj = new ConvertRequestObject();

            // Retrieve write instance
            IDAService dasFedDispatch = (IDAService) ResourceLocator.singleton()
                .getEJBRemoteInterface("ejb/DASFederator", IDAService.class);
            // The first argument is fixed at 0L, while the asynchronous write passes a generated
            // id in that position.
            List<IErrorHandleDto> errorHandleDtos =
                dasFedDispatch
                    .synchronousWriteData(0L, writeRequestObj.convertWriteRequest(request));

            ConvertResponseObject writeResponseObj = new ConvertResponseObject();
            // The returned response is built entirely from the federator's error records and
            // replaces the empty one created above.
            response = writeResponseObj.convertErrorHandleDto(errorHandleDtos);
        }
        catch (WriteFaultMsg e) {
            throw e;
        }
        catch (Exception ex) {

            // Any non-fault exception is wrapped with a null error code and the exception's plain
            // and localized messages, so callers only ever see WriteFaultMsg.
            throw new WriteFaultMsg("Exception", ServicesFault.createWriteFault(null, ex
                .getMessage(), ex.getLocalizedMessage()));
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, METHODNAME);
        }
        return response;
    }
}
