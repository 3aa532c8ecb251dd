/*
 * Exposes a SOAP endpoint whose eight operations each take a JSON request string and return a JSON
 * response string. Each operation deserializes the request with RSMWebServiceJsonParser (query
 * passes the raw string on), hands the result to the matching static GenericServiceWorker call,
 * serializes the returned array back to JSON, and turns unicode escapes of non-ASCII characters
 * into plain characters. Any Exception raised along that path is logged at SEVERE and rethrown as
 * the operation's fault exception, which carries an RSMFault holding an error code, message and
 * localized message. When historical retrieval yields several responses, they are merged into one,
 * with their faults joined by commas. No instance state is kept; the only shared members are
 * static logging constants.
 */
package com.ibm.rsmws.rsmwebservice;

import com.ibm.frameworks.industrial.dataServer.tsda.dto.IAggregateHValue;
import com.ibm.gs.util.dto.Delete;
import com.ibm.gs.util.dto.DeleteResponse;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.GenericServiceFaultType;
import com.ibm.gs.util.dto.HistoricalData;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InsertResponse;
import com.ibm.gs.util.dto.QueryResponse;
import com.ibm.gs.util.dto.RetrieveCurrentData;
import com.ibm.gs.util.dto.RetrieveCurrentDataResponse;
import com.ibm.gs.util.dto.RetrieveHistorical;
import com.ibm.gs.util.dto.RetrieveHistoricalResponse;
import com.ibm.gs.util.dto.Update;
import com.ibm.gs.util.dto.UpdateResponse;
import com.ibm.gs.util.dto.WriteCurrentData;
import com.ibm.gs.util.dto.WriteCurrentDataResponse;
import com.ibm.gs.util.dto.WriteHistoricalData;
import com.ibm.gs.util.dto.WriteHistoricalDataResponse;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.workers.GenericServiceWorker;
import com.ibm.iss.iic.das.dto.AggregateHValue;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * The JAX-WS runtime takes the service contract from the named endpoint interface, so the public
 * methods below must match its operations in name, parameters and declared faults.
 */
@WebService(
                      serviceName = "RSMWebService",
                      portName = "RSMWebServiceSOAP",
                      targetNamespace = "http://rsmws.ibm.com/RSMWebService/",
                      endpointInterface = "com.ibm.rsmws.rsmwebservice.RSMWebService")
                      
public class RSMWebServiceSOAPImpl {

	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of ExampleVendor\n\n" +
		"ExampleVendor Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright ExampleVendor Inc. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"ExampleVendor Inc.\n\n";

    /**
     * Canonical class name, used both as the logger name and as the source class in the entering
     * and exiting trace records of every operation.
     */
    private final static String CLASS_NAME = RSMWebServiceSOAPImpl.class.getCanonicalName();
    /**
     * Shared static logger. FINE turns on entry and exit traces and full request bodies, and
     * SEVERE receives each failure before its fault is thrown.
     */
    private final static Logger logger = Logger.getLogger(CLASS_NAME);
    
    /**
     * Execute one or more GS queries.  
     */
    public String query(java.lang.String queryrequest) throws QueryFaultMsg { 
        // Unlike the other operations, the raw request string goes straight to
        // GenericServiceWorker.query without being deserialized here, and the returned
        // QueryResponse array is what gets serialized.
        final String methodName = "query";
        // The request is logged only when FINE is enabled, so the string concatenation is skipped
        // otherwise; every operation repeats this guard.
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("query=" + queryrequest);
        }
        // Stays null if serialization produces null, and null is then returned to the SOAP caller
        // as the response.
        String queryResp = null;
        try {
            QueryResponse[] objs = GenericServiceWorker.query(queryrequest);
            queryResp = RSMWebServiceJsonParser.objectsToJSONString(objs);
            if (null != queryResp) {
                // Unicode escapes of characters at or above 0x80 written by the serializer are
                // restored to the characters themselves, while ASCII escapes are kept.
                queryResp = unescapeUnicode(queryResp);
            }
            if (logger.isLoggable(Level.FINE)) {
                // Logs the handle of each returned response at FINE, keyed by its index in the
                // array.
                for (int i = 0; i < objs.length; i++) {
                    logger.fine("Handle " + i + " : " + objs[i].getHandle());
                }
            }
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getQueryFaultMsg("IOException", e.getMessage(), e.getLocalizedMessage());
        } catch (GenericServiceFault e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getQueryFaultMsg(e.getErrorCode(), e.getMessage(), e.getLocalizedMessage());
        } catch (IllegalArgumentException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getQueryFaultMsg("IllegalArgumentException", e.getMessage(), e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getQueryFaultMsg("IllegalAccessException", e.getMessage(), e.getLocalizedMessage());
        } catch (IntrospectionException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getQueryFaultMsg("IntrospectionException", e.getMessage(), e.getLocalizedMessage());
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getQueryFaultMsg("InvocationTargetException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (Exception e) {
            // Catch-all for any remaining Exception, so each failure of the operation reaches the
            // client as a QueryFaultMsg with the code Exception.
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getQueryFaultMsg("Exception", e.getMessage(), e.getLocalizedMessage());
        }
        // Reached only on success, since every catch throws, so a failed call writes no exit
        // trace.
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return queryResp;
	}

    /**
     * Create new instances from the insert request.
     */
    public String insert(java.lang.String insertRequest) throws InsertFaultMsg { 
        final String methodName = "insert";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("insertRequest=" + insertRequest);
        }
        String insertResp = null;
        try {
            // The JSON request becomes an array of Insert objects, all passed to the worker in one
            // call. The worker answers with an InsertResponse array that is serialized back as one
            // JSON array.
            Insert[] inserts = RSMWebServiceJsonParser
                    .deserializeInsert(insertRequest);
            InsertResponse[] responses = GenericServiceWorker.insert(inserts);
            insertResp = RSMWebServiceJsonParser
                    .objectsToJSONString(responses);
            if (null != insertResp) {
                insertResp = unescapeUnicode(insertResp);
            }
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getInsertFaultMsg("IOException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (GenericServiceFault e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getInsertFaultMsg(e.getErrorCode(), e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IllegalArgumentException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getInsertFaultMsg("IllegalArgumentException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getInsertFaultMsg("IllegalAccessException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IntrospectionException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getInsertFaultMsg("IntrospectionException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getInsertFaultMsg("InvocationTargetException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getInsertFaultMsg("Exception", e.getMessage(), e
                    .getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return insertResp;
	}

    /**
     * Deletes the instance named in the delete request.
     */
    public String delete(java.lang.String deleteRequest) throws DeleteFaultMsg { 
        final String methodName = "delete";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("deleteRequest=" + deleteRequest);
        }
        String deleteResp = null;
        try {
            // The request deserializes to a single Delete rather than an array, and only its
            // instance URI is passed to the worker. The worker still answers with an array of
            // responses.
            Delete d = RSMWebServiceJsonParser
            .deserializeDelete(deleteRequest);
            DeleteResponse[] responses = GenericServiceWorker.delete(d.getInstanceURI());
            deleteResp = RSMWebServiceJsonParser
                    .objectsToJSONString(responses);
            if (null != deleteResp) {
                deleteResp = unescapeUnicode(deleteResp);
            }
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getDeleteFaultMsg("IOException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (GenericServiceFault e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getDeleteFaultMsg(e.getErrorCode(), e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IllegalArgumentException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getDeleteFaultMsg("IllegalArgumentException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getDeleteFaultMsg("IllegalAccessException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IntrospectionException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getDeleteFaultMsg("IntrospectionException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getDeleteFaultMsg("InvocationTargetException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getDeleteFaultMsg("Exception", e.getMessage(), e
                    .getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return deleteResp;
	}

    /**
     * Update existing instances from the update request.
     */
    public String update(java.lang.String updateRequest) throws UpdateFaultMsg { 
        final String methodName = "update";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("updateRequest=" + updateRequest);
        }
        String updateResp = null;
        try {
            // All deserialized updates are handed to the worker together in one call, and its
            // response array is serialized unchanged.
            Update[] updates = RSMWebServiceJsonParser
                    .deserializeUpdate(updateRequest);
            UpdateResponse[] responses = GenericServiceWorker.update(updates);
            updateResp = RSMWebServiceJsonParser
                    .objectsToJSONString(responses);
            if (null != updateResp) {
                updateResp = unescapeUnicode(updateResp);
            }
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getUpdateFaultMsg("IOException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (GenericServiceFault e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getUpdateFaultMsg(e.getErrorCode(), e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IllegalArgumentException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getUpdateFaultMsg("IllegalArgumentException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getUpdateFaultMsg("IllegalAccessException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IntrospectionException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getUpdateFaultMsg("IntrospectionException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getUpdateFaultMsg("InvocationTargetException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getUpdateFaultMsg("Exception", e.getMessage(), e
                    .getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return updateResp;
	}


    /**
     * Retrieves the historical data for the specified list of instances or
     * assets.
     */
    public String retrieveHistorical(java.lang.String retrieveHistoricalRequest)
            throws RetrieveFaultMsg {
        final String methodName = "retrieveHistorical";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("retrieveHistoricalRequest=" + retrieveHistoricalRequest);
        }
        String retrieveResp = null;
        try {
            RetrieveHistorical[] retrieves = RSMWebServiceJsonParser
                    .deserializeRetrieveHistorical(retrieveHistoricalRequest);
            // The worker's array may hold several responses, and the branches below reduce them to
            // a single one.
            RetrieveHistoricalResponse[] responses = GenericServiceWorker
                    .retrieveHistoricalData(retrieves);
            // With exactly one response, the array is serialized as it is, giving a one-element
            // JSON array.
            if (null != responses && 1 == responses.length) {
                retrieveResp = RSMWebServiceJsonParser
                        .objectsToJSONString(responses);
            } else if (null != responses && 1 < responses.length) {
                RetrieveHistoricalResponse response = aggregateRetrieveHistoricalResponse(responses);
                RetrieveHistoricalResponse[] responses_A = new RetrieveHistoricalResponse[1];
                responses_A[0] = response;
                retrieveResp = RSMWebServiceJsonParser
                        .objectsToJSONString(responses_A);
            }
            // A null or empty responses array matches neither branch, so retrieveResp stays null
            // and null is returned.
            if (null != retrieveResp) {
                retrieveResp = unescapeUnicode(retrieveResp);
            }
        } catch (GenericServiceFault e) {
            logger.severe(e.getMessage());
            throw getRetrieveFaultMsg(e.getErrorCode(), e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("IOException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IllegalArgumentException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("IllegalArgumentException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("IllegalAccessException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (IntrospectionException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("IntrospectionException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("InvocationTargetException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("Exception", e.getMessage(), e
                    .getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return retrieveResp;
	}

    /**
     * Retrieves the current data for the specified list of instances or
     * assets.
     */
    public String retrieveCurrentData(java.lang.String retrieveCurrentDataRequest)
            throws RetrieveFaultMsg {
        final String methodName = "retrieveCurrentData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("retrieveCurrentDataRequest=" + retrieveCurrentDataRequest);
        }
        String retrieveResp = null;
        try {
            // No merging happens here: the worker's whole response array is serialized as one JSON
            // array, whatever its length.
            RetrieveCurrentData[] retrieves = RSMWebServiceJsonParser
                    .deserializeRetrieveCurrentData(retrieveCurrentDataRequest);
            RetrieveCurrentDataResponse[] responses = GenericServiceWorker
                    .retrieveCurrentData(retrieves);
            retrieveResp = RSMWebServiceJsonParser
                    .objectsToJSONString(responses);
            if (null != retrieveResp) {
                retrieveResp = unescapeUnicode(retrieveResp);
            }
        } catch (GenericServiceFault e) {
            logger.severe(e.getMessage());
            throw getRetrieveFaultMsg(e.getErrorCode(), e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("IOException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IllegalArgumentException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("IllegalArgumentException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("IllegalAccessException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (IntrospectionException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("IntrospectionException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("InvocationTargetException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getRetrieveFaultMsg("Exception", e.getMessage(), e
                    .getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return retrieveResp;
	}


    /**
     * Writes the current data for the specified asset.
     */
    public String writeCurrentData(java.lang.String writeCurrentDataRequest)
            throws WriteFaultMsg {
        final String methodName = "writeCurrentData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("writeCurrentDataRequest=" + writeCurrentDataRequest);
        }
        String writeResp = null;
        try {
            // Deserialized writes go to the worker in one call, and its response array is
            // serialized without merging.
            WriteCurrentData[] writes = RSMWebServiceJsonParser
                    .deserializeWriteCurrentData(writeCurrentDataRequest);
            WriteCurrentDataResponse[] responses = GenericServiceWorker
                    .writeCurrentData(writes);
            writeResp = RSMWebServiceJsonParser
                    .objectsToJSONString(responses);
            if (null != writeResp) {
                writeResp = unescapeUnicode(writeResp);
            }
        } catch (GenericServiceFault e) {
            logger.severe(e.getMessage());
            throw getWriteFaultMsg(e.getErrorCode(), e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("IOException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IllegalArgumentException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("IllegalArgumentException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("IllegalAccessException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (IntrospectionException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("IntrospectionException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("InvocationTargetException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("Exception", e.getMessage(), e
                    .getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return writeResp;
	}


    /**
     * Writes the supplied historical data for the specified asset.
     */
    public String writeHistoricalData(java.lang.String writeHistoricalDataRequest)
            throws WriteFaultMsg {
        final String methodName = "writeHistoricalData";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
            logger.fine("writeHistoricalDataRequest=" + writeHistoricalDataRequest);
        }
        String writeResp = null;
        try {
            // Logs the bare request text at FINE, in addition to the prefixed record written on
            // entry.
            logger.fine(writeHistoricalDataRequest);
            // Historical writes are deserialized into an array and passed to the worker in one
            // call. Unlike retrieveHistorical, the responses are serialized as returned, with no
            // merging.
            WriteHistoricalData[] writes = RSMWebServiceJsonParser
                    .deserializeWriteHistorical(writeHistoricalDataRequest);
            WriteHistoricalDataResponse[] responses = GenericServiceWorker
                    .writeHistoricalData(writes);
            writeResp = RSMWebServiceJsonParser
                    .objectsToJSONString(responses);
            if (null != writeResp) {
                writeResp = unescapeUnicode(writeResp);
            }
        } catch (GenericServiceFault e) {
            logger.severe(e.getMessage());
            throw getWriteFaultMsg(e.getErrorCode(), e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IOException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("IOException", e.getMessage(), e
                    .getLocalizedMessage());
        } catch (IllegalArgumentException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("IllegalArgumentException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("IllegalAccessException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (IntrospectionException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("IntrospectionException", e.getMessage(),
                    e.getLocalizedMessage());
        } catch (InvocationTargetException e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("InvocationTargetException", e
                    .getMessage(), e.getLocalizedMessage());
        } catch (Exception e) {
            logger.log(Level.SEVERE, e.getMessage(), e);
            throw getWriteFaultMsg("Exception", e.getMessage(), e
                    .getLocalizedMessage());
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
		return writeResp;
	}	

    /**
     * Each of the six builders below wraps an RSMFault in its operation's fault exception and uses
     * the plain message as the exception message. They return the exception rather than throwing
     * it, so the callers' throw statements show the compiler that each catch exits the method.
     */
    private WriteFaultMsg getWriteFaultMsg(String errorCode, String message, String localizedMessage) {
        RSMFault fault = getRSMFault(errorCode, message, localizedMessage);
        return new WriteFaultMsg(message, fault);
    }

    private RetrieveFaultMsg getRetrieveFaultMsg(String errorCode, String message, String localizedMessage) {
        RSMFault fault = getRSMFault(errorCode, message, localizedMessage);
        return new RetrieveFaultMsg(message, fault);
    }
    
    private UpdateFaultMsg getUpdateFaultMsg(String errorCode, String message, String localizedMessage) {
        RSMFault fault = getRSMFault(errorCode, message, localizedMessage);
        return new UpdateFaultMsg(message, fault);
    }
    
    private DeleteFaultMsg getDeleteFaultMsg(String errorCode, String message, String localizedMessage) {
        RSMFault fault = getRSMFault(errorCode, message, localizedMessage);
        return new DeleteFaultMsg(message, fault);
    }
    
    private InsertFaultMsg getInsertFaultMsg(String errorCode, String message, String localizedMessage) {
        RSMFault fault = getRSMFault(errorCode, message, localizedMessage);
        return new InsertFaultMsg(message, fault);
    }
    
    private QueryFaultMsg getQueryFaultMsg(String errorCode, String message, String localizedMessage) {
        RSMFault fault = getRSMFault(errorCode, message, localizedMessage);
        return new QueryFaultMsg(message, fault);
    }
    
    /**
     * Turns the unicode escapes of non-ASCII characters in serialized JSON back into the
     * characters. Every other escape, such as that of a quote, backslash or newline, is kept, so
     * the text stays the same JSON.
     */
    private static String unescapeUnicode(String json) {
        // The output is never longer than the input, because each six-character escape shrinks to
        // one character and everything else is copied as is, so the input length is enough
        // capacity.
        StringBuilder sb = new StringBuilder(json.length());
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // A backslash starts a candidate escape only when a u and four more characters follow
            // it; the check i + 5 < length guarantees those four hex digits exist. The value must
            // be at least 0x80, so escapes of ASCII, such as a quote or a control character, stay
            // escaped and the JSON remains valid. If the four characters are not hex, parseInt
            // throws NumberFormatException, which the calling operation reports as a fault.
            if (c == '\\' && i + 5 < json.length() && json.charAt(i + 1) == 'u'
                    && Integer.parseInt(json.substring(i + 2, i + 6), 16) >= 0x80) {
                // Example: backslash, u, 0, 0, E, 9 has value 0xE9 = 233, which is not below 0x80,
                // so the six characters become the single char 233. Four hex digits range from 0
                // to 0xFFFF, so the cast to char loses nothing. Each half of a surrogate pair is
                // converted separately, and the two chars still form the pair.
                sb.append((char) Integer.parseInt(json.substring(i + 2, i + 6), 16));
                // Moving i by 5 lands it on the last hex digit, and the loop increment then moves
                // past it.
                i += 5;
            } else {
                sb.append(c);
                // Any other backslash is copied together with the character it escapes, so an
                // escaped backslash followed by a u is never mistaken for the start of a unicode
                // escape. Example: backslash, backslash, u, 0, 0, E, 9 comes out unchanged.
                if (c == '\\' && i + 1 < json.length()) {
                    sb.append(json.charAt(++i));
                }
            }
        }
        return sb.toString();
    }

    private RSMFault getRSMFault(String errorCode, String message, String localizedMessage) {
        // Gives the three strings unchanged, null included, to the setters of a fresh RSMFault.
        // Every fault builder above calls this.
        RSMFault fault = new RSMFault();
        fault.setErrorCode(errorCode);
        fault.setLocalizedMessage(localizedMessage);
        fault.setMessage(message);
        return fault;
    }
    
    /**
     * Merges several historical responses into a single response.
     * @param response_A, array of RetrieveHistoricalResponse
     * @return RetrieveHistoricalResponse 
     */
    protected RetrieveHistoricalResponse aggregateRetrieveHistoricalResponse(RetrieveHistoricalResponse[] response_A) {
        final String methodName = "aggregateRetrieveHistoricalResponse";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }
        
        // A fresh response that receives only the merged data list, the combined fault and the
        // overall success flag. No setter here copies an input's top-level instance URI or
        // property onto it.
        RetrieveHistoricalResponse response = new RetrieveHistoricalResponse();
        List<HistoricalData> historicalDataList = new ArrayList<HistoricalData>();
        List<GenericServiceFaultType> genericServiceFaultList = new ArrayList<GenericServiceFaultType>();
        
        String instanceURI = null;
        String property = null;
        // Starts true and can only change to false, so the merged response succeeds only if no
        // non-null input reports failure. An input made only of nulls therefore yields success
        // true.
        boolean success = true;
        
        for (int i = 0; i < response_A.length; i++) {
            RetrieveHistoricalResponse iTHResponse = response_A[i];
            // Null entries are skipped completely: they add no data and no fault, and they leave
            // success unchanged.
            if (iTHResponse != null) {
                if(iTHResponse.isSuccess() != true) {
                    success = false;
                }
                GenericServiceFaultType genericServiceFault = iTHResponse.getGenericServiceFault();
                AggregateHValue[] aggregateHValue = iTHResponse.getHistoricalData();
                HistoricalData[] historicalData = iTHResponse.getHistoricalDataList();
                
                // Faults are collected to be joined after the loop, and responses without a fault
                // add nothing to the list.
                if (genericServiceFault != null) {
                    genericServiceFaultList.add(genericServiceFault);
                }
                
                // A non-empty HistoricalData list takes priority, and when one is present, the
                // same response's aggregate values are not used.
                if (historicalData != null && historicalData.length > 0) {
                    for (int j = 0; j < historicalData.length; j++) {
                        HistoricalData jThHistoricalData = historicalData[j];
                        // Null elements are dropped, so the merged list can be shorter than the
                        // sum of the input array lengths.
                        if (jThHistoricalData != null) {
                            if (logger.isLoggable(Level.FINE)) {
                                logger.fine("instanceURI:" + jThHistoricalData.getInstanceURI());
                            }
                            historicalDataList.add(jThHistoricalData);
                        }
                    }
                }else if(aggregateHValue != null && aggregateHValue.length>0) {
                    // Both variables are reassigned from the current response before use, so no
                    // earlier response's values end up in this entry.
                    instanceURI = iTHResponse.getInstanceURI();
                    property = iTHResponse.getProperty();
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("instanceURI:" + instanceURI);
                    }
                    
                    HistoricalData jThHistoricalData = new HistoricalData();
                    jThHistoricalData.setInstanceURI(instanceURI);
                    jThHistoricalData.setProperty(property);
                    // Cast through Object, the two array types are not statically related
                    jThHistoricalData.setHData((IAggregateHValue[])(Object)aggregateHValue); 
                    historicalDataList.add(jThHistoricalData);
                }else {
                    // A response with neither kind of data contributes only its fault and its
                    // success flag.
                    logger.warning("HistoricalData and AggregateHValue is null");
                }
            }
        }
        
        // The merged list is set only when it is non-empty. Otherwise the new response keeps
        // whatever list its constructor leaves.
        if(historicalDataList.size() > 0) {
            // Entries are copied in order into an array of the same size, grouped by input index
            // and then by position within each response. Example: A with two entries, then null,
            // then C with only aggregate values gives [A0, A1, wrapped C].
            HistoricalData[] historicalData_A = new HistoricalData[historicalDataList.size()];
            for (int k = 0; k < historicalDataList.size(); k++) {
                historicalData_A[k] = historicalDataList.get(k);
            }
            response.setHistoricalDataList(historicalData_A);
        }
        
        // Set even when the combined fault is null, which happens when no collected fault has a
        // non-null field.
        response.setGenericServiceFault(aggregateGenericServiceFaultType(genericServiceFaultList));
        response.setSuccess(success);
        
        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }
        return response;
    }
    
    private static GenericServiceFaultType aggregateGenericServiceFaultType(List<GenericServiceFaultType> genericServiceFaultTypeList) {
        final String methodName = "aggregateGenericServiceFaultType";
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        // The fault object is created lazily below, so null is returned when no field of any
        // collected fault holds a value.
        GenericServiceFaultType genericServiceFaultType = null;
        StringBuffer errorCode_SB = null;
        StringBuffer localizedMessage_SB = null;
        StringBuffer message_SB = null;

        // Each of the three fields is joined with commas on its own, skipping null values field by
        // field, so the nth code need not line up with the nth message. Example: faults (code E1,
        // message null) and (code E2, message m2) give the code E1,E2 and the message m2.
        if (genericServiceFaultTypeList != null && genericServiceFaultTypeList.size() > 0) {
            for (int i = 0; i < genericServiceFaultTypeList.size(); i++) {
                GenericServiceFaultType serviceFault = genericServiceFaultTypeList.get(i);
                // Null list entries are skipped and contribute to none of the three joined fields.
                if (serviceFault != null) {
                    if (serviceFault.getErrorCode() != null) {
                        // The first non-null value starts the buffer without a leading comma, and
                        // each later value is appended after a comma. The other two fields follow
                        // the same rule.
                        if (errorCode_SB == null) {
                            errorCode_SB = new StringBuffer();
                            errorCode_SB.append(serviceFault.getErrorCode());
                        } else {
                            errorCode_SB.append("," + serviceFault.getErrorCode());
                        }
                    }
                    if (serviceFault.getLocalizedMessage() != null) {
                        if (localizedMessage_SB == null) {
                            localizedMessage_SB = new StringBuffer();
                            localizedMessage_SB.append(serviceFault.getLocalizedMessage());
                        } else {
                            localizedMessage_SB.append("," + serviceFault.getLocalizedMessage());
                        }
                    }
                    if (serviceFault.getMessage() != null) {
                        if (message_SB == null) {
                            message_SB = new StringBuffer();
                            message_SB.append(serviceFault.getMessage());
                        } else {
                            message_SB.append("," + serviceFault.getMessage());
                        }
                    }
                }
            }
        }

        String errorCode = null;
        String localizedMessage = null;
        String message = null;

        // The fault object is created by the first field that has joined values and reused for the
        // others. Fields that collected nothing are left unset on it.
        if (errorCode_SB != null) {
            errorCode = errorCode_SB.toString();
            if (genericServiceFaultType == null) {
                genericServiceFaultType = new GenericServiceFaultType();
            }
            genericServiceFaultType.setErrorCode(errorCode);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("errorCode=" + errorCode);
            }
        }
        if (localizedMessage_SB != null) {
            localizedMessage = localizedMessage_SB.toString();
            if (genericServiceFaultType == null) {
                genericServiceFaultType = new GenericServiceFaultType();
            }
            genericServiceFaultType.setLocalizedMessage(localizedMessage);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("localizedMessage=" + localizedMessage);
            }
        }
        if (message_SB != null) {
            message = message_SB.toString();
            if (genericServiceFaultType == null) {
                genericServiceFaultType = new GenericServiceFaultType();
            }
            genericServiceFaultType.setMessage(message);
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("message=" + message);
            }
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return genericServiceFaultType;
    }
}
