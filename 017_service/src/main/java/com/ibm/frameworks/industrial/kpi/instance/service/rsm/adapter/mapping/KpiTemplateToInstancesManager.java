/*
 * Gives one process-wide access point to the template-to-instance mapping. The first getInstance
 * call builds the singleton. Its field initializers create the RSM service, the DTO transformer
 * and the in-memory mapper, which loads all stored instances when it is constructed. Every public
 * method forwards to that mapper while holding the singleton's lock, so calls made through here
 * run one at a time.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping;

import com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService;
import com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb.KpiRuntimeMetadataServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmServiceImpl;

import java.util.Set;

public class KpiTemplateToInstancesManager 
{
    
    private static KpiTemplateToInstancesManager instance = null;
    /**
     * Field initializers run in declaration order, so this service and the transformer exist
     * before mapper is built from them.
     */
    private KpiGenericRsmService kpiGenericRsmService = new KpiGenericRsmServiceImpl();

    /**
     * variable uses to transform DTO objects into the corresponding KPI models objects and vice versa.
     */
    private KpiDtoTransformer kpiDtoTransformer = new KpiDtoTransformer(KpiRuntimeMetadataServiceEjbFactory.getService());
    /**
     * Must stay declared after the two fields it is built from; moved above them, it would receive
     * null.
     */
    private KpiTemplateToInstancesService mapper = new KpiTemplateToInstancesMemoryImpl(kpiGenericRsmService, kpiDtoTransformer);
    
    private KpiTemplateToInstancesManager() 
    {
    }
    
	/**
	 * Synchronized on the class, so concurrent first calls create one manager and run the mapping
	 * load once.
	 */
	public static synchronized KpiTemplateToInstancesManager getInstance() 
	{
		if(instance == null) {
			instance = new KpiTemplateToInstancesManager();
		}
		return instance;
	}
    public synchronized  Set<String> getInstances(String templateURI) 
    {
    	// The returned set is the one held in the mapping, so the lock covers only the lookup, not
    	// later reads of the set. Returns null for an unknown template.
    	return mapper.getInstances(templateURI);
    }
    
    public synchronized Object[] getAllInstances() 
    {
    	// The elements are the per-template instance sets, not instance URIs.
    	return mapper.getAllInstances();    	
    }
    public synchronized  void addInstance(String templateURI, String instanceURI) 
    {
    	mapper.addInstance(templateURI, instanceURI);
    }
    public synchronized void deleteInstance(String instanceURI) 
    {
    	mapper.deleteInstance(instanceURI);
    }
   public synchronized void deleteInstances() 
    {
    	mapper.deleteInstances();
    }
   public synchronized void deleteTemplate(String templateURI) 
    {
    	mapper.deleteTemplate(templateURI);
    }
   
   public synchronized boolean existInstance(String instanceURI)
   {
	   return mapper.existInstance(instanceURI);
   }
   
   public synchronized boolean existTemplate(String templateURI)
   {
	   return mapper.existTemplate(templateURI);
   }
   
   public synchronized String getTemplate(String instanceURI)
   {
	   return mapper.getTemplate(instanceURI);
   }
   
   public synchronized int getInstancesNumber(String templateURI)
   {
	   // The template must be mapped; for an unmapped one the lookup gives null and size() throws
	   // NullPointerException.
	   return mapper.getInstancesNumber(templateURI);
   }
   
}
