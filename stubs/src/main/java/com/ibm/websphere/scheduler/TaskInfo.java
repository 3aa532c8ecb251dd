// Stand-in for the application server's scheduler TaskInfo: what a task is called, when it first runs and how often it repeats.
package com.ibm.websphere.scheduler;

import java.util.Date;

public interface TaskInfo {

    void setName(String name);

    /** First run; null or a past time runs it at once. */
    void setStartTime(Date startTime);

    /** Number of runs in all: 1 runs once, -1 (any negative) runs until cancelled; 0 runs once. */
    void setNumberOfRepeats(int numberOfRepeats);

    /**
     * Time between runs: a count followed by a unit, e.g. "120000ms", "30s", "1minutes", "2hours",
     * "1days", "1months", "1years".
     */
    void setRepeatInterval(String repeatInterval);
}
