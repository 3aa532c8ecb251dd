/*
 * Serves permit-application reviews as JSON strings under /reviews through JAX-RS. Read handlers
 * turn the application category id into an IPermittingService with getPermittingService, which
 * loads the category row from the database and asks PermittingServiceEngine for an instance of the
 * category's implementation class. The handlers then connect, query, and disconnect before they
 * return or rethrow. POST and PUT on an id both go through putPostReview, which maps the request
 * JSON to a Review with Jackson and passes it to the service's updateReview. Errors leave as
 * RestException carrying an HTTP status and a message localized from the injected request headers.
 */
package com.ibm.iss.asset.permitting.rest.resources;

import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.asset.permitting.engine.IPermittingService;
import com.ibm.iss.asset.permitting.engine.PermittingServiceEngine;
import com.ibm.iss.asset.permitting.engine.Review;
import com.ibm.iss.asset.permitting.engine.ReviewDetails;
import com.ibm.iss.asset.permitting.engine.exception.LoginFailureException;
import com.ibm.iss.asset.permitting.engine.exception.UpdateFailureException;
import com.ibm.iss.asset.permitting.jpa.entity.ApplicationCategory;
import com.ibm.iss.asset.permitting.jpa.entity.controller.ApplicationCategoryManager;
import com.ibm.iss.asset.permitting.jpa.entity.controller.DatabaseManager;
import com.ibm.iss.asset.permitting.rest.RestException;
import com.ibm.iss.asset.permitting.rest.RestUtil;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * JAX-RS creates root resources like this one per request by default, so the injected httpHeaders
 * belongs to the current call only.
 */
@Path("/reviews")
public class ReviewResource
{
    /**
     * Legal notice text kept as a public constant; no method here reads it.
     */
    public static final String COPYRIGHT = "Permitting_1.0" + "\n\n" +
                                           "Licensed Materials - Property of Northwind" + "\n\n" +
                                           "\n" +
                                           "(C) Copyright Northwind Corp. 2012 All Rights Reserved" + "\n\n" +
                                           "US Government Users Restricted Rights - Use, duplication or" + "\n" +
                                           "disclosure restricted by GSA ADP Schedule Contract with" + "\n" +
                                           "Northwind Corp." + "\n\n";

    /**
     * One logger shared by all instances; each handler brackets its work with traceEntry and
     * traceExit, but traceExit is skipped whenever an exception leaves the method.
     */
    private static final ISSLogger logger = PermittingLogger.singleton();

    /**
     * Injected by JAX-RS and used only to get the caller's acceptable languages, which
     * RestUtil.getMessage uses to pick the language of error text.
     */
    @Context
    private HttpHeaders httpHeaders;

    // Returns fixed sample reviews; the path and query parameters are not used.
    @GET
    @Path("{acid}/application_typeOne/{atid}")
    @Produces(MediaType.APPLICATION_JSON)
    public String getReviewsOfApplicationTypeOne
    (
        @PathParam("acid") String acid,
        @PathParam("atid") String atid,
        @DefaultValue("") @QueryParam("reviewer") String reviewer
    )
    {
        String methodName = "getReviewsOfApplicationTypeOne";
        logger.traceEntry(this, methodName);

        List<ReviewDetails> reviews = null;
        try {
            // One factory builds every timestamp below; newXMLGregorianCalendar() starts with all
            // fields undefined, so timezone and fractional seconds stay unset and only date and
            // time-of-day are filled. XMLGregorianCalendar months are 1-based, unlike
            // java.util.Calendar.
            DatatypeFactory dtf = DatatypeFactory.newInstance();
            reviews = new ArrayList<ReviewDetails>();
            // The record goes into the list before it is filled in; the list holds the reference,
            // so the later setters still show up in the output.
            ReviewDetails rd = new ReviewDetails();
            reviews.add(rd);
            rd.setApplicationKey(101);
            rd.setAssignedTo("Chris Rivera");
            rd.setComments("Check the permit application for the New Year's Day Parade.");
            rd.setDepartment("Permit 101");
            // A new calendar is created for each field instead of changing the previous one, so no
            // two fields are handed the same instance.
            XMLGregorianCalendar gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2013);
            gc.setMonth(2);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setDueAt(gc);
            rd.setEffortInHours(15.5f);
            rd.setIsStarted(Boolean.valueOf(false));
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2012);
            gc.setMonth(11);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setIssuedAt(gc);
            rd.setIssuedBy("Pat Morgan");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2012);
            gc.setMonth(11);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setLastModifiedAt(gc);
            rd.setLastModifiedBy("Pat Morgan");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2013);
            gc.setMonth(2);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setResultAt(gc);
            rd.setResultBy("");
            rd.setReviewKey(1);
            rd.setReviewResult("EARU Review -- Completed");
            rd.setReviewResultDescription("");
            rd.setReviewType("Parade");
            rd.setReviewTypeDescription("New Year's Day Parade Permit");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2012);
            gc.setMonth(11);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setStartedAt(gc);
            rd.setStartedBy("Pat Morgan");

            // Second of three fixed records; they differ in application key (101, 102, 103),
            // review key (1, 2, 3), and descriptive text.
            rd = new ReviewDetails();
            reviews.add(rd);
            rd.setApplicationKey(102);
            rd.setAssignedTo("Dana Rivera");
            rd.setComments("Check the permit application for the Christmas Day Parade.");
            rd.setDepartment("Permit 102");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2013);
            gc.setMonth(2);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setDueAt(gc);
            rd.setEffortInHours(15.5f);
            rd.setIsStarted(Boolean.valueOf(false));
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2012);
            gc.setMonth(9);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setIssuedAt(gc);
            rd.setIssuedBy("Pat MorganOne");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2012);
            gc.setMonth(9);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setLastModifiedAt(gc);
            rd.setLastModifiedBy("Pat MorganOne");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2013);
            gc.setMonth(2);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setResultAt(gc);
            rd.setResultBy("");
            rd.setReviewKey(2);
            rd.setReviewResult("");
            rd.setReviewResultDescription("");
            rd.setReviewType("Parade");
            rd.setReviewTypeDescription("Christmas Day Parade Permit");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2012);
            gc.setMonth(9);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setStartedAt(gc);
            rd.setStartedBy("Pat MorganOne");

            rd = new ReviewDetails();
            reviews.add(rd);
            rd.setApplicationKey(103);
            rd.setAssignedTo("Lee Rivera");
            rd.setComments("Check the permit application for the Thanksgiving's Day Parade.");
            rd.setDepartment("Permit 103");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2013);
            gc.setMonth(2);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setDueAt(gc);
            rd.setEffortInHours(15.5f);
            rd.setIsStarted(Boolean.valueOf(false));
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2012);
            gc.setMonth(11);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setIssuedAt(gc);
            rd.setIssuedBy("Pat MorganTwo");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2012);
            gc.setMonth(11);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setLastModifiedAt(gc);
            rd.setLastModifiedBy("Pat MorganTwo");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2013);
            gc.setMonth(2);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setResultAt(gc);
            rd.setResultBy("");
            rd.setReviewKey(3);
            rd.setReviewResult("");
            rd.setReviewResultDescription("");
            rd.setReviewType("Parade");
            rd.setReviewTypeDescription("Thanksgiving's Day Parade Permit");
            gc = dtf.newXMLGregorianCalendar();
            gc.setYear(2012);
            gc.setMonth(11);
            gc.setDay(10);
            gc.setHour(11);
            gc.setMinute(11);
            gc.setSecond(11);
            rd.setStartedAt(gc);
            rd.setStartedBy("Pat MorganTwo");
        } catch (Exception ex) {
        }

        logger.traceExit(this, methodName);

        // RestUtil.toJson serializes the whole list, so the response is a JSON array with one
        // element per record.
        return RestUtil.toJson(reviews);
    }

    /**
     * Returns reviews for application type atid in category acid, filtered by reviewer; when the
     * query parameter is missing the reviewer is the empty string. A null or empty result becomes
     * a 401, and any other failure becomes a 500.
     */
    @GET
    @Path("{acid}/application_type/{atid}")
    @Produces(MediaType.APPLICATION_JSON)
    public String getReviewsOfApplicationType
    (
        @PathParam("acid") String acid,
        @PathParam("atid") String atid,
        @DefaultValue("") @QueryParam("reviewer") String reviewer
    )
    {
        String methodName = "getReviewsOfApplicationType";
        logger.traceEntry(this, methodName);

        IPermittingService permittingService = null;
        List<ReviewDetails> reviews = null;
        try {
            // acid has two uses: it selects the service implementation, and it is also passed to
            // the service query.
            permittingService = getPermittingService(acid);
            permittingService.connect();
            reviews = permittingService.getReviewsOfApplicationType(acid, atid, reviewer);
            // Null and an empty list count the same: no reviews means a 401 rather than an empty
            // JSON array.
            if (reviews == null || reviews.size() == 0) {
                permittingService.disconnect();
                throw new RestException(401, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0301E"));
            }
            permittingService.disconnect();
        } catch (Exception ex) {
            if (permittingService != null) {
                permittingService.disconnect();
            }
            // RestException is rethrown as is, so a 401 raised here or in getPermittingService
            // keeps its status instead of being turned into a 500.
            if (ex instanceof RestException) {
                throw (RestException) ex;
            }
            // The cause's localized message is added straight after the localized prefix, with no
            // separator.
            throw new RestException(500, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0303E") + ex.getLocalizedMessage());
        }

        logger.traceExit(this, methodName);

        return RestUtil.toJson(reviews);
    }

    /**
     * Same flow as getReviewsOfApplicationType, but it selects reviews by application id aid
     * instead of application type. Statuses are 401 for no reviews or an unknown category and 500
     * for other failures.
     */
    @GET
    @Path("{acid}/application/{aid}")
    @Produces(MediaType.APPLICATION_JSON)
    public String getReviewsOfApplication
    (
        @PathParam("acid") String acid,
        @PathParam("aid") String aid,
        @DefaultValue("") @QueryParam("reviewer") String reviewer
    )
    {
        String methodName = "getReviewsOfApplication";
        logger.traceEntry(this, methodName);

        IPermittingService permittingService = null;
        List<ReviewDetails> reviews = null;
        try {
            permittingService = getPermittingService(acid);
            permittingService.connect();
            reviews = permittingService.getReviewsOfApplication(acid, aid, reviewer);
            // The service is disconnected before the throw; the catch below also disconnects
            // whenever a service was obtained.
            if (reviews == null || reviews.size() == 0) {
                permittingService.disconnect();

                throw new RestException(401, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0301E"));
            }
            permittingService.disconnect();
        } catch (Exception ex) {
            if (permittingService != null) {
                permittingService.disconnect();
            }
            if (ex instanceof RestException) {
                throw (RestException) ex;
            }
            throw new RestException(500, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0303E") + ex.getLocalizedMessage());
        }

        logger.traceExit(this, methodName);

        return RestUtil.toJson(reviews);
    }

    /**
     * POST and PUT on /reviews/{id} do the same work through putPostReview; only the trace label
     * differs.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("{id}")
    public String postReviewOfApplication
    (
        JSONObject refJson,
        @PathParam("id") String uid)
    {
        String methodName = "postReviewWithId";
        logger.traceEntry(this, methodName);

        String jsonStr = putPostReview(refJson, uid);

        logger.traceExit(this, methodName);

        return jsonStr;
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Path("{id}")
    public String putReview(JSONObject refJson, @PathParam("id") String uid)
    {
        String methodName = "putReview";
        logger.traceEntry(this, methodName);

        String jsonStr = putPostReview(refJson, uid);

        logger.traceExit(this, methodName);

        return jsonStr;
    }

    /**
     * Works in two stages with separate statuses. Turning refJson into a Review fails with 400.
     * Resolving the service or updating fails with 500. Returns null, and a JAX-RS method that
     * returns null sends an empty 204 response.
     */
    private String putPostReview
    (
        JSONObject refJson,
        String uid
    )
    {
        String methodName = "putPostReview";
        logger.traceEntry(this, methodName);

        Review reviewResult = null;
        String categoryName = null;
        try
        {
            // refJson is serialized back to text and parsed again by a new ObjectMapper, so
            // Review's Jackson mapping decides which JSON properties are accepted.
            ObjectMapper mapper = new ObjectMapper();
            reviewResult = mapper.readValue(refJson.serialize(), Review.class);
        }
        catch (Exception e)
        {
            // The parse error is logged with its stack trace, but only a generic localized message
            // reaches the client.
            this.logger.exception(this, methodName, e);
            throw new RestException(400, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0302E"));
        }

        try
        {
            IPermittingService permittingService = getPermittingService(categoryName);
            permittingService.updateReview(categoryName, uid, reviewResult);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new RestException(500, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0303E"));
        }

        logger.traceExit(this, methodName);

        return null;
    }

    /**
     * Has no HTTP method annotation, so JAX-RS never routes requests to it. It resolves the
     * service for the category and forwards the update, letting the declared login and update
     * exceptions reach the Java caller.
     */
    public void updateReview
    (
        String categoryName,
        String applicationTypeID,
        Review review)
        throws LoginFailureException, UpdateFailureException
    {
        IPermittingService permittingService = getPermittingService(categoryName);

        permittingService.updateReview(categoryName, applicationTypeID, review);
    }

    /**
     * Turns a numeric category id into a service instance in two phases: a database lookup of the
     * ApplicationCategory, and creation of the engine instance from the category's implementation
     * class name. For example, "7" looks up uid 7. If no row matches, the result is a 401, and an
     * engine failure is a 500.
     */
    private IPermittingService getPermittingService
    (
        String categoryId
    )
    {
        String methodName = "getPermittingService";
        logger.traceEntry(this, methodName);
        
        // The DatabaseManager is closed on each branch before the engine phase; a RuntimeException
        // from the lookup closes it and propagates unchanged.
        DatabaseManager dm = DatabaseManager.open();
        EntityManager em = dm.getEntityManager();
        ApplicationCategoryManager acMan = new ApplicationCategoryManager(em);
        ApplicationCategory obj = null;
        try {
            // Non-numeric ids such as "abc" fail in Integer.valueOf and are only logged, so obj
            // stays null and the caller gets a 401. A null id also throws NumberFormatException
            // and ends the same way.
            obj = acMan.findApplicationCategoryByUid(Integer.valueOf(categoryId));
        } catch (NumberFormatException ex) {
            logger.error(this, methodName, "Invalid number for category id: " + categoryId);
        } catch (RuntimeException ex) {
            dm.close();
            throw ex;
        }

        if (obj == null) {
            dm.close();
            throw new RestException(401, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0301E"));
        }
        dm.close();

        IPermittingService permittingService = null;
        try {
            String implClassName = obj.getImplClassName();
            // The guard avoids building the concatenated trace string when finest tracing is off.
            if (logger.isFinestTraceEnabled()) {
                logger.traceFinest(this, methodName, "implClassName: " + implClassName);
            }
            permittingService = PermittingServiceEngine.getInstance(obj.getImplClassName());
        } catch (Exception ex) {
            ex.printStackTrace();
            dm.close();
            throw new RestException(500, RestUtil.getMessage(this.httpHeaders.getAcceptableLanguages(), "CIYAS0304E"));
        }

        logger.traceExit(this, methodName);

        return permittingService;
    }
}
