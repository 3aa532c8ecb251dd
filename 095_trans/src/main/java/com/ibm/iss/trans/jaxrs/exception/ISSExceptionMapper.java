/*
 * Turns an ISSException that escapes a JAX-RS resource into a 500 Internal Server Error response.
 */
package com.ibm.iss.trans.jaxrs.exception;

import com.ibm.iss.common.exceptions.ISSException;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class ISSExceptionMapper
    implements ExceptionMapper<ISSException>
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2011 All Rights Reserved\n\n" 
        + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

    @Override
    public Response toResponse(ISSException arg0) {
        // The response has no entity, so neither the message nor the details of arg0 reach the
        // client.
        return Response.serverError().status(Response.Status.INTERNAL_SERVER_ERROR).build();
    }

}
