/*
 * Handles a time-series write. A null request is rejected. Otherwise the request goes through the
 * historical converter and is passed to the federator's insert-or-replace call for historical
 * data, which is found by its EJB name. As in the synchronous write, the returned error-handling
 * records become the response. Faults use the time-series fault type, so callers on this path
 * catch WriteTimeSeriesFaultMsg rather than WriteFaultMsg.
 */
package com.ibm.iss.iic.daservices.write;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.daservices.WriteRequestType;
import com.ibm.iss.iic.daservices.WriteResponseType;
import com.ibm.iss.iic.daservices.WriteTimeSeriesFaultMsg;
import com.ibm.iss.iic.daservices.utils.ConvertRequestObject;
import com.ibm.iss.iic.daservices.utils.ConvertResponseObject;
import com.ibm.iss.iic.daservices.utils.ServicesFault;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Processes the time series write method.
 */
public class TimeSeriesWrite {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n\nNorthwind Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Northwind Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Corp.\n\n";

	private static final String CLASS_NAME = TimeSeriesWrite.class.getCanonicalName();

	private final static Logger logger = Logger.getLogger(CLASS_NAME);

     /**
      * Will retrieve the WriteRequestType and invoke the callSyncInsertReplaceHistoricalData method of
      * DASFederator.
      * 
      * @param request
      *            WriteRequestType object containing the data to write
      * @return WriteResponseType object
      * @throws WriteTimeSeriesFaultMsg
      */
	public WriteResponseType write(WriteRequestType request) throws WriteTimeSeriesFaultMsg {

		final String METHODNAME = "write";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, METHODNAME);
		}

		WriteResponseType response = new WriteResponseType();

		try {
			if (request == null) {
				String errMsg = "WriteRequestType object is null";
				// This fault is thrown inside the try so the matching catch rethrows it unchanged
				// with its error code.
				throw new WriteTimeSeriesFaultMsg("Exception", ServicesFault.createWriteTimeSeriesFault("CDIDS7002E", errMsg, errMsg));
			}

			// Convert soap request to DTO
			ConvertRequestObject writeRequestObj = new ConvertRequestObject();

			// Retrieve write instance
			IDAService dasFedDispatch = (IDAService) ResourceLocator.singleton().getEJBRemoteInterface("ejb/DASFederator", IDAService.class);
			// This path uses the historical conversion rather than the plain write conversion,
			// because the federator call expects that form.
			List<IErrorHandleDto> errorHandleDtos = dasFedDispatch
			        .callSyncInsertReplaceHistoricalData(writeRequestObj.convertHistoricalWriteRequest(request));
			ConvertResponseObject writeResponseObj = new ConvertResponseObject();
			// The response comes only from the returned error records and replaces the empty
			// instance built earlier.
			response = writeResponseObj.convertErrorHandleDto(errorHandleDtos);

		} catch (WriteTimeSeriesFaultMsg e) {
			throw e;
		} catch (Exception ex) {
			// Other exceptions become a time-series fault with a null error code and the
			// exception's plain and localized messages.
			throw new WriteTimeSeriesFaultMsg("Exception", ServicesFault.createWriteTimeSeriesFault(null, ex.getMessage(),
					ex.getLocalizedMessage()));
		}

		// The exit trace is reached only on success and only when FINE is enabled.
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, METHODNAME);
		}
		return response;
	 }
}
