package com.ibm.frameworks.industrial.kpi.instance.service.api;

import java.util.Set;

/**
 * Sub-service of KPI Instance Management Service used to maintain the registry of the instances associated with a given KPI template 
 **/
public interface KpiTemplateToInstancesService {

	/**
	 * The instance id comes first, then the template id. Swapping them still compiles because both
	 * are String.
	 */
	public void addInstance(String instanceId, String templateId);

	public Set<String> getInstances(String templateId);

	public boolean existInstance(String instanceId);

	public void deleteInstance(String instanceId);

	public void deleteInstances();

	/**
	 * Returned as Object[], so callers must cast each element.
	 */
	public Object [] getAllInstances();

	public void deleteTemplate(String templateId);

	public boolean existTemplate(String templateId);

	public String getTemplate(String instanceId);

	public int getInstancesNumber(String instanceId);
}
