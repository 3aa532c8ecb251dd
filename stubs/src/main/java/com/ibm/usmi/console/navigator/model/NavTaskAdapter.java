// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the base of a task: how the console shows and launches it.
package com.ibm.usmi.console.navigator.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class NavTaskAdapter implements INavTask {

    private final String id;
    private boolean isDefault;
    private boolean enabled;
    private boolean multiTargeted;
    private boolean serverTask;
    private int taskType;
    private final Map<String, String> launchParameters = new LinkedHashMap<String, String>();

    public NavTaskAdapter(String id) {
        this.id = id;
    }

    /** The task's id; tasks shown to a user give their own label. */
    public String getLabel() {
        return id;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMultiTargeted(boolean multiTargeted) {
        this.multiTargeted = multiTargeted;
    }

    public void setServerTask(boolean serverTask) {
        this.serverTask = serverTask;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    /** Sets how the task launches, e.g. ("javascript", "callback('id')"). */
    public void setLaunchParameter(String name, String value) {
        launchParameters.put(name, value);
    }

    public String getLaunchParameter(String name) {
        return launchParameters.get(name);
    }

    /** By label (a task without one first). */
    public int compareTo(INavTask other) {
        String a = getLabel();
        String b = other.getLabel();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareTo(b);
    }
}
