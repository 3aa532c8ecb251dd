/*
 * Local business interface of a facade over stored ScheduledTaskInfo records. It finds them by
 * category, by name, or by a property name regex, value and tag. It also creates, updates and
 * deletes them, and registers or unregisters a stored task with the scheduler, returning the
 * resulting TaskStatus. Finders declare CommandException, while the changing and scheduler calls
 * declare plain Exception.
 */
package com.ibm.iss.iic.scheduler;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;
import com.ibm.websphere.scheduler.TaskStatus;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

public interface ScheduleInfoDaoFacadeLocal extends EJBLocalObject {

	public Collection<ScheduledTaskInfo> findAllTasks() throws CommandException;

	public Collection<ScheduledTaskInfo> findTasksByCategory(String category) throws CommandException;

	public Collection<ScheduledTaskInfo> findTasksByCategoryAndName(String category, String name)
			throws CommandException;

	public void deleteScheduleTaskInfo(String category, String name) throws Exception;

	public TaskStatus registerTaskWithScheduler(String category, String name) throws Exception;

	public TaskStatus unregisterTaskWithScheduler(String category, String name) throws Exception;

	public TaskStatus getTaskStatus(String category, String name) throws Exception;

	public ScheduledTaskInfo createScheduledTask(ScheduledTaskInfo taskInfoVO) throws Exception;

	public void updateScheduleTaskInfo(ScheduledTaskInfo taskInfoVO) throws Exception;

	public void deleteScheduleTaskInfoByID(int id) throws Exception;
	
	public Collection<ScheduledTaskInfo> findTasksByPropertyNameValue(String propNameRegex, String propNameValue, String tag) throws CommandException;

}
