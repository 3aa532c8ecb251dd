/*
 * Serves read-only JSON lookups of application types and of the review types linked to one
 * application type, under the /application_types path. Each request opens its own DatabaseManager
 * and passes its EntityManager to a manager class that runs the query. The DatabaseManager is then
 * closed by hand on every exit: in the RuntimeException catch, before a RestException is thrown,
 * and before returning. Results become JSON strings through RestUtil.toJson, and error text is
 * looked up for the caller's accepted languages.
 */
package com.ibm.iss.asset.permitting.rest.resources;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.asset.permitting.jpa.entity.ApplicationType;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewType;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ApplicationTypeManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.DatabaseManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ReviewTypeManager;
import com.ibm.iss.asset.permitting.rest.RestException;
import com.ibm.iss.asset.permitting.rest.RestUtil;
import com.ibm.iss.common.logger.ISSLogger;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;

/**
 * This class implements the RESTful requests that deal with application_types.
 * 
 */

@Path("/application_types")
public class ApplicationTypeResource {

    public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Examplesoft\n\n\n(C) Copyright Examplesoft 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExamplesoft.\n\n";

    private static final ISSLogger logger = PermittingLogger.singleton();

    /**
     * Injected per request by JAX-RS; its acceptable languages choose the language of the error
     * messages below.
     */
    @Context
    private HttpHeaders httpHeaders;

    @GET
    @Path("{id}")
    @Produces({ MediaType.APPLICATION_JSON })
    public String getApplicationType(@PathParam("id") String uid) {
        String methodName = "getApplicationType";
        logger.traceEntry(this, methodName);

        // Opened here and closed separately on each exit below, since there is no finally block; a
        // new early exit must close it too.
        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();

        ApplicationTypeManager atMan = new ApplicationTypeManager(em);
        ApplicationType obj;
        // A runtime failure in the lookup closes the DatabaseManager before the exception is
        // rethrown, so the connection is not left open.
        try {
            obj = atMan.findApplicationTypeByUid(uid);
        } catch (RuntimeException e) {
            dm.close();
            throw e;
        }
        // An unknown uid is reported as a 401 RestException rather than as an empty body.
        if (obj == null) {
            dm.close();
            throw new RestException(HttpServletResponse.SC_UNAUTHORIZED, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(),
                    "CIYAS0301E"));
        }

        dm.close();
        logger.traceExit(this, methodName);
        return RestUtil.toJson(obj);
    }

    @GET
    @Produces({ MediaType.APPLICATION_JSON })
    public String getApplicationTypes() {
        String methodName = "getApplicationTypes";
        logger.traceEntry(this, methodName);

        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();

        ApplicationTypeManager atMan = new ApplicationTypeManager(em);
        List<ApplicationType> objs;
        try {
            objs = atMan.getApplicationType();
        } catch (RuntimeException e) {
            dm.close();
            throw e;
        }
        // Both a null and an empty list are treated as the error case, so this endpoint never
        // serializes an empty list.
        if (objs == null || objs.size() == 0) {

            dm.close();
            throw new RestException(HttpServletResponse.SC_UNAUTHORIZED, RestUtil.getMessage(httpHeaders.getAcceptableLanguages(),
                    "CIYAS0301E"));
        }

        dm.close();
        logger.traceExit(this, methodName);
        return RestUtil.toJson(objs);
    }

    @GET
    @Path("{id}/review_types")
    @Produces({ MediaType.APPLICATION_JSON })
    public String getReviewTypesOfApplicationType(@PathParam("id") String uid) {
        String methodName = "getReviewTypesOfApplicationType";
        logger.traceEntry(this, methodName);

        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();

        ReviewTypeManager rtMan = new ReviewTypeManager(em);
        List<ReviewType> objs;
        try {
            objs = rtMan.getReviewTypeByApplicationTypeUid(uid);
        } catch (RuntimeException e) {
            dm.close();
            throw e;
        }
        // Unlike the two lookups above, finding no review types is not an error: an empty list is
        // serialized as it is. Null is swapped for an empty list, so the response is built from a
        // list either way.
        if (objs == null || objs.size() == 0) {
            if (objs == null)
                objs = new ArrayList<ReviewType>(); // return an empty array if
                                                    // obj==null
        }

        dm.close();
        logger.traceExit(this, methodName);
        return RestUtil.toJson(objs);
    }

}
