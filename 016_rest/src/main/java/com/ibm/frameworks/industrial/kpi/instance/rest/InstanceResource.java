/*
 * Exposes KPI instances under /instances through JAX-RS, each operation in a vendor XML form and a
 * JSON twin. Each JSON method delegates to its XML counterpart and converts the result with
 * KpiInstanceJson.copyFrom; creates, updates, deletes and lists go to the management service,
 * single reads to the runtime service. List queries pass FilterHelper validation, and at most one
 * of name, description or owner URI becomes the filter; empty results and missing deletions answer
 * 204.
 */
package com.ibm.frameworks.industrial.kpi.instance.rest;

import com.ibm.frameworks.industrial.kpi.KpiFilter;
import com.ibm.frameworks.industrial.kpi.exception.KpiErrorMessages;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstance;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceJson;
import com.ibm.frameworks.industrial.kpi.instance.KpiInstanceReference;
import com.ibm.frameworks.industrial.kpi.instance.service.management.ejb.KpiInstanceManagementServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.instance.service.runtime.ejb.KpiInstanceRuntimeServiceEjbFactory;
import com.ibm.frameworks.industrial.kpi.rest.filter.FilterHelper;
import com.ibm.frameworks.industrial.kpi.rest.filter.NameValuePair;
import com.ibm.frameworks.industrial.kpi.service.api.KpiInvalidRequestException;
import com.ibm.frameworks.industrial.kpi.service.api.KpiServiceParams;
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
 * KPI instance services REST layer: create, read, update, delete and list (by name, description or
 * owner) the KPI instances, in the vendor XML type or JSON.
 */
@Path("/instances")
public class InstanceResource {

    /**
     * Log entries are keys into the KpiInstanceServicesWebLogging resource bundle.
     */
    private static final Logger logger = Logger.getLogger(InstanceResource.class.getCanonicalName(),
        KpiInstanceServicesWebLogging.RESOURCE_BUNDLE);

    /**
     * JAX-RS picks between these methods and their JSON twins by Content-Type and Accept.
     */
    private static final String KPI_INSTANCE_XML = "application/vnd.ibm.iss.KpiInstance-v1+xml";

    /** Creates a KPI instance; answers 201 with its URI as Location. */
    @POST
    @Consumes(KPI_INSTANCE_XML)
    public Response create(KpiInstance kpiInstance) {
        // URI.create throws IllegalArgumentException for a string that is not URI syntax; a
        // relative URI is resolved against the application's base URI.
        String uri = KpiInstanceManagementServiceEjbFactory.getService().create(kpiInstance);
        return Response.created(URI.create(uri)).build();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(KpiInstanceJson kpiInstance) {
        // KpiInstanceJson is a KpiInstance, so the JSON body goes through the same creation path.
        return create((KpiInstance) kpiInstance);
    }

    @GET
    @Path(KpiServiceParams.URI_MATCH + "/")
    @Produces(KPI_INSTANCE_XML)
    public KpiInstance get(@PathParam("uri") String uri) {
        // Single reads use the runtime service; all writes and lists use the management service.
        return KpiInstanceRuntimeServiceEjbFactory.getService().get(uri);
    }

    @GET
    @Path(KpiServiceParams.URI_MATCH + "/")
    @Produces(MediaType.APPLICATION_JSON)
    public KpiInstanceJson getInJson(@PathParam("uri") String uri) {
        // The same instance as the XML read, copied into the JSON type.
        return KpiInstanceJson.copyFrom(get(uri));
    }

    /** Updates a KPI instance and gives it back as it is now stored. */
    @PUT
    @Path(KpiServiceParams.URI_MATCH + "/")
    @Produces(KPI_INSTANCE_XML)
    @Consumes(KPI_INSTANCE_XML)
    public KpiInstance update(@PathParam("uri") String uri, KpiInstance instance) {
        return KpiInstanceManagementServiceEjbFactory.getService().update(uri, instance);
    }

    @PUT
    @Path(KpiServiceParams.URI_MATCH + "/")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public KpiInstanceJson updateInJson(@PathParam("uri") String uri, KpiInstanceJson instance) {
        // The stored result is copied into the JSON type, as for reads.
        return KpiInstanceJson.copyFrom(update(uri, instance));
    }

    /**
     * Deletes a KPI instance; with deleteTemplate=true also its template once no other instance
     * uses it. Answers 200 when deleted, else 204.
     */
    @DELETE
    @Path(KpiServiceParams.URI_MATCH + "/")
    public Response delete(@PathParam("uri") String uri, @QueryParam(KpiServiceParams.DELETETEMPLATE) String deleteTemplate) {
        boolean deleted;
        // Any value, even "false", is passed on as an equality filter for the service to
        // interpret; only an absent parameter gives the plain delete.
        if (deleteTemplate != null) {
            deleted = KpiInstanceManagementServiceEjbFactory.getService().delete(uri,
                new KpiFilter(KpiServiceParams.DELETETEMPLATE, deleteTemplate, KpiFilter.OPERATOR.EQUALS));
        } else {
            deleted = KpiInstanceManagementServiceEjbFactory.getService().delete(uri);
        }
        // The service's answer picks the status: true gives 200, false gives 204.
        return deleted ? Response.ok().build() : Response.noContent().build();
    }

    @GET
    @Produces(KPI_INSTANCE_XML)
    public Response getAll(@QueryParam(KpiServiceParams.NAME) String name,
            @QueryParam(KpiServiceParams.DESCRIPTION) String description,
            @QueryParam(KpiServiceParams.OWNERURI) String ownerUri,
            @QueryParam(KpiServiceParams.EXACTMATCH) Boolean exactMatch) {
        List<KpiInstanceReference> instances = find(name, description, ownerUri, exactMatch);
        // A null or empty list answers 204 instead of an empty body.
        if (instances != null && !instances.isEmpty()) {
            return Response.ok(instances).build();
        }
        return Response.noContent().build();
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAllInJson(@QueryParam(KpiServiceParams.NAME) String name,
            @QueryParam(KpiServiceParams.DESCRIPTION) String description,
            @QueryParam(KpiServiceParams.OWNERURI) String ownerUri,
            @QueryParam(KpiServiceParams.EXACTMATCH) Boolean exactMatch) {
        // Same lookup and statuses; only the negotiated media type of the list differs.
        return getAll(name, description, ownerUri, exactMatch);
    }

    /**
     * All instances, or those whose one given field (name, description or owner URI) equals the
     * value (exactMatch true or absent) or contains it (exactMatch false).
     */
    private List<KpiInstanceReference> find(String name, String description, String ownerUri, Boolean exactMatch) {
        // The combination is checked by FilterHelper; an invalid one is logged at FINE and
        // rejected with INVALID_QUERY.
        if (!FilterHelper.areFiltersValid(exactMatch, name, description, ownerUri)) {
            logger.log(Level.FINE, KpiInstanceServicesWebLogging.FINE_INVALID_FILTER_PARAMETERS);
            throw new KpiInvalidRequestException(BaseErrorMessages.withParams(KpiErrorMessages.INVALID_QUERY),
                "Invalid query parameters");
        }
        // No field set means every instance.
        if (!FilterHelper.isFilterSet(name, description, ownerUri)) {
            return KpiInstanceManagementServiceEjbFactory.getService().getAll();
        }
        // If more than one field reaches here, name wins over description and description over
        // owner URI.
        NameValuePair pair = name != null ? new NameValuePair(KpiServiceParams.NAME, name)
            : description != null ? new NameValuePair(KpiServiceParams.DESCRIPTION, description)
                : new NameValuePair(KpiServiceParams.OWNERURI, ownerUri);
        // Only one pair is given, so the first filter built is the only one used.
        return KpiInstanceManagementServiceEjbFactory.getService().getAll(FilterHelper.createFilters(exactMatch, pair)[0]);
    }
}
