/*
 * Removes the scheduler tasks that belong to one KPI instance. deleteSchedulesFromInstance asks
 * the scheduler for every task in the KPI category and keeps those whose message header names the
 * given instance URI. Each kept task is marked ready or not ready by whether it has a scheduler
 * ID. Each task is then unregistered if it is ready and deleted by its schedule ID, so a not-ready
 * task goes straight to deletion. getInstance hands out one shared instance.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping;

import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;
import com.ibm.frameworks.industrial.studio.scheduler.SchedulerRequestHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Class implementing the KPI instance to schedule mapping service used for deleting the scheduled tasks associated with a deleted KPI instance.
 **/
public class KpiInstanceToSchedules{
    /**
     * Header key in a task's message properties whose value is compared with the instance URI.
     */
    private static final String SCHEDULED_KPI_EXECUTION_INSTANCE_URI_HEADER = "com_ibm_frameworks_industrial_kpi_instance_uri";
    /**
     * Error code searched for in an unregister failure message; when it is present the failure is
     * ignored.
     */
    private static final String SCHEDULE_DOESNT_EXIST = "SCHD0061E";
    private static final String SCHEDULED_KPI_EXECUTION_CATEGORY = "com_ibm_frameworks_industrial_kpi";
	
	private static KpiInstanceToSchedules instance = null;
	
    private KpiInstanceToSchedules() {
	}
	
	public static KpiInstanceToSchedules getInstance() {
		if(instance == null) {
			instance = new KpiInstanceToSchedules();
		}
		return instance;
	}


	public void deleteSchedulesFromInstance(String uri) throws Exception {
		getSchedulesForInstance(uri);
		// A null result (the scheduler returned no list) and an empty one both lead to no
		// deletions.
		List<ScheduledTaskInfo> schedulesToDelete = getSchedulesForInstance(uri);
		if (schedulesToDelete!=null && schedulesToDelete.size() > 0){
			for (ScheduledTaskInfo schedule : schedulesToDelete) {
				deleteSchedule(schedule);
            }
		}
	}


	/**
	 * Finds the KPI scheduled tasks whose message header refers to the given instance URI.
	 */
	private List<ScheduledTaskInfo> getSchedulesForInstance(String uri) throws Exception {
		List<ScheduledTaskInfo> infoList = null;
		try {
			infoList = SchedulerRequestHelper.getDefault().findTasksByCategory(SCHEDULED_KPI_EXECUTION_CATEGORY);
		} catch (Exception ex) {
			// Rethrows with the original message and cause, so the scheduler exception object
			// itself is not chained.
			throw new Exception(ex.getMessage(), ex.getCause());
		}
		List<ScheduledTaskInfo> results = new LinkedList<ScheduledTaskInfo>();
		if (infoList == null) {
			return null;
		}

		for (ScheduledTaskInfo info : infoList) {
			if (info.getMsgHeaderProperties() != null) {
				String value = (String) info.getMsgHeaderProperties().get(SCHEDULED_KPI_EXECUTION_INSTANCE_URI_HEADER);
				// The uri argument must not be null, since equals is called on it; a task without
				// the header gives null and does not match.
				if (uri.equals(value)) { 
					results.add(validateState(info));                                                                                    
                }
			}
		}
		return results;
	}
	
	/**
	 * Unregisters the task when it is ready (a missing schedule is ignored), then deletes it.
	 */
	private void deleteSchedule(ScheduledTaskInfo info) throws Exception {
		try {
			// Example: validateState set a task with an empty scheduler ID to not ready, so
			// unregistering is skipped and only the delete below runs.
			if (info.getState().equals(ScheduledTaskInfo.readyState)) {
				SchedulerRequestHelper.getDefault().unregisterScheduledTask(info.getCategory(), info.getName());
            }
		}
		catch (Exception ex){
			// Any other failure is printed and rethrown with only its message, which stops
			// deletion of this task and of the ones after it in the loop.
			if (!ex.getMessage().contains(SCHEDULE_DOESNT_EXIST) ){
				ex.printStackTrace();
				throw new Exception(ex.getMessage());
			}
		}

		try {
  			// Reached after a ready task is unregistered, after a missing-schedule failure, or
  			// directly for a not-ready task.
  			SchedulerRequestHelper.getDefault().deleteScheduleTaskById(info.getScheduleID());
		} catch (Exception e) {
			e.printStackTrace();
			throw new Exception(e.getMessage());
		}
	}
	
	/**
	 * Overwrites the state reported by the scheduler: ready when a non-empty scheduler ID is
	 * present, otherwise not ready. Returns the same object.
	 */
	private ScheduledTaskInfo validateState(ScheduledTaskInfo taskinfo){
		if (taskinfo.getSchedulerID() == null || taskinfo.getSchedulerID().isEmpty()){
			taskinfo.setState(ScheduledTaskInfo.notReadyState);
		}
		else {
			taskinfo.setState(ScheduledTaskInfo.readyState);
		}
		return taskinfo;
	}
	
}
