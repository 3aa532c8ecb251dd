package com.ibm.iss.iic.model.management;

import java.util.ResourceBundle;

/**
 * Constants of the model management processor: its message bundle (CDIMM keys), by base name for the
 * loggers and loaded for the texts the processor formats itself.
 */
public interface ModelManagementProcessorConstants {

	/** Base name of the processor's message bundle. */
	public static final String MODEL_MANAGEMENT_MESSAGE_BUNDLE =
			"com.ibm.iss.iic.model.management.ModelManagementProcessorMessages";

	/** The processor's message bundle. */
	public static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(MODEL_MANAGEMENT_MESSAGE_BUNDLE);
}
