package com.ibm.frameworks.industrial.kpi.template.service;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;

import java.util.List;

/**
 * KPI template adapter API definition. 
 * 
 */
public interface KpiTemplateAdapter {

    /*
     * Copyright
     */
    String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n\n" +
        "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
        "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";

    /**
     * Create a new KPI template from a template model
     * 
     * @param template - KpiTemplate from which to create a persisted template
     * @return the generated id of the new KPI template
     */
    public String create(KpiTemplate template);

    /**
     * Update KPI template with given template model
     * 
     * @param id of the KPI template
     * @param template - KpiTemplate from which to update the saved template
     */
    public void update(String id, KpiTemplate template);

    /**
     * Get KPI template with given id
     * 
     * @param id of KPI template to be returned
     * @return KPI template with given id
     */
    public KpiTemplate get(String id);

    /**
     * Delete KPI template with given id
     * 
     * @param id of KPI template to be deleted
     */
    public boolean delete(String id);

    /**
     * Get all associated KPI templates
     * 
     * @return all KPI templates
     */
    public List<KpiTemplateReference> getAll();

    /**
     * Get KPI templates which match given filters
     * 
     * @param filters
     * @return KPI templates which match the filters
     */
    public List<KpiTemplateReference> getAll(KpiFilter... filters);
    
    /**
     * This operation returns nothing but performs any function that needs to be 
     * performed before the first use of the adapter.
     */
	public void initialise();

}
