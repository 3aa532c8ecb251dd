package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;

import javax.ejb.Local;

/**
 * Local view of the subscription read bean: the scheduled subscription tasks read through it, and it
 * names their handler's home.
 */
@Local
public interface SubscriptionReadLocal {

	public IRetrieveCurrentDataResponse subscribeSyncRead(IRetrieveCurrentDataRequest retrieve) throws ServiceFault;

	public String getSubscriptionTaskJndiName();
}
