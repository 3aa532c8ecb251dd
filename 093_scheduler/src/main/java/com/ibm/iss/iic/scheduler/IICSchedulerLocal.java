/*
 * Local business view of the scheduler bean, offering scheduling, cancellation and status lookup
 * by task ID plus the built-in sample task.
 */
package com.ibm.iss.iic.scheduler;

import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;
import com.ibm.websphere.scheduler.TaskStatus;

import javax.ejb.EJBLocalObject;

public interface IICSchedulerLocal extends EJBLocalObject {

	public void testSchedulerTask();

	public TaskStatus getTaskStatus(String taskID) throws Exception;

	public TaskStatus scheduleTask(ScheduledTaskInfo taskInfoVO) throws Exception;

	public TaskStatus cancelScheduledTask(String taskID) throws Exception;

}
