package com.ibm.iss.iic.model.view.ejb;

/**
 * Constants of the model view manager.
 */
public class ModelViewConstants {

	/** The message bundle of the model view manager's log messages (CDIAC keys). */
	public static final String MVM_MESSAGE_BUNDLE = "com.ibm.iss.iic.model.view.ejb.ModelViewMessages";

	/** Name of the scheduler task that loads the cache once when the cache is shared in a cluster. */
	public static final String TASK_INITIAL = "MVMINITIAL";

	private ModelViewConstants() {
	}
}
