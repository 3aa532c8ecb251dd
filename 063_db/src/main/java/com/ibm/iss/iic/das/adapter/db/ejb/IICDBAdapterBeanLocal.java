package com.ibm.iss.iic.das.adapter.db.ejb;

import com.ibm.iss.iic.das.adapter.ejb.IAdapterService;

import javax.ejb.Local;

/**
 * Local view of the DB adapter bean: the data access service over the DB adapters' endpoints.
 */
@Local
public interface IICDBAdapterBeanLocal extends IAdapterService {
}
