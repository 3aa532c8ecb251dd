/*
 * Reads and writes single KpiTemplate bodies of the vendor XML media type for JAX-RS. Each call
 * hands the XML conversion to a new JaxbKpiTemplateMarshaller. The runtime first asks isReadable
 * or isWriteable and only on true calls readFrom or writeTo. TemplateResource's XML create, get
 * and update methods reach it through their matching @Consumes and @Produces types.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.marshal;

import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.vo.marshaller.jaxb.JaxbKpiTemplateMarshaller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

@Provider
@Produces("application/vnd.ibm.iss.KpiTemplate-v1+xml")
@Consumes("application/vnd.ibm.iss.KpiTemplate-v1+xml")
public class KpiTemplateMarshaller implements MessageBodyWriter<KpiTemplate>, MessageBodyReader<KpiTemplate> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";
	/**
	 * Parsed once. Only its type and subtype are compared below, so parameters such as charset on
	 * the request type do not affect matching.
	 */
	public static final MediaType KPI_TEMPLATE_XML_TYPE = MediaType.valueOf("application/vnd.ibm.iss.KpiTemplate-v1+xml");

	public boolean isReadable(Class<?> clz, Type genericType, Annotation[] annots, MediaType mimeType) {
		// Example: vnd.ibm.iss.KpiTemplate-v1+xml;charset=UTF-8 with a KpiTemplate class gives
		// true; application/xml or a List class gives false.
		if (KPI_TEMPLATE_XML_TYPE.getType().equals(mimeType.getType()) && KPI_TEMPLATE_XML_TYPE.getSubtype().equals(mimeType.getSubtype()) && KpiTemplate.class.isAssignableFrom(clz)){
			return true;
		}
		return false;
	}

	public KpiTemplate readFrom(Class<KpiTemplate> clz, Type genericType, Annotation[] annots, MediaType mimeType, MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException, WebApplicationException {
		// A fresh JAXB marshaller per request means no marshaller instance is shared between
		// concurrent requests.
		return new JaxbKpiTemplateMarshaller().unmarshal(entityStream);
	}

	public boolean isWriteable(Class<?> clz, Type genericType, Annotation[] annots, MediaType mimeType) {
		if (KPI_TEMPLATE_XML_TYPE.getType().equals(mimeType.getType()) && KPI_TEMPLATE_XML_TYPE.getSubtype().equals(mimeType.getSubtype()) && KpiTemplate.class.isAssignableFrom(clz)){
			return true;
		}
		return false;
	}

	public void writeTo(KpiTemplate template, Class<?> clz, Type genericType, Annotation[] annots, MediaType mimeType, MultivaluedMap<String, Object> httpHeaders, OutputStream out) throws IOException, WebApplicationException {
		// Writes directly to the response stream, which the runtime owns and closes.
		new JaxbKpiTemplateMarshaller().marshal(template, out);
	}

	public long getSize(KpiTemplate template, Class<?> clz, Type genericType, Annotation[] annots, MediaType mimeType) {
		// Returning -1 tells the JAX-RS runtime that the length is unknown, so it does not take
		// Content-Length from this provider.
		return -1;
	}

}
