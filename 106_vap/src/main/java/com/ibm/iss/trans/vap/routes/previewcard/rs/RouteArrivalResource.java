/*
 * Serves the JSON for a route preview card. Both GET endpoints resolve a locale, ask the route
 * arrival data service for the arrivals of the given jpId, and pass that list to
 * buildJsonForRouteArrivals. That method turns each arrival into a JSON object holding its stop
 * name, vehicle id, status, and scheduled and estimated times shown in the user's zone. It adds
 * localized column labels and the jpId. The two endpoints differ only in the boolean passed to
 * RouteArrivalQuery. The three service fields are set once by a constructor and are only read
 * afterwards.
 */
package com.ibm.iss.trans.vap.routes.previewcard.rs;

import com.ibm.icu.util.ULocale;
import com.ibm.ioc.i18n.ResourceDataService;
import com.ibm.ioc.l10n.L10NUtils;
import com.ibm.ioc.logger.ISSLogger;
import com.ibm.ioc.rest.BadRequestException;
import com.ibm.ioc.rest.ForbiddenException;
import com.ibm.ioc.rest.IData;
import com.ibm.ioc.rest.InternalServerErrorException;
import com.ibm.ioc.rest.NotFoundException;
import com.ibm.ioc.rest.RestResource;
import com.ibm.ioc.security.User;
import com.ibm.ioc.security.UserDataService;
import com.ibm.ioc.stat.dto.DateTime;
import com.ibm.ioc.stat.utils.DateUtils;
import com.ibm.ioc.string.StringUtils;
import com.ibm.iss.trans.vap.logger.RouteArrivalLogger;
import com.ibm.iss.trans.vap.route.RouteArrival;
import com.ibm.iss.trans.vap.route.RouteArrivalDataService;
import com.ibm.iss.trans.vap.route.RouteArrivalQuery;
import com.ibm.json.java.JSONObject;

import java.security.Principal;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Used to render the JSON used to populate the vehicle info elements
 *
 */
@Path("/route/preview")
public class RouteArrivalResource extends RestResource {
    public final static String COPYRIGHT =
            "\n\nLicensed Materials - Property of IBM\n\n5725-D69\n\n" +
            "(C) Copyright IBM Corp. 2011, 2014  All Rights Reserved\n\nUS Government Users Restricted Rights" +
            " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    //Get a reference to the Logger
    static ISSLogger logger = RouteArrivalLogger.singleton();
    /**
     * Source of the arrival records. The builder casts every item it returns to RouteArrival, so
     * any other IData type in the list makes the request fail.
     */
    RouteArrivalDataService routeArrivalService = null;
    /**
     * Supplies the four label texts. Each lookup passes a bundle name, a key and a default text.
     */
    ResourceDataService resourceDs = null;
    /**
     * Gives the user profile. When the profile has a time zone, that zone wins over the
     * User-TimeZone header.
     */
    UserDataService profileDs = null;

    /**
     * Public no-argument constructor, the one a JAX-RS runtime can call. It wires the three
     * services to their singletons.
     */
    public RouteArrivalResource(){
        super();
        routeArrivalService = RouteArrivalDataService.singleton();
        resourceDs = ResourceDataService.singleton();
        profileDs = UserDataService.singleton();
    }

    /**
     * Package-private constructor that stores the three services as given, so code in the same
     * package can build the resource with other instances.
     */
    RouteArrivalResource(RouteArrivalDataService raService, ResourceDataService rService, UserDataService pService){
        super();
        routeArrivalService = raService;
        resourceDs = rService;
        profileDs = pService;
    }

    /**
     * Handles GET /route/preview and builds the query with true as its second argument; apart from
     * that flag it matches getAll step for step. Any exception from the locale lookup, data
     * access, JSON building or serialization lands in the catch below. The caller then gets
     * whatever handleException builds with status 500.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response get(@Context SecurityContext sc,
            @HeaderParam("tenant-id") String tenantId,
            @HeaderParam("Accept-Language") String acceptLanguage,
            @HeaderParam("User-TimeZone") String timezone,
            @QueryParam("locale") String locale,
            @QueryParam("jpId") Integer jpId) {

        // Both endpoints log under this same name, so trace lines do not tell get from getAll.
        final String methodName = "getRouteArrivalsForMap";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        Response response = null;
        List<IData> routeArrivals = null;
        Map<String, Object> vehiclesMap = new HashMap<String, Object>();

        try {
            logger.traceEntry(this, methodName);

            //Do not return null values
            jsonMapper.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

            if (isTraceEnabled) {
                logger.trace(this, methodName, "tenantId=" + tenantId);
            }

            // The locale comes from the security context, the locale query parameter and the
            // Accept-Language header. It drives the data query as well as every label and date
            // text built below.
            ULocale uLocale = L10NUtils.getLocale(sc, locale, acceptLanguage);

            //Get vehicles from  DB
            routeArrivals = routeArrivalService.get(
                    uLocale,
                    sc.getUserPrincipal(),
                    tenantId, new RouteArrivalQuery(jpId, true));

            // The same principal is passed again so that the label and profile lookups see the
            // user of the data query. The User-TimeZone header is only a fallback inside the
            // builder.
            vehiclesMap = buildJsonForRouteArrivals(uLocale,
                    sc.getUserPrincipal(),
                    tenantId,
                    jpId,
                    routeArrivals,
                    timezone);

            // The map is written to a string by the inherited jsonMapper, with the NON_NULL
            // inclusion set above. That string becomes the body of the 200 response.
            response = Response.ok(jsonMapper.writeValueAsString(vehiclesMap)).build();

        } catch (Exception ex) {
            // Every exception, whatever its type, goes here with 500 as the status handed to
            // handleException.
            response = handleException(logger, methodName, ex, 500);
        } finally {
            // traceExit runs on success and failure alike, pairing the unconditional traceEntry
            // above.
            logger.traceExit(this, methodName);
        }
        return response;
    }

    /**
     * Handles GET /route/preview/full-property-dialog. It is identical to get except that the
     * query gets false as its second argument, so any difference in the returned arrivals comes
     * from the data service.
     */
    @GET
    @Path("/full-property-dialog")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAll(@Context SecurityContext sc,
            @HeaderParam("tenant-id") String tenantId,
            @HeaderParam("Accept-Language") String acceptLanguage,
            @HeaderParam("User-TimeZone") String timezone,
            @QueryParam("locale") String locale,
            @QueryParam("jpId") Integer jpId) {

        final String methodName = "getRouteArrivalsForMap";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        Response response = null;
        List<IData> routeArrivals = null;
        Map<String, Object> vehiclesMap = new HashMap<String, Object>();

        try {
            logger.traceEntry(this, methodName);

            //Do not return null values
            jsonMapper.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

            if (isTraceEnabled) {
                logger.trace(this, methodName, "tenantId=" + tenantId);
            }

            ULocale uLocale = L10NUtils.getLocale(sc, locale, acceptLanguage);

            //Get vehicles from  DB
            routeArrivals = routeArrivalService.get(
                    uLocale,
                    sc.getUserPrincipal(),
                    tenantId, new RouteArrivalQuery(jpId, false));

            vehiclesMap = buildJsonForRouteArrivals(uLocale,
                    sc.getUserPrincipal(),
                    tenantId,
                    jpId,
                    routeArrivals,
                    timezone);

            response = Response.ok(jsonMapper.writeValueAsString(vehiclesMap)).build();

        } catch (Exception ex) {
            response = handleException(logger, methodName, ex, 500);
        } finally {
            logger.traceExit(this, methodName);
        }
        return response;
    }


    /**
     * Builds the response map with three entries. id holds jpId, and nextArrivals holds one JSON
     * object per arrival in the order of routeArrivals. arrivalLabel holds a fixed list of four
     * one-key label objects. An empty routeArrivals still yields the labels with an empty
     * nextArrivals. Only NotFoundException from the profile lookup is caught here; every other
     * failure reaches the endpoint's catch.
     */
    private Map<String, Object> buildJsonForRouteArrivals(ULocale locale, Principal principal,
            String tenantId, Integer jpId, List<IData> routeArrivals, String timezone
    ) throws BadRequestException, ForbiddenException, InternalServerErrorException {
        final String methodName = "buildJsonForRouteArrivals";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        try {
            if (isTraceEnabled) {
                logger.traceEntry(this, methodName);
            }

            Map<String, Object> arrivalsMap = new HashMap<String, Object>();

            // Each of the four labels is looked up by key in the i18n_vap_routearrival bundle with
            // a default text, then passed through escapeXSSCharacters before it goes into the
            // label list.
            final String i18nEstimated = StringUtils.escapeXSSCharacters(
                    resourceDs.localize(
                            locale,
                            principal,
                            tenantId,
                            "i18n_vap_routearrival",
                            "estimatedTime",
                            "Estimated"));

            final String i18nScheduled = StringUtils.escapeXSSCharacters(
                    resourceDs.localize(
                            locale,
                            principal,
                            tenantId,
                            "i18n_vap_routearrival",
                            "scheduledTime",
                            "Scheduled"));

            final String i18nVehicleExtId = StringUtils.escapeXSSCharacters(
                    resourceDs.localize(
                            locale,
                            principal,
                            tenantId,
                            "i18n_vap_routearrival",
                            "vehicleExtId",
                            "Next Arrivals"));

            final String i18nStopName = StringUtils.escapeXSSCharacters(
                    resourceDs.localize(
                            locale,
                            principal,
                            tenantId,
                            "i18n_vap_routearrival",
                            "stopName",
                            "Stops"));

            // A missing profile is logged and leaves profileData null. That sends every arrival to
            // the header time zone branch below.
            User profileData = null;
            try {
                profileData = profileDs.get(principal);
            } catch (NotFoundException e) {
                logger.exception(this, methodName, "profile data not found");
            }

            List<JSONObject> nextArrivals = new ArrayList<JSONObject>();

            //build the arrivals
            for (IData veh : routeArrivals) {
                // Any IData that is not a RouteArrival throws ClassCastException here, which the
                // endpoint answers with status 500.
                RouteArrival routeArrival = (RouteArrival) veh;
                final JSONObject routeJSON = new JSONObject();

                // New formatters are built for each arrival, both in MEDIUM style for the request
                // locale. df gives only the time, for example 3:05:00 PM in US English, and ldf
                // gives date plus time.
                DateFormat df = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale.toLocale());
                DateFormat ldf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale.toLocale());

                TimeZone timeZone = null;

                Timestamp estimated = routeArrival.getEstimatedTime();
                Timestamp scheduled = routeArrival.getScheduledTime();

                // The profile zone takes precedence. The header value is used only when there is
                // no profile or its timeZone is null. Both inputs are the same for every arrival,
                // so each iteration resolves the same zone.
                if (profileData != null && profileData.timeZone !=null) {

                	logger.trace(this, methodName, "[PROFILE] Timezone offset in web browser (profile branch) - " +timezone);
                	// We have user TimeZone
                	timeZone = DateUtils.parseTimeZoneNameOrOffset(profileData.timeZone);
                } else {

                	logger.trace(this, methodName, "[PROFILE] Timezone offset in web browser - " +timezone);
                	// We DON'T have user TimeZone, fall back to the browser's
                	timeZone = DateUtils.parseTimeZoneNameOrOffset(timezone);

                }

                // Sets the resolved zone on df and ldf so both texts are shown in that zone.
                df.setCalendar(Calendar.getInstance(timeZone));
                ldf.setCalendar(Calendar.getInstance(timeZone));

                // These keys match the keys of the label objects built below, so a client can pair
                // each value with its label. status has no label entry.
                routeJSON.put("stopName", routeArrival.getStopName());
                routeJSON.put("vehicleExtId", routeArrival.getVehicleExtId());
                routeJSON.put("status", routeArrival.getStatus());

                // A missing time becomes an empty string rather than an object, so a client sees
                // either "" or {time, datetime}. In the second form, both texts show the same
                // instant, one short and one with the date.
                if (scheduled == null) {
                	routeJSON.put("scheduledTime", "");
                } else {
                	DateTime sched = new DateTime(scheduled, df);
                	DateTime lsched = new DateTime(scheduled, ldf);

                	JSONObject scheduledTimes = new JSONObject();
                	scheduledTimes.put("time", sched.text);
                	scheduledTimes.put("datetime", lsched.text);
                	routeJSON.put("scheduledTime", scheduledTimes);
                }

                // Same shape as scheduledTime, using the same df and ldf, so both times of one
                // arrival share one zone.
                if (estimated == null) {
                	routeJSON.put("estimatedTime", "");
                } else {

                	DateTime est = new DateTime(estimated, df);
                	DateTime lest = new DateTime(estimated, ldf);

                	JSONObject estTimes = new JSONObject();
                	estTimes.put("time", est.text);
                	estTimes.put("datetime", lest.text);
                	routeJSON.put("estimatedTime", estTimes);
                }

                nextArrivals.add(routeJSON);
            }

            // Builds four single-key objects in a fixed order: estimated, scheduled, vehicle,
            // stop. Each is an anonymous JSONObject subclass whose initializer block calls put.
            // Arrays.asList gives a fixed-size list.
            List<JSONObject> arrivalLabels = Arrays.asList(
                    new JSONObject() {
                        {
                            put("estimatedTime", i18nEstimated);
                        }
                    },
                    new JSONObject() {
                        {
                            put("scheduledTime", i18nScheduled);
                        }
                    },
                    new JSONObject() {
                        {
                            put("vehicleExtId", i18nVehicleExtId);
                        }
                    },
                    new JSONObject() {
                        {
                            put("stopName", i18nStopName);
                        }
                    }

            );

            // The label list goes under the key arrivalLabel here; the stop preview uses
            // arrivalLabels.
            arrivalsMap.put("id", jpId);
            arrivalsMap.put("nextArrivals", nextArrivals);
            arrivalsMap.put("arrivalLabel", arrivalLabels);

            return arrivalsMap;
        } finally {
            // Trace exit mirrors the guarded trace entry and runs even when a lookup throws.
            if (isTraceEnabled) {
                logger.traceExit(this, methodName);
            }
        }

    }
}
