/*
 * Runs a KPI instance over HTTP POST and hands each call to the service returned by
 * KpiInstanceExecutionServiceEjbFactory.getService(). The two handlers share one path and one
 * service call and differ only in the media type they produce, so the runtime picks one by the
 * request's Accept header. The XML result is then written by KpiInstanceExecutionResultMarshaller
 * and the JSON copy by the Jackson provider set up in RestServiceConfig. Both handlers turn the
 * publish query parameter into a plain boolean through parsePublish before calling the service.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.rest;

import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResult;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResultJson;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.api.KpiInstanceExecutionPublishScope;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.ejb.KpiInstanceExecutionServiceEjbFactory;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@Path("/instances/")
public class InstanceExecutionResource {
	
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of IBM\n\n" +
            "IBM Integrated Information Core PID 5724-Y59IB\n\n" +
            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * The uri template needs at least three characters: one or more letters or digits, then one or
	 * more characters of any kind, then a run that ends in a non-slash. Slashes may therefore sit
	 * inside it, so for "/instances/ab1/x/execute" instanceUri is "ab1/x".
	 */
	@POST
	@Path("{uri: [a-zA-Z0-9]+.+[^/]+}/execute")
	@Produces("application/vnd.ibm.iss.KpiInstance-v1+xml")
	public KpiInstanceExecutionResult execute(@PathParam("uri") String instanceUri, @QueryParam("publish") Boolean publish, 
			                                  @QueryParam("publishScope") String publishScope) {
		boolean publishNotification = parsePublish(publish);
		// publishScope goes to KpiInstanceExecutionPublishScope exactly as received, and it is
		// null when the query parameter is absent.
		return KpiInstanceExecutionServiceEjbFactory.getService().execute(instanceUri, publishNotification, new KpiInstanceExecutionPublishScope(publishScope));
	}
	
	/**
	 * Same path and service call as execute; before returning, the service result is wrapped by
	 * KpiInstanceExecutionResultJson.copyFrom, and that copy is what the JSON provider serializes.
	 */
	@POST
	@Path("{uri: [a-zA-Z0-9]+.+[^/]+}/execute")
	@Produces(MediaType.APPLICATION_JSON)
	public KpiInstanceExecutionResultJson executeInJson(@PathParam("uri") String instanceUri, @QueryParam("publish") Boolean publish, 
			                                              @QueryParam("publishScope") String publishScope) {
		boolean publishNotification = parsePublish(publish);

		return KpiInstanceExecutionResultJson.copyFrom(KpiInstanceExecutionServiceEjbFactory.getService().execute(instanceUri, publishNotification, new KpiInstanceExecutionPublishScope(publishScope)));
	}

	// Publishing defaults to true when the query parameter is absent.
	private boolean parsePublish(Boolean publish) {
		boolean publishNotification;
		// JAX-RS builds the Boolean from the query string the way Boolean.valueOf does, so only a
		// case-insensitive "true" gives true and "publish=yes" gives false. Only a parameter that
		// is missing altogether leaves null here.
		if (publish == null) {
			publishNotification = true;
		} else {
			publishNotification = publish.booleanValue();
		}
		return publishNotification;
	}
}
