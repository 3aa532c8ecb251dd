/*
 * Creates an instance of this subtype from an existing execution result by copying its eleven
 * fields through the base class setters. The resolved input list is passed on as the same list
 * object.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution;

import java.io.Serializable;

/**
 * The Class KpiInstanceExecutionResultJson.
 */
public class KpiInstanceExecutionResultJson extends KpiInstanceExecutionResult
		implements Serializable {
	
	/**
	 * Copy from.
	 *
	 * @param execution the execution
	 * @return the kpi instance execution result json
	 */
	public static KpiInstanceExecutionResultJson copyFrom(
			KpiInstanceExecutionResult execution) {
		KpiInstanceExecutionResultJson ret = new KpiInstanceExecutionResultJson();
		ret.setInstanceUri(execution.getInstanceUri());
		ret.setMeasurementUri(execution.getMeasurementUri());
		ret.setMeasurementValueAlias(execution.getMeasurementValueAlias());
		ret.setMeasurementValueUri(execution.getMeasurementValueUri());
		// Reads the protected field directly, which works because both classes share a package,
		// rather than calling isPublished(); the value is the same.
		ret.setPublished(execution.published);
		ret.setPublishScope(execution.getPublishScope());
		ret.setQuality(execution.getQuality());
		// The same list object is shared with the source, and its elements stay plain resolved
		// inputs rather than being turned into the subtype.
		ret.setResolvedInputValues(execution.getResolvedInputValues());
		ret.setResultValue(execution.getResultValue());
		ret.setTimestamp(execution.getTimestamp());
		ret.setUom(execution.getUom());
		return ret;
	}

}
