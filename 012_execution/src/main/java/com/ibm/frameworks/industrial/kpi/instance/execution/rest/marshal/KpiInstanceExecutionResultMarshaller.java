/*
 * Writes KpiInstanceExecutionResult objects as XML for the vendor media type that
 * InstanceExecutionResource.execute produces. The encoding itself is delegated to a
 * JaxbKpiInstanceExecutionResultMarshaller created for each write. The class implements the reader
 * interface only to refuse it: isReadable always returns false, so request bodies are never routed
 * here. The runtime calls isWriteable to choose this provider and then calls writeTo with the
 * response stream.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest.marshal;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;
import com.ibm.frameworks.industrial.kpi.instance.vo.marshaller.jaxb.JaxbKpiInstanceExecutionResultMarshaller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

@Provider
@Produces("application/vnd.ibm.iss.KpiInstance-v1+xml")
public class KpiInstanceExecutionResultMarshaller implements MessageBodyReader<KpiInstanceExecutionResult>, MessageBodyWriter<KpiInstanceExecutionResult> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
                                            "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
                                            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                                            "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Parsed once. isWriteable compares only its type and subtype, so a requested variant that
	 * adds parameters such as a charset still matches.
	 */
	public static final MediaType KPI_INSTANCE_EXECUTION_XML_TYPE = MediaType.valueOf("application/vnd.ibm.iss.KpiInstance-v1+xml");

	public KpiInstanceExecutionResultMarshaller() {
	}

	/**
	 * Reading is unsupported, so this provider never offers itself as a reader.
	 */
	@Override
	public boolean isReadable(Class<?> clazz, Type type, Annotation[] annots, MediaType mimeType) {
		return false;
	}

	@Override
	public KpiInstanceExecutionResult readFrom(Class<KpiInstanceExecutionResult> type, Type t, Annotation[] annots, MediaType mimeType, MultivaluedMap<String, String> httpHeaders,
	                                           InputStream in) throws IOException, WebApplicationException {
		// Reached only if a caller ignores the false returned by isReadable.
		throw new UnsupportedOperationException("Reading form instance execution results is not supported.");
	}

	@Override
	public boolean isWriteable(Class<?> clz, Type genericType, Annotation[] annots, MediaType mimeType) {
		// isAssignableFrom is true when the declared class is KpiInstanceExecutionResult or one of
		// its supertypes, such as Object, and false when it is a subclass of the result.
		if (KPI_INSTANCE_EXECUTION_XML_TYPE.getType().equals(mimeType.getType()) && KPI_INSTANCE_EXECUTION_XML_TYPE.getSubtype().equals(mimeType.getSubtype())
		    && clz.isAssignableFrom(KpiInstanceExecutionResult.class)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void writeTo(KpiInstanceExecutionResult executionResult, Class<?> clazz, Type type, Annotation[] annots, MediaType mimeType, MultivaluedMap<String, Object> params,
	                    OutputStream out) throws IOException, WebApplicationException {
		// A fresh marshaller per call means the provider keeps no marshalling state between
		// requests.
		JaxbKpiInstanceExecutionResultMarshaller marshaller = new JaxbKpiInstanceExecutionResultMarshaller();
		marshaller.marshal(executionResult, out);
	}

	@Override
	public long getSize(KpiInstanceExecutionResult t, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
		// -1 tells the runtime that the length is not known in advance, so no Content-Length is
		// taken from this provider.
		return -1;
	}

}
