package com.ibm.frameworks.industrial.kpi.template.rest;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.instance.service.rsm.adapter.mapping.KpiTemplateToInstancesManager;
import com.ibm.frameworks.industrial.kpi.rest.filter.FilterHelper;
import com.ibm.frameworks.industrial.kpi.rest.filter.NameValuePair;
import com.ibm.frameworks.industrial.kpi.service.api.KpiInvalidRequestException;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateJson;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateReference;
import com.ibm.frameworks.industrial.kpi.template.service.ejb.KpiTemplateServiceEjbFactory;
import com.ibm.frameworks.industrial.rest.exception.BaseErrorMessages;

import java.net.URI;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Kpi template services REST layer.
 */
@Path("/templates")
public class TemplateResource {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";

	/**
	 * Messages are logged by ID, and their text is looked up in the bundle named by
	 * KpiTemplateServicesWebLogging.RESOURCE_BUNDLE.
	 */
	private static final Logger logger = Logger.getLogger(TemplateResource.class.getCanonicalName(),  KpiTemplateServicesWebLogging.RESOURCE_BUNDLE);

	/**
	 * Creates KPI template from given KPI template
	 * 
	 */
	@POST
	@Consumes("application/vnd.ibm.iss.KpiTemplate-v1+xml")
	public Response create(KpiTemplate kpiTemplate) {
		// create KPI template and get its URI
		String uri = KpiTemplateServiceEjbFactory.getService().create(kpiTemplate);

		// build and return response
		Response.ResponseBuilder resp = Response.created(URI.create(uri));
		// Answers 201 Created, with Location set to the URI returned by the service. URI.create
		// throws IllegalArgumentException if that string is not a valid URI.
		return resp.build();
	}

	/**
	 * Returns KPI template with the given URI
	 * @param uri - kpi template URI
	 * @return KPI template with the given URI
	 */
	@GET
	@Path("{uri: [a-zA-Z0-9]+.+[^/]+}/")
	@Produces("application/vnd.ibm.iss.KpiTemplate-v1+xml")
	public KpiTemplate get(@PathParam("uri") String uri) {
		// retrieve KPI template
		return KpiTemplateServiceEjbFactory.getService().get(uri);
	}

	/**
	 * Deletes KPI template with the given URI
	 * @param uri - KPI template URI
	 * @return the response of the delete operation
	 */
	@DELETE
	@Path("{uri: [a-zA-Z0-9]+.+[^/]+}/")
	public Response delete(@PathParam("uri") String uri) {
		// Each operation has an XML and a JSON variant. JAX-RS chooses between them by
		// Content-Type or Accept, but delete has only one variant.
		Response.ResponseBuilder resp = null;

		// Check existence to the template, if not exist return 204
		boolean exist = KpiTemplateToInstancesManager.getInstance().existTemplate(uri);
		// Existence is checked through KpiTemplateToInstancesManager, not through the template
		// service that performs the delete.
		if (exist) {
			// delete KPI template
			boolean deleted = KpiTemplateServiceEjbFactory.getService().delete(uri);

			// build and return response
			if (deleted) {
				// 200 OK is chosen only when the service reports that the delete succeeded.
				resp = Response.ok();
			} else {
				resp = Response.noContent();
			}
		}
		else {
			resp = Response.noContent();
		}
		return resp.build();
	}

	/**
	 * Returns all KPI templates with the given name and exactMatch
	 * <br>If exactMatch param.equals 'true' - the list of templates with the given name will be returned
	 * <br>If exactMatch param.equals 'false' - all templates that <i>contains</i> the given name will be returned
	 * @param nameVal of KpiTemplate
	 * @param exactMatchVal controls exact matching to the given name
	 * @return response with the list of KpiTemplates
	 */
	@GET
	@Produces("application/vnd.ibm.iss.KpiTemplate-v1+xml")
	public Response getAll(@QueryParam("name") String nameVal, @QueryParam("exactMatch") Boolean exactMatchVal) {
		// Both query parameters are optional. An invalid combination is rejected before any
		// service call and is logged at FINE only.
		if (!FilterHelper.areFiltersValid(exactMatchVal, nameVal)){
			logger.log(Level.FINE, KpiTemplateServicesWebLogging.FINE_INVALID_TEMPLATE_FILDER);
			throw new KpiInvalidRequestException(BaseErrorMessages.withParams(KpiErrorMessages.INVALID_QUERY), "Invalid query parameters");
		}
		// Only the name decides whether to filter, so an exactMatch sent without a name still
		// returns every template.
		boolean filterSet = FilterHelper.isFilterSet(nameVal);
			
		List<KpiTemplateReference> kpiTemplates;
		if (!filterSet){
			kpiTemplates = KpiTemplateServiceEjbFactory.getService().getAll();
		}else{
			NameValuePair nameValuePair = new NameValuePair("name", nameVal);
			// Exactly one name pair is passed in, so only the first created filter is used.
			KpiFilter filter = FilterHelper.createFilters(exactMatchVal, nameValuePair)[0];
			kpiTemplates = KpiTemplateServiceEjbFactory.getService().getAll(filter);
		}
		
		// A null and an empty result both give 204 No Content, never an empty list body.
		if(kpiTemplates != null && !kpiTemplates.isEmpty()){
			return Response.ok(kpiTemplates).build();				
		}else{
			return Response.noContent().build();
		}
		
	}
		
	/**
	 * Updates KPI template with the given URI
	 * @param uri - KPI template URI
	 * @param template - KPI template
	 * @return KPI template with the given URI
	 */
	@PUT
	@Path("{uri: [a-zA-Z0-9]+.+[^/]+}/")
	@Produces("application/vnd.ibm.iss.KpiTemplate-v1+xml")
	@Consumes("application/vnd.ibm.iss.KpiTemplate-v1+xml")
	public KpiTemplate update(@PathParam("uri") String uri, KpiTemplate template) {
		// update KPI template
		return KpiTemplateServiceEjbFactory.getService().update(uri, template);
	}
	
	/**
	 * Creates KPI template from given KPI template
	 * 
	 */
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	public Response create(KpiTemplateJson kpiTemplate) {
		// create KPI template and get its URI
		String uri = KpiTemplateServiceEjbFactory.getService().create(kpiTemplate);
		
		// build and return response
		Response.ResponseBuilder resp = Response.created(URI.create(uri));
		return resp.build();
	}

	/**
	 * Returns KPI template with the given URI
	 * @param uri - kpi template URI
	 * @return KPI template with the given URI
	 */
	@GET
	@Path("{uri: [a-zA-Z0-9]+.+[^/]+}/")
	@Produces(MediaType.APPLICATION_JSON)
	public KpiTemplateJson getInJson(@PathParam("uri") String uri) {
		// retrieve KPI template
		KpiTemplate temp = KpiTemplateServiceEjbFactory.getService().get(uri);
		// The service works with KpiTemplate, so the result is copied into the JSON value type
		// before it is written.
		return KpiTemplateJson.copyFrom(temp);
	}


	/**
	 * Returns all KPI templates with the given name and exactMatch
	 * <br>If exactMatch param.equals 'true' - the list of templates with the given name will be returned
	 * <br>If exactMatch param.equals 'false' - all templates that <i>contains</i> the given name will be returned
	 * @param nameVal of KpiTemplate
	 * @param exactMatchVal controls exact matching to the given name
	 * @return response with the list of KpiTemplates
	 */
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Response getAllInJson(@QueryParam("name") String nameVal, @QueryParam("exactMatch") Boolean exactMatchVal) {
		// This repeats the validation and filtering in getAll; the XML and JSON lists stay
		// consistent only while both copies change together.
		if (!FilterHelper.areFiltersValid(exactMatchVal, nameVal)){
			logger.log(Level.FINE, KpiTemplateServicesWebLogging.FINE_INVALID_TEMPLATE_FILDER);
			throw new KpiInvalidRequestException(BaseErrorMessages.withParams(KpiErrorMessages.INVALID_QUERY), "Invalid query parameters");
		}
		boolean filterSet = FilterHelper.isFilterSet(nameVal);
		
		List<KpiTemplateReference> kpiTemplates;
		if (!filterSet){
			kpiTemplates = KpiTemplateServiceEjbFactory.getService().getAll();
		}else{
			NameValuePair nameValuePair = new NameValuePair("name", nameVal);
			KpiFilter filter = FilterHelper.createFilters(exactMatchVal, nameValuePair)[0];
			kpiTemplates = KpiTemplateServiceEjbFactory.getService().getAll(filter);
		}
		
		// As in getAll, a null or empty result becomes 204 No Content.
		if(kpiTemplates != null && !kpiTemplates.isEmpty()){			
			return Response.ok(kpiTemplates).build();				
		}else{
			return Response.noContent().build();
		}
		
	}
	
	/**
	 * Updates KPI template with the given URI
	 * @param uri - KPI template URI
	 * @param template - KPI template
	 * @return KPI template with the given URI
	 */
	@PUT
	@Path("{uri: [a-zA-Z0-9]+.+[^/]+}/")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public KpiTemplateJson updateInJson(@PathParam("uri") String uri, KpiTemplateJson template) {
		// update KPI template
		KpiTemplate temp = KpiTemplateServiceEjbFactory.getService().update(uri, template);
		// The updated KpiTemplate from the service is copied into the JSON type, as in getInJson.
		return KpiTemplateJson.copyFrom(temp);
	}
	
}
