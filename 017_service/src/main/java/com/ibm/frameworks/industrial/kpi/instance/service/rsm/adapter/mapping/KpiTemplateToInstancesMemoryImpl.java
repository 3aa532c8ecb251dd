/*
 * Keeps the template-to-instance mapping in two in-memory maps that stay inverse to each other:
 * template URI to its instance URIs, and instance URI to its template URI. The add, delete and get
 * delegates all receive these same two map objects, so a change made through one is seen by the
 * others. On construction, init reads every stored KPI instance through the RSM service delegates
 * and records its template, so the maps start out filled. Each interface method then forwards to
 * the matching delegate.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;
import com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate.KpiInstanceGetAllDelegate;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate.KpiInstanceGetDelegate;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.delegate.KpiTemplateToInstancesAddDelegate;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.delegate.KpiTemplateToInstancesDeleteDelegate;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.delegate.KpiTemplateToInstancesGetDelegate;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KpiTemplateToInstancesMemoryImpl implements KpiTemplateToInstancesService {

	/**
	 * These delegates work on the maps directly; none of them keeps its own copy.
	 */
	private KpiTemplateToInstancesAddDelegate addDelegate;
	private KpiTemplateToInstancesDeleteDelegate deleteDelegate;
	private KpiTemplateToInstancesGetDelegate getDelegate;
	/**
	 * These two read stored instances from the RSM service and are used only by init.
	 */
	private KpiInstanceGetAllDelegate getAllInstancesDelegate;
	private KpiInstanceGetDelegate getInstanceDelegate;
    
    // hash from template URI to a set of all its instances
    private HashMap<String, HashSet<String>> templateToinstances = new HashMap<String, HashSet<String>>();
    
    // hash from instance URI to its template URI
    private HashMap<String, String> instanceToTemplate = new HashMap<String, String>();
    
    /**
     * Messages such as "CDIKP0212I" are keys looked up in the named resource bundle, not literal
     * text.
     */
    private static final Logger logger = Logger.getLogger(KpiTemplateToInstancesMemoryImpl.class.getCanonicalName(), "com.ibm.frameworks.industrial.kpi.instance.service.log");
	
	public KpiTemplateToInstancesMemoryImpl(KpiGenericRsmService kpiGenericRsmService, KpiDtoTransformer kpiDtoTransformer) {		
		addDelegate = new KpiTemplateToInstancesAddDelegate(templateToinstances, instanceToTemplate);
		deleteDelegate = new KpiTemplateToInstancesDeleteDelegate(templateToinstances, instanceToTemplate);
		getDelegate = new KpiTemplateToInstancesGetDelegate(templateToinstances, instanceToTemplate);
		getAllInstancesDelegate = new KpiInstanceGetAllDelegate(kpiGenericRsmService, kpiDtoTransformer);
		getInstanceDelegate = new KpiInstanceGetDelegate(kpiGenericRsmService, kpiDtoTransformer);
		// Must run last: init uses the delegates assigned above and would hit null fields if it
		// were called earlier.
		init();
	}
		
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#addInstance(java.lang.String, java.lang.String)
     */
    public void addInstance(String templateURI, String instanceURI){   
    	addDelegate.addInstance(templateURI, instanceURI);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#existInstance(java.lang.String)
     */
    public boolean existInstance(String uri) {
    	return getDelegate.existInstance(uri);
    }

    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#deleteInstance(java.lang.String)
     */
	public void deleteInstance(String instanceURI) {
    	// Does nothing for an instance that is not mapped.
    	deleteDelegate.deleteInstance(instanceURI);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#deleteTemplate(java.lang.String)
     */
    public void deleteTemplate(String templateURI) {
    	deleteDelegate.deleteTemplate(templateURI);
    }
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#existTemplate(java.lang.String)
     */
    
    public boolean existTemplate(String templateURI) {
    	return getDelegate.existTemplate(templateURI);

    }
	public void deleteInstances() {
		// Only the two maps are emptied; nothing is sent to the RSM service.
		deleteDelegate.deleteInstances();
    }

    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#getInstances(java.lang.String)
     */
    public Set<String> getInstances(String templateURI) {        
    	// Returns null for a template with no entry.
    	return getDelegate.getInstances(templateURI);
    }
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#getTemplate(java.lang.String)
     */
    public String getTemplate(String instanceURI){
    	return getDelegate.getTemplate(instanceURI); 
    }   
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#getAllInstances()
     */
    public Object[] getAllInstances() {
    	// Returns an array of the per-template instance sets, not of instance URIs.
    	return getDelegate.getAllInstances();
    }
    
    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.kpi.instance.service.api.KpiTemplateToInstancesService#getInstancesNumber(java.lang.String)
     */
    public int getInstancesNumber(String templateUri) {
    	// Throws NullPointerException for a template with no entry.
    	return getDelegate.getInstancesNumber(templateUri);
    }
    
    
    private void init(){
		logger.log(Level.FINE, "CDIKP0212I");
        // One reference per stored instance; only its URI is used here.
        List<KpiInstanceReference> instances = getAllInstancesDelegate.doGetAll();
        for (KpiInstanceReference instanceRef : instances) {
			// Fetches the full instance to get its template URI, one call per instance.
			KpiInstance instance = getInstanceDelegate.doGet(instanceRef.getUri());
			// Goes through addInstance, so loaded entries get the same bookkeeping as later adds.
			// Example: instances i1 and i2 of template A and i3 of template B give A→{i1,i2},
			// B→{i3}, and three reverse entries.
			addInstance(instance.getTemplateUri(),instanceRef.getUri());
		}
		// For the example above, logs the counts as "2" templates and "3" instances.
		logger.log(Level.FINE, "CDIKP0213I", new String[]{getDelegate.getTemplatesNumber(), getDelegate.getInstancesNumber()});
        
    }
}
