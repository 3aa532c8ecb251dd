/*
 * Local home that creates ScheduleInfoDaoFacadeLocal references for callers of the schedule
 * facade.
 */
package com.ibm.iss.iic.scheduler;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface ScheduleInfoDaoFacadeLocalHome extends EJBLocalHome {

	public ScheduleInfoDaoFacadeLocal create() throws CreateException;

}
