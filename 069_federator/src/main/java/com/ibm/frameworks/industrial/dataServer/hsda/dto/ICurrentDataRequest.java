/*
 * Declares a serializable bean with a getter and setter for each request field, except one below.
 */
package com.ibm.frameworks.industrial.dataServer.hsda.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * Request for the current value of one instance (measurement) URI.
 */
public interface ICurrentDataRequest extends Serializable {

	public String getInstanceURI();

	public void setInstanceURI(String instanceURI);

	public Map getProperties();

	public void setProperties(Map properties);

	public String getServerId();

	public void setServerId(String serverId);

	/**
	 * The unit of measurement can be set, but this interface declares no getter for it.
	 */
	public void setUnitOfMeasurement(String unitOfMeasurement);

	public int getSubscribe();

	public void setSubscribe(int subscribe);
}
