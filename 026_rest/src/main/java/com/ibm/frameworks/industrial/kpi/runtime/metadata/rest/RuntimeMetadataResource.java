package com.ibm.frameworks.industrial.kpi.runtime.metadata.rest;

import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.KpiAggregateFunctionJson;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiStatus;
import com.ibm.frameworks.industrial.kpi.metadata.service.KpiStatusJson;
import com.ibm.frameworks.industrial.kpi.runtime.metadata.service.ejb.KpiRuntimeMetadataServiceEjbFactory;

import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;

@Path("/metadata")
public class RuntimeMetadataResource {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	// //////
	// XML
	// ////

	public RuntimeMetadataResource() {

	}

	/**
	 * Retrieve the aggregate functions that are available to the Kpi system.
	 * 
	 * @return A list of {@link KpiAggregateFunction} instances with the
	 *         aggregate functions that are available in this Kpi runtime metadata service.
	 */
	@GET
	@Path("/aggregation/functions")
	@Produces("application/vnd.ibm.iss.KpiMetadata-v1+xml")
	public List<KpiAggregateFunction> getAggregateFunctions() {
		// The service is looked up on every call; the resource caches no reference.
		return KpiRuntimeMetadataServiceEjbFactory.getService().getAggregateFunctions();
	}
	
	/**
	 * Retrieves the status of the runtime metadata service.
	 * 
	 * @return The status of the service as a {@link KpiStatus} object.
	 */
	@GET
	@Produces("application/vnd.ibm.iss.KpiMetadata-v1+xml")
	@Path("/status")
	public KpiStatus status() 
	{
		// Returned as is; KpiStatusMarshaller writes it for the vendor XML type.
		return KpiRuntimeMetadataServiceEjbFactory.getService().getStatus();
	}

	// ///////
	// JSON
	// /////
	
	/**
	 * Retrieve the aggregate functions that are available to the Kpi system.
	 * 
	 * @return A list of {@link KpiAggregateFunctionJson} instances with the
	 * aggregate functions that are available in this Kpi runtime metadata service.
	 */
	@GET
	@Path("/aggregation/functions")
	@Produces("application/json")
	public List<KpiAggregateFunctionJson> getAggregateFunctionsInJson() 
	{
		// JSON methods copy the service results into the Json value types, which the Jackson
		// provider from RestServiceConfig serializes, while the XML methods hand back the
		// originals for the vendor marshallers.
		return KpiAggregateFunctionJson.copyFrom(KpiRuntimeMetadataServiceEjbFactory.getService().getAggregateFunctions());
	}
	
	/**
	 * Retrieves the status of the runtime metadata service.
	 * 
	 * @return The status of the service as a {@link KpiStatusJson} object.
	 */
	@GET
	@Produces("application/json")
	@Path("/status")
	public KpiStatusJson statusInJson() 
	{
		return KpiStatusJson.copyFrom(KpiRuntimeMetadataServiceEjbFactory.getService().getStatus());
	}
}
