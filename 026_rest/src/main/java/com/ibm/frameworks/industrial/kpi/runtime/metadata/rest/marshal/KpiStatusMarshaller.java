/*
 * Converts KpiStatus objects to and from the vendor XML media type by delegating to a JAXB status
 * marshaller. The runtime first asks isWriteable or isReadable whether this provider matches, and
 * calls writeTo or readFrom only when the answer is true. Both checks compare only the type and
 * subtype, so parameters such as charset never block a match. Each read or write builds a fresh
 * JAXB marshaller, so the provider keeps no state between requests.
 */
package com.ibm.frameworks.industrial.kpi.runtime.metadata.rest.marshal;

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
 * This class is used to marshal and unmarshal instances of {@link KpiStatus} to XML. The media type
 * associated with this marshaller is "application/vnd.ibm.iss.KpiMetadata-v1+xml".
 */
@Provider
@Produces("application/vnd.ibm.iss.KpiMetadata-v1+xml")
public class KpiStatusMarshaller implements MessageBodyWriter<KpiStatus>,
	MessageBodyReader<KpiStatus> {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	/**
	 * Parsed once here, and only its type and subtype are used in the match checks below.
	 */
	public static final MediaType KPI_METADATA_XML_TYPE = MediaType.valueOf("application/vnd.ibm.iss.KpiMetadata-v1+xml");

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.ws.rs.ext.MessageBodyWriter#isWriteable(java.lang.Class,
	 * java.lang.reflect.Type, java.lang.annotation.Annotation[],
	 * javax.ws.rs.core.MediaType)
	 */
	public boolean isWriteable(Class<?> type, Type genericType,
			Annotation[] annotations, MediaType mediaType) {
		// For example, application/vnd.ibm.iss.KpiMetadata-v1+xml;charset=UTF-8 with a KpiStatus
		// subclass passes, while application/xml fails on the subtype.
		if (KPI_METADATA_XML_TYPE.getType().equals(mediaType.getType())
				&& KPI_METADATA_XML_TYPE.getSubtype().equals(mediaType.getSubtype())
				&& KpiStatus.class.isAssignableFrom(type)) {
			return true;
		}

		return false;
	}

	@Override
	public void writeTo(KpiStatus instance, Class<?> type, Type genericType,
			Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, Object> httpHeaders, OutputStream os)
			throws IOException, WebApplicationException {
		// A null status writes nothing, so the response body is left empty.
		if( instance != null )
		{
			final JaxbKpiStatusMarshaller marshaller = new JaxbKpiStatusMarshaller();
			marshaller.marshal(instance, os);
		}		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.ws.rs.ext.MessageBodyReader#isReadable(java.lang.Class,
	 * java.lang.reflect.Type, java.lang.annotation.Annotation[],
	 * javax.ws.rs.core.MediaType)
	 */
	@Override
	public boolean isReadable(Class<?> type, Type genericType,
			Annotation[] annotations, MediaType mediaType) {
		// Uses the same test as isWriteable, so a status posted in this media type is read by the
		// same provider that writes it.
		if( KPI_METADATA_XML_TYPE.getType().equals(mediaType.getType())
				&& KPI_METADATA_XML_TYPE.getSubtype().equals(mediaType.getSubtype())
				&& KpiStatus.class.isAssignableFrom(type))
		{
			return true;
		}
		
		return false;
	}

	@Override
	public KpiStatus readFrom(Class<KpiStatus> type, Type genericType,
			Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, String> httpHeaders, InputStream entityStream)
			throws IOException, WebApplicationException {
		final JaxbKpiStatusMarshaller marshaller = new JaxbKpiStatusMarshaller();
		return marshaller.unmarshal(entityStream);
	}

	/**
	 * The size is not computed in advance.
	 */
	@Override
	public long getSize(KpiStatus result, Class<?> type, Type genericType,
			Annotation[] annotations, MediaType mediaType) {
		// Returning -1 tells the runtime the length is unknown, so no Content-Length is taken from
		// this method.
		return -1;
	}	
}
