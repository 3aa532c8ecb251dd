package com.ibm.iss.iic.das.ejb;

import com.ibm.frameworks.industrial.adapters.IDAService;
import com.ibm.frameworks.industrial.adapters.ISubscriptionService;

import javax.ejb.Local;

/**
 * Local business interface of the DAS dispatchers (the federator and the DAS server).
 */
@Local
public interface DispatcherLocal extends IDAService, ISubscriptionService {
}
