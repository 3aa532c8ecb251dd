/*
 * Builds a new subclass instance holding the same enabled flag and the same reason object as the
 * given KpiStatus; a null status throws NullPointerException.
 */
package com.ibm.frameworks.industrial.kpi.metadata.service;

import java.io.Serializable;

public class KpiStatusJson extends KpiStatus implements Serializable {
		
	public static KpiStatusJson copyFrom(KpiStatus status){
		KpiStatusJson ret = new KpiStatusJson();
		ret.setDisabledReason(status.getDisabledReason());
		ret.setEnabled(status.isEnabled());
		return ret;
	}
}
