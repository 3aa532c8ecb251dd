package com.ibm.iss.iic.model.view.dto;

/**
 * State of the model view cache.
 */
public enum RSMCacheStatus {
	/** not loaded, or its load failed */
	NOTAVAILABLE,
	/** being loaded */
	LOADING,
	/** loaded and kept up to date */
	AVAILABLE,
	/** the model server could not be reached */
	MSNOTCONNECTED
}
