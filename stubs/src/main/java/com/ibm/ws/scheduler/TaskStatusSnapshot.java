// Stand-in for the application server's scheduler task status values: a serializable snapshot of one task of InMemoryScheduler.
package com.ibm.ws.scheduler;

import com.ibm.websphere.scheduler.TaskStatus;

import java.util.Date;

public class TaskStatusSnapshot implements TaskStatus {

    private static final long serialVersionUID = 1L;

    /** Waiting for its next run. */
    public static final int SCHEDULED = 1;
    /** A run is in progress. */
    public static final int RUNNING = 2;
    /** All runs are done. */
    public static final int COMPLETE = 3;
    /** Cancelled before all runs were done. */
    public static final int CANCELLED = 4;

    private final String taskId;
    private final String name;
    private final int status;
    private final Date nextFireTime;
    private final int repeatsLeft;
    private final Date timeCreated;

    public TaskStatusSnapshot(String taskId, String name, int status, Date nextFireTime, int repeatsLeft,
            Date timeCreated) {
        this.timeCreated = timeCreated;
        this.taskId = taskId;
        this.name = name;
        this.status = status;
        this.nextFireTime = nextFireTime;
        this.repeatsLeft = repeatsLeft;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public Date getNextFireTime() {
        return nextFireTime == null ? null : new Date(nextFireTime.getTime());
    }

    public int getRepeatsLeft() {
        return repeatsLeft;
    }

    public Date getTimeCreated() {
        return new Date(timeCreated.getTime());
    }

    public String toString() {
        return "Task[id=" + taskId + ", name=" + name + ", status=" + status + ", next=" + nextFireTime + "]";
    }
}
