/*
 * Exposes KPI runtime metadata (the list of aggregate functions, a validity check for one
 * function, and the API status) as a stateless EJB limited to five declared roles. Each method
 * logs a FINE message, asks the properties-file-backed delegate built in the constructor, logs the
 * outcome and returns the delegate's answer unchanged. The message keys are defined in
 * KpiRuntimeMetadataServiceEjbLogging.
 */
package com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiRuntimeMetadataService;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiStatus;
import com.ibm.frameworks.industrial.kpi.runtime.metadata.service.PropertiesFileKpiRuntimeMetadataService;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

/**
 * NOT_SUPPORTED makes the container suspend any caller transaction, so these read-only lookups
 * always run outside one.
 */
@Stateless
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@DeclareRoles({"iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser"})
public class KpiRuntimeMetadataServiceEjb implements KpiRuntimeMetadataServiceRemote {
	
	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example Industries\n\nExample Industries Integrated Information Core PID 5724-Y59IB\n\n" +
					"(C) Copyright Example Industries " + "2011" + ", All Rights Reserved\n\n" +
					"US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\n" +
					"Example Industries.\n\n";
	
	// Passing the resource bundle name makes the logger treat each message constant as a key into
	// that bundle.
	private static final Logger logger = Logger.getLogger(KpiRuntimeMetadataServiceEjb.class.getCanonicalName(), KpiRuntimeMetadataServiceEjbLogging.RESOURCE_BUNDLE);
	
	private KpiRuntimeMetadataService service;
	
	public KpiRuntimeMetadataServiceEjb() {
		// Each pooled bean instance creates its own delegate, so any state the delegate holds is
		// not shared between instances.
		this.service = new PropertiesFileKpiRuntimeMetadataService();
	}
	
	@RolesAllowed({"iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser"})
	public List<KpiAggregateFunction> getAggregateFunctions() {
		logger.fine(KpiRuntimeMetadataServiceEjbLogging.FINE_RETRIEVING_KPI_AGGREGATE_FUNCTIONS);
		List<KpiAggregateFunction> result = service.getAggregateFunctions();
		// A null list is logged as a count of 0 and still returned as null, so callers must handle
		// null themselves.
		logger.log(Level.FINE, KpiRuntimeMetadataServiceEjbLogging.FINE_RETRIEVED_KPI_AGGREGATE_FUNCTIONS, result == null ? 0 : result.size());
		return result;
	}

	@RolesAllowed({"iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser"})
	public boolean isValidAggregateFunction(KpiAggregateFunction function) {
		// A null function is logged as the text "null" to avoid dereferencing it, but it is still
		// handed to the delegate, which decides the result.
		logger.log(Level.FINE, KpiRuntimeMetadataServiceEjbLogging.FINE_VALIDATING_KPI_AGGREGATE_FUNCTION, function == null ? "null" : function.getAggregateFunctionId());
		boolean result = service.isValidAggregateFunction(function);
		logger.log(Level.FINE, KpiRuntimeMetadataServiceEjbLogging.FINE_AGGREGATE_FUNCTION_IS_VALID, result);
		return result;
	}
	
	@RolesAllowed({"iicsystemAdmin", "iicstudioAdmin", "iicKPIDesigner", "iicKPIDeployer", "iicKPIUser"})
	public KpiStatus getStatus() {
		logger.fine(KpiRuntimeMetadataServiceEjbLogging.FINE_RETRIEVING_KPI_API_STATUS);
		KpiStatus result = service.getStatus();
		// Only the fact of retrieval is logged, not the status contents.
		logger.fine(KpiRuntimeMetadataServiceEjbLogging.FINE_RETRIEVED_KPI_API_STATUS);
		return result;
	}
}
