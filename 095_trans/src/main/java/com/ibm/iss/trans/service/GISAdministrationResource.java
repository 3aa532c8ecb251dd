/*
 * Serves base maps and regions as JSON under /gisadmin: each GET returns a list from a local EJB,
 * and each PUT passes the posted list to it. The EJB is looked up through ServiceLocator on first
 * use and kept in a field for later calls. On save, an EJBException caused by
 * IllegalArgumentException becomes a 400 response whose body is localized text for the request's
 * Accept-Language. Any other EJBException is logged and rethrown. Entry and exit are traced only
 * when finer trace is on.
 */
package com.ibm.iss.trans.service;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.iss.trans.bc.TPTGISAdministrationLocal;
import com.ibm.iss.trans.forecast.gis.admin.BaseMap;
import com.ibm.iss.trans.forecast.gis.admin.Region;

import java.util.List;

import javax.ejb.EJBException;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/gisadmin")
public class GISAdministrationResource
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n\n5725D70\n\n(C) Copyright Northwind Systems 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Systems.\n\n";

    /**
     * Stays null until getService first runs, then holds the looked-up EJB for later calls on this
     * instance.
     */
    TPTGISAdministrationLocal service = null;
    private ISSLogger logger = TPTLogger.singleton();
    /**
     * Injected by JAX-RS for the request and read only to pick the language of 400 responses.
     */
    @Context
    HttpHeaders headers;

    TPTGISAdministrationLocal getService()
    {
        String method = "getService";
        if (logger.isFinerTraceEnabled())
            logger.traceEntry(this, method);
        if (service == null)
        {
            // If the lookup fails, ServiceLocator throws IllegalStateException, so the field stays
            // null and the next call tries again.
            service = ServiceLocator.getService(TPTGISAdministrationLocal.class);
        }
        if (logger.isFinerTraceEnabled())
            logger.traceExit(this, method);
        return service;
    }

    @GET
    @Path("/basemaps")
    @Produces(MediaType.APPLICATION_JSON)
    public List<BaseMap> getBaseMaps()
    {
        String method = "getBaseMaps";
        if (logger.isFinerTraceEnabled())
            logger.traceEntry(this, method);
        // The exit trace is written before the EJB call on the return line, so it does not show
        // whether that call succeeded.
        TPTGISAdministrationLocal adminService = getService();
        if (logger.isFinerTraceEnabled())
            logger.traceExit(this, method);
        return adminService.getBaseMaps();
    }

    @PUT
    @Path("/basemaps")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response saveBaseMaps(List<BaseMap> basemaps)
    {
        String method = "saveBaseMaps";
        if (logger.isFinerTraceEnabled())
            logger.traceEntry(this, method);
        try
        {
            // A lookup failure here throws IllegalStateException, not EJBException, so the catch
            // below lets it through.
            TPTGISAdministrationLocal adminService = getService();
            adminService.saveBaseMaps(basemaps);
        } catch (EJBException ex)
        {
            // There were issues in the validation of the user data:
            Exception cause = ex.getCausedByException();
            // Logs the cause's message when there is one, or else the wrapper's own message.
            logger.exception(this, method, (cause != null ? cause : ex).getLocalizedMessage());
            if (cause instanceof IllegalArgumentException)
            {
                // The exception message is used as a resource bundle key, not as display text, so
                // the service must put a bundle key in the IllegalArgumentException.
                return Response.status(Response.Status.BAD_REQUEST).entity(MessageUtil.getMessage(headers, cause.getMessage())).build();
            }
            // Any other cause, including a missing one, goes to the container unchanged and is not
            // turned into a 400.
            throw ex;
        }
        if (logger.isFinerTraceEnabled())
            logger.traceExit(this, method);
        // Returns 200 with no body; the saved list is not echoed back.
        return Response.ok().build();
    }

    @GET
    @Path("/regions")
    @Produces(MediaType.APPLICATION_JSON)
    public List<Region> getRegions()
    {
        String method = "getRegions";
        if (logger.isFinerTraceEnabled())
            logger.traceEntry(this, method);
        TPTGISAdministrationLocal adminService = getService();
        if (logger.isFinerTraceEnabled())
            logger.traceExit(this, method);
        return adminService.getRegions();
    }

    @PUT
    @Path("/regions")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response saveRegions(List<Region> regions)
    {
        String method = "saveRegions";
        if (logger.isFinerTraceEnabled())
            logger.traceEntry(this, method);
        // The lookup is outside the try here, unlike saveBaseMaps, but both behave the same
        // because lookup failures are not EJBExceptions.
        TPTGISAdministrationLocal adminService = getService();
        try
        {
            adminService.saveRegions(regions);
        } catch (EJBException ex)
        {
            // There were issues in the validation of the user data:
            Exception cause = ex.getCausedByException();
            // Same rule as in saveBaseMaps: a 400 only for an IllegalArgumentException cause,
            // otherwise rethrow.
            logger.exception(this, method, (cause != null ? cause : ex).getLocalizedMessage());
            if (cause instanceof IllegalArgumentException)
            {
                return Response.status(Response.Status.BAD_REQUEST).entity(MessageUtil.getMessage(headers, cause.getMessage())).build();
            }
            throw ex;
        }
        if (logger.isFinerTraceEnabled())
            logger.traceExit(this, method);
        return Response.ok().build();
    }
}
