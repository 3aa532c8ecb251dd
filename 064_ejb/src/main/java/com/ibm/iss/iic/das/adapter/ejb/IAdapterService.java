package com.ibm.iss.iic.das.adapter.ejb;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.iss.iic.das.adapter.test.ITestResult;

/**
 * An adapter bean: the data access service over the endpoints of one adapter type.
 */
public interface IAdapterService extends IDAService {

	public ITestResult testConnection(String serverId, String adapterId);

	public String getAdapterType();
}
