/*
 * Names one measurement to read or subscribe; ConvertRequestObject copies only its instanceURI
 * into each data server request.
 */
package com.ibm.iss.iic.daservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One measurement to read: its instance (model or binding) URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceReadType", propOrder = { "instanceURI" })
public class InstanceReadType {

	// Required in the schema; JAXB does not enforce this when unmarshalling unless validation is
	// set up.
	@XmlElement(required = true)
	protected String instanceURI;

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String value) {
		this.instanceURI = value;
	}
}
