package com.ibm.iss.iic.model.management.states;

/**
 * The steps of a process, in the order they run. A process starts in INITIALIZE, waiting (CREATED) until
 * it is its turn; every later step starts READY.
 */
public enum ProcessSteps {
	INITIALIZE,
	CREATE_DIFF,
	CREATE_TREEVIEW,
	APPROVAL,
	LOAD,
	ARCHIVE,
	BIND_MODEL;

	/** The step that follows this one, or null after the last. */
	public ProcessSteps getNextStep() {
		ProcessSteps[] steps = values();
		return ordinal() + 1 < steps.length ? steps[ordinal() + 1] : null;
	}

	/** The state a process enters this step in. */
	public StepState getInitialState() {
		return this == INITIALIZE ? StepState.CREATED : StepState.READY;
	}
}
