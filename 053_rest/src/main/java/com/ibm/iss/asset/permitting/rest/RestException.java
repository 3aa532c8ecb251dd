/*
 * Turns an HTTP status code and message into an unchecked exception that carries a ready-built
 * JSON error response, which JAX-RS returns to the client when the exception is thrown from a
 * resource.
 */
package com.ibm.iss.asset.permitting.rest;

import com.ibm.json.java.JSONObject;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Class to handle exceptions in the REST interface.
 * 
 */
public class RestException extends WebApplicationException
{
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme\n\n\n(C) Copyright Acme Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

	private static final long serialVersionUID = 1L;

	public RestException(int httpCode, String msg)
	{
		super(Response.status(httpCode).entity(jsonError(httpCode, msg)).type(MediaType.APPLICATION_JSON).build());
	}
	
	/**
	 * This must be static because it runs while the argument to the superclass constructor is
	 * being built. For example, (404, "Not found") yields an object with httpCode 404 and message
	 * Not found.
	 */
	private static final String jsonError( int httpCode, String message ) {
		JSONObject jsonMsg = new JSONObject();
		jsonMsg.put("httpCode", httpCode);
		jsonMsg.put("message", message);
		return jsonMsg.toString();
	}
	
}
