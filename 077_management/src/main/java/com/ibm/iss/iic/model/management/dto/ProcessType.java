package com.ibm.iss.iic.model.management.dto;

/**
 * The kind of a process (IIC.CDI_MM_PROCESS.PROCESS_TYPE, stored by name): a full model, an incremental
 * (difference model) upload, or a full model whose xml:base already has an archived model, loaded as the
 * difference to it.
 */
public enum ProcessType {
	FULL("Full"),
	INCREMENTAL("Incremental"),
	GENERATED("Generated");

	private final String type;

	private ProcessType(String type) {
		this.type = type;
	}

	/** The process type's name for messages. */
	public String getType() {
		return type;
	}
}
