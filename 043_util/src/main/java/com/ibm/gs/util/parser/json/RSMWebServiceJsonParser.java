/*
 * Converts between JSON text and the service's request and response DTOs, in both directions. Two
 * serializers turn one bean or an array of beans into JSON text. Each message type has its own
 * deserializer: it parses the text, expects a top-level JSON array (a single object only for
 * Delete), and converts each element into the class named by the matching string constant. Request
 * parsers log any failure and turn it into a GenericServiceFault with code CDIIC312E; Query
 * requests are also validated element by element. Response parsers either let parse and
 * class-loading exceptions pass through, or, for the retrieve and write responses, reject null and
 * wrap failures in a plain Exception that quotes the input.
 */
package com.ibm.gs.util.parser.json;

import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.gs.util.dto.Delete;
import com.ibm.gs.util.dto.DeleteResponse;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.Insert;
import com.ibm.gs.util.dto.InsertResponse;
import com.ibm.gs.util.dto.Query;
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
import com.ibm.json.JavaToJson;
import com.ibm.json.JsonToJava;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.beans.IntrospectionException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.Logger;

import org.apache.commons.lang.StringEscapeUtils;

public class RSMWebServiceJsonParser {
	
	/**
	 * The logger is named after the canonical class name, so the severe entries written by the
	 * request parsers are filtered by configuration keyed on that name.
	 */
	private static final String CLASS_NAME = RSMWebServiceJsonParser.class.getCanonicalName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);
	
	private static final String COPYRIGHT = "(C) Copyright Example Corporation 2007, 2008.";
	
	/**
	 * These fully qualified names are resolved with Class.forName on every loop pass. If one stops
	 * matching its DTO's real package or name, every call of the matching method fails with
	 * ClassNotFoundException, which the request parsers report as the CDIIC312E fault.
	 */
	private static final String CLASSNAME_QUERY = "com.ibm.gs.util.dto.Query";
	private static final String CLASSNAME_QUERY_RESPONSE = "com.ibm.gs.util.dto.QueryResponse";

	private static final String CLASSNAME_INSERT = "com.ibm.gs.util.dto.Insert";
	private static final String CLASSNAME_INSERT_RESPONSE= "com.ibm.gs.util.dto.InsertResponse";

	private static final String CLASSNAME_UPDATE = "com.ibm.gs.util.dto.Update";
	private static final String CLASSNAME_UPDATE_RESPONSE = "com.ibm.gs.util.dto.UpdateResponse";

	private static final String CLASSNAME_DELETE = "com.ibm.gs.util.dto.Delete";
	private static final String CLASSNAME_DELETE_RESPONSE = "com.ibm.gs.util.dto.DeleteResponse";

	private static final String CLASSNAME_RETRIEVE_HISTORICAL = "com.ibm.gs.util.dto.RetrieveHistorical";
	private static final String CLASSNAME_RETRIEVE_HISTORICAL_RESPONSE = "com.ibm.gs.util.dto.RetrieveHistoricalResponse";

	private static final String CLASSNAME_RETRIEVE_CURRENT_DATA = "com.ibm.gs.util.dto.RetrieveCurrentData";
	private static final String CLASSNAME_RETRIEVE_CURRENT_DATA_RESPONSE = "com.ibm.gs.util.dto.RetrieveCurrentDataResponse";

	private static final String CLASSNAME_STRING = "java.lang.String";

	private static final String CLASSNAME_WRITE_CURRENT_DATA = "com.ibm.gs.util.dto.WriteCurrentData";
	private static final String CLASSNAME_WRITE_CURRENT_DATA_RESPONSE = "com.ibm.gs.util.dto.WriteCurrentDataResponse";

	private static final String CLASSNAME_WRITE_HISTORICAL_DATA = "com.ibm.gs.util.dto.WriteHistoricalData";
	private static final String CLASSNAME_WRITE_HISTORICAL_RESPONSE = "com.ibm.gs.util.dto.WriteHistoricalDataResponse";

	/**
	 * Stand-alone demonstration: it serializes one RetrieveHistorical and prints the JSON twice,
	 * raw and unescaped.
	 */
	public static void main(String[] args) {

		try {
			
			RetrieveHistorical[] retrieve = new RetrieveHistorical[1];
			retrieve[0] = new RetrieveHistorical();

			String uri = "http://www.operator.example/DATA/SITE#operator.region.field.site.ens.no\u00f633\u00f59-a-37.plan\u00f6gas\u00f6volume.value";
			retrieve[0].setInstanceURI(uri);
			
			// A one-element array goes in, so the result is a JSON array text holding a single
			// object.
			String retrieveStr = objectsToJSONString(retrieve);
			
			System.out.println("RetrieveHistorical :: " + retrieveStr);
			
			retrieveStr = StringEscapeUtils.unescapeJava(retrieveStr);
			
			System.out.println("RetrieveHistorical :: " + retrieveStr);
            
		} 
		catch (IllegalArgumentException e) {
			// Each checked failure only prints its stack trace, so main returns normally whatever
			// goes wrong.
			e.printStackTrace();
		} catch (IntrospectionException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Generic single-object reader: jsonString must hold a JSON object, not an array, and
	 * className must be a fully qualified name that Class.forName can load from this class's
	 * loader; the caller casts the returned Object.
	 */
	public static Object deserialize( String jsonString, String className) throws IOException, ClassNotFoundException{
		
		Object response = null;
		
		JSONObject jsonObject = JSONObject.parse(jsonString); 
		response = JsonToJava.deserialize(jsonObject, Class.forName(className));
		return response;
		
	}
	
	
	/**
	 * A null array returns null without touching the serializer. The JSONArray cast relies on
	 * JavaToJson producing an array for Object[] input. toString decodes the collected bytes with
	 * the platform default charset.
	 */
	public static String objectsToJSONString(Object[] objects) throws IllegalArgumentException, IntrospectionException, IllegalAccessException, InvocationTargetException, IOException
	{
		String  resp = null;
		
		if( objects != null)
		{
			ByteArrayOutputStream baostream = new ByteArrayOutputStream();
	               
	        JSONArray json = (JSONArray) JavaToJson.serialize(objects);
            json.serialize(baostream,true);
            resp = baostream.toString();
		}
	    return resp;
	}
	
	/**
	 * Same flow as objectsToJSONString, but the result is cast to JSONObject, so an input the
	 * serializer maps to some other JSON type fails with ClassCastException.
	 */
	public static String objectToJSONString(Object object) throws IllegalArgumentException, IntrospectionException, IllegalAccessException, InvocationTargetException, IOException
	{
		String  resp = null;
		
		if( object != null)
		{
			ByteArrayOutputStream baostream = new ByteArrayOutputStream();
	               
	        JSONObject json = (JSONObject) JavaToJson.serialize(object);
            json.serialize(baostream,true);
            resp = baostream.toString();
		}
	    return resp;
	}
	
	
//	Query
	public static Query[] deserializeQuery(String querystring) throws GenericServiceFault {
		
		// Stays null only if parsing throws, and in that case the fault is thrown instead, so
		// callers never receive null from here.
		Query[] queries = (Query[])null;
		try{

			// The top level must be a JSON array; an object at the top fails the cast and becomes
			// the fault. Input "[]" yields a zero-length Query array.
			JSONArray jsonArray = (JSONArray)JSONArray.parse(querystring); 
			queries = new Query[jsonArray.size()];
	    	
			for(int i = 0 ; i < jsonArray.size() ; i++)
			{
				// Each element must itself be a JSON object; a bare number or string in the array
				// fails the cast.
				queries[i] = (Query)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_QUERY));
				// Validation runs right after each element is built. The first invalid query
				// aborts the whole call, so earlier, already valid entries are never returned.
				queries[i].validateQuery();
			}
			
		}
		catch (Exception e) {
			// Every kind of failure, whether parse, cast, class loading or validation, collapses
			// into code CDIIC312E. Only the exception's message is logged, and the fault carries
			// the catalog text rather than the cause.
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC312E", null);
			logger.severe(e.getMessage());
			GenericServiceFault serviceFault = new GenericServiceFault("CDIIC312E", message, null);
			throw serviceFault;
		}
		return queries;
	}
    
    /**
     * Response reader with no try block: IOException and ClassNotFoundException reach the caller
     * unchanged. A non-array top level or non-object element surfaces as an unchecked
     * ClassCastException.
     */
    public static QueryResponse[] deserializeQueryResponse(String queryResponsestring) throws IOException, ClassNotFoundException{
    	
    	JSONArray jsonArray = (JSONArray)JSONArray.parse(queryResponsestring); 
    	QueryResponse[] queryResponses = new QueryResponse[jsonArray.size()];
    	
    	for(int i = 0 ; i < jsonArray.size() ; i++)
		{
			// Class.forName is called on each pass but resolves the same class each time; the cast
			// is safe only because the constant names QueryResponse.
			queryResponses[i] = (QueryResponse)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_QUERY_RESPONSE));
		}

    	return queryResponses;
    }

//	Insert
    public static Insert[] deserializeInsert(String insertString) throws GenericServiceFault {
			
		// Same pattern as deserializeQuery, minus validation: any failure becomes the CDIIC312E
		// fault.
		Insert[] inserts = (Insert[])null;
		
		try{
			JSONArray jsonArray = (JSONArray)JSONArray.parse(insertString); 
			inserts = new Insert[jsonArray.size()];
			
			for(int i = 0 ; i < jsonArray.size() ; i++)
	    	{
				inserts[i] = (Insert)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_INSERT));
			}
		}
		
		catch (Exception e) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC312E", null);
			logger.severe(e.getMessage());
			GenericServiceFault serviceFault = new GenericServiceFault("CDIIC312E", message, null);
			throw serviceFault;
		}
		
		return inserts;
		
	}

    public static InsertResponse[] deserializeInsertResponse(String insertResponseString) throws IOException, ClassNotFoundException{
    	
    	JSONArray jsonArray = (JSONArray)JSONArray.parse(insertResponseString); 
    	InsertResponse[] insertResponses = new InsertResponse[jsonArray.size()];
    	
    	for(int i = 0 ; i < jsonArray.size() ; i++)
		{
			insertResponses[i] = (InsertResponse)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_INSERT_RESPONSE));
		}
    	
    	return insertResponses;
    }

//	Delete
    public static Delete deserializeDelete(String deleteString) throws GenericServiceFault {
		
		Delete delete = null;
		
		try{
			// Unlike the other request parsers, this expects one JSON object rather than an array
			// and returns a single Delete.
			JSONObject jsonObject = JSONObject.parse(deleteString);
			delete = (Delete)JsonToJava.deserialize(jsonObject, Class.forName(CLASSNAME_DELETE));
			
		}
		catch (Exception e) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC312E", null);
			logger.severe(e.getMessage());
			GenericServiceFault serviceFault = new GenericServiceFault("CDIIC312E", message, null);
			throw serviceFault;
		}
		
		return delete;
		
	}
 
        /**
         * Although the Delete request is a single object, its responses are read as an array, with
         * the same pass-through exceptions as deserializeQueryResponse.
         */
        public static DeleteResponse[] deserializeDeleteResponse(String deleteResponseString) throws IOException, ClassNotFoundException{
    	
    	JSONArray jsonArray = (JSONArray)JSONArray.parse(deleteResponseString); 
    	DeleteResponse[] deleteResponses = new DeleteResponse[jsonArray.size()];
    	
    	for(int i = 0 ; i < jsonArray.size() ; i++)
		{
			deleteResponses[i] = (DeleteResponse)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_DELETE_RESPONSE));
		}

    	return deleteResponses;
    }

//	Update
    public static Update[] deserializeUpdate(String updateString) throws GenericServiceFault {
			
		// Null only until the try block finishes; a failure throws the CDIIC312E fault instead of
		// returning.
		Update[] updates = (Update[])null;
		try{
			JSONArray jsonArray = (JSONArray)JSONArray.parse(updateString); 
			updates = new Update[jsonArray.size()];
			
			for(int i = 0 ; i < jsonArray.size() ; i++)
			{
				updates[i] = (Update)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_UPDATE));
			}
		}
		catch (Exception e) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC312E", null);
			logger.severe(e.getMessage());
			GenericServiceFault serviceFault = new GenericServiceFault("CDIIC312E", message, null);
			throw serviceFault;
		}
		
		return updates;
		
	}

    public static UpdateResponse[] deserializeUpdateResponse(String updateResponseString) throws IOException, ClassNotFoundException{
    	
    	JSONArray jsonArray = (JSONArray)JSONArray.parse(updateResponseString); 
    	UpdateResponse[] updateResponses = new UpdateResponse[jsonArray.size()];
    	
    	for(int i = 0 ; i < jsonArray.size() ; i++)
		{
			updateResponses[i] = (UpdateResponse)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_UPDATE_RESPONSE));
		}

    	return updateResponses;
    }


//	RetrieveHistorical
    public static RetrieveHistorical[] deserializeRetrieveHistorical(String retrieveString) throws GenericServiceFault {
    	
    	// Same array-to-fault pattern; each element becomes one RetrieveHistorical addressed by
    	// its own JSON object.
    	RetrieveHistorical[] retrieves = (RetrieveHistorical[])null;
		try{

			JSONArray jsonArray = (JSONArray)JSONArray.parse(retrieveString); 
			retrieves = new RetrieveHistorical[jsonArray.size()];
			
			for(int i = 0 ; i < jsonArray.size() ; i++)
			{
				retrieves[i] = (RetrieveHistorical)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_RETRIEVE_HISTORICAL));
			}
		}
		catch (Exception e) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC312E", null);
			logger.severe(e.getMessage());
			GenericServiceFault serviceFault = new GenericServiceFault("CDIIC312E", message, null);
			throw serviceFault;
		}
		
		return retrieves;
		
	}

    /**
     * The null check runs before the try, so callers see its specific message. Inside the try, any
     * failure is replaced by a new Exception whose message embeds the whole raw input, and the
     * original exception is not attached.
     */
    public static RetrieveHistoricalResponse[] deserializeRetrieveHistoricalResponse(String retrieveResponseString) throws Exception {
    	
    	RetrieveHistoricalResponse[] retrieveResponses = (RetrieveHistoricalResponse[])null;
    	
    	if (  retrieveResponseString == null)
    		throw new Exception("RetrieveHistoricalResponse from DAS is null ");
   
    	try {
    		JSONArray jsonArray = (JSONArray)JSONArray.parse(retrieveResponseString); 
    		// Array size fixes the result length; "[]" returns an empty array rather than an
    		// error.
    		retrieveResponses = new RetrieveHistoricalResponse[jsonArray.size()];
    		
    		for(int i = 0 ; i < jsonArray.size() ; i++)
    		{
    			retrieveResponses[i] = (RetrieveHistoricalResponse)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_RETRIEVE_HISTORICAL_RESPONSE));
    		}
    	}
    	catch (Exception e) {
    		// The message grows with the response, so a large payload produces an equally large
    		// exception message.
    		throw new Exception("Error parsing the response message :" + retrieveResponseString );
    	}

    	return retrieveResponses;
    }

    
//	RetrieveCurrentData
    public static RetrieveCurrentData[] deserializeRetrieveCurrentData(String retrieveString) throws GenericServiceFault {
    	
    	// Same request pattern as the other array parsers; failures become the CDIIC312E fault
    	// after logging.
    	RetrieveCurrentData[] retrieves = (RetrieveCurrentData[])null;
		try{
			JSONArray jsonArray = (JSONArray)JSONArray.parse(retrieveString); 
			retrieves = new RetrieveCurrentData[jsonArray.size()];
			
			for(int i = 0 ; i < jsonArray.size() ; i++)
			{
				retrieves[i] = (RetrieveCurrentData)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_RETRIEVE_CURRENT_DATA));
			}
		}
		catch (Exception e) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC312E", null);
			logger.severe(e.getMessage());
			GenericServiceFault serviceFault = new GenericServiceFault("CDIIC312E", message, null);
			throw serviceFault;
		}
		
		return retrieves;
		
	}
	
    /**
     * Same contract as deserializeRetrieveHistoricalResponse: null input and any parse or
     * conversion error both throw a plain Exception.
     */
    public static RetrieveCurrentDataResponse[] deserializeRetrieveCurrentDataResponse(String retrieveResponseString) throws Exception{
    	
    	if ( retrieveResponseString == null)
    		throw new Exception("RetrieveCurrentDataResponse from DAS is null ");
    	
    	RetrieveCurrentDataResponse[] retrieveResponses = (RetrieveCurrentDataResponse[])null;
    	
    	try {
    		JSONArray jsonArray = (JSONArray)JSONArray.parse(retrieveResponseString); 
    		retrieveResponses = new RetrieveCurrentDataResponse[jsonArray.size()];

    		for(int i = 0 ; i < jsonArray.size() ; i++)
    		{
    			// Elements are converted in order, so index i of the result matches index i of the
    			// JSON array.
    			retrieveResponses[i] = (RetrieveCurrentDataResponse)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_RETRIEVE_CURRENT_DATA_RESPONSE));
    		}
    	}
    	catch (Exception e) {
    		throw new Exception("Error parsing the response message :" + retrieveResponseString );
    	}
    	
    	return retrieveResponses;
    }
	
    
//	WriteCurrentData
    public static WriteCurrentData[] deserializeWriteCurrentData(String writeString) throws GenericServiceFault {
    	
    	// Request parser for current-data writes; same cast rules: a top-level array of objects,
    	// otherwise the fault.
    	WriteCurrentData[] writes = (WriteCurrentData[])null;
    	try{
			JSONArray jsonArray = (JSONArray)JSONArray.parse(writeString); 
			writes = new WriteCurrentData[jsonArray.size()];
			
			for(int i = 0 ; i < jsonArray.size() ; i++)
			{
				writes[i] = (WriteCurrentData)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_WRITE_CURRENT_DATA));
			}
		}
		catch (Exception e) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC312E", null);
			logger.severe(e.getMessage());
			GenericServiceFault serviceFault = new GenericServiceFault("CDIIC312E", message, null);
			throw serviceFault;
		}

		return writes;
		
	}

	
    /**
     * Null is rejected first with its own message. Later errors are wrapped in an Exception
     * quoting the full input, without the cause.
     */
    public static WriteCurrentDataResponse[] deserialzeWriteCurrentDataResponse(String writeResponseString) throws Exception{
    	
    	if ( writeResponseString == null)
    		throw new Exception("WriteCurrentDataResponse from DAS is null ");
    	
    	WriteCurrentDataResponse[] writeResponses = (WriteCurrentDataResponse[])null;
    	try{

    		JSONArray jsonArray = (JSONArray)JSONArray.parse(writeResponseString); 

    		writeResponses = new WriteCurrentDataResponse[jsonArray.size()];

    		for(int i = 0 ; i < jsonArray.size() ; i++)
    		{
    			writeResponses[i] = (WriteCurrentDataResponse)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_WRITE_CURRENT_DATA_RESPONSE));
    		}
    	}
    	catch (Exception e) {
    		throw new Exception("Error parsing the response message :" + writeResponseString );
    	}
    	return writeResponses;
    }

//	WriteHistoricalData
    public static WriteHistoricalData[] deserializeWriteHistorical(String writeString) throws GenericServiceFault {
    	
    	// Historical-write requests follow the same array-of-objects rule and the same CDIIC312E
    	// fault path as the other request parsers.
    	WriteHistoricalData[] writes = (WriteHistoricalData[])null;
    	try{
			JSONArray jsonArray = (JSONArray)JSONArray.parse(writeString); 
			writes = new WriteHistoricalData[jsonArray.size()];
			
			for(int i = 0 ; i < jsonArray.size() ; i++)
			{
				writes[i] = (WriteHistoricalData)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_WRITE_HISTORICAL_DATA));
			}
		}
		catch (Exception e) {
			String message = MessageHelper.getDefault().getErrorMessage(MessageHelper.GWS, "CDIIC312E", null);
			logger.severe(e.getMessage());
			GenericServiceFault serviceFault = new GenericServiceFault("CDIIC312E", message, null);
			throw serviceFault;
		}
		
		return writes;
		
	}
 
    /**
     * Mirrors deserialzeWriteCurrentDataResponse for historical writes: null check first, then any
     * failure is rethrown as an Exception carrying the raw text.
     */
    public static WriteHistoricalDataResponse[] deserializeWriteHistoricalResponse(String writeResponseString) throws Exception{
    	
    	if ( writeResponseString == null)
    		throw new Exception("WriteHistoricalResponse from DAS is null ");
    	
    	WriteHistoricalDataResponse[] writeResponses = (WriteHistoricalDataResponse[])null;
    	
    	try{
			
    		JSONArray jsonArray = (JSONArray)JSONArray.parse(writeResponseString); 
			// Allocated from the parsed size before any element is converted; if a later element
			// fails, this partly filled array is discarded by the throw.
			writeResponses = new WriteHistoricalDataResponse[jsonArray.size()];
			
			for(int i = 0 ; i < jsonArray.size() ; i++)
			{
				writeResponses[i] = (WriteHistoricalDataResponse)JsonToJava.deserialize((JSONObject)jsonArray.get(i), Class.forName(CLASSNAME_WRITE_HISTORICAL_RESPONSE));
			}
		}
		catch (Exception e) {
			throw new Exception("Error parsing the response message :" + writeResponseString );
		}
		return writeResponses;
    }


}
