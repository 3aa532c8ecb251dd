/*
 * Bundles one sample as a value, a quality number, a timestamp string and an integer data-type
 * code.
 */
package com.ibm.iif.ims.adapt.hst.dto;

import java.io.Serializable;
import java.math.BigInteger;

public class ValueTripletDto implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Declared as Object, so serializing this bean only succeeds when the stored value is itself
	 * serializable.
	 */
	private Object value;
	private BigInteger OPCQuality;
	private String OPCTimeStamp;
	/**
	 * Defaults to zero, and nothing here checks it against the actual class of the value.
	 */
	private int dataType;
	
	
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public BigInteger getOPCQuality() {
		return OPCQuality;
	}

	public void setOPCQuality(BigInteger OPCQuality) {
		this.OPCQuality = OPCQuality;
	}

	public String getOPCTimeStamp() {
		return OPCTimeStamp;
	}

	public void setOPCTimeStamp(String OPCTimeStamp) {
		this.OPCTimeStamp = OPCTimeStamp;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

}
