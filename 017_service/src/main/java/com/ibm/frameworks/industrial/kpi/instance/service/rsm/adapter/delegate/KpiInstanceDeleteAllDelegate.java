/*
 * Deletes KPI instances recorded in the shared KpiTemplateToInstancesManager, either those
 * recorded for one template URI or every recorded instance. Each single delete is handed to a
 * KpiInstanceDeleteDelegate built with the same service and transformer.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.delegate;

import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.KpiTemplateToInstancesManager;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiDtoTransformer;
import com.ibm.frameworks.industrial.kpi.service.rsm.KpiGenericRsmService;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KpiInstanceDeleteAllDelegate extends BaseKpiInstanceDelegate {

    public static final String  COPYRIGHT            = "\n\nLicensed Materials - Property of Acme\n\n"+
                                                        "Acme Integrated Information Core PID 5724-Y59IB\n\n"+
                                                        "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n"+
                                                        "US Government Users Restricted Rights - Use, duplication or\n"+
                                                        "disclosure restricted by GSA ADP Schedule Contract with\n"+
                                                        "Acme Corp.\n\n"; 
    
    /**
     * Log calls pass message keys such as CDIKP0207I, which are resolved through the named
     * resource bundle.
     */
    private static final Logger logger = Logger.getLogger(KpiInstanceDeleteAllDelegate.class.getCanonicalName(),
                "com.ibm.frameworks.industrial.kpi.instance.service.log");
    
    private final KpiInstanceDeleteDelegate deleteDelegate;
    private final KpiTemplateToInstancesManager kpiManager;

    public KpiInstanceDeleteAllDelegate(KpiGenericRsmService kpiGenericRsmService,
                                        KpiDtoTransformer kpiDtoTransformer) {
        super(kpiGenericRsmService, kpiDtoTransformer);
        this.deleteDelegate = new KpiInstanceDeleteDelegate(kpiGenericRsmService, kpiDtoTransformer);
        this.kpiManager =  KpiTemplateToInstancesManager.getInstance();
    }

    /**
     * Iterates an array copy of the template's set and skips URIs the manager no longer knows; the
     * result reflects only the last delete tried, so with A failing and then B succeeding it
     * returns true, and it also returns true when nothing was deleted.
     */
    public boolean doDeleteAll(String uri) {
        boolean deleted = true;
        logger.log(Level.FINE, "CDIKP0207I", uri);
        Set<String> instances = KpiTemplateToInstancesManager.getInstance().getInstances(uri);
        for (Object element : instances.toArray() ) {
        	String instanceURI = (String)element;
        	if (kpiManager.existInstance(instanceURI)) {
        		deleted = deleteDelegate.doDelete((String)element);
        	}
        }
        if (deleted) {
        	logger.log(Level.FINE, "CDIKP0209I", uri);
        }
        return deleted;
    }
    
    /**
     * Stops at the first failed delete and returns false before deleteInstances runs, so the
     * manager keeps every record; the records are cleared only after all deletes succeed.
     */
    public boolean doDeleteAll() {
        logger.log(Level.FINE, "CDIKP0210I");
        boolean deleted = true;
        for (Object element : KpiTemplateToInstancesManager.getInstance().getAllInstances()) {
        	String instanceURI = (String)element;
        	deleted = deleteDelegate.doDelete(instanceURI);
        	if (!deleted) {
        		return false;
        	}
        }
        if (deleted) {
        	logger.log(Level.FINE, "CDIKP0211I");
        }
        kpiManager.deleteInstances();
        return deleted;
    }  
}
