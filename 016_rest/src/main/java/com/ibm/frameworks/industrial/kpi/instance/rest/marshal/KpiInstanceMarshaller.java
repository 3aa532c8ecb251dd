/*
 * Converts a single KpiInstance to and from the vendor KpiInstance XML media type for JAX-RS
 * request and response bodies. The runtime first calls isReadable or isWriteable. Only when that
 * returns true does it call readFrom or writeTo, which pass the stream to a new
 * JaxbKpiInstanceMarshaller. Nothing is kept between calls, because each read or write builds its
 * own marshaller.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest.marshal;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.vo.marshaller.jaxb.JaxbKpiInstanceMarshaller;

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
@Produces("application/vnd.ibm.iss.KpiInstance-v1+xml")
@Consumes("application/vnd.ibm.iss.KpiInstance-v1+xml")
public class KpiInstanceMarshaller implements MessageBodyReader<KpiInstance>,
		MessageBodyWriter<KpiInstance> {

	public KpiInstanceMarshaller() { }

	public static final String COPYRIGHT = "\n\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "\n" //$NON-NLS-1$
			+ "Example Corp Integrated Information Core PID 5724-Y59IB\n" //$NON-NLS-1$
			+ "\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n" //$NON-NLS-1$
			+ "\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
			+ "Example Corp.\n\n"; //$NON-NLS-1$

	/**
	 * Parsed once. The checks below compare only its type and subtype, so a parameter such as
	 * charset on the request's media type does not stop a match.
	 */
	public static final MediaType KPI_INSTANCE_XML_TYPE = MediaType.valueOf("application/vnd.ibm.iss.KpiInstance-v1+xml");

	@Override
	public boolean isReadable(Class<?> clz, Type genericType, Annotation[] annots,
							  MediaType mimeType) {
		// Example: the same type and subtype with ;charset=UTF-8 appended matches, while plain
		// application/xml fails here and the method returns false.
		if (KPI_INSTANCE_XML_TYPE.getType().equals(mimeType.getType())
				&& KPI_INSTANCE_XML_TYPE.getSubtype().equals(mimeType.getSubtype())) {
			// The test runs from the requested class toward KpiInstance. It is true for
			// KpiInstance itself and for its supertypes, such as Object, but false for a subclass
			// of KpiInstance.
			if (clz.isAssignableFrom(KpiInstance.class)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public KpiInstance readFrom(Class<KpiInstance> clz, Type genericType,
								Annotation[] annots, MediaType mimeType,
								MultivaluedMap<String, String> httpHeaders, InputStream entityStream)
			throws IOException, WebApplicationException {

		// Unmarshalling is left entirely to the JAXB marshaller. The stream is neither wrapped nor
		// closed here.
		return new JaxbKpiInstanceMarshaller().unmarshal(entityStream);
	}

	@Override
	public boolean isWriteable(Class<?> clz, Type genericType, Annotation[] annots,
							   MediaType mimeType) {
		if (KPI_INSTANCE_XML_TYPE.getType().equals(mimeType.getType())
				&& KPI_INSTANCE_XML_TYPE.getSubtype().equals(mimeType.getSubtype())) {
			if (clz.isAssignableFrom(KpiInstance.class)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void writeTo(KpiInstance instance, Class<?> clz, Type genericType,
						Annotation[] annots, MediaType mimeType,
						MultivaluedMap<String, Object> httpHeaders, OutputStream out)
			throws IOException, WebApplicationException {
		// The marshaller writes straight into the response stream. No buffering is done here.
		new JaxbKpiInstanceMarshaller().marshal(instance, out);
	}

	@Override
	public long getSize(KpiInstance instance, Class<?> clz, Type genericType,
						Annotation[] annots, MediaType mimeType) {
		// -1 tells the runtime the length is not known in advance, so this provider supplies no
		// Content-Length.
		return -1;
	}

}
