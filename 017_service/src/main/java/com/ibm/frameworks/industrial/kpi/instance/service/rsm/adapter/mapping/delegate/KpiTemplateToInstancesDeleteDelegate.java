/*
 * Removes entries from the template-to-instance maps: one instance, one template with all its
 * instances, or everything. Each operation updates both maps, so the reverse entries match the
 * template sets afterwards.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.delegate;

import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KpiTemplateToInstancesDeleteDelegate extends BaseKpiTemplateToInstancesDelegate {

	private static final Logger logger = Logger.getLogger(KpiTemplateToInstancesDeleteDelegate.class.getCanonicalName(), "com.ibm.frameworks.industrial.kpi.instance.service.log");

	public KpiTemplateToInstancesDeleteDelegate(Map<String, HashSet<String>> templateToInstances, Map<String, String> instanceToTemplate) {
		super(templateToInstances, instanceToTemplate);
	}
	
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#deleteInstance(java.lang.String)
     */
	public void deleteInstance(String instanceURI)
	{
		// An unmapped instance gives a null template; unless a set is stored under a null key, the
		// lookup below finds nothing and nothing changes.
		String templateURI = instanceToTemplate.get(instanceURI);
		logger.log(Level.FINE, "CDIKP0220I", new String[]{instanceURI, templateURI});
		HashSet<String> instances = templateToInstances.get(templateURI);
		if(instances != null)
		{
			instances.remove(instanceURI);     
			// The set may now be empty but the template key stays, so existTemplate remains true
			// and getInstancesNumber returns 0. Example: deleting i1 from A→{i1} leaves A→{}.
			templateToInstances.put(templateURI, instances);
	        instanceToTemplate.remove(instanceURI);
	        logger.log(Level.FINE, "CDIKP0221I", new String[]{instanceURI, templateURI});
		}
	}
	
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#deleteTemplate(java.lang.String)
     */
    public void deleteTemplate(String templateURI) {
    	logger.log(Level.FINE, "CDIKP0222I", templateURI);
    	HashSet<String> instances = templateToInstances.get(templateURI);
    	if(instances != null){
    		// Reverse entries are removed first, while the template's instance set can still be
    		// reached.
    		for (String instance : instances) {
                instanceToTemplate.remove(instance);
            }
    	}
    	// Harmless when the template is not mapped.
    	templateToInstances.remove(templateURI);                
        logger.log(Level.FINE, "CDIKP0223I", templateURI);
    }
    
    public void deleteInstances() {
    	// Counted before clearing, so both log messages report how many entries were removed.
    	int numberOfInstancesToDelete = instanceToTemplate.size();
		String numberOfInstancesToDeleteStr = new Integer(numberOfInstancesToDelete).toString();
		logger.log(Level.FINE, "CDIKP0224I", new String[]{numberOfInstancesToDeleteStr});
		templateToInstances.clear();
    	instanceToTemplate.clear();
    	logger.log(Level.FINE, "CDIKP0225I", new String[]{numberOfInstancesToDeleteStr});
    }

}
