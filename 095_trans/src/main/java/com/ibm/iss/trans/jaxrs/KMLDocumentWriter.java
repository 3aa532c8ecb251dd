/*
 * Writes a Kml document as the response body for the KML media type, acting as a JAX-RS message
 * body writer. The runtime consults isWriteable and getSize before calling writeTo. writeTo
 * marshals straight to the response stream and traces entry and exit when finer tracing is on. It
 * turns any failure into a WebApplicationException.
 */
package com.ibm.iss.trans.jaxrs;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;

import de.micromata.opengis.kml.v_2_2_0.Kml;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

@Provider
@Produces("application/vnd.google-earth.kml+xml")
public class KMLDocumentWriter implements MessageBodyWriter<Kml>
{

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2011 All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

    /**
     * Shared logger instance from TPTLogger, used for tracing and for recording marshalling
     * failures.
     */
    private ISSLogger logger = TPTLogger.singleton();

    public long getSize(Kml t, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType)
    {
        // -1 means the length is unknown in advance, so the runtime takes no Content-Length from
        // this writer.
        return -1;
    }

    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType)
    {
        // Accepts every type and media type, so this method never rules the writer out.
        return true;
    }

    public void writeTo(Kml kmlRoot, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
            MultivaluedMap<String, Object> httpHeaders, OutputStream out)
    {

        String methodName = "writeTo";

        if (logger.isFinerTraceEnabled())
        {
            logger.traceEntry(this, methodName);
        }
        
        // Marshalling failures are logged and rethrown as a WebApplicationException so the
        // runtime reports an error instead of completing the response as a success.
        try
        {
            // The library reports a JAXB failure (also a lost client) only by returning false.
            if (!kmlRoot.marshal(out))
            {
                // Throwing here sends the false result through the general catch below, so it is
                // logged and wrapped just like a thrown failure.
                throw new IOException("problem marshalling KML output");
            }
        }
        catch (FileNotFoundException e)
        {
            logger.exception(this, methodName, e.getLocalizedMessage());
            logger.debug(this, methodName, "problem marshalling KML output");
            throw new WebApplicationException(e);
        }
        catch (Exception e)
        {
            // A WebApplicationException built from a cause alone carries status 500, so the client
            // receives a server error.
            logger.exception(this, methodName, e.getLocalizedMessage());
            logger.debug(this, methodName, "problem marshalling KML output");
            throw new WebApplicationException(e);
        }

        // Only reached on success; a failure leaves through a throw above without an exit trace.
        if (logger.isFinerTraceEnabled())
        {
            logger.traceExit(this, methodName);
        }
    }

}
