/*
 * Serializable copy of an InstancePropertiesReqDto, holding one instance URI and the URIs of the
 * properties wanted for it. The overridden getters read only these fields.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.serializeddtos;

import com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto;

import java.io.Serializable;

/**
 * A serializable version of {@link com.ibm.iif.ims.adapt.rsm.dto.InstancePropertiesReqDto}
 */
public class InstancePropertiesReqDtoSer extends InstancePropertiesReqDto
		implements Serializable {

	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
		"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";

	private static final long serialVersionUID = 7851793613200353223L;
	private String instanceURI;
	private String[] propertiesURI;

	/** Empty Constructor */
	public InstancePropertiesReqDtoSer() {

	}

	public InstancePropertiesReqDtoSer(InstancePropertiesReqDto iprdto) {
		// The source must not be null: its getters are called directly, so null input throws a
		// NullPointerException.
		this.setInstanceURI(iprdto.getInstanceURI());
		this.setPropertiesURI(iprdto.getPropertiesURI());
	}

	@Override
	public String getInstanceURI() {
		return this.instanceURI;
	}

	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}

	@Override
	public String[] getPropertiesURI() {
		return this.propertiesURI;
	}

	public void setPropertiesURI(String[] propertiesURI) {
		// Stores the caller's array reference itself, so later changes to that array show through
		// this object.
		this.propertiesURI = propertiesURI;
	}

}
