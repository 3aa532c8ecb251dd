/*
 * Holds the two shared maps for the mapping delegates; subclasses read and write them directly.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.delegate;

import java.util.HashSet;
import java.util.Map;

public class BaseKpiTemplateToInstancesDelegate {

	protected Map<String, HashSet<String>> templateToInstances = null;

	protected Map<String, String> instanceToTemplate = null;

	public BaseKpiTemplateToInstancesDelegate(Map<String, HashSet<String>> templateToInstances, Map<String, String> instanceToTemplate) {
		super();
		// Stores the given map references, not copies, so all delegates built on the same maps
		// share state.
		this.templateToInstances = templateToInstances;
		this.instanceToTemplate = instanceToTemplate;
	}

}
