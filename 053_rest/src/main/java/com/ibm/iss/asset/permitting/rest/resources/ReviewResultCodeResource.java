/*
 * Read-only JSON endpoints under /review_result_codes: one returns a single review result code by
 * id, the other lists all of them. Each opens a DatabaseManager, queries through a
 * ReviewResultCodeManager built on its EntityManager, closes the manager before returning or
 * throwing, and serializes the result with RestUtil.toJson. A missing entity or an empty list
 * gives a 401 RestException localized from the request's acceptable languages.
 */
package com.ibm.iss.asset.permitting.rest.resources;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewResultCode;
import com.ibm.iss.asset.permitting.jpa.entity.controller.DatabaseManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ReviewResultCodeManager;
import com.ibm.iss.asset.permitting.rest.RestException;
import com.ibm.iss.asset.permitting.rest.RestUtil;
import com.ibm.iss.common.logger.ISSLogger;

import java.util.List;

import javax.persistence.EntityManager;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;

@Path("/review_result_codes")
public class ReviewResultCodeResource
{
    public static final String COPYRIGHT = "Permitting_1.0" + "\n\n" +
                                           "Licensed Materials - Property of Northwind" + "\n\n" +
                                           "\n" +
                                           "(C) Copyright Northwind Corp. 2012 All Rights Reserved" + "\n\n" +
                                           "US Government Users Restricted Rights - Use, duplication or" + "\n" +
                                           "disclosure restricted by GSA ADP Schedule Contract with" + "\n" +
                                           "Northwind Corp." + "\n\n";

    private static final ISSLogger logger = PermittingLogger.singleton();

    /**
     * Injected per request; read only to localize error messages.
     */
    @Context
    private HttpHeaders httpHeaders;

    /**
     * The id is passed to the manager as a string, unparsed. A RuntimeException from the query
     * closes the database manager and propagates unchanged, while a null result becomes a 401.
     */
    @GET
    @Path("{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public String getReviewResultCode
    (
        @PathParam("id") String uid
    )
    {
        String methodName = "getReviewResultCode";
        logger.traceEntry(this, methodName);
        
        DatabaseManager dm = DatabaseManager.open();
        ReviewResultCode obj;
        try {
            EntityManager em = dm.getEntityManager();
            ReviewResultCodeManager rrcMan = new ReviewResultCodeManager(em);
            obj = rrcMan.findReviewResultCodeByUid(uid);
        } catch (RuntimeException e) {
            dm.close();
            throw e;
        }

        if (obj == null) {
            dm.close();
            throw new RestException(401, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0301E"));
        }
        dm.close();

        logger.traceExit(this, methodName);
        
        return RestUtil.toJson(obj);
    }

    /**
     * Has no path of its own, so it answers GET on the collection root. A null list and an empty
     * list both give a 401, not an empty array.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public String getReviewResultCodes()
    {
        String methodName = "getReviewResultCodes";
        logger.traceEntry(this, methodName);
        
        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();
        ReviewResultCodeManager rrcMan = new ReviewResultCodeManager(em);
        List<ReviewResultCode> objs;
        try {
            objs = rrcMan.getReviewResultCode();
        } catch (RuntimeException e) {
            dm.close();
            throw e;
        }

        if (objs == null || objs.size() == 0) {
            dm.close();
            throw new RestException(401, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0301E"));
        }
        dm.close();

        logger.traceExit(this, methodName);

        return RestUtil.toJson(objs);
    }
}
