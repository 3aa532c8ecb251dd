/*
 * Exposes KPI instance create, list, filtered list, update, delete and delete-all as a stateless
 * bean whose calls run outside any container transaction, each limited to listed roles. Every
 * method logs a fine message keyed by a code from KpiInstanceServiceEjbLogging, forwards its
 * arguments to one static KpiInstanceManagementService, logs again and returns the delegate's
 * result unchanged. If the delegate throws, the second message is not logged. Read methods also
 * admit iicKPIUser, while changing methods do not, and iicKPIDesigner is declared but allowed on
 * none of them.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.management.ejb;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;
import com.ibm.frameworks.industrial.kpi.instance.service.AdaptableKpiInstanceService;
import com.ibm.frameworks.industrial.kpi.instance.service.api.runtime.KpiInstanceManagementService;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.RsmKpiInstanceAdapter;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

/**
 * This is the KPI Instance management service Ejb
 */
@Stateless
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@DeclareRoles({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser" })
public class KpiInstanceManagementServiceEjb implements KpiInstanceManagementServiceRemote {

	public static final String COPYRIGHT =

		"\n\nLicensed Materials - Property of Example Corp\n\n"
			+ "Example Integrated Information Core PID 5724-Y59IB\n\n"
			+ "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Example Corp.\n\n";

	/** Java logging functionaly. */
	private static final Logger logger = Logger.getLogger(KpiInstanceManagementServiceEjb.class
			.getCanonicalName(), "com.ibm.frameworks.industrial.kpi.instance.service.management.ejb.log");

	// Static, so every bean instance shares the same delegate and reads it on each call; whichever
	// constructor ran last decides which service handles requests.
	private static KpiInstanceManagementService service;

	public KpiInstanceManagementServiceEjb() {
		// The default service is built only while none is set, so the first default-constructed
		// bean creates it and a service passed to the other constructor is not replaced by later
		// default-constructed beans.
		if (service == null) {
			service = new AdaptableKpiInstanceService(new RsmKpiInstanceAdapter());
		}
	}

	/**
	 * Replaces the shared service used by all instances with the given one.
	 */
	public KpiInstanceManagementServiceEjb(KpiInstanceManagementService managementService) {
		// The overwrite is unconditional and also redirects beans created earlier, since they read
		// the shared field on each call.
		service = managementService;
	}

	@Override
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDeployer" })
	public String create(KpiInstance instance) {
		logger.fine(KpiInstanceServiceEjbLogging.FINE_CREATING_KPI_INSTANCE);
		String uri = service.create(instance);
		// The returned uri fills the message's first parameter; the message before the call
		// carries none.
		logger.log(Level.FINE, KpiInstanceServiceEjbLogging.FINE_CREATED_KPI_INSTANCE, uri);
		return uri;
	}

	@Override
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDeployer", "iicKPIUser" })
	public List<com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference> getAll() {
		logger.fine(KpiInstanceServiceEjbLogging.FINE_GETTING_ALL_KPI_INSTANCE);
		List<KpiInstanceReference> allInstances = service.getAll();
		logger.fine(KpiInstanceServiceEjbLogging.FINE_GOT_ALL_KPI_INSTANCE);
		return allInstances;
	}

	@Override
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDeployer", "iicKPIUser" })
	public List<KpiInstanceReference> getAll(KpiFilter... filter) {
		logger.fine(KpiInstanceServiceEjbLogging.FINE_GETTING_ALL_KPI_INSTANCES_WITH_FILTER);
		List<KpiInstanceReference> filteredInstances = service.getAll(filter);
		logger.fine(KpiInstanceServiceEjbLogging.FINE_GOT_ALL_KPI_INSTANCES_WITH_FILTER);
		return filteredInstances;
	}

	@Override
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDeployer" })
	public KpiInstance update(String uri, KpiInstance instance) {
		logger.log(Level.FINE, KpiInstanceServiceEjbLogging.FINE_UPDATING_KPI_INSTANCE, uri);
		KpiInstance updatedInstance = service.update(uri, instance);
		logger.log(Level.FINE, KpiInstanceServiceEjbLogging.FINE_UPDATED_KPI_INSTANCE, uri);
		return updatedInstance;
	}

	@Override
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDeployer" })
	public boolean delete(String uri, KpiFilter... filter) {
		logger.log(Level.FINE, KpiInstanceServiceEjbLogging.FINE_DELETING_KPI_INSTANCE, uri);
		// The result is passed back unchanged, and the completion message is logged whether it is
		// true or false.
		boolean result = service.delete(uri, filter);
		logger.log(Level.FINE, KpiInstanceServiceEjbLogging.FINE_DELETED_KPI_INSTANCE, uri);
		return result;
	}

	@Override
	@RolesAllowed({ "iicsystemAdmin", "iicstudioAdmin", "iicKPIDeployer" })
	public boolean deleteAll() {
		logger.log(Level.FINE, KpiInstanceServiceEjbLogging.FINE_DELETING_ALL_KPI_INSTANCES);
		boolean result = service.deleteAll();
		logger.log(Level.FINE, KpiInstanceServiceEjbLogging.FINE_DELETED_ALL_KPI_INSTANCES);
		return result;
	}

}
