/*
 * Serializable holder of an enabled flag and an ApiErrorMessage giving the reason for being
 * disabled. Either the two-argument constructor or the no-argument constructor followed by the
 * setters fills both fields, and the getters read them back.
 */
package com.ibm.frameworks.industrial.kpi.metadata.service;

import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

import java.io.Serializable;

public class KpiStatus implements Serializable {
		
	private static final long serialVersionUID = 2337734263820370924L;
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\nExample Vendor Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright Example Vendor 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"Example Vendor.\n\n";
	
	protected boolean enabled;
	/**
	 * Kept separate from enabled: setting enabled to true does not clear this reason, so callers
	 * must keep the two consistent.
	 */
	protected ApiErrorMessage disabledReason;
	
	public KpiStatus() {}
	
	public KpiStatus (boolean enabled, ApiErrorMessage disabledReason) {
		this.enabled = enabled;
		this.disabledReason = disabledReason;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public ApiErrorMessage getDisabledReason() {
		return disabledReason;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setDisabledReason(ApiErrorMessage disabledReason) {
		this.disabledReason = disabledReason;
	}
}
