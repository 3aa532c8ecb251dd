/*
 * Serves JSON previews of upcoming arrivals for one vehicle over REST. Two endpoints do this, and
 * they differ only in the flag passed to the arrival query. Each endpoint resolves the caller's
 * locale, turns the jpIds header into a list, asks the arrival data service for matching records
 * and hands them to a shared builder. The builder localizes the column labels, picks a time zone
 * from the user's profile or from the User-TimeZone header, and formats each arrival's scheduled
 * and estimated times. Any exception on either endpoint becomes an error response with status 500.
 */
package com.ibm.iss.trans.vap.vehicles.previewcard.rs;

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
import com.ibm.iss.trans.vap.logger.VehicleArrivalLogger;
import com.ibm.iss.trans.vap.vehicle.VehicleArrival;
import com.ibm.iss.trans.vap.vehicle.VehicleArrivalDataService;
import com.ibm.iss.trans.vap.vehicle.VehicleArrivalQuery;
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

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * The three services held in fields are set once in a constructor and are not reassigned anywhere
 * else in the class.
 */
@SuppressWarnings("all")
@Path("/vehicle/preview")
public class VehicleArrivalResource extends RestResource {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n\n5725-D69\n\n(C) Copyright Acme Systems 2011, 2014  All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems\n\n"; 
	
	/**
	 * Shared by all instances; every method's trace output goes through it.
	 */
	static ISSLogger logger = VehicleArrivalLogger.singleton();
	
	VehicleArrivalDataService vehicleArrivalService = null;
	
	ResourceDataService resourceDs = null;
	UserDataService profileDs = null;
	
	/**
	 * Takes each of the three services from its process-wide singleton.
	 */
	public VehicleArrivalResource(){
		super();
		vehicleArrivalService = VehicleArrivalDataService.singleton();
		resourceDs = ResourceDataService.singleton();
		profileDs = UserDataService.singleton();
	}
	
	/**
	 * Package-private variant that takes the services from the caller instead of the singletons,
	 * so code in the same package can supply its own instances.
	 */
	VehicleArrivalResource(VehicleArrivalDataService vaService, ResourceDataService rService, UserDataService pService){
		super();
		this.vehicleArrivalService = vaService;
		this.resourceDs = rService;
		this.profileDs = pService;
	}
	
	@GET
	@Produces(MediaType.APPLICATION_JSON)
	public Response get( @Context SecurityContext sc,
						@HeaderParam("tenant-id") String tenantId,
						@HeaderParam("Accept-Language") String acceptLanguage,
                        @HeaderParam("User-TimeZone") String timezone,
						@QueryParam("locale") String locale,
						@HeaderParam("jpIds") String jpNames,
						@QueryParam("vehicleId") String vehicleId){
		final String methodName = "get";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		Response response = null;
		Map<String, Object> arrivalsMap = new HashMap<String, Object>();

		try {
			logger.traceEntry(this, methodName);
			// Null-valued properties are left out of the serialized JSON. The setting is applied
			// to the inherited mapper's config on every call.
			jsonMapper.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
			if (isTraceEnabled) {
                logger.trace(this, methodName, "tenantId=" + tenantId);
            } 
			final ULocale uLocale = L10NUtils.getLocale(sc, locale, acceptLanguage);
			// A missing or blank header becomes "", so the split below gives a one-element list
			// holding an empty string rather than failing on null. Example: "A , B,C" splits on
			// commas, along with any whitespace around them, into [A, B, C].
			if (StringUtils.isBlank(jpNames)) {
				jpNames = "";
			}
			List<String> jpList = Arrays.asList(jpNames.split("\\s*,\\s*"));
			// Passing true here is the only difference from getAll, which passes false.
			// Integer.parseInt throws NumberFormatException for a null or non-numeric vehicleId;
			// that exception lands in the catch below and becomes a 500 response.
			List<IData> vehicleArrivals = vehicleArrivalService.get(uLocale, sc.getUserPrincipal(), tenantId, new VehicleArrivalQuery(Integer.parseInt(vehicleId), jpList, true));
			arrivalsMap = buildJsonForVehicleArrivals(uLocale, sc.getUserPrincipal(), tenantId, vehicleId, vehicleArrivals, timezone);
			response = Response.ok(jsonMapper.writeValueAsString(arrivalsMap)).build();
		} catch (Exception ex) {
			// Every failure, including bad input from the caller, is mapped here with status 500.
			response = handleException(logger, methodName, ex, 500);

		} finally {
			// Runs whether or not the body threw, so the entry and exit traces stay paired.
			logger.traceExit(this, methodName);
		}

		return response;

	}
	
	/**
	 * Same flow as get, reached under the full-property-dialog sub-path.
	 */
	@GET
	@Path("/full-property-dialog")
	@Produces(MediaType.APPLICATION_JSON)
	public Response getAll( @Context SecurityContext sc,
						@HeaderParam("tenant-id") String tenantId,
						@HeaderParam("Accept-Language") String acceptLanguage,
                        @HeaderParam("User-TimeZone") String timezone,
						@QueryParam("locale") String locale,
						@HeaderParam("jpIds") String jpNames,
						@QueryParam("vehicleId") String vehicleId){
		final String methodName = "get";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		Response response = null;
		Map<String, Object> arrivalsMap = new HashMap<String, Object>();

		try {
			logger.traceEntry(this, methodName);
			jsonMapper.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
			if (isTraceEnabled) {
                logger.trace(this, methodName, "tenantId=" + tenantId);
            } 
			final ULocale uLocale = L10NUtils.getLocale(sc, locale, acceptLanguage);
			if (StringUtils.isBlank(jpNames)) {
				jpNames = "";
			}
			List<String> jpList = Arrays.asList(jpNames.split("\\s*,\\s*"));
			// Passes false here, where get passes true. Parsing, building and error handling match
			// get.
			List<IData> vehicleArrivals = vehicleArrivalService.get(uLocale, sc.getUserPrincipal(), tenantId, new VehicleArrivalQuery(Integer.parseInt(vehicleId), jpList, false));
			arrivalsMap = buildJsonForVehicleArrivals(uLocale, sc.getUserPrincipal(), tenantId, vehicleId, vehicleArrivals, timezone);
			response = Response.ok(jsonMapper.writeValueAsString(arrivalsMap)).build();
		} catch (Exception ex) {
			response = handleException(logger, methodName, ex, 500);

		} finally {
			logger.traceExit(this, methodName);
		}

		return response;

	}
	
	/**
	 * Builds the response body. id holds vehicleId exactly as received. nextArrivals holds one
	 * object per arrival, in the order the service returned them. arrivalLabels holds four
	 * localized labels. Declared checked exceptions and any runtime exception propagate to the
	 * calling endpoint, which maps them to a 500 response.
	 */
	private Map<String, Object> buildJsonForVehicleArrivals(	ULocale locale, Principal principal, String tenantId, String vehicleId,
																List<IData> vehicleArrivals, final String timezone)
																throws BadRequestException, ForbiddenException, InternalServerErrorException {
		final String methodName = "buildJsonForVehicleArrivals";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		try{
			if (isTraceEnabled) {
                logger.traceEntry(this, methodName);
            }
			Map<String, Object> arrivalsMap = new HashMap<String, Object>();
			// Each label is looked up in the i18n_vap_vehiclearrival bundle, with the English text
			// as fallback. It is then escaped for XSS before it goes into the JSON.
			String i18nEstimated = com.ibm.ioc.string.StringUtils.escapeXSSCharacters(resourceDs.localize(locale, principal, tenantId, "i18n_vap_vehiclearrival", "estimatedTime", "Estimated"));
			String i18nScheduled = com.ibm.ioc.string.StringUtils.escapeXSSCharacters(resourceDs.localize(locale, principal, tenantId, "i18n_vap_vehiclearrival", "scheduledTime", "Scheduled"));
			String i18nStopNumber = com.ibm.ioc.string.StringUtils.escapeXSSCharacters(resourceDs.localize(locale, principal, tenantId, "i18n_vap_vehiclearrival", "stopNumber", "Stop Number"));
			String i18nStopName = com.ibm.ioc.string.StringUtils.escapeXSSCharacters(resourceDs.localize(locale, principal, tenantId, "i18n_vap_vehiclearrival", "stopName", "Next Arrivals"));
			
			User profileData = null;
			// profile data is optional
			try {
				// Only NotFoundException is absorbed here. In that case profileData stays null and
				// the header time zone is used instead; other failures from the lookup propagate.
				profileData = profileDs.get(principal);
			} catch (NotFoundException e) {
				logger.exception(this, methodName, "profile data not found");
			}

			List<JSONObject> nextArrivals = new ArrayList<JSONObject>();
			for (IData veh : vehicleArrivals) {
				// Expects the service to return VehicleArrival instances; any other IData type
				// throws ClassCastException.
				VehicleArrival vehicleArrival = (VehicleArrival) veh;
				JSONObject vehicleJSON = new JSONObject();
				// df renders the time alone in the locale's default style, and ldf renders date
				// and time in medium style. Both are rebuilt for each arrival.
				DateFormat df = DateFormat.getTimeInstance(DateFormat.DEFAULT, locale.toLocale());
				DateFormat ldf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale.toLocale());
				TimeZone timeZone = null;
				Timestamp estimated = vehicleArrival.getEstimatedTime();
				Timestamp scheduled = vehicleArrival.getScheduledTime();
				
				// the profile time zone takes precedence over the browser's
				if (profileData != null && profileData.timeZone != null) {
					logger.trace(this, methodName, "[PROFILE] Timezone offset in web browser (profile branch) - " + timezone);
					
					// A profile time zone wins even when the header is also set. It is parsed as
					// either a zone name or an offset.
					timeZone = DateUtils.parseTimeZoneNameOrOffset(profileData.timeZone);
				} else {
					logger.trace(this, methodName, "[PROFILE] Timezone offset in web browser - " + timezone);
					// With no profile zone, the User-TimeZone header is parsed instead.
					timeZone = DateUtils.parseTimeZoneNameOrOffset(timezone);
				}
				// Both formatters get the same chosen zone, so "time" and "datetime" describe one
				// instant in the viewer's zone.
				df.setCalendar(Calendar.getInstance(timeZone));
				ldf.setCalendar(Calendar.getInstance(timeZone));
				
				vehicleJSON.put("stopName", vehicleArrival.getStopName());
				vehicleJSON.put("stopNumber", vehicleArrival.getStopNumber());
				vehicleJSON.put("status", vehicleArrival.getStatus());
				// A missing scheduled time is sent as an empty string instead of an object, so
				// clients must accept both shapes. The same holds for estimatedTime below.
				if(scheduled == null){
					vehicleJSON.put("scheduledTime", "");
				}else{
					// The timestamp is wrapped once per formatter, and each wrapper's text field
					// supplies the rendered string.
					DateTime sched = new DateTime(scheduled, df);
					DateTime lsched = new DateTime(scheduled, ldf);
					JSONObject scheduledTimes = new JSONObject();
					scheduledTimes.put("time", sched.text);
					scheduledTimes.put("datetime", lsched.text);
					vehicleJSON.put("scheduledTime", scheduledTimes);
				}
				
				if(estimated == null){
					vehicleJSON.put("estimatedTime", "");
				}else{
					DateTime est = new DateTime(estimated, df);
					DateTime lest = new DateTime(estimated, ldf);
					JSONObject estTimes = new JSONObject();
					estTimes.put("time", est.text);
					estTimes.put("datetime", lest.text);
					vehicleJSON.put("estimatedTime", estTimes);
				}
				
				
				nextArrivals.add(vehicleJSON);
			}		
			
			//create an array of labels for the vehicle arrival details
			List<JSONObject> arrivalLabels = Arrays.asList(
					new JSONObject(){{put("estimatedTime", i18nEstimated);}},
					new JSONObject(){{put("scheduledTime", i18nScheduled);}},
					new JSONObject(){{put("stopNumber", i18nStopNumber);}},
					new JSONObject(){{put("stopName", i18nStopName);}}
			);
			
			// build arrivals data
			arrivalsMap.put("id", vehicleId);
			arrivalsMap.put("nextArrivals", nextArrivals);
			// The labels are four one-key objects in the order estimated, scheduled, stop number,
			// stop name. They are built as anonymous JSONObject subclasses that capture the
			// escaped strings above.
			arrivalsMap.put("arrivalLabels", arrivalLabels);
			

			return arrivalsMap;
		} finally {
        	// Exit is traced only if tracing was on at entry, matching the guarded traceEntry.
        	if (isTraceEnabled) {
                logger.traceExit(this, methodName);
            }
		}
	}

}
