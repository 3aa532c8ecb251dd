/*
 * JSON endpoints under /review_types: list every review type, fetch one by id, and list the review
 * result codes that belong to a review type. Each handler opens a DatabaseManager, builds the
 * matching manager on its EntityManager, runs the query, closes the database manager before
 * returning or throwing, and serializes the result with RestUtil.toJson. A missing entity or an
 * empty list gives a 401 RestException with a message localized from the request's acceptable
 * languages. The result-code lookup queries by review type uid first, and only if that finds
 * nothing does it run the prefix-based query with the same id.
 */
package com.ibm.iss.asset.permitting.rest.resources;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewResultCode;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewType;
import com.ibm.iss.asset.permitting.jpa.entity.controller.DatabaseManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ReviewResultCodeManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ReviewTypeManager;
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

@Path("/review_types")
public class ReviewTypeResource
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
     * Injected per request; read only to pick the language of error messages.
     */
    @Context
    private HttpHeaders httpHeaders;

    /**
     * For GET /review_types/X/review_result_codes, codes are first looked up by review type uid X.
     * If that gives null or an empty list, the prefix query runs with X. If that also finds
     * nothing, the caller gets a 401.
     */
    @GET
    @Path("{id}/review_result_codes")
    @Produces(MediaType.APPLICATION_JSON)
    public String getReviewResultCodesOfReviewType
    (
        @PathParam("id") String uid
    )
    {
        String methodName = "getReviewResultCodesOfReviewType";
        logger.traceEntry(this, methodName);
        
        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();
        ReviewResultCodeManager rrcMan = new ReviewResultCodeManager(em);
        List<ReviewResultCode> objs;
        try {
            objs = rrcMan.getReviewResultCodeByReviewTypeUid(uid);

            // The fallback runs only when the first query is empty, so a non-empty uid match hides
            // anything the prefix query would return.
            if (objs == null || objs.size() == 0) {
                objs = rrcMan.getReviewResultCodeByReviewTypePrefix(uid);
            }
        } catch (RuntimeException e) {
            dm.close();
            throw e;
        }

        // Checked after the fallback, so the 401 means both queries came back empty.
        if (objs == null || objs.size() == 0) {
            dm.close();
            throw new RestException(401, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0301E"));
        }
        dm.close();

        logger.traceExit(this, methodName);

        return RestUtil.toJson(objs);
    }

    /**
     * Looks up one review type by its string id; a null result becomes a 401.
     */
    @GET
    @Path("{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public String getReviewType
    (
        @PathParam("id") String uid
    )
    {
        String methodName = "getReviewType";
        logger.traceEntry(this, methodName);
        
        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();
        ReviewTypeManager rtMan = new ReviewTypeManager(em);
        ReviewType obj;
        try {
            obj = rtMan.findReviewTypeByUid(uid);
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
     * Answers GET on the collection root; a null list and an empty list both give a 401, not an
     * empty array.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public String getReviewTypes()
    {
        String methodName = "getReviewTypes";
        logger.traceEntry(this, methodName);
        
        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();
        ReviewTypeManager rtMan = new ReviewTypeManager(em);
        List<ReviewType> objs;
        try {
            objs = rtMan.getReviewType();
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
