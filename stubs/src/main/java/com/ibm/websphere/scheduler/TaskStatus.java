// Stand-in for the application server's scheduler TaskStatus: a snapshot of one task, also handed to the task handler.
package com.ibm.websphere.scheduler;

import java.io.Serializable;
import java.util.Date;

public interface TaskStatus extends Serializable {

    String getTaskId();

    String getName();

    /** State of the task (the values are those of com.ibm.ws.scheduler.ScheduledTask). */
    int getStatus();

    /** Runs still to come; -1 without limit. */
    int getRepeatsLeft();

    /** When the task was created. */
    Date getTimeCreated();

    /** When the task runs next; null when no run is due. */
    Date getNextFireTime();
}
