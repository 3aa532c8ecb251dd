/*
 * Loads KPI aggregate functions from a properties resource bundle once, in the constructor, and
 * serves them afterwards. The constructor reads a delimiter and a delimited list of function keys,
 * then reads a name, description and id for each key into a list. Later calls only read that list:
 * validation matches ids ignoring case, and getStatus always returns a status built from true and
 * null.
 */
package com.ibm.frameworks.industrial.kpi.runtime.metadata.service;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiManagementMetadataService;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiRuntimeMetadataService;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiStatus;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class PropertiesFileKpiRuntimeMetadataService implements KpiRuntimeMetadataService, KpiManagementMetadataService {
	public static final String COPYRIGHT ="\n\nLicensed Materials - Property of IBM\n\n" + "IBM Integrated Information Core PID 5724-Y59IB\n\n" + "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with\n" + "IBM Corp.\n\n";

	private static final String RESOURCE_BUNDLE = "com.ibm.frameworks.industrial.kpi.runtime.metadata.service.aggregateFunctions";
	private static final String KEY_PREFIX = "com.ibm.frameworks.industrial.kpi.runtime.metadata.service.aggregate.functions";
	private static final String KEY_FUNCTION_DELIMITER = KEY_PREFIX + ".delimiter";
	private static final String KEY_FUNCTIONS = KEY_PREFIX;
	private static final String KEY_FUNCTION_NAME = KEY_PREFIX + ".%s.name";
	private static final String KEY_FUNCTION_DESCRIPTION = KEY_PREFIX + ".%s.description";
	private static final String KEY_FUNCTION_ID = KEY_PREFIX + ".%s.id";

	private final List<KpiAggregateFunction> aggregateFunctions;

	public PropertiesFileKpiRuntimeMetadataService() {
		aggregateFunctions = new LinkedList<KpiAggregateFunction>();
		// getString throws MissingResourceException when a key is absent, so a missing delimiter,
		// list or per-function key makes construction fail.
		ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE, Locale.getDefault());
		String functionDelimiter = resources.getString(KEY_FUNCTION_DELIMITER);
		String functionsStr = resources.getString(KEY_FUNCTIONS);
		// split treats the delimiter as a regular expression, so a character such as "|" must be
		// escaped in the bundle; for example "sum,avg" with delimiter "," yields keys "sum" and
		// "avg".
		String[] functionsList = functionsStr.split(functionDelimiter);
		if (functionsList != null) {
			for (String functionStr : functionsList) {
				// For key "avg" this looks up KEY_PREFIX followed by ".avg.name".
				String functionName = resources.getString(String.format(KEY_FUNCTION_NAME, functionStr));
				String functionDescription = resources.getString(String.format(KEY_FUNCTION_DESCRIPTION, functionStr));
				String functionId = resources.getString(String.format(KEY_FUNCTION_ID, functionStr));
				aggregateFunctions.add(new KpiAggregateFunction(functionId, functionName, functionDescription));
			}
		}
	}

	public List<KpiAggregateFunction> getAggregateFunctions() {
		// Returns the same list instance that isValidAggregateFunction scans.
		return aggregateFunctions;
	}

	public boolean isValidAggregateFunction(KpiAggregateFunction kpiAggregateFunction) {
		if (kpiAggregateFunction == null) return false;
		for (KpiAggregateFunction definedFunction : aggregateFunctions) {
			// Only ids are compared, so names and descriptions do not affect the result.
			if (definedFunction.getAggregateFunctionId().equalsIgnoreCase(kpiAggregateFunction.getAggregateFunctionId())) return true;
		}
		return false;
	}

	public KpiStatus getStatus() {
		return new KpiStatus(true, null);
	}
}
