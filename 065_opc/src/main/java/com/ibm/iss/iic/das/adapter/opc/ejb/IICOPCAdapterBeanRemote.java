package com.ibm.iss.iic.das.adapter.opc.ejb;

import com.ibm.iss.iic.das.adapter.ejb.IAdapterService;

import javax.ejb.Remote;

/**
 * Remote view of the OPC adapter bean: the data access service over the OPC adapters' endpoints.
 */
@Remote
public interface IICOPCAdapterBeanRemote extends IAdapterService {
}
