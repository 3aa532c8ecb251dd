package com.ibm.frameworks.industrial.dataServer.hsda.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;

import java.io.Serializable;
import java.util.Map;

/**
 * Current value(s) of one instance URI with the return code of the read (0 = good).
 */
public interface ICurrentDataResponse extends Serializable {

	public String getInstanceURI();

	public void setInstanceURI(String instanceURI);

	public IOPCDataValue[] getCurrentValue();

	public void setCurrentValue(IOPCDataValue[] currentValue);

	public int getReturnCode();

	public void setReturnCode(int returnCode);

	public Map getProperties();

	public void setProperties(Map properties);
}
