package com.ibm.frameworks.industrial.scheduler;

import java.io.Serializable;
import java.util.Date;

/**
 * The scheduler status of a registered task.
 */
public class IICTaskStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	/** name of the task */
	private String name;
	/** status code the scheduler gives the task */
	private int status;
	/** id the scheduler gave the task */
	private String taskID;
	/** when the task was created */
	private Date timeCreated;
	/** when the task runs next */
	private Date timeOfNextExecution;
	/** number of runs left */
	private int numExecutionRemaining;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTaskID() {
		return taskID;
	}

	public void setTaskID(String taskID) {
		this.taskID = taskID;
	}

	public Date getTimeCreated() {
		return timeCreated;
	}

	public void setTimeCreated(Date timeCreated) {
		this.timeCreated = timeCreated;
	}

	public Date getTimeOfNextExecution() {
		return timeOfNextExecution;
	}

	public void setTimeOfNextExecution(Date timeOfNextExecution) {
		this.timeOfNextExecution = timeOfNextExecution;
	}

	public int getNumExecutionRemaining() {
		return numExecutionRemaining;
	}

	public void setNumExecutionRemaining(int numExecutionRemaining) {
		this.numExecutionRemaining = numExecutionRemaining;
	}
}
