// Stand-in for the application server's scheduler BeanTaskInfo: a task that calls a TaskHandler session bean.
package com.ibm.websphere.scheduler;

public interface BeanTaskInfo extends TaskInfo {

    /** The home of the handler bean; each run creates a bean from it and calls process(TaskStatus). */
    void setTaskHandler(TaskHandlerHome home);
}
