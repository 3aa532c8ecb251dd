/*
 * Answers lookups on the shared template-to-instance maps without changing them.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.delegate;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KpiTemplateToInstancesGetDelegate extends BaseKpiTemplateToInstancesDelegate {

	private static final Logger logger = Logger.getLogger(KpiTemplateToInstancesGetDelegate.class.getCanonicalName(), "com.ibm.frameworks.industrial.kpi.instance.service.log");

	public KpiTemplateToInstancesGetDelegate(Map<String, HashSet<String>> templateToInstances, Map<String, String> instanceToTemplate) {
		super(templateToInstances, instanceToTemplate);
	}



	public HashSet<String> getInstances(String templateURI)
	{        
		logger.log(Level.FINE, "CDIKP0216I",  templateURI);
		// Returns the stored set itself, or null when the template is unmapped.
		HashSet<String> instances = templateToInstances.get(templateURI);
		if (instances != null){
			logger.log(Level.FINE, "CDIKP0217I", new String[]{new Integer(instances.size()).toString(), templateURI} );
		}
		else{
			logger.log(Level.FINE, "CDIKP0226I", new String[]{templateURI} );
		}
        return instances;
	}
		
    

    public Object[] getAllInstances() 
    {
    	// Each element is one template's instance set, so the array length equals the number of
    	// templates.
    	return templateToInstances.values().toArray();
	}
    
    /**
     * Counts are returned as strings so they can be passed as log message parameters.
     */
    public String getTemplatesNumber(){
    	return new Integer(templateToInstances.size()).toString();
    }
    
    public String getInstancesNumber(){
    	return new Integer(instanceToTemplate.size()).toString();
	}
    
    public int getInstancesNumber(String templateUri){
    	Set<String> instances = templateToInstances.get(templateUri);
    	// Throws NullPointerException when the template is unmapped; a mapped template whose set
    	// has been emptied gives 0.
    	return instances.size();
    }

    
    public boolean existInstance(String instanceURI){
    	// True only while the instance has a reverse entry.
    	return instanceToTemplate.containsKey(instanceURI);
    }
    
    public boolean existTemplate(String templateURI){
    	return templateToInstances.containsKey(templateURI);
    }
    public String getTemplate(String instanceUri){
    	// Returns null for an unmapped instance.
    	return instanceToTemplate.get(instanceUri);
    	
    }
}
