/*
 * Reads and writes a raw java.util.List of KPI instances in the same vendor XML media type as the
 * single-instance marshaller, with a new JaxbListKpiInstancesMarshaller doing the XML work on each
 * call. Both providers declare the same media type, so the class test in isReadable and
 * isWriteable decides which one the runtime picks for a given entity. Empty input is handled here
 * without calling the JAXB side. An empty list is written as an empty body, and readFrom turns an
 * empty body back into an empty list.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest.marshal;

import com.ibm.frameworks.industrial.kpi.instance.vo.marshaller.jaxb.JaxbListKpiInstancesMarshaller;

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
@Produces("application/vnd.ibm.iss.KpiInstance-v1+xml")
@Consumes("application/vnd.ibm.iss.KpiInstance-v1+xml")
public class ListKpiInstanceMarshaller implements MessageBodyReader<List>, MessageBodyWriter<List> {

	public ListKpiInstanceMarshaller() { }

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

	public static final MediaType KPI_INSTANCE_XML_TYPE = MediaType.valueOf("application/vnd.ibm.iss.KpiInstance-v1+xml");

	@Override
	public boolean isReadable(Class<?> clz, Type genericType, Annotation[] annots,
							  MediaType mimeType) {
		if (KPI_INSTANCE_XML_TYPE.getType().equals(mimeType.getType())
				&& KPI_INSTANCE_XML_TYPE.getSubtype().equals(mimeType.getSubtype())) {
			// This test runs the opposite way to the single-instance one, from List toward the
			// requested class. So List, ArrayList or any other List subtype matches, but Object or
			// Collection does not.
			if (List.class.isAssignableFrom(clz)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public List readFrom(Class<List> clz, Type genericType,
						 Annotation[] annots, MediaType mimeType,
						 MultivaluedMap<String, String> properties, InputStream in)
			throws IOException, WebApplicationException {
		// If the stream ends before its first byte, the body counts as empty. An immutable empty list is
		// returned and the unmarshaller is never called.
		PushbackInputStream pin = new PushbackInputStream(in);
		// One byte is read as a probe. A result of -1 means the stream has no bytes at all.
		int first = pin.read();
		if(first == -1){
			return Collections.emptyList();
		}
		// The probed byte is pushed back so the unmarshaller sees the body from its first byte.
		// Without this step the XML would reach it one byte short.
		pin.unread(first);
		
		return new JaxbListKpiInstancesMarshaller().unmarshal(pin);
	}

	@Override
	public boolean isWriteable(Class<?> clz, Type genericType, Annotation[] annots,
							   MediaType mimeType) {
		if (KPI_INSTANCE_XML_TYPE.getType().equals(mimeType.getType())
				&& KPI_INSTANCE_XML_TYPE.getSubtype().equals(mimeType.getSubtype())) {
			if (List.class.isAssignableFrom(clz)) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void writeTo(List instances, Class<?> clz, Type genericType, Annotation[] annots,
						MediaType mimeType, MultivaluedMap<String, Object> properties,
						OutputStream out)
			throws IOException, WebApplicationException {
		// An empty list writes no bytes at all, not even an empty XML document. A null list would
		// throw NullPointerException at this call.
		if(instances.isEmpty()){
			return;
		}
		new JaxbListKpiInstancesMarshaller().marshal(instances, out);
	}

	@Override
	public long getSize(List instances, Class<?> clz, Type genericType, Annotation[] annots,
						MediaType mimeType) {
		// -1 marks the length as unknown, since the size is only known once marshalling is done.
		return -1;
	}

}
