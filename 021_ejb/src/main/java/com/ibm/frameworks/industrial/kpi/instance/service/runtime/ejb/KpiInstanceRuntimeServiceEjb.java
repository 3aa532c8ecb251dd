/*
 * Serves KPI instance lookups as a stateless session bean that passes each request to one static
 * runtime service shared by every bean instance. The service is either supplied through a
 * constructor or built on first construction around an RSM adapter, and each lookup is logged
 * before and after the call.
 */
package com.ibm.frameworks.industrial.kpi.instance.service.runtime.ejb;

import static com.ibm.frameworks.industrial.kpi.instance.service.runtime.ejb.KpiInstanceRuntimeServiceEjbLogging.FINE_GETTING_KPI_INSTANCE;
import static com.ibm.frameworks.industrial.kpi.instance.service.runtime.ejb.KpiInstanceRuntimeServiceEjbLogging.FINE_GOT_KPI_INSTANCE;
import static java.util.logging.Level.FINE;
import static javax.ejb.TransactionAttributeType.NOT_SUPPORTED;

import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.service.AdaptableKpiInstanceService;
import com.ibm.frameworks.industrial.kpi.instance.service.api.management.KpiInstanceRuntimeService;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.RsmKpiInstanceAdapter;

import java.util.logging.Logger;

import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;

/**
 * NOT_SUPPORTED runs get outside any caller transaction. Of the five declared roles, only the four
 * named on get may call it, so iicKPIDesigner cannot.
 */
@Stateless
@TransactionAttribute(NOT_SUPPORTED)
@DeclareRoles({"iicsystemAdmin","iicstudioAdmin","iicKPIDesigner","iicKPIDeployer","iicKPIUser"})
public class KpiInstanceRuntimeServiceEjb implements KpiInstanceRuntimeServiceRemote {

	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of IBM\n\n" +
			"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n\n";
	// Message keys passed to this logger are resolved through the named resource bundle.
	private static Logger logger = Logger.getLogger(KpiInstanceRuntimeServiceEjb.class.getCanonicalName(),
	"com.ibm.frameworks.industrial.kpi.instance.service.runtime.ejb.log");
	// Static, so whichever constructor last assigned it decides the service used by all instances.
	private static KpiInstanceRuntimeService service;
	
	/**
	 * Constructor of {@link KpiInstanceRuntimeServiceEjb}  class instances
	 */
	public KpiInstanceRuntimeServiceEjb() {
		// Builds the default only when nothing is set yet, so later instances reuse it and a
		// service injected earlier is kept.
		if(service == null){
			// Assumes deployment in RSM
			service = new AdaptableKpiInstanceService(new RsmKpiInstanceAdapter());
		}
	}

	/**
	 * Constructor of {@link KpiInstanceRuntimeServiceEjb}  class instances
	 */
	public KpiInstanceRuntimeServiceEjb(KpiInstanceRuntimeService runtimeService) {
		// Overwrites the shared service for every instance, including ones created earlier.
		service = runtimeService;
	}

	/**
	 * The Ejb version of the {@link KpiInstanceRuntimeService#get(String)} method.
	 */
	@RolesAllowed({"iicsystemAdmin","iicstudioAdmin","iicKPIDeployer","iicKPIUser"})
	public KpiInstance get(String uri) {
		logger.log(FINE, FINE_GETTING_KPI_INSTANCE, uri);
		KpiInstance kpiInstance = service.get(uri);
		// Reached only if service.get returns normally; an exception skips this message.
		logger.log(FINE, FINE_GOT_KPI_INSTANCE, uri);
		return kpiInstance;
	}
}
