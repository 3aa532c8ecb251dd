package com.ibm.iss.trans.vap.service;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.StopArrival;
import com.ibm.iss.trans.vap.StopInList;
import com.ibm.iss.trans.vap.StopInMap;
import com.ibm.iss.trans.vap.StopPropsDialog;
import com.ibm.iss.trans.vap.bc.StopServiceLocal;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.geojson.FeatureCollection;
import com.ibm.iss.trans.vap.service.util.Common;
import com.ibm.iss.trans.vap.service.util.ServiceLocator;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.CacheControl;
import javax.ws.rs.core.Response;

import org.apache.commons.lang.StringUtils;

/**
 * JAX-RS RESTful service to produce Stop related data
 */

@Path("/stops")
public class StopResource 
{
	public static final String COPYRIGHT =
		    "\n\nLicensed Materials - Property of Example Vendor\n\n" +
		    "<PID of containing product>\n\n" +
		    "(C) Copyright Example Vendor 2013 All Rights Reserved\n\n" +
		    "US Government Users Restricted Rights - Use, duplication or\n" +
		    "disclosure restricted by GSA ADP Schedule Contract with\n" +
		    "Example Vendor.\n\n";
	
	/**
	 * One logger instance is shared by every request served by this class.
	 */
	private static VAPLogger logger = (VAPLogger) VAPLogger.singleton();
	
    private CacheControl cacheControlHeader;
	private StopServiceLocal stopService = null;
	
	/**
	 * Looks up the stop service and builds the cache header for this instance, and every response
	 * below reuses them. The header is "private, max-age=1000", so a client may reuse a response
	 * for 1000 seconds but shared caches must not store it.
	 */
	public StopResource()
    {
        stopService = ServiceLocator.getService( StopServiceLocal.class );
        cacheControlHeader  = new CacheControl();
        cacheControlHeader.setMaxAge( 1000 );
        cacheControlHeader.setPrivate( true );
    }
    
	/*****
	 * This service will return a list of stops in GeoJSON format
	 * @param boundingBoxCoords The bounding coordinates of the current map
	 * @param jpIds Semicolon-separated keys for filtering the stops
	 * @return JAX-RS response
	 */
	@GET
	@Path("/map")
	@Produces("application/json")
	public Response getStopsForMap(@QueryParam("bbox") List<String> boundingBoxCoords, @HeaderParam("jpIds") String jpIds) throws ISSException {
		final String methodName = "getStopsForMap";
		// The trace level is read once so that the entry and exit traces always pair up, even if
		// the level changes during the call.
		final boolean isTraceEnabled = logger.isTraceEnabled();

		FeatureCollection featureCollection = new FeatureCollection();

		try
		{
			if( isTraceEnabled )
			{
				logger.traceEntry(this, methodName);
				logger.traceQueryParameter("bbox", boundingBoxCoords);
				logger.traceHeaderParameter("jpId", jpIds);
			}
			
    		// Repeated bbox values are joined with commas, so bbox=1&bbox=2&bbox=3&bbox=4 gives
    		// "1,2,3,4". A single value of "1,2,3,4" passes through unchanged.
    		String bounds = StringUtils.join(boundingBoxCoords.toArray(),",");
    		// The jpIds header must be present; a request without it gets a bad request response.
    		// Whitespace around each semicolon is dropped and trailing empty pieces are removed, so
    		// "12 ; 34;" gives ["12","34"]. Arrays.asList returns a fixed-size list, so the service
    		// cannot add to it or remove from it.
    		if (jpIds == null)
    		{
    			return Response.status(Response.Status.BAD_REQUEST).build();
    		}
    		List<String> jpList = Arrays.asList(jpIds.split("\\s*;\\s*"));
    		List<StopInMap> stopsInMap = stopService.getStopsForMap(bounds, jpList);
    		
		    // A null or empty service result produces an empty FeatureCollection rather than an
		    // error.
		    if(stopsInMap != null && !stopsInMap.isEmpty()) {
		        for(StopInMap stopInMap: stopsInMap) {
		        	featureCollection.addFeature(stopInMap.buildGeoJsonFeature());
		        }
		    }
		    
    	    if( isTraceEnabled )
    	    {
    	    	logger.trace(this, methodName, "FeatureCollection is " + featureCollection.StringForTrace("Stop"));
    	    }

    	    // Last-Modified is the time the response is built, not the time the data changed.
    	    return Response.ok(featureCollection).cacheControl(cacheControlHeader).lastModified(new Date()).build();
		}
		finally
		{
	        // This is in finally so the exit trace is written even when the service throws.
	        if( isTraceEnabled )
	        {
	        	logger.traceExit(this, methodName);
	        }
		}
    }
	
	/*****
	 * This service will return a list of all stops in GeoJSON format
	 * @param boundingBoxCoords The bounding coordinates of the current map
	 * @return JAX-RS response
	 */
	@GET
	@Path("/map/allStops")
	@Produces("application/json")
	public Response getAllStopsForMap(@QueryParam("bbox") List<String> boundingBoxCoords) throws ISSException {
		final String methodName = "getAllStopsForMap";
		final boolean isTraceEnabled = logger.isTraceEnabled();

		FeatureCollection featureCollection = new FeatureCollection();

		try
		{
			if( isTraceEnabled )
			{
				logger.traceEntry(this, methodName);
				logger.traceQueryParameter("bbox", boundingBoxCoords);
			}
			
    		// This route takes no jpIds, so only the bounding box limits the stops.
    		String bounds = StringUtils.join(boundingBoxCoords.toArray(),",");
    		List<StopInMap> stopsInMap = stopService.getAllStopsForMap(bounds);
    		
		    if(stopsInMap != null && !stopsInMap.isEmpty()) {
		        for(StopInMap stopInMap: stopsInMap) {
		        	featureCollection.addFeature(stopInMap.buildGeoJsonFeature());
		        }
		    }
		    
    	    if( isTraceEnabled )
    	    {
    	    	logger.trace(this, methodName, "FeatureCollection is " + featureCollection.StringForTrace("Stop"));
    	    }

    	    return Response.ok(featureCollection).cacheControl(cacheControlHeader).lastModified(new Date()).build();
		}
		finally
		{
	        if( isTraceEnabled )
	        {
	        	logger.traceExit(this, methodName);
	        }
		}
    }
	
	/*****
	 * This service will return a list of stops in StopInList as JSON
	 * @param jpIdsStr Keys for filtering the stops
	 * @param sortList Contains the sort
	 * @return JAX-RS response
	 */
	@GET
	@Path("/list")
	@Produces("application/json")
	public Response getStopsForList(@HeaderParam("jpIds")String jpIdsStr, @QueryParam("sort") List<String> sortList) throws ISSException {
		final String methodName = "getStopsForList";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		
		List<Map<String, Object>> stopsInListJSON = new ArrayList<Map<String, Object>>();
		try
		{
			if( isTraceEnabled )
			{
				logger.traceEntry(this, methodName);
				logger.traceHeaderParameter("jpIds", jpIdsStr);
				logger.traceQueryParameter("sort", sortList);
			}
			
			List<StopInList> stopsInList = new ArrayList<StopInList>();
			ArrayList<Long> updatedTimeArray = new ArrayList<Long>();
			// The list routes parse jpIds with Common.createListFromString, not with the semicolon
			// split used by the map routes.
			List<String> jpIds = Common.createListFromString(jpIdsStr);
    		stopsInList = stopService.getStopsForList(jpIds, sortList);
    		
		    if(stopsInList != null && !stopsInList.isEmpty()) {
		    	for(StopInList stop : stopsInList) {
	        		// Stops without a record time are left out of the newest-time calculation but
	        		// are still listed.
	        		if(stop.getRecordAtTime() != null) {
	        			Long updatedTime = stop.getRecordAtTime().getTime();
	        			updatedTimeArray.add(updatedTime);
	        		}
	        	}
	        	// Collections.max is only called when at least one stop has a record time, because it
	        	// throws NoSuchElementException on an empty list. For example, times of 1000, 3000 and
	        	// none give 3000.
	        	Long lastUpdatedLong = updatedTimeArray.isEmpty() ? null : Collections.max(updatedTimeArray);
	        	Timestamp lastUpdated = lastUpdatedLong == null ? null : new Timestamp(lastUpdatedLong);
	        	
	        	// Only the first entry carries the newest record time of the whole list, whichever
	        	// stop the service sorted first. The loop below therefore starts at index 1 so the
	        	// first stop is not added twice.
	        	Map<String, Object> stopMap = lastUpdated == null ? stopsInList.get(0).buildStopJSON() : stopsInList.get(0).buildFirstStopJSON(lastUpdated);
	        	stopsInListJSON.add(stopMap);
	        	
		    	for(int i = 1; i < stopsInList.size(); i++) {
		    		stopMap = stopsInList.get(i).buildStopJSON();
		    		stopsInListJSON.add(stopMap);
		    	}
		    }
		    return Response.ok(stopsInListJSON).cacheControl(cacheControlHeader).lastModified(new Date()).build();
		}
		finally
		{
	        if( isTraceEnabled )
	        {
	        	logger.traceExit(this, methodName);
	        }
		}
    }
	
	/*****
	 * This service will return a list of all stops in StopInList as JSON
	 * @param sortList Contains the sort
	 * @return JAX-RS response
	 */
	@GET
	@Path("/list/allStops")
	@Produces("application/json")
	public Response getAllStopsForList(@QueryParam("sort") List<String> sortList) throws ISSException {
		final String methodName = "getAllStopsForList";
		final boolean isTraceEnabled = logger.isTraceEnabled();
		
		List<Map<String, Object>> stopsInListJSON = new ArrayList<Map<String, Object>>();
		try
		{
			if( isTraceEnabled )
			{
				logger.traceEntry(this, methodName);
				logger.traceQueryParameter("sort", sortList);
			}
			
			List<StopInList> stopsInList = new ArrayList<StopInList>();
			ArrayList<Long> updatedTimeArray = new ArrayList<Long>();
    		stopsInList = stopService.getAllStopsForList(sortList);
    		
		    if(stopsInList != null && !stopsInList.isEmpty()) {
		    	for(StopInList stop : stopsInList) {
		    		if(stop.getRecordAtTime() != null) {
		    			Long updatedTime = stop.getRecordAtTime().getTime();
		        		updatedTimeArray.add(updatedTime);
		    		}	        		
	        	}
	        	// Collections.max is only called when at least one stop has a record time, because it
	        	// throws on an empty list.
	        	Long lastUpdatedLong = updatedTimeArray.isEmpty() ? null : Collections.max(updatedTimeArray);
	        	Timestamp lastUpdated = lastUpdatedLong == null ? null : new Timestamp(lastUpdatedLong);
	        	
	        	// The first entry carries the list-wide newest time, and the remaining entries are
	        	// added from index 1.
	        	Map<String, Object> stopMap = lastUpdated == null ? stopsInList.get(0).buildStopJSON() : stopsInList.get(0).buildFirstStopJSON(lastUpdated);
	        	stopsInListJSON.add(stopMap);
	        	
		    	for(int i = 1; i < stopsInList.size(); i++) {
		    		stopMap = stopsInList.get(i).buildStopJSON();
		    		stopsInListJSON.add(stopMap);
		    	}
		    }
		    return Response.ok(stopsInListJSON).cacheControl(cacheControlHeader).lastModified(new Date()).build();
		}
		finally
		{
	        if( isTraceEnabled )
	        {
	        	logger.traceExit(this, methodName);
	        }
		}
    }
	
    /*****
     * This will return a stop's properties to be displayed in a properties dialog
     * @param stopId - Unique identifier for stop
     * @return JSON response of stop's properties
     */
    @GET
    @Path("/properties")
    @Produces("application/json")
    public Response getStopPropertiesForDialog(@QueryParam("featureId") String stopId) throws ISSException, ClassNotFoundException, SQLException, NamingException {
        // Checked exceptions from the service are not caught here and pass straight out to JAX-RS.
        final String methodName = "getStopPropertiesForDialog";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        StopPropsDialog stopPropsDialog = null;

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry( this, methodName );
                logger.traceQueryParameter("featureId", stopId);
            }
            //get the properties for stopId
            stopPropsDialog = stopService.getStopPropertiesDialog(stopId);
            return Response.ok(stopPropsDialog).cacheControl(cacheControlHeader).lastModified(new Date()).build();
        }
        finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit( this, methodName );
            }
        }        
    }

    /*****
     * This service returns the "next arrivals" for a given featureId.
     * @param jpIds - semicolon-separated keys
     * @param stopId - unique identifier for a stop
     * @return HTTP response containing JSON data
     */
    @GET
    @Path("/map/arrivals")
    @Produces("application/json")
    public Response getStopArrivalsForMap(@HeaderParam("jpIds") String jpIds, @QueryParam("featureId") String stopId)
    throws ISSException
    {
        final String methodName = "getStopArrivalsForMap";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        Map<String, Object> arrivalsMap  = new HashMap<String, Object>();

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
                logger.traceQueryParameter("featureId", stopId);
            }

            // The jpIds header must be present (else a bad request), and it is split on semicolons
            // with surrounding whitespace dropped. Only featureId is traced, not the header.
            if (jpIds == null)
            {
                return Response.status(Response.Status.BAD_REQUEST).build();
            }
            List<String> jpList = Arrays.asList(jpIds.split("\\s*;\\s*"));
            List<StopArrival> stopArrivals = stopService.getStopArrivalsForMap( stopId, jpList );
            arrivalsMap = buildJsonForStopArrivals(stopId, stopArrivals);
            return Response.ok(arrivalsMap).cacheControl( cacheControlHeader ).lastModified( new Date() ).build();
        }
        finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }
    }


    /**
     * Builds {"id": featureId, "nextArrivals": stopArrivals}. The list is stored as passed, and a
     * null id or list becomes a null entry in the map.
     */
    public Map<String, Object> buildJsonForStopArrivals(String featureId, List<StopArrival> stopArrivals)
    {
        final String methodName = "buildGeoJsonFeature";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
            }

            // Put the id and the list of arrivals into a Map
            Map<String, Object> arrivalsMap  = new HashMap<String, Object>();
            arrivalsMap.put("id", featureId);
            arrivalsMap.put("nextArrivals", stopArrivals);

            return arrivalsMap;
        }
        finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }
    }


}
