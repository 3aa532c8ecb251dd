package com.ibm.iss.iic.das.adapter.opc.ejb;

import com.ibm.iss.iic.das.adapter.ejb.IAdapterService;

import javax.ejb.Local;

/**
 * Local view of the OPC adapter bean: the data access service over the OPC adapters' endpoints.
 */
@Local
public interface IICOPCAdapterBeanLocal extends IAdapterService {
}
