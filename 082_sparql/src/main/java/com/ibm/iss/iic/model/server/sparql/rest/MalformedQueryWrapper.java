/*
 * Turns a MalformedQueryFault into an HTTP 400 response whose plain-text body is the exception
 * message, followed by " - " and the fault details when fault info is present.
 */
package com.ibm.iss.iic.model.server.sparql.rest;

import com.ibm.iss.iic.model.server.sparql.soap.MalformedQueryFault;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

public class MalformedQueryWrapper implements ExceptionMapper<MalformedQueryFault>{

	@Override
	public Response toResponse(MalformedQueryFault exception) {
		String fault = exception.getMessage();
		if(exception.getFaultInfo()!=null)
			fault += " - "+exception.getFaultInfo().getFaultDetails();
		return Response.status(Response.Status.BAD_REQUEST).entity(fault).type(MediaType.TEXT_PLAIN).build();
	}

}
