/*
 * Handles an asynchronous write call. It rejects a null request with a fault, builds a random
 * request id, converts the request and hands it to the remote federator service, which it looks up
 * by its EJB name. The reply holds only the id returned by the federator and the request's
 * application id, with no write results. Every failure reaches the caller as a WriteFaultMsg.
 */
package com.ibm.iss.iic.daservices.write;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.AsyncResponseType;
import com.ibm.iss.iic.daservices.WriteFaultMsg;
import com.ibm.iss.iic.daservices.WriteRequestType;
import com.ibm.iss.iic.daservices.WriteResponseType;
import com.ibm.iss.iic.daservices.utils.ConvertRequestObject;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Processes the asynchronous write method.
 */
public class AsyncWrite {
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Northwind\n\nNorthwind Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Northwind Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Corp.\n\n";

    private static final String CLASS_NAME = AsyncWrite.class.getCanonicalName();

    private final static Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * Will retrieve the WriteRequestType and invoke the asynchronousWriteData method of
     * DASFederator.
     * 
     * @param request
     *            WriteRequestType object containing the data to write
     * @return WriteResponseType object
     * @throws WriteFaultMsg
     */
    public WriteResponseType write(WriteRequestType request) throws WriteFaultMsg {

        final String METHODNAME = "write";
        // Entry is traced only at FINE. The matching exit trace is skipped when a fault is thrown,
        // so a trace can show an entry with no exit.
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, METHODNAME);
        }

        WriteResponseType response = new WriteResponseType();

        try {
            if (request == null) {
                String errMsg = "WriteRequestType object is null";
                // This fault is thrown inside the try so that the WriteFaultMsg catch below
                // rethrows it unchanged, keeping its error code instead of being rewrapped without
                // one.
                throw new WriteFaultMsg("Exception", ServicesFault.createWriteFault(
                    "CDIDS7002E", errMsg, errMsg));
            }

            // Assigning a unique id for write request
            long asyncId = UUID.randomUUID().getMostSignificantBits();

            // The high 64 bits of a random UUID can be negative, so negative values are negated;
            // for example, -42 becomes 42.
            if (asyncId < 0) {
                asyncId = 0 - asyncId;
            }

            // Get Application Id
            String applicationId = request.getApplicationId();

            // Convert soap request to DTO
            ConvertRequestObject writeRequestObj = new ConvertRequestObject();

            // Retrieve write instance
            IDAService dasFedDispatch = (IDAService) ResourceLocator.singleton()
                .getEJBRemoteInterface("ejb/DASFederator", IDAService.class);
            // The caller receives the id returned here, not the locally generated asyncId that is
            // passed in.
            long asyncWriteId =
                dasFedDispatch.asynchronousWriteData(applicationId, asyncId,
                    writeRequestObj.convertWriteRequest(request));
            AsyncResponseType asyncResponseType = new AsyncResponseType();
            asyncResponseType.setAsyncId(asyncWriteId);
            asyncResponseType.setApplicationId(applicationId);
            response.setAsyncResponse(asyncResponseType);
        }
        catch (WriteFaultMsg e) {
            throw e;
        }
        catch (Exception ex) {

            // Any other failure, such as a lookup or conversion error, becomes a WriteFaultMsg
            // with a null error code and the exception's plain and localized messages.
            throw new WriteFaultMsg("Exception", ServicesFault.createWriteFault(null, ex
                .getMessage(), ex.getLocalizedMessage()));
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, METHODNAME);
        }
        return response;
    }
}
