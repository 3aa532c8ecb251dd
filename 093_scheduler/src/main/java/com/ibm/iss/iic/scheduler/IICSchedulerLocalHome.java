/*
 * Local home whose create call hands out an IICSchedulerLocal reference.
 */
package com.ibm.iss.iic.scheduler;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface IICSchedulerLocalHome extends EJBLocalHome {

	public IICSchedulerLocal create() throws CreateException;

}
