/*
 * Converts KpiStatus to and from the vendor KPI metadata XML media type for the JAX-RS runtime.
 * The runtime first asks isWriteable or isReadable. Only when that answer is true for the class
 * and media type does it call writeTo or readFrom. Each of those creates a new
 * JaxbKpiStatusMarshaller and hands it the stream, so no marshaller state is shared between
 * requests.
 */
package com.ibm.frameworks.industrial.kpi.management.metadata.rest.provider;

import com.ibm.frameworks.industrial.kpi.metadata.service.KpiStatus;
import com.ibm.frameworks.industrial.kpi.vo.marshaller.jaxb.JaxbKpiStatusMarshaller;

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

/**
 * Reads and writes KpiStatus as KPI metadata XML.
 */

@Provider
@Produces({ "application/vnd.ibm.iss.KpiMetadata-v1+xml" })
public class KpiStatusMarshaller implements MessageBodyWriter<KpiStatus>,MessageBodyReader<KpiStatus> {

	public static final String COPYRIGHT = "\n\n" 
        + "Licensed Materials - Property of IBM\n\n" 
        + "IBM Integrated Information Core PID 5724-Y59IB\n\n" 
        + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
        + "US Government Users Restricted Rights - Use, duplication or\n" 
        + "disclosure restricted by GSA ADP Schedule Contract with\n" 
        + "IBM Corp.\n\n";

	// The media type is parsed once. Only its type and subtype are compared, so parameters such as
	// charset on the request's media type do not block a match.
	public static final MediaType KPI_METADATA_XML_TYPE = MediaType.valueOf("application/vnd.ibm.iss.KpiMetadata-v1+xml");

	@Override
	public boolean isWriteable(Class<?> type, Type arg1, Annotation[] arg2, MediaType mediaType) {
		
		// For example, application/vnd.ibm.iss.KpiMetadata-v1+xml;charset=UTF-8 with a KpiStatus
		// subclass matches, while application/xml does not. String equals makes the comparison
		// case-sensitive.
		if (KPI_METADATA_XML_TYPE.getType().equals(mediaType.getType()) && KPI_METADATA_XML_TYPE.getSubtype().equals(mediaType.getSubtype()) && KpiStatus.class.isAssignableFrom(type)) {
			return true;
		}
		return false;
	}
	
	@Override
	public void writeTo(KpiStatus t, Class<?> type, Type genericType, Annotation[] annotations,
			MediaType mediaType, MultivaluedMap<String, Object> httpHeaders,
			OutputStream entityStream) throws IOException, WebApplicationException {
		// A null status produces an empty body instead of reaching the JAXB marshaller.
		if (t!=null) {
			JaxbKpiStatusMarshaller jaxbMarshaller = new JaxbKpiStatusMarshaller();
			jaxbMarshaller.marshal(t, entityStream);
		}
	}

	@Override
	public long getSize(KpiStatus t, Class<?> type, Type genericType, Annotation[] annotations,
			MediaType mediaType) {
		// Returning -1 tells the runtime that the length is not known in advance.
		return -1;
	}


	@Override
	public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType)
	{
		// This applies the same type, subtype and class test as isWriteable, here to request
		// bodies.
		if (KPI_METADATA_XML_TYPE.getType().equals(mediaType.getType()) && KPI_METADATA_XML_TYPE.getSubtype().equals(mediaType.getSubtype()) && KpiStatus.class.isAssignableFrom(type)) {
			return true;
		}
		return false;
	}
	
	@Override
	public KpiStatus readFrom(Class<KpiStatus> type, Type genericType, Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException, WebApplicationException
	{
		// The JAXB marshaller's result or exception goes back to the runtime unchanged.
		JaxbKpiStatusMarshaller jaxbMarshaller = new JaxbKpiStatusMarshaller();
		KpiStatus meta = jaxbMarshaller.unmarshal(entityStream);
		return meta;
	}
}
