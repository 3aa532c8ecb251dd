/*
 * Builds KpiAggregateFunctionJson copies of KpiAggregateFunction objects, either one at a time or
 * a whole list, by copying the id, name and description through setters.
 */
package com.ibm.frameworks.industrial.kpi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON representation of a KPI Aggregate Function.
 */

public class KpiAggregateFunctionJson extends KpiAggregateFunction implements Serializable {

	private static final long serialVersionUID = 1L;
    
	/**
	 * Uses the no-arg constructor and setters, so the blank-name check is not run again; a null
	 * func throws NullPointerException.
	 */
	public static KpiAggregateFunctionJson copyFrom(KpiAggregateFunction func) {
		KpiAggregateFunctionJson ret = new KpiAggregateFunctionJson();

		ret.setAggregationFunctionId(func.getAggregationFunctionId());
		ret.setDescription(func.getDescription());
		ret.setName(func.getName());
		func.getAggregateFunctionId();

		return ret;
	}
    
	/**
	 * Keeps list order; an empty list gives an empty list.
	 */
	public static List<KpiAggregateFunctionJson> copyFrom(List<KpiAggregateFunction> funcs) {
		List<KpiAggregateFunctionJson> ret = new ArrayList<KpiAggregateFunctionJson>();
		
		for (KpiAggregateFunction func : funcs) {
			ret.add(copyFrom(func));
		}
		
		return ret;
	}
}
