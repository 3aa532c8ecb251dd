package com.ibm.iss.iic.das.adapter.ws.ejb;

import com.ibm.iss.iic.das.adapter.ejb.IAdapterService;

import javax.ejb.Remote;

/**
 * Remote view of the WS adapter bean: the data access service over the WS adapters' endpoints.
 */
@Remote
public interface IICWSAdapterBeanRemote extends IAdapterService {
}
