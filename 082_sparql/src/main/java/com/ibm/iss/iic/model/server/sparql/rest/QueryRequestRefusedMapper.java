/*
 * Registered as a JAX-RS provider, turns a QueryRequestRefusedFault into a plain-text error
 * response.
 */
package com.ibm.iss.iic.model.server.sparql.rest;

import com.ibm.iss.iic.model.server.sparql.soap.QueryRequestRefusedFault;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class QueryRequestRefusedMapper implements ExceptionMapper<QueryRequestRefusedFault> {

	@Override
	public Response toResponse(QueryRequestRefusedFault exception) {
		String fault = exception.getMessage();
		if(exception.getFaultInfo()!=null)
			fault += " - "+exception.getFaultInfo().getFaultDetails();
		// The body is the exception message, plus " - " and the fault details when fault info
		// exists, sent with status 500.
		return Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(fault).type(MediaType.TEXT_PLAIN).build();
	}
}
