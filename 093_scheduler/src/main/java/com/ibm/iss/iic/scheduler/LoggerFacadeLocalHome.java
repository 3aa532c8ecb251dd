/*
 * Local home that creates LoggerFacadeLocal references for callers of the logging bean.
 */
package com.ibm.iss.iic.scheduler;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface LoggerFacadeLocalHome extends EJBLocalHome {

	public LoggerFacadeLocal create() throws CreateException;

}
