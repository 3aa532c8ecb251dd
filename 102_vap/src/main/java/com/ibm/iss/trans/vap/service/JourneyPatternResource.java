/*
 * Serves journey pattern data as JSON, both as list rows and as GeoJSON map features, by calling a
 * journey pattern service found through the service locator. The list endpoints find the newest
 * record time among the rows and put it into the first row only. The map endpoints turn a bounding
 * box into one comma-joined string and wrap each returned pattern as a feature. Every successful
 * response carries the same private Cache-Control header and a Last-Modified set to the time of
 * the response.
 */
package com.ibm.iss.trans.vap.service;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.JourneyPatternInList;
import com.ibm.iss.trans.vap.JourneyPatternInMap;
import com.ibm.iss.trans.vap.JourneyPatternPropsDialog;
import com.ibm.iss.trans.vap.bc.JourneyPatternServiceLocal;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.geojson.Feature;
import com.ibm.iss.trans.vap.geojson.FeatureCollection;
import com.ibm.iss.trans.vap.service.util.Common;
import com.ibm.iss.trans.vap.service.util.ServiceLocator;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.CacheControl;
import javax.ws.rs.core.Response;

import org.apache.commons.lang.StringUtils;

/**
 * RESTful web service query for the journey patterns list or map.
 */ 

@Path("/journeypatterns")
public class JourneyPatternResource {
	public static final String	COPYRIGHT	= "\n" +
			"\n" +
			"Licensed Materials - Property of IBM\n" +
			"\n" +
			"<PID of containing product>\n" +
			"\n" +
			"(C) Copyright IBM Corp. 2013 All Rights Reserved\n" +
			"\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n" +
			"\n";

	/**
	 * One logger instance is shared by all instances; every endpoint wraps its work in trace entry
	 * and exit calls.
	 */
	private static VAPLogger		logger						= (VAPLogger) VAPLogger.singleton();
	/**
	 * Built once per instance and attached to every response, giving "Cache-Control: private,
	 * max-age=1000", where the age is in seconds.
	 */
	private CacheControl cacheControlHeader;
	private JourneyPatternServiceLocal jpService = null;

	public JourneyPatternResource() {
		// The service is looked up once in the constructor and then used by all endpoints of this
		// instance.
		this.jpService = ServiceLocator.getService(JourneyPatternServiceLocal.class);
		cacheControlHeader = new CacheControl();
		cacheControlHeader.setMaxAge(1000);
		cacheControlHeader.setPrivate(true);
	}

	/********************************************************************
	 * journey patterns for list view GET call
	 * @param jpIdsStr journey pattern ids
	 * @param sortList sort parameters
	 * @return
	 * @throws ISSException 
	 */
	@GET
	@Path("/list")
	@Produces("application/json")
	public Response getJpsForList(@HeaderParam("jpIds") String jpIdsStr, @QueryParam("sort") List<String> sortList) throws ISSException {
		final String methodName = "getJpsForList";
		boolean isTraceEnabled = logger.isTraceEnabled();
		List<Map<String,Object>> jpsInListJSON = new ArrayList<Map<String,Object>>();
		try {
			if (isTraceEnabled){
				logger.traceEntry(this, methodName);
				logger.traceHeaderParameter("jpIds", jpIdsStr);
				logger.traceQueryParameter("sort", sortList);              
			}

			List<JourneyPatternInList> jpsInList = new ArrayList<JourneyPatternInList>();
			ArrayList<Long> updatedTimeArray = new ArrayList<Long>();
			List<String> jpIds = Common.createListFromString(jpIdsStr);

			// The service result replaces the list created just above. The ids come from the jpIds
			// header and the sort keys from repeated "sort" query values.
			jpsInList = jpService.getJpsForList(jpIds, sortList);
			
			// A null or empty result skips all building, and the response body is then an empty
			// JSON array.
			if(jpsInList != null && !jpsInList.isEmpty()){
				for(JourneyPatternInList jp: jpsInList){
					Long updatedTime = jp.getRecordAtTime().getTime();
					updatedTimeArray.add(updatedTime);
				}
				

				// The list is non-empty here, so max cannot fail. For record times of 1000, 5000
				// and 3000 ms, lastUpdated becomes 5000.
				Long lastUpdatedLong = Collections.max(updatedTimeArray);
				Timestamp lastUpdated = new Timestamp(lastUpdatedLong);
				// Only the first row carries lastUpdated. The rest are built without it and keep
				// the order the service returned.
				Map<String, Object> jpMap = jpsInList.get(0).buildFirstJpJSON(lastUpdated);
				jpsInListJSON.add(jpMap);

				for(int i=1; i<jpsInList.size(); i++){
					jpMap = jpsInList.get(i).buildJpJSON();
					jpsInListJSON.add(jpMap);
				}

			}

			// Last-Modified is the current time, not lastUpdated, which travels only inside the
			// first row.
			return Response.ok(jpsInListJSON).cacheControl(cacheControlHeader).lastModified(new Date()).build();
		}
		finally{
			if (isTraceEnabled) logger.traceExit (this, methodName);
		}
	}

	/********************************************************************
	 * journey patterns for list view GET call for page load (all journey patterns)
	 * @param sortList sort parameters
	 * @return
	 * @throws ISSException 
	 */
	@GET
	@Path("/list/allJourneyPatterns")
	@Produces("application/json")
	public Response getAllJpsForList(@QueryParam("sort") List<String> sortList) throws ISSException {
		final String methodName = "getAllJpsForList";
		boolean isTraceEnabled = logger.isTraceEnabled();
		List<Map<String,Object>> jpsInListJSON = new ArrayList<Map<String,Object>>();
		try {
			if (isTraceEnabled){
				logger.traceEntry(this, methodName);
				logger.traceQueryParameter("sort", sortList);              
			}

			List<JourneyPatternInList> jpsInList = new ArrayList<JourneyPatternInList>();
			ArrayList<Long> updatedTimeArray = new ArrayList<Long>();

			// Same flow as getJpsForList, but with no id filter: the service returns all journey
			// patterns in the requested sort order.
			jpsInList = jpService.getAllJpsForList(sortList);
			if(jpsInList != null && !jpsInList.isEmpty()){

				for(JourneyPatternInList jp: jpsInList){
					Long updatedTime = jp.getRecordAtTime().getTime();
					updatedTimeArray.add(updatedTime);
				}

				Long lastUpdatedLong = Collections.max(updatedTimeArray);
				Timestamp lastUpdated = new Timestamp(lastUpdatedLong);
				Map<String, Object> jpMap = jpsInList.get(0).buildFirstJpJSON(lastUpdated);
				jpsInListJSON.add(jpMap);

				for(int i=1; i<jpsInList.size(); i++){
					jpMap = jpsInList.get(i).buildJpJSON();
					jpsInListJSON.add(jpMap);
				}
			}

			return Response.ok(jpsInListJSON).cacheControl(cacheControlHeader).lastModified(new Date()).build();
		}
		finally{
			if (isTraceEnabled) logger.traceExit (this, methodName);
		}
	}

	/********************************************************************
	 * journey patterns for map view GET call
	 * @param boundingBoxCoords bounding box coordinates
	 * @param zoomLevel map zoom level
	 * @param jpIds journey pattern ids separated by ';'
	 * @return
	 * @throws ISSException 
	 */
	@GET
	@Path("/map/{bbox}/{zoom}")
	@Produces("application/json")
	public Response getJpsForMap (@PathParam("bbox") List<String> boundingBoxCoords, @PathParam("zoom") int zoomLevel, @HeaderParam("jpIds") String jpIds) throws ISSException{
		final String methodName = "getJpsForMap";
		boolean isTraceEnabled = logger.isTraceEnabled();
		FeatureCollection	featureCollection = new FeatureCollection();

		try {
			if (isTraceEnabled){
				logger.traceEntry(this, methodName);
				logger.tracePathParameter("bbox", boundingBoxCoords);
				logger.tracePathParameter("zoom", zoomLevel); 
				logger.traceQueryParameter("jpId", jpIds);
			}

			// The bbox elements are joined with commas, so ["a","b"] gives "a,b", and a
			// one-element list passes its value unchanged.
			String bounds = StringUtils.join(boundingBoxCoords.toArray(), ",");
			// The jpIds header is required; a request without it gets a bad request response. Ids
			// are separated by ';' and the whitespace around them is trimmed, so "12 ; 15;20" gives
			// ["12","15","20"]. Trailing separators are dropped, and an empty header yields one
			// empty id.
			if (jpIds == null) {
				// Returning inside try still runs the finally block, so the trace exit is logged.
				return Response.status(Response.Status.BAD_REQUEST).build();
			}
			// Arrays.asList gives a fixed-size view of the split array, so the service cannot add
			// to it or remove from it.
			List<String> jpList = Arrays.asList(jpIds.split("\\s*;\\s*"));
			
			// zoomLevel is only traced and is not passed on; the service receives just the ids and
			// the bounds.
			List<JourneyPatternInMap> jpsInMap = jpService.getJpsForMap(jpList, bounds);

			// Each pattern becomes one GeoJSON feature, added in the order the service returned.
			for(JourneyPatternInMap jpInMap : jpsInMap){
				Feature feature = jpInMap.buildGeoJsonFeature();
				featureCollection.addFeature(feature);

			}

			if(isTraceEnabled){
				// The trace text is built only when tracing is on, so the feature collection is
				// not stringified otherwise.
				logger.trace(this, methodName, ("FeatureCollection is " + featureCollection.StringForTrace("JourneyPattern")) );
			}

			// The collection object is handed to the registered JSON provider for serialization.
			return Response.ok(featureCollection).cacheControl(cacheControlHeader).lastModified(new Date()).build();	
		}
		finally{
			if (isTraceEnabled) logger.traceExit (this, methodName);
		}
	}

	/********************************************************************
	 * all journey patterns for map view GET call with no jp id for page load
	 * @param boundingBoxCoords bounding box coordinates
	 * @param zoomLevel map zoom level
	 * @return
	 * @throws ISSException 
	 */
	@GET
	@Path("/map/allJourneyPatterns/{bbox}/{zoom}")
	@Produces("application/json")
	public Response getAllJpsForMap (@PathParam("bbox") List<String> boundingBoxCoords, @PathParam("zoom") int zoomLevel) throws ISSException{
		final String methodName = "getAllJpsForMap";
		boolean isTraceEnabled = logger.isTraceEnabled();
		FeatureCollection	featureCollection = new FeatureCollection();

		try {
			if (isTraceEnabled){
				logger.traceEntry(this, methodName);
				logger.tracePathParameter("bbox", boundingBoxCoords);
				logger.tracePathParameter("zoom", zoomLevel); 
			}

			String bounds = StringUtils.join(boundingBoxCoords.toArray(), ",");
			// The same as getJpsForMap without an id list, so every journey pattern inside the
			// bounds is returned.
			List<JourneyPatternInMap> jpsInMap = jpService.getAllJpsForMap(bounds); 

			for(JourneyPatternInMap jpInMap : jpsInMap){
				Feature feature = jpInMap.buildGeoJsonFeature();
				featureCollection.addFeature(feature);

			}

			if(isTraceEnabled){
				logger.trace(this, methodName, ("FeatureCollection is " + featureCollection.StringForTrace("JourneyPattern")) );
			}

			return Response.ok(featureCollection).cacheControl(cacheControlHeader).lastModified(new Date()).build();	
		}
		finally{
			if (isTraceEnabled) logger.traceExit (this, methodName);
		}
	}

	/********************************************************************
	 * get journey pattern properties for dialog
	 * @param jpId journey pattern id
	 * @return
	 * @throws SQLException 
	 * @throws ISSException 
	 * @throws ClassNotFoundException 
	 * @throws NamingException 
	 */
	@GET
	@Path("/properties")
	@Produces("application/json")
	public Response getJpPropertiesForDialog(@QueryParam("featureId")String jpId) throws ISSException, ClassNotFoundException, SQLException, NamingException{
		final String methodName = "getJpPropertiesForDialog";
		boolean isTraceEnabled = logger.isTraceEnabled();
		JourneyPatternPropsDialog jpPropsDialog = null;
		try {
			if (isTraceEnabled){
				logger.traceEntry(this, methodName);
				logger.traceQueryParameter("featureId", jpId);              
			}

			// The id comes from the "featureId" query parameter. If it is absent, null is passed
			// to the service.
			jpPropsDialog = jpService.getJpPropertiesDialog(jpId);	
			// The dialog object is serialized as returned; a null result gives an OK response with
			// no entity.
			return Response.ok(jpPropsDialog).cacheControl(cacheControlHeader).lastModified(new Date()).build();
		}
		finally{
			if (isTraceEnabled) logger.traceExit (this, methodName);
		}
	}
}
