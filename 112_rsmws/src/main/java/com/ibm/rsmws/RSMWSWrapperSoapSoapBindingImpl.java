/*
 * Serves the SOAP operations of the RSMWSWrapperSoap endpoint interface named in the @WebService
 * annotation; JAX-WS takes the operation contract from that interface. Each operation takes a user
 * name, a password and a request string, and returns a JSON string. Most operations run the same
 * three steps: RSMWebServiceJsonParser turns the request JSON into an array of request DTOs,
 * GenericServiceWorker carries out the work, and RSMWebServiceJsonParser.objectsToJSONString turns
 * the worker's response array back into JSON. query hands the raw string to the worker, and delete
 * parses one object and passes on only its instance URI. Each exception caught inside an operation
 * is logged at SEVERE and rethrown as an RSMFault_Exception built by geRSMFaultMsg, and the class
 * holds no instance state.
 */
package com.ibm.rsmws;

import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.workers.GenericServiceWorker;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * Class : RSMWSWrapperSoapSoapBindingImpl
 * 
 * This class gets called when the invocation is through a Soap bound client IS services
 * 
 */

@WebService(endpointInterface = "com.ibm.rsmws.RSMWSWrapperSoap", targetNamespace = "http://rsmws.example", serviceName = "RSMWSWrapperSoapService", portName = "RSMWSWrapperSoap")
public class RSMWSWrapperSoapSoapBindingImpl {

	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of Example\n" +
			"\n" +
			"Example Integrated Information Core PID 5724-Y59IB\n" +
			"\n" +
			"(C) Copyright Example Corp. 2011, All Rights Reserved\n" +
			"\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Example Corp.\n\n";

	/** class name to be logged */
	private static final String CLASS_NAME = RSMWSWrapperSoapSoapBindingImpl.class.getCanonicalName();

	/** Logger - RSMWSWrapperSoapSoapBindingImpl.class.getName() */
	private static final Logger logger = Logger.getLogger(RSMWSWrapperSoapSoapBindingImpl.class.getName());

	/**
	 * Returns the JSON text of the WriteCurrentDataResponse array that the worker produces for the
	 * write requests parsed from writeCurrentDataRequest; userName is used here only in the fine
	 * log.
	 */
	public String writeCurrentData(String userName, String password,
			String writeCurrentDataRequest) throws RSMFault_Exception {
		String methodName = "writeCurrentData";
		// The FINE check stops the request text from being concatenated when fine logging is off;
		// entering and exiting record at FINER, so those two records appear only if the logger
		// also allows FINER.
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("userName=" + userName);
			logger.fine("writeCurrentDataRequest=" + writeCurrentDataRequest);
		}

		String writeResp = null;
		try {

			// Parsing, executing and serializing run in this order inside one try block, so a
			// failure at any step skips the later steps and goes straight to the catch chain.
			com.ibm.gs.util.dto.WriteCurrentData[] writes = RSMWebServiceJsonParser
					.deserializeWriteCurrentData(writeCurrentDataRequest);
			com.ibm.gs.util.dto.WriteCurrentDataResponse[] responses = GenericServiceWorker
					.writeCurrentData(writes);
			writeResp = RSMWebServiceJsonParser.objectsToJSONString(responses);
		} catch (GenericServiceFault e) {

			// A GenericServiceFault keeps its own error code; each later clause uses the caught
			// type's simple name instead, so an IOException raised by the parser becomes a fault
			// with errorCode "IOException" and that exception's message.
			logger.severe(e.getMessage());
			throw geRSMFaultMsg(e.getErrorCode(),e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			// IllegalArgumentException is unchecked, so it needs its own clause ahead of the final
			// Exception clause to get its own code; the checked types that follow compile only
			// because a call in the try block declares them.
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalArgumentException",e.getMessage(),e.getLocalizedMessage());
		} catch (IOException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IOException",e.getMessage(),e.getLocalizedMessage());
		} catch (IntrospectionException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IntrospectionException",e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalAccessException",e.getMessage(),e.getLocalizedMessage());
		} catch (InvocationTargetException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("InvocationTargetException",e.getMessage(),e.getLocalizedMessage());
		} catch (Exception e) {
			// The final clause catches anything the earlier clauses did not match, including
			// runtime exceptions such as NullPointerException, and they all share the code
			// "Exception".
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());
		}
		// Reached only on success, because every catch clause ends in a throw; a failed call
		// therefore writes no exiting record.
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return writeResp;
	}

	/**
	 * Runs the same parse, execute and serialize chain as writeCurrentData, with the
	 * historical-write DTOs and GenericServiceWorker.writeHistoricalData, and maps exceptions to
	 * faults the same way.
	 */
	public String writeHistoricalData(String userName, String password,
			String writeHistoricalDataRequest) throws RSMFault_Exception {
		String methodName = "writeHistoricalData";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("userName=" + userName);
			logger.fine("writeCurrentDataRequest="
					+ writeHistoricalDataRequest);
		}

		String writeResp = null;
		try {
			com.ibm.gs.util.dto.WriteHistoricalData[] writes = RSMWebServiceJsonParser
					.deserializeWriteHistorical(writeHistoricalDataRequest);
			com.ibm.gs.util.dto.WriteHistoricalDataResponse[] responses = GenericServiceWorker
					.writeHistoricalData(writes);
			writeResp = RSMWebServiceJsonParser.objectsToJSONString(responses);
		} catch (GenericServiceFault e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg(e.getErrorCode(),e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalArgumentException",e.getMessage(),e.getLocalizedMessage());
		} catch (IOException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IOException",e.getMessage(),e.getLocalizedMessage());
		} catch (IntrospectionException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IntrospectionException",e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalAccessException",e.getMessage(),e.getLocalizedMessage());
		} catch (InvocationTargetException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("InvocationTargetException",e.getMessage(),e.getLocalizedMessage());
		} catch (Exception e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return writeResp;
	}

	/**
	 * Reads historical data through deserializeRetrieveHistorical and
	 * GenericServiceWorker.retrieveHistoricalData and returns the responses as JSON.
	 */
	public String retrieveHistorical(String userName, String password,
			String retrieveHistoricalRequest) throws RSMFault_Exception {
		String methodName = "retrieveHistorical";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("userName=" + userName);
			logger.fine("writeCurrentDataRequest=" + retrieveHistoricalRequest);
		}

		String retrieveResp = null;

		try {
			com.ibm.gs.util.dto.RetrieveHistorical[] retrieves = RSMWebServiceJsonParser
					.deserializeRetrieveHistorical(retrieveHistoricalRequest);
			com.ibm.gs.util.dto.RetrieveHistoricalResponse[] responses = GenericServiceWorker
					.retrieveHistoricalData(retrieves);
			retrieveResp = RSMWebServiceJsonParser
					.objectsToJSONString(responses);
		} catch (GenericServiceFault e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg(e.getErrorCode(),e.getMessage(),e.getLocalizedMessage());
		} catch (IOException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IOException",e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalArgumentException",e.getMessage(),e.getLocalizedMessage());
		} catch (IntrospectionException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IntrospectionException",e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalAccessException",e.getMessage(),e.getLocalizedMessage());
		} catch (InvocationTargetException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("InvocationTargetException",e.getMessage(),e.getLocalizedMessage());
		} catch (Exception e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return retrieveResp;
	}

	/**
	 * Reads current data with the same three-step chain and the same fault mapping as the other
	 * array-based operations.
	 */
	public String retrieveCurrentData(String userName, String password,
			String retrieveCurrentDataRequest) throws RSMFault_Exception {

		String methodName = "retrieveCurrentData";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("userName=" + userName);
			logger.fine("retrieveCurrentDataRequest="
					+ retrieveCurrentDataRequest);
		}

		String retrieveResp = null;
		try {
			com.ibm.gs.util.dto.RetrieveCurrentData[] retrieves = RSMWebServiceJsonParser
					.deserializeRetrieveCurrentData(retrieveCurrentDataRequest);
			com.ibm.gs.util.dto.RetrieveCurrentDataResponse[] responses = GenericServiceWorker
					.retrieveCurrentData(retrieves);
			retrieveResp = RSMWebServiceJsonParser
					.objectsToJSONString(responses);
			// This fine record has no isLoggable guard, but its message is a constant, so nothing
			// is built when FINE is off.
			logger.fine("Stopped processing : retrieveCurrentData()");
		} catch (GenericServiceFault e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg(e.getErrorCode(),e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalArgumentException",e.getMessage(),e.getLocalizedMessage());
		} catch (IOException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IOException",e.getMessage(),e.getLocalizedMessage());
		} catch (IntrospectionException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IntrospectionException",e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalAccessException",e.getMessage(),e.getLocalizedMessage());
		} catch (InvocationTargetException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("InvocationTargetException",e.getMessage(),e.getLocalizedMessage());
		} catch (Exception e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return retrieveResp;
	}

	/**
	 * The request string reaches GenericServiceWorker.query unparsed, and only GenericServiceFault
	 * and Exception are caught, so an IOException or reflection error raised by the worker or the
	 * serializer is reported with the code "Exception".
	 */
	public String query(String userName, String password, String queryrequest)
			throws RSMFault_Exception {
		
		String methodName = "query";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("userName=" + userName);
			logger.fine("queryrequest=" + queryrequest);
		}

		String queryResp = null;
		try {
			com.ibm.gs.util.dto.QueryResponse[] responses = GenericServiceWorker
					.query(queryrequest);
			queryResp = RSMWebServiceJsonParser.objectsToJSONString(responses);
			// Logs each response's handle at INFO whatever the FINE setting; two responses write
			// "Handle 0 : ..." then "Handle 1 : ...". This runs after serialization, so an
			// exception thrown here discards the JSON already built and raises a fault instead.
			for (int i = 0; i < responses.length; i++) {
				logger.info("Handle " + i + " : " + responses[i].getHandle());
			}
			logger.fine("Stopped processing : query()");
		} catch (GenericServiceFault e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg(e.getErrorCode(),e.getMessage(),e.getLocalizedMessage());
		}catch (Exception e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return queryResp;
	}

	/**
	 * Applies parsed update requests through GenericServiceWorker.update and returns the responses
	 * as JSON.
	 */
	public String update(String userName, String password, String updateRequest)
			throws RSMFault_Exception {
		String methodName = "update";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("userName=" + userName);
			logger.fine("updateRequest=" + updateRequest);
		}

		String updateResp = null;
		try {
			com.ibm.gs.util.dto.Update[] updates = RSMWebServiceJsonParser
					.deserializeUpdate(updateRequest);
			com.ibm.gs.util.dto.UpdateResponse[] responses = GenericServiceWorker.update(updates);
			updateResp = RSMWebServiceJsonParser.objectsToJSONString(responses);
			logger.fine("Stopped processing : update()");
		} catch (IOException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IOException",e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalArgumentException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalArgumentException",e.getMessage(),e.getLocalizedMessage());
		} catch (IntrospectionException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IntrospectionException",e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalAccessException",e.getMessage(),e.getLocalizedMessage());
		} catch (InvocationTargetException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("InvocationTargetException",e.getMessage(),e.getLocalizedMessage());
		} catch (GenericServiceFault e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg(e.getErrorCode(),e.getMessage(),e.getLocalizedMessage());
		} catch (Exception e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return updateResp;
	}

	/**
	 * Parses a single Delete object, not an array, and the worker returns an array of
	 * DeleteResponse that is serialized like the other operations' arrays.
	 */
	public String delete(String userName, String password, String deleteRequest)
			throws RSMFault_Exception {
		String methodName = "delete";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("userName=" + userName);
			logger.fine("deleteRequest=" + deleteRequest);
		}

		String deleteResp = null;

		try {
		
			com.ibm.gs.util.dto.Delete delete = RSMWebServiceJsonParser
					.deserializeDelete(deleteRequest);
			// Only getInstanceURI is read from the parsed request, so any other fields in the
			// delete JSON have no effect on this call.
			com.ibm.gs.util.dto.DeleteResponse responses[] = GenericServiceWorker.delete(delete
					.getInstanceURI());
			deleteResp = RSMWebServiceJsonParser
					.objectsToJSONString(responses);
			logger.fine("Stopped processing : delete()");
		} catch (IllegalArgumentException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalArgumentException",e.getMessage(),e.getLocalizedMessage());
		} catch (IOException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IOException",e.getMessage(),e.getLocalizedMessage());
		} catch (IntrospectionException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IntrospectionException",e.getMessage(),e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalAccessException",e.getMessage(),e.getLocalizedMessage());
		} catch (InvocationTargetException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("InvocationTargetException",e.getMessage(),e.getLocalizedMessage());
		} 
		catch (GenericServiceFault e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg(e.getErrorCode(),e.getMessage(),e.getLocalizedMessage());
		} 
		catch (Exception e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return deleteResp;
	}

	/**
	 * Inserts the records parsed from insertRequest through GenericServiceWorker.insert and
	 * returns the JSON form of the InsertResponse array.
	 */
	public String insert(String userName, String password, String insertRequest)
			throws RSMFault_Exception {

		String methodName = "insert";
		if (logger.isLoggable(Level.FINE)) {
			logger.entering(CLASS_NAME, methodName);
			logger.fine("userName=" + userName);
			logger.fine("insertRequest=" + insertRequest);
		}

		String insertResp = null;
		try {
			com.ibm.gs.util.dto.Insert[] inserts = RSMWebServiceJsonParser
					.deserializeInsert(insertRequest);
			com.ibm.gs.util.dto.InsertResponse responses[]=GenericServiceWorker.insert(inserts);
			insertResp=RSMWebServiceJsonParser.objectsToJSONString(responses);
			logger.fine("Stopped processing : insert()");
		} catch (IOException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IOException",e.getMessage(),e.getLocalizedMessage());
		}catch (IllegalArgumentException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalArgumentException",e.getMessage(),e.getLocalizedMessage());
		}
		catch (IntrospectionException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IntrospectionException",e.getMessage(),e.getLocalizedMessage());
		}
		catch (IllegalAccessException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("IllegalAccessException",e.getMessage(),e.getLocalizedMessage());
		}
		catch (InvocationTargetException e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("InvocationTargetException",e.getMessage(),e.getLocalizedMessage());
		} 
		catch (GenericServiceFault e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg(e.getErrorCode(),e.getMessage(),e.getLocalizedMessage());
		} 
		catch (Exception e) {
			logger.severe(e.getMessage());
			throw geRSMFaultMsg("Exception",e.getMessage(),e.getLocalizedMessage());
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.exiting(CLASS_NAME, methodName);
		}
		return insertResp;
	}

	/**
	 * This private method creates the RSMFault message and FaultObject that can be thrown back to client
	 *
	 * @param errorCode  - Error code
	 * @param message  - Error message
	 * @param localizedMessage   - additional Localized Message
	 * @return RSMFault_Exception
	 */
	private RSMFault_Exception geRSMFaultMsg(String errorCode,String message,String localizedMessage) {
		// Wraps the fault bean in an RSMFault_Exception whose text is always "RSMFault MSG"; the
		// details for the client travel in the bean's error code and messages. The exception is
		// returned, not thrown, so callers write throw geRSMFaultMsg(...) and the compiler sees
		// each catch block end.
		RSMFault fault=getRSMFault(errorCode,message,localizedMessage);
		RSMFault_Exception ex=new RSMFault_Exception("RSMFault MSG",fault);
		return ex;
	}

	/**
	 * This private method creates the  RSMFaultObject
	 *
	 * @param errorCode  - Error code
	 * @param message  - Error message
	 * @param localizedMessage   - additional Localized Message
	 * @return RSMFault - RSMFaultObject
	 */
	private RSMFault getRSMFault(String errorCode,String message,String localizedMessage){
		// Hands the three values to the setters unchanged, with no checks or defaults; a caught
		// exception with no message therefore yields a fault whose message fields hold whatever
		// getMessage returned.
		RSMFault fault=new RSMFault();
		fault.setErrorCode(errorCode);
		fault.setLocalizedMessage(localizedMessage);
		fault.setMessage(message);
		return fault;
	}
}
