/*
 * Serves historical-data requests by delegating to DataAccessFacade and turning failures into
 * GenericServiceFault. getHistoricalData rejects a null request list, then returns the facade's
 * response array unchanged. writeHistoricalData converts the request's write entries into
 * IHistoricalWriteValueDto objects through RequestDataAdapter and sends them to the facade's
 * synchronous insert-or-replace call. It then converts the returned error handles into
 * LifeCycleResponse objects through ResponseDataAdapter. Both methods are static and keep no state
 * of their own.
 */
package com.ibm.gs.workers;

import com.ibm.exception.InvalidRequestException;
import com.ibm.exception.TransientException;
import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.LifeCycleResponse;
import com.ibm.gs.util.dto.WriteHistoricalData;
import com.ibm.gs.util.dto.WriteHistoricalDataResponse;

import java.text.ParseException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The HSTAccessWorker class provides actual implementation for historical
 * services , writeHistoricalData &getHistoricalData and actually make call to
 * the DataAccessFacade for Das Federator Historical Data Access call
 */
public class HSTAccessWorker {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";
	private static final String CLASS_NAME = HSTAccessWorker.class.getCanonicalName();
	private static final Logger logger = Logger.getLogger(HSTAccessWorker.CLASS_NAME);

	/**
	 * Obtains archived historical data for one or more components from the
	 * configured Archive Server
	 * 
	 * @return Returns Array of IRetrieveHistoricalDataResponse
	 * @param historicalDataRequestList
	 *            list of historical data requests
	 * @throws GenericServiceFault
	 * 
	 */

	public static IRetrieveHistoricalDataResponse[] getHistoricalData(
			final List<IRetrieveHistoricalDataRequest> historicalDataRequestList) throws GenericServiceFault {

		String methodName = "getHistoricalData";
		IRetrieveHistoricalDataResponse[] hstResponse = null;
		if (logger.isLoggable(Level.FINE)) {
			logger
					.fine("Start processing : getHistoricalData(List<IRetrieveHistoricalDataRequest> historicalDataRequestList)");
		}

		try {

			// This fault is thrown inside the try; it and any fault from the facade are rethrown
			// as thrown. Other exceptions are rewrapped below under the code "Exception", keeping
			// the message.
			if (historicalDataRequestList == null) {
				throw DtoTransformationHelper.createGenericServiceFault("InvalidRequestException ",
						"Invalid Input data, List<IRetrieveHistoricalDataRequest>  is null",
						"Invalid Input data, List<IRetrieveHistoricalDataRequest>  is null");
			}
			// A fresh facade per call holds no instance state, and it still reuses the dispatcher
			// cached in the facade's static field.
			hstResponse = new DataAccessFacade().getHistoricalData(historicalDataRequestList);
			if (logger.isLoggable(Level.FINE)) {
				logger
						.fine("Stop processing : getHistoricalData(List<IRetrieveHistoricalDataRequest> historicalDataRequestList)");
			}
			return hstResponse;

		} catch (GenericServiceFault e) {
			// Rethrown unchanged so the generic handler below does not replace its code, such as
			// the "InvalidRequestException " code from the null check, with "Exception".
			throw e;
		} catch (Exception e) {
			// Only exceptions that are not already faults are logged here; faults raised by the
			// facade were logged inside the facade before being thrown.
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw DtoTransformationHelper.createGenericServiceFault("Exception", e.getMessage(), e.getLocalizedMessage());
		}

	}

	/**
	 * The writeHistoricalData service writes historical values through the
	 * Das Federator
	 * 
	 * @param write
	 *            the historical write requests
	 * @return WriteHistoricalDataResponse
	 * @throws GenericServiceFault
	 * 
	 */

	public static WriteHistoricalDataResponse writeHistoricalData(final WriteHistoricalData write) throws GenericServiceFault {

		String methodName = "writeHistoricalData";
		// Created before the try, but it reaches the caller only after setResponse, because every
		// failure path below throws.
		WriteHistoricalDataResponse resp = new WriteHistoricalDataResponse();

		// Only the three exception types named below are caught here. Exceptions of any other
		// type, including unchecked ones, reach the caller as thrown.
		try {
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("start processing : writeHistoricalData(WriteHistoricalData write)");
			}
			final List<IHistoricalWriteValueDto> infoList = RequestDataAdapter.getWriteHistoricalInfoDtoList(write
					.getWriteHistoricalRequests());
			// A null list means the adapter could not build the write entries. This is logged at
			// SEVERE and reported as an invalid request before any remote call is made.
			if (infoList == null) {
				logger.severe("writeHistoricalData():: Could not create HistoricalInformationRequestDtoList");
				throw DtoTransformationHelper
						.createGenericServiceFault("InvalidRequestException ",
								"Invalid Input data, writeHistoricalData():: Could not create HistoricalInformationRequestDtoList",
								"Invalid Input data, writeHistoricalData():: Could not create HistoricalInformationRequestDtoList");
			}

			// The facade rewraps its own failures, so any fault from this call is already a
			// GenericServiceFault and passes straight through.
			final List<IErrorHandleDto> list = new DataAccessFacade().callSyncInsertReplaceHistoricalData(infoList);

			// ResponseDataAdapter maps the error handles to the LifeCycleResponse array, which
			// becomes the whole payload of the response.
			final LifeCycleResponse[] lifeCycleResponses = ResponseDataAdapter.getLifeCycleResponse(list);
			resp.setResponse(lifeCycleResponses);
			if (logger.isLoggable(Level.FINE)) {
				logger.fine("Stop processing : writeHistoricalData(WriteHistoricalData write)");
			}
		} catch (TransientException e) {
			// Each caught exception is logged at SEVERE and becomes a fault whose code names its
			// type, so callers can tell a transient failure, a bad request and a parse error
			// apart.
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw DtoTransformationHelper.createGenericServiceFault("TransientException", e.getMessage(),
					e.getLocalizedMessage());
		} catch (InvalidRequestException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw DtoTransformationHelper.createGenericServiceFault("InvalidRequestException", e.getMessage(),
					e.getLocalizedMessage());
		} catch (ParseException e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			throw DtoTransformationHelper.createGenericServiceFault("ParseException", e.getMessage(),
					e.getLocalizedMessage());
		}
		return resp;
	}

}
