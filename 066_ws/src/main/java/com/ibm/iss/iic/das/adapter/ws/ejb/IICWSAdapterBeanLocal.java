package com.ibm.iss.iic.das.adapter.ws.ejb;

import com.ibm.iss.iic.das.adapter.ejb.IAdapterService;

import javax.ejb.Local;

/**
 * Local view of the WS adapter bean: the data access service over the WS adapters' endpoints.
 */
@Local
public interface IICWSAdapterBeanLocal extends IAdapterService {
}
