package com.ibm.iss.trans.vap.service;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.VehicleArrival;
import com.ibm.iss.trans.vap.VehicleInList;
import com.ibm.iss.trans.vap.VehicleInMap;
import com.ibm.iss.trans.vap.VehiclePropsDialog;
import com.ibm.iss.trans.vap.bc.VehicleServiceLocal;
import com.ibm.iss.trans.vap.common.logging.VAPLogger;
import com.ibm.iss.trans.vap.geojson.FeatureCollection;
import com.ibm.iss.trans.vap.service.util.Common;
import com.ibm.iss.trans.vap.service.util.ServiceLocator;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.CacheControl;
import javax.ws.rs.core.Response;

/**
 * JAX-RS RESTful service to produce Vehicle related data
 *
 */
@Path("/vehicles")
public class VehicleResource
{
	/**
	 * One logger instance is shared by every request served by this class.
	 */
	private static VAPLogger logger = (VAPLogger) VAPLogger.singleton();

    private CacheControl cacheControlHeader;
	private VehicleServiceLocal vehicleService = null;
	
	/**
	 * Looks up the vehicle service and builds the cache header for this instance. The header is
	 * "private, max-age=1000", so a client may reuse a response for 1000 seconds but shared caches
	 * must not store it.
	 */
	public VehicleResource()
    {
        vehicleService = ServiceLocator.getService(VehicleServiceLocal.class);
        cacheControlHeader = new CacheControl();
        cacheControlHeader.setMaxAge( 1000 );
        cacheControlHeader.setPrivate( true );
    }

    /*****
     * This service will return all vehicles for a map in GeoJSON format.
     * No jpIds are required, so vehicles are not filtered by them
     * @param statuses Allows filtering of only vehicles of the desired statuses to be returned
     * @param boundingBoxCoords The bounding coordinates of the current map
     * @return JAX-RS response
     */
    @GET
    @Path("map/allVehicles")
    @Produces("application/json")
    public Response getAllVehiclesForMap( @QueryParam("bbox") List<String> boundingBoxCoords, @QueryParam("status") List<String> statuses ) throws ISSException
    {
        final String methodName = "getAllVehiclesForMap";
        // The trace level is read once so that the entry and exit traces always pair up, even if
        // the level changes during the call.
        final boolean isTraceEnabled = logger.isTraceEnabled();
        
        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
                logger.traceQueryParameter("bbox", boundingBoxCoords);
                logger.traceQueryParameter("status", statuses);
            }

            // Unlike the stop routes, bbox and status go to the service as lists, without being
            // joined into one string.
            FeatureCollection featureCollection = new FeatureCollection();

            // Select Vehicles
            List<VehicleInMap> vehicles = vehicleService.getAllVehiclesForMap(boundingBoxCoords, statuses);
            // Make GeoJSON
            if (vehicles != null && !vehicles.isEmpty())
            {
                // A null or empty service result produces an empty FeatureCollection rather than
                // an error.
                for (VehicleInMap vehicle : vehicles)
                {
                    featureCollection.addFeature(vehicle.buildGeoJsonFeature());
                }
            }

            if (isTraceEnabled)
            {
                logger.trace(this, methodName, "FeatureCollection is " + featureCollection.StringForTrace("Vehicle"));
            }

            // Last-Modified is the time the response is built, not the time the vehicle data
            // changed.
            return Response.ok(featureCollection).cacheControl( cacheControlHeader ).lastModified( new Date() ).build();
        }
        finally
        {
            // This is in finally so the exit trace is written even when the service throws.
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }
	}

    /*****
     * This service will return a list of vehicles for a map in GeoJSON format.
     * @param statuses Allows filtering of only vehicles of the desired statuses to be returned
     * @param boundingBoxCoords The bounding coordinates of the current map
     * @param jpIds Semicolon-separated keys for filtering the vehicles
     * @return JAX-RS response
     */
	@GET
	@Path("/map")
	@Produces("application/json")
	public Response getVehiclesForMap(@QueryParam("bbox") List<String> boundingBoxCoords, @QueryParam("status") List<String> statuses
            , @HeaderParam("jpIds") String jpIds ) throws ISSException {
        final String methodName = "getVehiclesForMap";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
                logger.traceQueryParameter("bbox", boundingBoxCoords);
                logger.traceQueryParameter("status", statuses);
                logger.traceQueryParameter("jpId", jpIds);
            }

            FeatureCollection featureCollection = new FeatureCollection();

            // The jpIds header must be present; a request without it gets a bad request response.
            // Whitespace around each semicolon is dropped and trailing empty pieces are removed, so
            // "12 ; 34;" gives ["12","34"]. The resulting list is fixed-size.
            if (jpIds == null)
            {
                return Response.status(Response.Status.BAD_REQUEST).build();
            }
            List<String> jpList = Arrays.asList(jpIds.split("\\s*;\\s*"));

    		// Select Vehicles
            List<VehicleInMap> vehicles = vehicleService.getVehiclesForMap(boundingBoxCoords, statuses, jpList);
    		// Make GeoJSON
            if(vehicles != null && !vehicles.isEmpty()) {
                for(VehicleInMap vehicle: vehicles) {
                    featureCollection.addFeature(vehicle.buildGeoJsonFeature());
                }
            }

            if (isTraceEnabled)
            {
                logger.trace(this, methodName, "FeatureCollection is " + featureCollection.StringForTrace("Vehicle"));
            }

            return Response.ok(featureCollection).cacheControl( cacheControlHeader ).lastModified( new Date() ).build();
        }
        finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }
    }

    /*****
     * Returns json of vehicles for given jpIds, statuses, and sort
     * @param jpIdsStr Keys for filtering the vehicles
     * @param statuses Allows filtering of only vehicles of the desired statuses to be returned
     * @param sortList Contains the column to sort the vehicles by
     * @return JAX-RS Response
     */
    @GET
    @Path("/list")
    @Produces("application/json")
    public Response getVehiclesForList(@HeaderParam("jpIds") String jpIdsStr, @QueryParam("status") List<String> statuses,
            @QueryParam("sort") List<String> sortList) throws ISSException {

        final String methodName = "getVehiclesForList";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
                logger.traceHeaderParameter("jpIds", jpIdsStr);
                logger.traceQueryParameter("status", statuses);
                logger.traceQueryParameter("sort", sortList);
            }

            List<VehicleInList> vehicles = new ArrayList<VehicleInList>();
            List<Map<String, Object>> vehiclesInListJSON = new ArrayList<Map<String, Object>>();
            ArrayList<Long> updatedTimeArray = new ArrayList<Long>();
            // The list routes parse jpIds with Common.createListFromString, not with the semicolon
            // split used by the map routes.
            List<String> jpIds = Common.createListFromString(jpIdsStr);
    		vehicles = vehicleService.getVehiclesForList(jpIds, statuses, sortList);
    		
    		if(vehicles != null && !vehicles.isEmpty()) {
    			for(VehicleInList vehicle : vehicles) {
    				// Every vehicle must have a record time, because getTime is called here
    				// without a null check.
    				Long updatedTime = vehicle.getRecordAtTime().getTime();
    				updatedTimeArray.add(updatedTime);
    			}
    			// The newest record time across all vehicles is chosen, so times of 1000, 3000 and
    			// 2000 give 3000. The list is never empty here because every vehicle added a time.
    			Long lastUpdatedLong = Collections.max(updatedTimeArray);
                Timestamp lastUpdated = new Timestamp(lastUpdatedLong);
                
                //first vehicle holds the JSON for updated time which is why its handled differently
                Map<String, Object> vehicleMap = vehicles.get(0).buildFirstVehicleJSON(lastUpdated);
                vehiclesInListJSON.add(vehicleMap);
    			// Starts at index 1 because the first vehicle was already added with the list-wide
    			// time.
    			for(int i = 1; i < vehicles.size(); i++) {
    				vehicleMap = vehicles.get(i).buildVehicleJSON();
    				vehiclesInListJSON.add(vehicleMap);
    			}
    		}
    		
    		return Response.ok(vehiclesInListJSON).cacheControl( cacheControlHeader ).lastModified( new Date() ).build();
        }
        finally
        {
            if (isTraceEnabled)
            {
                logger.traceExit(this, methodName);
            }
        }
    }

    /*****
     * Returns json of all vehicles for given statuses, and sort
     * @param statuses Allows filtering of only vehicles of the desired statuses to be returned
     * @param sortList Contains the column to sort the vehicles by
     * @return JAX-RS Response
     */
    @GET
    @Path("/list/allVehicles")
    @Produces("application/json")
    public Response getAllVehiclesForList(@QueryParam("status") List<String> statuses,
            @QueryParam("sort") List<String> sortList) throws ISSException {

        final String methodName = "getAllVehiclesForList";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
                logger.traceQueryParameter("status", statuses);
                logger.traceQueryParameter("sort", sortList);
            }

            List<VehicleInList> vehicles = new ArrayList<VehicleInList>();
            List<Map<String, Object>> vehiclesInListJSON = new ArrayList<Map<String, Object>>();
            ArrayList<Long> updatedTimeArray = new ArrayList<Long>();
            vehicles = vehicleService.getAllVehiclesForList(statuses, sortList);
            
            if(vehicles != null && !vehicles.isEmpty()) {
            	for(VehicleInList vehicle : vehicles) {
            		// Every vehicle must have a record time, because getTime is called without a
            		// null check.
            		Long updatedTime = vehicle.getRecordAtTime().getTime();
            		updatedTimeArray.add(updatedTime);
            	}
            	// The newest record time across all vehicles is chosen, and the list is non-empty
            	// because every vehicle contributed a time.
            	Long lastUpdatedLong = Collections.max(updatedTimeArray);
                Timestamp lastUpdated = new Timestamp(lastUpdatedLong);
                
                //first vehicle holds the JSON for updated time which is why its handled differently
                Map<String, Object> vehicleMap = vehicles.get(0).buildFirstVehicleJSON(lastUpdated);
                vehiclesInListJSON.add(vehicleMap);
                // Starts at index 1 because the first vehicle was already added with the list-wide
                // time.
                for(int i = 1; i < vehicles.size(); i++) {
                    vehicleMap = vehicles.get(i).buildVehicleJSON();
                    vehiclesInListJSON.add(vehicleMap);
                }
            }
    		
    		return Response.ok(vehiclesInListJSON).cacheControl( cacheControlHeader ).lastModified( new Date() ).build();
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
     * Returns the properties dialog data for the vehicle named by featureId. A missing featureId
     * reaches the service as null.
     */
    @GET
    @Path("/properties")
    @Produces("application/json")
    public Response getVehiclePropertiesForDialog(@QueryParam("featureId") String vehicleId)
    throws ISSException
    {
        final String methodName = "getVehiclePropertiesForDialog";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
                logger.traceQueryParameter("featureId", vehicleId);
            }

            VehiclePropsDialog propertiesForVehicle = vehicleService.getVehiclePropertiesDialog(vehicleId);

            return Response.ok(propertiesForVehicle).cacheControl( cacheControlHeader ).lastModified( new Date() ).build();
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
     * Here jpIds come as repeated jpId query parameters, not as the semicolon-separated header
     * used by the other routes, so no split is done. With no jpId present, JAX-RS passes an empty
     * list.
     */
    @GET
    @Path("/map/arrivals")
    @Produces("application/json")
    public Response getVehicleArrivalsForMap(@QueryParam("jpId") List<String> jpIds, @QueryParam("featureId") String vehicleId)
    throws ISSException
    {
        final String methodName = "getVehicleArrivalsForMap";
        final boolean isTraceEnabled = logger.isTraceEnabled();

        Map<String, Object> arrivalsMap  = new HashMap<String, Object>();
        try
        {
            if (isTraceEnabled)
            {
                logger.traceEntry(this, methodName);
                logger.traceQueryParameter("featureId", vehicleId);
            }

            // select next arrivals
            List<VehicleArrival> vehicleArrivals = vehicleService.getVehicleArrivalsForMap(vehicleId, jpIds);
            // The service result is wrapped together with the vehicle id so the client can match
            // the arrivals to the vehicle.
            arrivalsMap = buildJsonForVehicleArrivals(vehicleId, vehicleArrivals);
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
     * Builds {"id": featureId, "nextArrivals": nextArrivals}. The list is stored as passed, and a
     * null id or list becomes a null entry in the map.
     */
    public Map<String, Object> buildJsonForVehicleArrivals(String featureId, List<VehicleArrival> nextArrivals)
    {
        final String methodName = "buildJsonForVehicleArrivals";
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
            arrivalsMap.put("nextArrivals", nextArrivals);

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
