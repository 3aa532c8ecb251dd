/*
 * Serializes read and write responses to indented XML strings through one lazily built JAXBContext
 * shared by all calls.
 */
package com.ibm.iss.iic.daservices.utils;

import com.ibm.iss.iic.daservices.ReadResponseType;
import com.ibm.iss.iic.daservices.WriteResponseType;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Writes the data access services' answers as XML text (the body of the messages that carry
 * asynchronous results and subscription values).
 */
public class MarshallXMLObject {

	private static JAXBContext context;

	private MarshallXMLObject() {
	}

	/**
	 * Synchronized so that concurrent first calls build the context only once. It knows only
	 * ReadResponseType and WriteResponseType, so marshal fails for any other class.
	 */
	private static synchronized JAXBContext getContext() throws JAXBException {
		if (context == null) {
			context = JAXBContext.newInstance(ReadResponseType.class, WriteResponseType.class);
		}
		return context;
	}

	public static String ReadResponseTypeToString(ReadResponseType response) throws JAXBException {
		return marshal(response);
	}

	public static String WriteResponseTypeToString(WriteResponseType response) throws JAXBException {
		return marshal(response);
	}

	private static String marshal(Object o) throws JAXBException {
		// A new Marshaller is made per call, because a JAXB marshaller is not thread-safe while
		// the context is.
		Marshaller marshaller = getContext().createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		StringWriter out = new StringWriter();
		marshaller.marshal(o, out);
		return out.toString();
	}
}
