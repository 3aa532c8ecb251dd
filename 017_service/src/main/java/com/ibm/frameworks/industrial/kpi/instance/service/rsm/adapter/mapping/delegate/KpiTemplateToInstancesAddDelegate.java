/*
 * Records one instance under its template and updates both maps, so each stays the inverse of the
 * other.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.delegate;

import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KpiTemplateToInstancesAddDelegate extends BaseKpiTemplateToInstancesDelegate {

	private static final Logger logger = Logger.getLogger(KpiTemplateToInstancesAddDelegate.class.getCanonicalName(), "com.ibm.frameworks.industrial.kpi.instance.service.log");

	public KpiTemplateToInstancesAddDelegate(Map<String, HashSet<String>> templateToInstances, Map<String, String> instanceToTemplate) {
		super(templateToInstances, instanceToTemplate);
	}


    
    public void addInstance(String templateURI, String instanceURI)
	{		
		logger.log(Level.FINE, "CDIKP0218I", new String[]{instanceURI, templateURI});
		HashSet<String> instances = templateToInstances.get(templateURI);
        // The first instance of a template starts a new set.
        if(instances == null) {
        	instances = new HashSet<String>();
        }       
        // Adding a URI that is already in the set changes nothing, so repeating the same pair is
        // harmless.
        instances.add(instanceURI);
        // Remove then put stores the same set back under the template.
        templateToInstances.remove(templateURI);
        templateToInstances.put(templateURI, instances);
        // Replaces any earlier template recorded for this instance.
        instanceToTemplate.put(instanceURI, templateURI);
        logger.log(Level.FINE, "CDIKP0219I", new String[]{instanceURI, templateURI});

	}

}
