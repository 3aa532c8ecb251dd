/*
 * Forwards historical-data reads and writes and current-value reads and writes to a remote
 * dispatcher found through JNDI under ejb/DASFederator. Each public instance method traces entry
 * and gets the dispatcher from getDASFederatorDispatcher. It then faults if the dispatcher is
 * null, makes one remote call and returns that call's result unchanged. The dispatcher reference
 * lives in a static field shared by every instance, so only the first successful lookup touches
 * JNDI. A ServiceFault is rewrapped with its own error code, and any other exception is rewrapped
 * under a generic Exception code, after a SEVERE log entry.
 */
package com.ibm.gs.workers;

import com.ibm.frameworks.industrial.dataServer.dto.IErrorHandleDto;
import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IWriteValueRequestDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IHistoricalWriteValueDto;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataRequest;
import com.ibm.frameworks.industrial.dataServer.tsda.dto.IRetrieveHistoricalDataResponse;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.iss.iic.das.ejb.DispatcherRemote;

import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * The DataAccessFacade class acts as high level interface to the Das
 * Federator for historical data access and current value reads and writes.
 * It hides the lookup of the underlying Das Federator remote object.
 */

public class DataAccessFacade {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Vendor Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor Corp.\n\n";
	/**
	 * Used as the source class in every logp, entering and exiting call, so log records from all
	 * methods name this class.
	 */
	private static final String CLASS_NAME = DataAccessFacade.class.getCanonicalName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * Provide a synchronous service to insert or replace one or more historical
	 * values of one or more components.
	 * 
	 * @param historicalWriteValueDtoList
	 *            List of Historical values to write
	 * @return Returns List of ErrorHandlerDto Objects
	 * @throws GenericServiceFault
	 */
	public List<IErrorHandleDto> callSyncInsertReplaceHistoricalData(final List<IHistoricalWriteValueDto> historicalWriteValueDtoList)
			throws GenericServiceFault {
		// Stays null only when the try block throws, and in that case it is never returned.
		List<IErrorHandleDto> list = null;
		String methodName = "callSyncInsertReplaceHistoricalData";
		// Entry and exit traces appear only at FINE, and the exit trace is skipped whenever a
		// fault is thrown.
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);
		try {
			DispatcherRemote dasFederatorRemoteObject = getDASFederatorDispatcher();
			if (dasFederatorRemoteObject == null) {
				// Raised inside the try, so the catch blocks below rewrap this fault before it
				// reaches the caller.
				throw new GenericServiceFault("GenericServiceFault ",
						"Unable to resolve Das Federator RemoteObject object", "Unable to resolve Das Federator RemoteObject object");
			}

			// The dispatcher's list of error handles is handed back as is; this method does not
			// inspect it.
			list = dasFederatorRemoteObject.callSyncInsertReplaceHistoricalData(historicalWriteValueDtoList);

		} catch (ServiceFault e) {
			// The rewrapped fault keeps the ServiceFault's own error code, and the log entry
			// carries the full stack trace.
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getLocalizedMessage(), e);
			throw DtoTransformationHelper
					.createGenericServiceFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		}

		catch (Exception e) {
			// Any other failure, including an unchecked exception from the remote call, becomes a
			// fault with the fixed code "Exception" and the original message.
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getLocalizedMessage(), e);
			throw DtoTransformationHelper.createGenericServiceFault("Exception", e.getMessage(), e.getLocalizedMessage());
		}

		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName);
		return list;
	}

	/**
	 * Obtains archived historical data for one or more components from an
	 * Archive Server
	 * 
	 * @param historicalDataRequestList
	 *            Historical Data Request
	 * 
	 * @return Returns Array of IRetrieveHistoricalDataResponse
	 * @throws GenericServiceFault
	 */

	public IRetrieveHistoricalDataResponse[] getHistoricalData(
			final List<IRetrieveHistoricalDataRequest> historicalDataRequestList) throws GenericServiceFault {

		String methodName = "getHistoricalData";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);

		IRetrieveHistoricalDataResponse[] hstResponse = null;
		try {
			
			DispatcherRemote dasFederatorRemoteObject = getDASFederatorDispatcher();
			if (dasFederatorRemoteObject == null) {
				throw new GenericServiceFault("GenericServiceFault ",
						"Unable to resolve Das Federator RemoteObject object", "Unable to resolve Das Federator RemoteObject object");
			}

			// The dispatcher's response array is returned without change or copying by this
			// method.
			hstResponse = dasFederatorRemoteObject.getHistoricalData(historicalDataRequestList);

		} catch (ServiceFault e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getLocalizedMessage(), e);
			throw DtoTransformationHelper
					.createGenericServiceFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		}

		catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getLocalizedMessage(), e);
			throw DtoTransformationHelper.createGenericServiceFault("Exception", e.getMessage(), e.getLocalizedMessage());
		}

		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName);
		return hstResponse;

	}

	/*
	 * Service interface for reading and writing current values
	 */

	/**
	 * Performs a function similar to the OLE DB Data Access Viper Details
	 * Values Write service
	 * 
	 * @param sessionHandle
	 *            Session handle
	 * @param writeList
	 *            List of ITS WriteValue objects
	 * @return Returns List of ErrorHandlerDto Objects
	 * @throws GenericServiceFault
	 */
	public List<IErrorHandleDto> synchronousWriteData(final long sessionHandle, final List<IWriteValueRequestDto> writeList)
			throws GenericServiceFault {
		List<IErrorHandleDto> list = null;
		String methodName = "synchronousWriteData";
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);
		try {			
			DispatcherRemote dasFederatorRemoteObject = getDASFederatorDispatcher();
			if (dasFederatorRemoteObject == null) {
				throw new GenericServiceFault("GenericServiceFault ",
						"Unable to resolve Das Federator RemoteObject object", "Unable to resolve Das Federator RemoteObject object");
			}

			// The session handle is forwarded as given; this class neither opens nor checks
			// sessions.
			list = dasFederatorRemoteObject.synchronousWriteData(sessionHandle, writeList);
		} catch (ServiceFault e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getLocalizedMessage(), e);
			throw DtoTransformationHelper
					.createGenericServiceFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		}

		catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getLocalizedMessage(), e);
			throw DtoTransformationHelper.createGenericServiceFault("Exception ", e.getMessage(), e.getLocalizedMessage());
		}

		if (logger.isLoggable(Level.FINE))
			logger.exiting(CLASS_NAME, methodName);
		return list;
	}

	/**
	 * Reads current values through the Das Federator
	 * 
	 * @param retrieve
	 *            Current data read request
	 * @return Returns the current data response
	 * @throws GenericServiceFault
	 */

	public IRetrieveCurrentDataResponse synchronousReadData(final RetrieveCurrentData retrieve) throws GenericServiceFault {
		
		IRetrieveCurrentDataResponse respAdapter = null;
		String methodName = "synchronousReadData";
		
		if (logger.isLoggable(Level.FINE))
			logger.entering(CLASS_NAME, methodName);
		try {
			DispatcherRemote dasFederatorRemoteObject = getDASFederatorDispatcher();
			if (dasFederatorRemoteObject == null) {
				// Unlike the other methods, a missing dispatcher here is reported with code
				// CDIIC315E and a fixed message, though the catch blocks below still rewrap it.
				throw new GenericServiceFault("CDIIC315E", "CDIIC315E: Unable to resolve DispatcherRemote object of DAS Federator," +
						"The request will not be serviced.", "null");
			}
			
				// RequestDataAdapter turns the RetrieveCurrentData request into the
				// IRetrieveCurrentDataRequest form the dispatcher takes; a failure there lands in
				// the generic Exception handler.
				IRetrieveCurrentDataRequest retrieveAdapter = RequestDataAdapter.getRetrieveCurrentDataAdapter(retrieve);
			respAdapter = dasFederatorRemoteObject.synchronousReadData(retrieveAdapter);
			// The exit trace is written before returning from inside the try, so it appears only
			// on success.
			if (logger.isLoggable(Level.FINE))
				logger.exiting(CLASS_NAME, methodName);
	
			return respAdapter;
			

		} catch (ServiceFault e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getLocalizedMessage(), e);
			throw DtoTransformationHelper
					.createGenericServiceFault(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
		}

		catch (Exception e) {
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getLocalizedMessage(), e);
			throw DtoTransformationHelper.createGenericServiceFault("Exception", e.getMessage(), e.getLocalizedMessage());
		}

	}

	/* Cached Das Federator remote object, looked up on first use */

	private static DispatcherRemote dasFederatorRemoteObject;

	/**
	 * Returns the shared dispatcher. It looks the dispatcher up on the first call, and again on
	 * any later call while the field is still null, because the field is set only when narrowing
	 * succeeds. Lookup and narrowing errors are logged at SEVERE and become a ServiceFault with
	 * code CDIIC314E, whose text comes from MessageHelper; the cause's message goes only to the
	 * log.
	 */
	public static DispatcherRemote getDASFederatorDispatcher() throws ServiceFault {
		try {

			String methodName = "getDASFederatorDispatcher";
			if (logger.isLoggable(Level.FINE))
				logger.entering(CLASS_NAME, methodName);

			if (dasFederatorRemoteObject == null) {
				final String jndiName = "ejb/DASFederator";
				logger.fine("getDispatcherRemote  jndiName:" + jndiName);
				// An empty environment makes InitialContext fall back to the default JNDI settings
				// of the runtime.
				final Hashtable env = new Hashtable();
				final InitialContext ic = new InitialContext(env);
				try {
					final Object obj = ic.lookup(jndiName);
					// PortableRemoteObject.narrow performs the RMI-IIOP cast to DispatcherRemote,
					// and the cached field is assigned only if it returns normally.
					dasFederatorRemoteObject = (DispatcherRemote) PortableRemoteObject.narrow(obj, DispatcherRemote.class);
				} finally {
					try {
						// Closed in finally so the context is released whether or not the lookup
						// works. A close failure is logged only at FINE, so it neither hides the
						// lookup result nor discards the cached reference.
						ic.close();
					} catch (NamingException closeEx) {
						logger.fine("Unable to close InitialContext: " + closeEx.getMessage());
					}
				}
			}

			if (logger.isLoggable(Level.FINE))
				logger.exiting(CLASS_NAME, methodName);

			return dasFederatorRemoteObject;
		} catch (NamingException e) {

			final String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC314E", null);

			logger.severe("Fail to find DispatcherRemote: " + e.getMessage());
			throw new ServiceFault("CDIIC314E", message, null);
		} catch (Exception e) {

			// Any other exception, such as a ClassCastException from narrow, yields the same
			// CDIIC314E fault as a naming failure.
			final String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC314E", null);

			logger.severe("Fail to find DispatcherRemote: " + e.getMessage());
			throw new ServiceFault("CDIIC314E", message, null);
		}

	}
}
