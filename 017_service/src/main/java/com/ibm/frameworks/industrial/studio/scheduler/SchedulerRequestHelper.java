/*
 * Forwards the studio's scheduler requests to the shared SchedulerHelper instance. Its own shared
 * instance is made once when the class loads, and it keeps no state.
 */
package com.ibm.frameworks.industrial.studio.scheduler;

import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;
import com.ibm.iss.iic.scheduler.SchedulerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The scheduler's requests as the studio makes them: hands each on to the scheduler's own helper
 * (094 SchedulerHelper).
 */
public class SchedulerRequestHelper {

    private static final SchedulerRequestHelper DEFAULT = new SchedulerRequestHelper();

    public static SchedulerRequestHelper getDefault() {
        return DEFAULT;
    }

    public List<ScheduledTaskInfo> findTasksByCategory(String category) throws Exception {
        // The found tasks are copied into a new ArrayList, so the caller gets a list of its own.
        return new ArrayList<ScheduledTaskInfo>(SchedulerHelper.getDefault().findTasksByCategory(category));
    }

    public void unregisterScheduledTask(String category, String name) throws Exception {
        SchedulerHelper.getDefault().unregisterTaskWithScheduler(category, name);
    }

    public void deleteScheduleTaskById(Integer id) throws Exception {
        // The Integer is unboxed here, so a null id throws NullPointerException before the
        // scheduler is reached.
        SchedulerHelper.getDefault().deleteScheduleTaskInfoById(id.intValue());
    }
}
