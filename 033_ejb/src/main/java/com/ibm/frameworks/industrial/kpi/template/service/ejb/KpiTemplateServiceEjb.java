package com.ibm.frameworks.industrial.kpi.template.service.ejb;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;
import com.ibm.frameworks.industrial.kpi.template.service.AdaptableKpiTemplateService;
import com.ibm.frameworks.industrial.kpi.template.service.api.KpiTemplateService;
import com.ibm.frameworks.industrial.kpi.template.service.rsm.adapter.RsmKpiTemplateAdapter;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

/**
 * KPI Template Service EJB
 */
@Stateless
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@DeclareRoles({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser"})

public class KpiTemplateServiceEjb implements KpiTemplateServiceRemote {

	// Every method runs with container transactions not supported, so a caller's transaction is
	// suspended and repository changes do not roll back with it. iicKPIUser is declared, but no
	// method below allows it, so that role alone can call nothing here.
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	/**
	 * Logger
	 */
	private static final Logger logger = Logger.getLogger(KpiTemplateServiceEjb.class.getCanonicalName(), KpiTemplateServiceEjbLogging.RESOURCE_BUNDLE);
	
	/**
	 * KPI template service
	 */
	private static KpiTemplateService service;
	
	// The service field is static, so all bean instances share one delegate. It is built only when
	// none exists yet, and a delegate set through the other constructor is kept.
	public KpiTemplateServiceEjb() {
		/* Create the underlying service implementation 
		 * as an AdaptableKpiTemplateService, using the 
		 * RsmKpiTemplateAdapter
		 */
		if(service==null){
			service = new AdaptableKpiTemplateService
			( new RsmKpiTemplateAdapter() );
		}
	}
	
	/**
	 * Alternative constructor that replaces the shared
	 * underlying service with the given one.
	 */
	public KpiTemplateServiceEjb(KpiTemplateService kpiTemplateService){
		// Replaces the delegate for every instance, including ones already built. Later no-arg
		// constructions reuse it rather than rebuilding it.
		service = kpiTemplateService;
	}
	/**
	 * Stores a KPI Template in the repository
	 * 
	 * @param kpiTemplate The KPI Template to be stored
	 * @return The URI of the KPI Template within the repository
	 * 
	 * @see KpiTemplateServiceRemote#create(KpiTemplate)
	 **/
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner" }) 
	public String create(KpiTemplate kpiTemplate) {
		// Trace
		logger.fine(KpiTemplateServiceEjbLogging.FINE_CREATING_KPI_TEMPLATE);
		
		// Call create method on KPI Template service
		String kpiTemplateUri = service.create(kpiTemplate);
		
		// Trace
		logger.log(Level.FINE, KpiTemplateServiceEjbLogging.FINE_CREATED_KPI_TEMPLATE, kpiTemplateUri);
		
		// This URI is the key callers pass to get, update and delete.
		return kpiTemplateUri;
	}
	
	
	/**
	 * Deletes a KPI Template from the repository
	 * 
	 * @param kpiTemplateUri The URI of the KPI Template to be deleted 
	 * @return The result reported by the underlying service
	 * 
	 * @see KpiTemplateServiceRemote#delete(String)
	 **/
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner" }) 
	public boolean delete(String kpiTemplateUri) {
		// Trace
		logger.log(Level.FINE, KpiTemplateServiceEjbLogging.FINE_DELETING_KPI_TEMPLATE, kpiTemplateUri);
		
		// The completion trace below is logged whatever the result, so it does not mean the
		// template was removed.
		boolean result;
		
		// Call delete method on KPI Template service
		result = service.delete(kpiTemplateUri);
		
		// Trace
		logger.log(Level.FINE, KpiTemplateServiceEjbLogging.FINE_DELETED_KPI_TEMPLATE, kpiTemplateUri);
		
		return result;
	}
	
	/**
	 * Retrieves a KPI Template from the repository
	 * 
	 * @param kpiTemplateUri The URI of the KPI Template to be retrieved
	 * @return The KPI Template 
	 * 
	 * @see KpiTemplateServiceRemote#get(String)
	 **/
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer" }) 
	public KpiTemplate get(String kpiTemplateUri) {
		// Trace
		logger.log(Level.FINE, KpiTemplateServiceEjbLogging.FINE_GETTING_KPI_TEMPLATE, kpiTemplateUri);
		
		// Whatever the service returns, including null, is returned as received. The completion
		// trace logs only the URI.
		KpiTemplate kpiTemplate;
		
		// Call get method on KPI Template service
		kpiTemplate = service.get(kpiTemplateUri);
		
		// Trace
		logger.log(Level.FINE, KpiTemplateServiceEjbLogging.FINE_GOT_KPI_TEMPLATE, kpiTemplateUri);
		
		return kpiTemplate;
	}
	
	/**
	 * Retrieves all KPI Templates from the repository
	 * 
	 * @return The KPI Templates 
	 * 
	 * @see KpiTemplateServiceRemote#getAll()
	 **/
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer" }) 
	public List<KpiTemplateReference> getAll() {
		// Trace
		logger.fine(KpiTemplateServiceEjbLogging.FINE_GETTING_ALL_KPI_TEMPLATES);
		
		List<KpiTemplateReference> kpiTemplates;
		
		// Call getAll method on KPI Template service
		kpiTemplates = service.getAll();
		
		// Trace
		logger.fine(KpiTemplateServiceEjbLogging.FINE_GOT_ALL_KPI_TEMPLATES);
		
		return kpiTemplates;
	}
	
	/**
	 * Retrieves a filtered list of summaries of KPI templates in
	 *  the repository
	 * 
	 * @return The KPI Templates 
	 * 
	 * @see KpiTemplateServiceRemote#getAll(KpiFilter...)
	 **/
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer" }) 
	public List<KpiTemplateReference> getAll(KpiFilter... KpiFilters) {
		// Trace
		logger.fine(KpiTemplateServiceEjbLogging.FINE_GETTING_ALL_KPI_TEMPLATES_WITH_FILTER);
		
		// A Java caller passing no filters resolves to the no-arg getAll, so this method sees an
		// empty array only when one is passed explicitly. The array is forwarded as is.
		List<KpiTemplateReference> kpiTemplates;
		
		// Call getAll method (with filters apply) on KPI Template service
		kpiTemplates = service.getAll(KpiFilters);
		
		// Trace
		logger.fine(KpiTemplateServiceEjbLogging.FINE_GOT_ALL_KPI_TEMPLATES_WITH_FILTER);
		
		return kpiTemplates;
	}
	
	/**
	 * Updates a KPI Template in the repository
	 * 
	 * @param kpiTemplateUri The URI of the KPI Template to be updated
	 * @param replacementKpiTemplate The replacement KPI Template 
	 * @return The updated KPI Template 
	 * 
	 * @see KpiTemplateServiceRemote#update(String, KpiTemplate)
	 **/
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner" }) 
	public KpiTemplate update(String kpiTemplateUri,
			KpiTemplate replacementKpiTemplate) {
		// Trace
		logger.log(Level.FINE, KpiTemplateServiceEjbLogging.FINE_UPDATING_TEMPLATE, kpiTemplateUri);
		
		KpiTemplate updatedKpiTemplate;
		
		// Call update method on KPI Template service
		updatedKpiTemplate = service.update(kpiTemplateUri, replacementKpiTemplate);
		
		// Trace
		logger.log(Level.FINE, KpiTemplateServiceEjbLogging.FINE_UPDATED_TEMPLATE, kpiTemplateUri);

		return updatedKpiTemplate;
	}
}
