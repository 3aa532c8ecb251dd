package com.ibm.iss.iic.model.management.states;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The state of a process within its current step. COMPLETED, SKIPPED and CANCELLED end a step (no next
 * states); a FAILED step may be retried (RETRY, then READY again) or cancelled.
 */
public enum StepState {
	CREATED,
	READY,
	RUNNING,
	COMPLETED,
	SKIPPED,
	FAILED,
	RETRY,
	CANCELLED;

	/** The states this state may change to within the same step; empty when the step has ended. */
	public Set<StepState> getNextStates() {
		switch (this) {
		case CREATED:
			return Collections.unmodifiableSet(EnumSet.of(READY, CANCELLED));
		case READY:
			return Collections.unmodifiableSet(EnumSet.of(RUNNING, SKIPPED, CANCELLED));
		case RUNNING:
			return Collections.unmodifiableSet(EnumSet.of(COMPLETED, FAILED, CANCELLED));
		case FAILED:
			return Collections.unmodifiableSet(EnumSet.of(RETRY, CANCELLED));
		case RETRY:
			return Collections.unmodifiableSet(EnumSet.of(READY, CANCELLED));
		default:
			return Collections.unmodifiableSet(EnumSet.noneOf(StepState.class));
		}
	}
}
