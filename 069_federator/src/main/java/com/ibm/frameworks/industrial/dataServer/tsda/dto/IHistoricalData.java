package com.ibm.frameworks.industrial.dataServer.tsda.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * Historical values of one instance URI, one entry per aggregate.
 */
public interface IHistoricalData extends Serializable {

	public String getInstanceURI();

	public void setInstanceURI(String instanceURI);

	public IAggregateHValue[] getHData();

	public void setHData(IAggregateHValue[] hData);

	public Map getProperties();

	public void setProperties(Map properties);
}
