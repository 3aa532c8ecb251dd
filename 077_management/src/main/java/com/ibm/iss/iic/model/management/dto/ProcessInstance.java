/*
 * Holds one process's record as a mutable, serializable bean that is filled through its setters
 * and read back through its getters. Because of FIELD access, JAXB marshals the fields themselves,
 * not the getter pairs, so the enum-typed step and stepState appear in XML as constants. Step and
 * state are written by constant name and can be read back either as the enum or as that name, so
 * the text form and the enum stay in step.
 */
package com.ibm.iss.iic.model.management.dto;

import com.ibm.iss.iic.model.management.states.ProcessSteps;
import com.ibm.iss.iic.model.management.states.StepState;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One model management process (a row of IIC.CDI_MM_PROCESS): the uploaded model's xml:base, who started
 * and who reviewed it, its times (milliseconds, null until set), the review's outcome, its type, and its
 * current step, the step's state and the last status message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProcessInstance implements Serializable {

	/**
	 * A fixed id means serialized forms are matched against this value rather than one the runtime
	 * computes from the class's members.
	 */
	private static final long serialVersionUID = 1L;

	private String name;
	private String xmlBase;
	private String initiatedBy;
	private String reviewedBy;
	private Long createdTime;
	private Long updatedTime;
	private Long reviewedTime;
	private Long endedTime;
	/**
	 * Primitive, so it starts out false. A process that has not been reviewed reads the same as a
	 * rejected one, and reviewedTime or reviewedBy is what tells the two apart.
	 */
	private boolean approved;
	/**
	 * Primitive and false by default, so it stays false unless the setter is called.
	 */
	private boolean bindModel;
	private String reviewComment;
	private ProcessType processType;
	private ProcessSteps step;
	private StepState stepState;
	private String statusMsg;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getXmlBase() {
		return xmlBase;
	}

	public void setXmlBase(String xmlBase) {
		this.xmlBase = xmlBase;
	}

	public String getInitiatedBy() {
		return initiatedBy;
	}

	public void setInitiatedBy(String initiatedBy) {
		this.initiatedBy = initiatedBy;
	}

	public String getReviewedBy() {
		return reviewedBy;
	}

	public void setReviewedBy(String reviewedBy) {
		this.reviewedBy = reviewedBy;
	}

	public Long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Long createdTime) {
		this.createdTime = createdTime;
	}

	public Long getUpdatedTime() {
		return updatedTime;
	}

	public void setUpdatedTime(Long updatedTime) {
		this.updatedTime = updatedTime;
	}

	public Long getReviewedTime() {
		return reviewedTime;
	}

	public void setReviewedTime(Long reviewedTime) {
		this.reviewedTime = reviewedTime;
	}

	public Long getEndedTime() {
		return endedTime;
	}

	public void setEndedTime(Long endedTime) {
		this.endedTime = endedTime;
	}

	public boolean isApproved() {
		return approved;
	}

	public void setApproved(boolean approved) {
		this.approved = approved;
	}

	public boolean isBindModel() {
		return bindModel;
	}

	public void setBindModel(boolean bindModel) {
		this.bindModel = bindModel;
	}

	public String getReviewComment() {
		return reviewComment;
	}

	public void setReviewComment(String reviewComment) {
		this.reviewComment = reviewComment;
	}

	public ProcessType getProcessType() {
		return processType;
	}

	public void setProcessType(ProcessType processType) {
		this.processType = processType;
	}

	public ProcessSteps getStep() {
		return step;
	}

	/** Sets the step by its name (ProcessSteps constant). */
	public void setStep(String step) {
		// Enum valueOf throws IllegalArgumentException for a name that is not a ProcessSteps
		// constant, and NullPointerException for null. So "LOAD" sets LOAD, but this setter cannot
		// put the step back to null.
		this.step = ProcessSteps.valueOf(step);
	}

	public String getStepAsString() {
		// Null-safe: on a fresh instance the step is still null and this returns null. Otherwise
		// it returns the constant's name, which setStep accepts again.
		return step == null ? null : step.name();
	}

	public StepState getStepState() {
		return stepState;
	}

	/** Sets the step's state by its name (StepState constant). */
	public void setStepState(String stepState) {
		// Same rule as setStep: an unknown name or null throws instead of being stored.
		this.stepState = StepState.valueOf(stepState);
	}

	public String getStepStateAsString() {
		// Returns null until a state has been set, otherwise the name that setStepState reads
		// back.
		return stepState == null ? null : stepState.name();
	}

	public String getStatusMsg() {
		return statusMsg;
	}

	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}
}
