/*
 * Converts lists of KPI template references to and from the vendor XML media type. This is how the
 * List<KpiTemplateReference> that TemplateResource.getAll returns gets written. Matching checks
 * the media type and any List class, and the XML work goes to JaxbListKpiTemplatesMarshaller.
 * Empty cases are settled here: an empty body reads as an empty list, and an empty list writes no
 * bytes, so both directions agree.
 */
package com.ibm.frameworks.industrial.kpi.template.rest.marshal;

import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;
import com.ibm.frameworks.industrial.kpi.template.vo.marshaller.jaxb.JaxbListKpiTemplatesMarshaller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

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
public class ListKpiTemplatesMarshaller implements MessageBodyReader<List>, MessageBodyWriter<List> {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";
	/**
	 * Same media type as KpiTemplateMarshaller; only the List versus KpiTemplate class check
	 * separates the two providers.
	 */
	public static final MediaType KPI_TEMPLATE_XML_TYPE = MediaType.valueOf("application/vnd.ibm.iss.KpiTemplate-v1+xml");

	public boolean isReadable(Class<?> clz, Type genericType, Annotation[] annots, MediaType mimeType) {
		// genericType is ignored, so a List of any element type in this media type is claimed by
		// this reader.
		if (KPI_TEMPLATE_XML_TYPE.getType().equals(mimeType.getType()) && KPI_TEMPLATE_XML_TYPE.getSubtype().equals(mimeType.getSubtype()) && List.class.isAssignableFrom(clz)){
			return true;
		}
		return false;
	}

	public List<KpiTemplateReference> readFrom(Class<List> clz, Type genericType, Annotation[] annots, MediaType mimeType, MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException, WebApplicationException {
		// A stream with no bytes is read as an empty list and is never passed to
		// JAXB. For example, a body of 0 bytes gives Collections.emptyList().
		PushbackInputStream pushback = new PushbackInputStream(entityStream);
		// read() returns -1 only at end of stream; otherwise it returns one byte as 0 to 255.
		int first = pushback.read();
		if (-1 == first){
			return Collections.emptyList(); 	
		}
		// Pushes the byte back so JAXB sees the body from its first byte; without this the XML
		// would start one character late.
		pushback.unread(first);
		return new JaxbListKpiTemplatesMarshaller().unmarshal(pushback);
	}

	public boolean isWriteable(Class<?> clz, Type genericType, Annotation[] annots, MediaType mimeType) {
		if (KPI_TEMPLATE_XML_TYPE.getType().equals(mimeType.getType()) && KPI_TEMPLATE_XML_TYPE.getSubtype().equals(mimeType.getSubtype()) && List.class.isAssignableFrom(clz)){
			return true;
		}
		return false;
	}

	public void writeTo(List templates, Class<?> clz, Type genericType, Annotation[] annots, MediaType mimeType, MultivaluedMap<String, Object> httpHeaders, OutputStream out) throws IOException, WebApplicationException {
		// Zero bytes are written for an empty list, which readFrom reads back as an empty list.
		// getAll itself answers 204 instead of sending an empty list.
		if (templates.isEmpty()){
			return;
		}
		new JaxbListKpiTemplatesMarshaller().marshal(templates, out);

	}

	public long getSize(List templates, Class<?> clz, Type genericType, Annotation[] annots, MediaType mimeType) {
		// Length is unknown before marshalling, so -1 leaves Content-Length to the runtime.
		return -1;
	}

}
