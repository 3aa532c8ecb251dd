/*
 * Carries the answer for one instance URI of a current-value read: the values, a return code and a
 * raw property map. It is built either with all four fields at once or empty and then filled by
 * the setters.
 */
package com.ibm.iss.iic.das.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;

import java.util.Map;

/**
 * Current value(s) of one instance URI and the return code of the read (0 = good).
 */
public class CurrentDataResponse implements ICurrentDataResponse {

	private static final long serialVersionUID = 1L;

	private String instanceURI;

	/**
	 * The no-argument constructor leaves this at 0, which is the good code, so a response filled
	 * only by setters reads as good until a failure code is set.
	 */
	private int returnCode;

	private Map properties;

	/**
	 * An array, so one response can hold several values for its URI; null until set.
	 */
	private IOPCDataValue[] currentValue;

	public CurrentDataResponse() {
	}

	public CurrentDataResponse(String instanceURI, int returnCode, Map properties, IOPCDataValue[] currentValue) {
		this.instanceURI = instanceURI;
		this.returnCode = returnCode;
		this.properties = properties;
		this.currentValue = currentValue;
	}

	public String getInstanceURI() {
		return instanceURI;
	}

	public void setInstanceURI(String instanceURI) {
		this.instanceURI = instanceURI;
	}

	public IOPCDataValue[] getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(IOPCDataValue[] currentValue) {
		this.currentValue = currentValue;
	}

	public int getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public Map getProperties() {
		return properties;
	}

	public void setProperties(Map properties) {
		this.properties = properties;
	}
}
