/*
 * Client-side helpers for JUnit tests against a running REST server. Each issueREST method builds
 * a fresh HTTP client with username/password credentials for one fixed host and port and sends the
 * request under the asset_permitting_rest base path. On an unexpected status it fails the current
 * test through Assert; otherwise it maps the JSON body onto a given class or returns it as raw
 * text via readResponse, and it shuts the client down in every case. The converters swallow parse
 * errors and return null, while uid and refCount are static state shared across tests in one JVM.
 */
package com.ibm.iss.asset.permitting.rest;

import com.ibm.json.java.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.type.TypeReference;
import org.junit.Assert;

/**
 * Utility methods used by the Junit tests connecting to the REST server.
 * This class is for TEST use only. It is not used by the server, the client or the utility applications.
 *
 */
public class TestUtils
{
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme\n\n\n(C) Copyright Acme Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
	private static final String SERVER_IP_ADDRESS = "203.0.113.10";
	private static final int PORT = 10039;
	private static final String USER_ID = "testuser";
	private static final String PASSWORD = "<password>";
	/**
	 * These private statics are read and written only by the accessors at the end of this class,
	 * and their values persist across every test in the same JVM.
	 */
	private static int uid = 0;
	private static int refCount = 0;
	
	/**
	 * getUidFromObject matches this text exactly, so it finds a uid key only when nothing
	 * separates the quoted name from the colon.
	 */
	private static final String UID_PREFIX = "\"uid\":";
	
	/**
	 * Serializes with Jackson, leaving out null properties, then parses the string again into a
	 * JSONObject. On any error it prints the stack trace and returns null.
	 */
	public static JSONObject toJSONObject(Object javaObj) {
		JSONObject jsonObj = null;
		ObjectMapper om = new ObjectMapper();
		om.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		try {
			String strObj = om.writeValueAsString(javaObj);
			jsonObj = JSONObject.parse(strObj);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}

	/**
	 * The four toJavaObject overloads differ only in their source (String or stream) and target
	 * (Class or TypeReference). Each prints the stack trace and returns null on any parse, mapping
	 * or I/O error.
	 */
	public static Object toJavaObject(String strObj, Class<?> objType) {
		Object obj = null;
		ObjectMapper om = new ObjectMapper();
		try {
			obj = om.readValue(strObj, objType);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static Object toJavaObject(InputStream inStr, Class<?> objType) {
		Object obj = null;
		ObjectMapper om = new ObjectMapper();
		try {
			obj = om.readValue(inStr, objType);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	/**
	 * A TypeReference keeps generic type information, so this is the overload for targets such as
	 * a List of entities, which a Class argument cannot express.
	 */
	public static Object toJavaObject(InputStream inStr, TypeReference<?> typeRef) {
		Object obj = null;
		ObjectMapper om = new ObjectMapper();
		try {
			obj = om.readValue(inStr, typeRef);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	public static Object toJavaObject(String inStr, TypeReference<?> typeRef) {
		Object obj = null;
		ObjectMapper om = new ObjectMapper();
		try {
			obj = om.readValue(inStr, typeRef);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return obj;
	}
    
    public static String getUidFromObject(String strObj) {
    	String uid = null;
    	// For {"name":"a","uid":42,"x":1} the prefix is found, the text after it is split on
    	// commas and closing braces, and the first token, 42, is returned. A quoted value keeps
    	// its quotes, and a space after the colon stays in the token.
    	int idx = strObj.indexOf(UID_PREFIX);
    	if (idx >= 0) {
    		idx += UID_PREFIX.length();
        	StringTokenizer tok = new StringTokenizer(strObj.substring(idx), ",}");
        	uid = tok.nextToken();
    	}
    	// Assert.fail throws, so a missing uid ends the test here instead of returning null.
    	if (uid == null) {
    		Assert.fail("No UID found in JSON object " + strObj);
    	}
    	return uid;
    }
    
	public static Object issueRESTPost(String request, String details, Class<?> objType) throws IOException
	{
		// Each call creates a new client, so no cookies or connections carry over between
		// requests. The finally block shuts its connection manager down even when an assertion
		// fails.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		CredentialsProvider credsProvider = new BasicCredentialsProvider();
		// The credentials are scoped to the fixed host, the port and the realm Default Realm; a
		// challenge for any other realm gets none.
		credsProvider.setCredentials(
				new AuthScope(SERVER_IP_ADDRESS, PORT, "Default Realm"),
				new UsernamePasswordCredentials(USER_ID, PASSWORD)
				);
		httpClient.setCredentialsProvider(credsProvider); 

		HttpPost postRequest = new HttpPost("http://" + SERVER_IP_ADDRESS + ":" + PORT + "/asset_permitting_rest/" + request);
		if (details != null)
		{
			StringEntity input = new StringEntity(details);
			input.setContentType("application/json");
			postRequest.setEntity(input);
		}

		try {
		HttpResponse response = httpClient.execute(postRequest);	 
		// Only 200 passes. Any other status, including other 2xx codes, fails the test, and 401
		// gets its own message.
		if (response.getStatusLine().getStatusCode() != 200)
		{
			if (response.getStatusLine().getStatusCode() == 401)
				Assert.fail("You are not authorized to use this interface!");
			else
				Assert.fail("StatusCode:" + response.getStatusLine().getStatusCode());
		}

		Object obj = null;
		// With a null objType the body comes back as one string with line breaks removed;
		// otherwise it is mapped onto objType, giving null if mapping fails.
		if (objType != null)
		{
			obj = toJavaObject(response.getEntity().getContent(), objType);
		}
		else
		{
			obj = readResponse(response.getEntity().getContent());
		}

		return obj;
		} finally {
		httpClient.getConnectionManager().shutdown();
		}
	}

	public static Object issueRESTGet(String request, Map<String, Object> params, Class<?> objType) throws IOException
	{
		DefaultHttpClient httpClient = new DefaultHttpClient();
		CredentialsProvider credsProvider = new BasicCredentialsProvider();
		credsProvider.setCredentials(
				new AuthScope(SERVER_IP_ADDRESS, PORT, "Default Realm"),
				new UsernamePasswordCredentials(USER_ID, PASSWORD)
				);
		httpClient.setCredentialsProvider(credsProvider); 

		HttpGet getRequest = new HttpGet("http://" + SERVER_IP_ADDRESS + ":" + PORT + "/asset_permitting_rest/" + request);
		// Each map entry is copied into a new parameter set that replaces the request's own; with
		// null params the request keeps its defaults.
		if (params != null)
		{
			BasicHttpParams httpParams = new BasicHttpParams();
			Iterator<String> iter = params.keySet().iterator();
			while (iter.hasNext())
			{
				String key = iter.next();
				((HttpParams) httpParams).setParameter(key, params.get(key));
			}
			getRequest.setParams((HttpParams) httpParams);
		}

		try {
		HttpResponse response = httpClient.execute(getRequest);
		if (response.getStatusLine().getStatusCode() != 200)
		{
			if (response.getStatusLine().getStatusCode() == 401)
				Assert.fail("You are not authorized to use this interface!");
			else
				Assert.fail("StatusCode:" + response.getStatusLine().getStatusCode());
		}

		Object obj = null;
		if (objType != null)
		{
			obj = toJavaObject(response.getEntity().getContent(), objType);
		}
		else
		{
			obj = readResponse(response.getEntity().getContent());
		}
		
		return obj;
		} finally {
		httpClient.getConnectionManager().shutdown();
		}
	}

	public static Object issueRESTPut(String request, String details, Class<?> objType) throws IOException
	{
		DefaultHttpClient httpClient = new DefaultHttpClient();
		CredentialsProvider credsProvider = new BasicCredentialsProvider();
		credsProvider.setCredentials(
				new AuthScope(SERVER_IP_ADDRESS, PORT, "Default Realm"),
				new UsernamePasswordCredentials(USER_ID, PASSWORD)
				);
		httpClient.setCredentialsProvider(credsProvider); 

		HttpPut putRequest = new HttpPut("http://" + SERVER_IP_ADDRESS + ":" + PORT + "/asset_permitting_rest/" + request);
		// As with POST, the JSON body is optional, only 200 is accepted, and the client is shut
		// down afterwards.
		if (details != null)
		{
			StringEntity input = new StringEntity(details);
			input.setContentType("application/json");
			putRequest.setEntity(input);
		}

		try {
		HttpResponse response = httpClient.execute(putRequest);	 
		if (response.getStatusLine().getStatusCode() != 200)
		{
			if (response.getStatusLine().getStatusCode() == 401)
				Assert.fail("You are not authorized to use this interface!");
			else
				Assert.fail("StatusCode:" + response.getStatusLine().getStatusCode());
		}

		Object obj = null;
		if (objType != null)
		{
			obj = toJavaObject(response.getEntity().getContent(), objType);
		}
		else
		{
			obj = readResponse(response.getEntity().getContent());
		}

		return obj;
		} finally {
		httpClient.getConnectionManager().shutdown();
		}
	}

	public static Object issueRESTDelete(String request, Class<?> objType) throws IOException
	{
		DefaultHttpClient httpClient = new DefaultHttpClient();
		CredentialsProvider credsProvider = new BasicCredentialsProvider();
		credsProvider.setCredentials(
				new AuthScope(SERVER_IP_ADDRESS, PORT, "Default Realm"),
				new UsernamePasswordCredentials(USER_ID, PASSWORD)
				);
		httpClient.setCredentialsProvider(credsProvider); 

		HttpDelete deleteRequest = new HttpDelete("http://" + SERVER_IP_ADDRESS + ":" + PORT + "/asset_permitting_rest/" + request);

		try {
		HttpResponse response = httpClient.execute(deleteRequest);
		if ((response.getStatusLine().getStatusCode() != 200) && (response.getStatusLine().getStatusCode() != 204)) // OK or no content
		{
			if (response.getStatusLine().getStatusCode() == 401)
				Assert.fail("You are not authorized to use this interface!");
			else
				Assert.fail("StatusCode:" + response.getStatusLine().getStatusCode());
		}

		Object obj = null;
		// On 204 no body is read and null is returned whatever objType is; a 200 is handled as in
		// the other requests.
		if (response.getStatusLine().getStatusCode() != 204)
		{
			if (objType != null)
			{
				obj = toJavaObject(response.getEntity().getContent(), objType);
			}
			else
			{
				obj = readResponse(response.getEntity().getContent());
			}
		}

		return obj;
		} finally {
		httpClient.getConnectionManager().shutdown();
		}
	}
	
	/**
	 * Maps objects the same way as RestUtil.toJson, but prints failures to standard output before
	 * throwing a RestException with status 500.
	 */
	public static String toJson(Object act)
	{
		ObjectMapper om = new ObjectMapper();
		om.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		try
		{
			return om.writeValueAsString(act);
		}
		catch (Exception ex)
		{
			ex.printStackTrace(System.out);
			throw new RestException(500, ex.getLocalizedMessage());
		}
	}

	/**
	 * Read a response from an InputStream and return as a String.
	 * The response represents text, typically a JSON string. Line endings are not preserved.
	 * 
	 * @param inStr
	 * @return  The result String
	 */
	public static String readResponse(InputStream inStr)
	{
		StringBuffer buf = new StringBuffer();
		if (inStr != null)
		{
			try
			{
				// InputStreamReader uses the platform default charset. Each line is appended
				// without its terminator, so the lines {"a":1, and "b":2} come back as
				// {"a":1,"b":2}.
				BufferedReader rdr = new BufferedReader( new InputStreamReader(inStr) );
				for (String line = rdr.readLine(); line != null; line = rdr.readLine())
				{
					// Don't worry about retaining CRs
					buf.append(line);
				}
			}
			catch (IOException ex)
			{
				// After a read error the text gathered so far is returned, and a null stream
				// yields an empty string.
				ex.printStackTrace(System.out);
			}
		}

		return buf.toString();
	}

	/**
	 * @return the uid
	 */
	public static int getUid()
	{
		return uid;
	}

	/**
	 * @param uid the uid to set
	 */
	public static void setUid(int uid)
	{
		TestUtils.uid = uid;
	}

	/**
	 * @return the refCount
	 */
	public static int getRefCount()
	{
		return refCount;
	}

	/**
	 * @param refCount the refCount to set
	 */
	public static void setRefCount(int refCount)
	{
		TestUtils.refCount = refCount;
	}
}
