package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.adapters.ISubscriptionService;

import javax.ejb.Remote;

/**
 * Remote business interface of the DAS dispatchers (the federator and the DAS server): data access
 * and subscriptions.
 */
@Remote
public interface DispatcherRemote extends IDAService, ISubscriptionService {
}
