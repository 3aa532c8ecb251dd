/*
 * Creates an instance of this subtype from an existing resolved input by copying its ten fields
 * one by one through the base class getters and setters. This lets a plain resolved input be
 * handed on wherever this subtype is needed.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution;

import java.io.Serializable;

/**
 * The Class KpiInstanceExecutionResolvedInputJson.
 */
public class KpiInstanceExecutionResolvedInputJson extends
		KpiInstanceExecutionResolvedInput implements Serializable {
	
	/**
	 * Copy from.
	 *
	 * @param execution the execution
	 * @return the kpi instance execution resolved input json
	 */
	public static KpiInstanceExecutionResolvedInputJson copyFrom(KpiInstanceExecutionResolvedInput execution){
		// A null argument fails with a NullPointerException at the first getter call. Strings and
		// the aggregate function object are assigned by reference, so the copy and the source
		// share the same aggregate function instance.
		KpiInstanceExecutionResolvedInputJson ret = new KpiInstanceExecutionResolvedInputJson();
		ret.setDataType(execution.getDataType());
		ret.setInputUri(execution.getInputUri());
		ret.setKpiInputAggregateFunction(execution.getKpiInputAggregateFunction());
		ret.setMeasurementValueAlias(execution.getMeasurementValueAlias());
		ret.setMeasurementValueUri(execution.getMeasurementValueUri());
		ret.setOperandName(execution.getOperandName());
		ret.setQuality(execution.getQuality());
		ret.setTimestamp(execution.getTimestamp());
		ret.setUom(execution.getUom());
		ret.setValue(execution.getValue());
		return ret;
	}
}
