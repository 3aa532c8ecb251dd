// Stand-in for the application server's Scheduler resource (sched/..., IICScheduler): creates, finds and cancels tasks (implementation: com.ibm.ws.scheduler.InMemoryScheduler).
package com.ibm.websphere.scheduler;

import java.util.Iterator;

public interface Scheduler {

    /** A new, empty TaskInfo of the given type (BeanTaskInfo.class or MessageTaskInfo.class). */
    TaskInfo createTaskInfo(Class taskInfoType) throws SchedulerNotAvailableException;

    /** Schedules the task and returns its status (with the new task id). */
    TaskStatus create(TaskInfo taskInfo) throws SchedulerNotAvailableException;

    /** Statuses of the tasks with this name. */
    Iterator findTaskStatusByName(String name) throws SchedulerNotAvailableException;

    /** Stops the task; purge also forgets it. */
    TaskStatus cancel(String taskId, boolean purge) throws SchedulerNotAvailableException;

    TaskStatus getStatus(String taskId) throws SchedulerNotAvailableException;
}
