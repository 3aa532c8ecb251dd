/*
 * Serves current road traffic conditions over REST, as KML placemarks or GeoJSON features, with
 * the format chosen by the request's media type. Each endpoint starts a QueryInfo from a base SQL
 * string. appendCriteria then adds filter clauses and their parameters, and getTrafficData runs
 * the query against a JNDI DataSource and maps each row to a TrafficLevel. The chained endpoints
 * sort rows by from-node, and getChainedTrafficLevelLinks merges runs of consecutive links into
 * ChainedTrafficLevel features. Placeholders must be appended in exactly the order their values
 * are added with addNewParameter, because getTrafficData binds values by list position.
 */
package com.ibm.iss.trans.service;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.trans.common.logging.TransLogger;
import com.ibm.iss.trans.geojson.FeatureCollection;
import com.ibm.iss.trans.model.trafficlevel.BaseTrafficLevel;
import com.ibm.iss.trans.model.trafficlevel.ChainedTrafficLevel;
import com.ibm.iss.trans.model.trafficlevel.RoadSegment;
import com.ibm.iss.trans.model.trafficlevel.TrafficLevel;
import com.ibm.iss.trans.model.trafficlevel.TrafficLevel.LINE_COLOR;

import de.micromata.opengis.kml.v_2_2_0.BalloonStyle;
import de.micromata.opengis.kml.v_2_2_0.Document;
import de.micromata.opengis.kml.v_2_2_0.Kml;
import de.micromata.opengis.kml.v_2_2_0.LineStyle;
import de.micromata.opengis.kml.v_2_2_0.Style;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;

@Path("/traffic_level")
public class PemsTrafficResource {
	public static final String COPYRIGHT = 
	"\n\nLicensed Materials - Property of Northwind Systems\n\n5725D70\n\n(C) Copyright Northwind Systems 2011 All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\n" +
	"Northwind Systems\n\n";
	
	/**
	 * The derived LINKSTATUS table keeps, for each link_pk, only the row with the largest
	 * linkstatus_pk, so each link appears once with its newest status. The statement ends inside
	 * its WHERE clause, so every criterion appended later must start with " and". Geometry is
	 * returned as well-known text twice: WKTGEOM as stored, and WKTGEOM_XY after st_transform.
	 */
	private static String TRAFFIC_QUERY = "select LINKSTATUS.LINKSTATUS_PK, LINKSTATUS.LINK_PK as LINK_ID, " +
			"LINKSTATUS.LEVELOFSERVICE, LINK.LINKSPEEDLIMIT as SPEED_LIMIT, LINKSTATUS.VOLUME, LINKSTATUS.LASTUPDATETIME as FORECAST_DATE, " +
			"LINKSTATUS.CAPACITYEXISTING,  TRAFFICSPEED.AVERAGEVEHICLESPEED as SPEED, " +
			"VARCHAR(db2gse.ST_AsText(SPATIALTABLE.SPATIALGEOM), 1003) as WKTGEOM, VARCHAR(SPATIALTABLE.SPATIALGEOM..st_transform(301)..st_astext()) as WKTGEOM_XY, " +
			"LINK.LINKNAME as ROAD_NAME, LINK.LINKTYPE as CAT, TPEGLINEARLOCATION.FROM_PK as FNODE, TPEGLINEARLOCATION.TO_PK as TNODE " +
			"from (select a.* from tmdd.linkstatus a join (select link_pk, max(linkstatus_pk) as linkstatus_pk from tmdd.linkstatus group by link_pk) b on a.link_pk=b.link_pk and a.linkstatus_pk=b.linkstatus_pk)  as LINKSTATUS, " +
			"DATEX_II.TPEGLINEARLOCATION as TPEGLINEARLOCATION, TMDD.LINK as LINK,  " +
			"DATEX_II.TRAFFICSPEED as TRAFFICSPEED, GEOSPATIAL.LINK as SPATIALTABLE where TPEGLINEARLOCATION.TPEGLINEARLOCATION_PK = LINK.LINK_PK " +
			"and LINKSTATUS.LINK_PK = LINK.LINK_PK and LINKSTATUS.TRAFFICSPEED_PK = TRAFFICSPEED.TRAFFICSPEED_PK " +
			"and SPATIALTABLE.OBJECT_PK = LINK.LINK_PK ";	
			
	/**
	 * Uses the same newest-status selection as TRAFFIC_QUERY but omits the spatial and
	 * linear-location tables. Geometry and node columns come back as empty strings under the same
	 * names, so getTrafficData can read both queries alike. The single trailing placeholder takes
	 * the link key.
	 */
	private static String TRAFFIC_LINK_QUERY = "select LINKSTATUS.LINKSTATUS_PK, LINKSTATUS.LINK_PK as LINK_ID, " +
			"LINKSTATUS.LEVELOFSERVICE, LINK.LINKSPEEDLIMIT as SPEED_LIMIT, LINKSTATUS.VOLUME, LINKSTATUS.LASTUPDATETIME as FORECAST_DATE, " +
			"LINKSTATUS.CAPACITYEXISTING,  TRAFFICSPEED.AVERAGEVEHICLESPEED as SPEED, " +
			" LINK.LINKNAME as ROAD_NAME, VARCHAR('') as WKTGEOM, VARCHAR('') as WKTGEOM_XY, VARCHAR('') as FNODE, " +
			"VARCHAR('') as TNODE, LINK.LINKTYPE as CAT " +
			"from (select a.* from tmdd.linkstatus a join (select link_pk, max(linkstatus_pk) as linkstatus_pk from tmdd.linkstatus group by link_pk) b on a.link_pk=b.link_pk and a.linkstatus_pk=b.linkstatus_pk)  as LINKSTATUS, " +
			"  TMDD.LINK as LINK, DATEX_II.TRAFFICSPEED as TRAFFICSPEED  " +
			"where LINKSTATUS.LINK_PK = LINK.LINK_PK and LINKSTATUS.TRAFFICSPEED_PK = TRAFFICSPEED.TRAFFICSPEED_PK" +
			" and LINK.LINK_PK = ?";
	/**
	 * Maps each LINE_COLOR's getColor() value to a Style built once in the static block below. The
	 * same Style objects are added to every KML document this resource builds, so changing one
	 * affects all responses.
	 */
	public static final HashMap<String,Style> colorMappings = new HashMap<String, Style>();
	
	static {
		// One BalloonStyle instance is shared by all six styles, so editing this template changes
		// the balloon for every colour at once.
		BalloonStyle trafficBalloonStyle = new BalloonStyle().withText(
				"<div><h3>{name}</h3><ul>" +
	            "<li><span style=\"padding-right:5px\">Level of Service</span>{level_of_service.value}</li>" +
				"<li><span style=\"padding-right:5px\">Speed</span>{speed.value}</li>" +
	            "<li><span style=\"padding-right:5px\">Speed Limit</span>{speed_limit.value}</li>" +
				"<li><span style=\"padding-right:5px\">Category</span>{category.value}</li></ul></div>");
		
		// This block and the five after it repeat the same steps for A to E and UNKNOWN: the style
		// id is the constant's name, the line colour is its KML hex value, the width is 2, and the
		// balloon is the shared one. A new LINE_COLOR constant needs its own block here and an
		// addToStyleSelector call in both KML builders.
		Style shared_A_Style = new Style().withId(LINE_COLOR.A.name());
        LineStyle line_A_Style = shared_A_Style.createAndSetLineStyle();
        line_A_Style.setColor(LINE_COLOR.A.getKMLHexValue());
        line_A_Style.setWidth(2);
		shared_A_Style.setBalloonStyle(trafficBalloonStyle);
		colorMappings.put(LINE_COLOR.A.getColor(), shared_A_Style);
		
		Style shared_B_Style = new Style().withId(LINE_COLOR.B.name());
        LineStyle line_B_Style = shared_B_Style.createAndSetLineStyle();
        line_B_Style.setColor(LINE_COLOR.B.getKMLHexValue());
        line_B_Style.setWidth(2);
		shared_B_Style.setBalloonStyle(trafficBalloonStyle);
		colorMappings.put(LINE_COLOR.B.getColor(), shared_B_Style);
		
		Style shared_C_Style = new Style().withId(LINE_COLOR.C.name());
        LineStyle line_C_Style = shared_C_Style.createAndSetLineStyle();
        line_C_Style.setColor(LINE_COLOR.C.getKMLHexValue());
        line_C_Style.setWidth(2);
		shared_C_Style.setBalloonStyle(trafficBalloonStyle);
		colorMappings.put(LINE_COLOR.C.getColor(), shared_C_Style);
		
		Style shared_D_Style = new Style().withId(LINE_COLOR.D.name());
        LineStyle line_D_Style = shared_D_Style.createAndSetLineStyle();
        line_D_Style.setColor(LINE_COLOR.D.getKMLHexValue());
        line_D_Style.setWidth(2);
		shared_D_Style.setBalloonStyle(trafficBalloonStyle);
		colorMappings.put(LINE_COLOR.D.getColor(), shared_D_Style);		
		
		Style shared_E_Style = new Style().withId(LINE_COLOR.E.name());
        LineStyle line_E_Style = shared_E_Style.createAndSetLineStyle();
        line_E_Style.setColor(LINE_COLOR.E.getKMLHexValue());
        line_E_Style.setWidth(2);
		shared_E_Style.setBalloonStyle(trafficBalloonStyle);
		colorMappings.put(LINE_COLOR.E.getColor(), shared_E_Style);	

		Style shared_Unknown_Style = new Style().withId(LINE_COLOR.UNKNOWN.name());
        LineStyle line_Unknown_Style = shared_Unknown_Style.createAndSetLineStyle();
        line_Unknown_Style.setColor(LINE_COLOR.UNKNOWN.getKMLHexValue());
        line_Unknown_Style.setWidth(2);
		shared_Unknown_Style.setBalloonStyle(trafficBalloonStyle);
		colorMappings.put(LINE_COLOR.UNKNOWN.getColor(), shared_Unknown_Style);	
	}
	
	/**
	 * Filled on first use by getTrafficData and reused afterwards. It is an instance field, so
	 * under the JAX-RS default of one resource instance per request, the JNDI lookup happens on
	 * every request.
	 */
	private DataSource ds;
    private ISSLogger logger = TransLogger.singleton();
	   
	/**
	 * No bounding box is passed, so the only filters are category and road name. With neither
	 * given, every link that has a current status is returned.
	 */
	@GET
	@Produces("application/vnd.google-earth.kml+xml")
	public Response getTrafficLevels(@QueryParam("category") Set<String> categories, @QueryParam("roadName") String roadName, @QueryParam("layerName") String layerName)
			throws ISSException {
		QueryInfo queryInfo = new QueryInfo(TRAFFIC_QUERY);
		appendCriteria(queryInfo, categories, roadName, null);
		return getTrafficKmlForIndividualLinks( queryInfo, layerName);
	}
	
	/**
	 * The ORDER BY is appended after appendCriteria because the criteria are " and" clauses that
	 * must stay inside WHERE. Sorting by from-node puts rows in the order the chaining pass needs,
	 * since it only compares each row with the one after it.
	 */
	@GET
	@Produces("application/vnd.google-earth.kml+xml")
	@Path("/chained")
	public Response getChainedTrafficLevels(@QueryParam("category") Set<String> categories, @QueryParam("roadName") String roadName, @QueryParam("layerName") String layerName)
			throws ISSException {
		QueryInfo queryInfo = new QueryInfo(TRAFFIC_QUERY);
		appendCriteria(queryInfo, categories, roadName, null);
		queryInfo.getQueryString().append(" order by TPEGLINEARLOCATION.FROM_PK ");
		return getTrafficKmlForChainedLinks( queryInfo, layerName);
	}

	
	/**
	 * The {bbox} path segment is passed unchanged as polygon text to the spatial filter in
	 * appendCriteria.
	 */
	@GET
	@Path("/{bbox}")
	@Produces("application/vnd.google-earth.kml+xml")
	public Response getTrafficLevelsForAreaQuery(@PathParam("bbox") String boundingBoxCoords, @QueryParam("category") Set<String> categories, @QueryParam("roadName") String roadName, @QueryParam("layerName") String layerName) throws ISSException {
		QueryInfo queryInfo = new QueryInfo(TRAFFIC_QUERY);
		appendCriteria(queryInfo, categories, roadName, boundingBoxCoords );
		return getTrafficKmlForIndividualLinks( queryInfo, layerName);
	}
	
	/**
	 * Combines the bounding-box filter with from-node ordering, so only links inside the area are
	 * chained.
	 */
	@GET
	@Path("/chained/{bbox}")
	@Produces("application/vnd.google-earth.kml+xml")
	public Response getChainedTrafficLevelsForAreaQuery(@PathParam("bbox") String boundingBoxCoords, @QueryParam("category") Set<String> categories, @QueryParam("roadName") String roadName, @QueryParam("layerName") String layerName) throws ISSException {
		QueryInfo queryInfo = new QueryInfo(TRAFFIC_QUERY);
		appendCriteria(queryInfo, categories, roadName, boundingBoxCoords);
		queryInfo.getQueryString().append(" order by TPEGLINEARLOCATION.FROM_PK ");	
		return getTrafficKmlForChainedLinks( queryInfo, layerName);
	}
	
	/**
	 * Same query as getTrafficLevels. It is selected for clients that accept application/json.
	 */
	@GET
	@Produces("application/json")
	public Response getTrafficLevelsGeoJson(@QueryParam("category") Set<String> categories, @QueryParam("roadName") String roadName, @QueryParam("layerName") String layerName)
			throws ISSException {
		QueryInfo queryInfo = new QueryInfo(TRAFFIC_QUERY);
		appendCriteria(queryInfo, categories, roadName, null);
		return getTrafficGeoJsonForIndividualLinks( queryInfo, layerName);
	}
	
	/**
	 * JSON twin of getChainedTrafficLevels, with the same ordering rule.
	 */
	@GET
	@Produces("application/json")
	@Path("/chained")
	public Response getChainedTrafficLevelsGeoJson(@QueryParam("category") Set<String> categories, @QueryParam("roadName") String roadName, @QueryParam("layerName") String layerName)
			throws ISSException {
		QueryInfo queryInfo = new QueryInfo(TRAFFIC_QUERY);
		appendCriteria(queryInfo, categories, roadName, null);
		queryInfo.getQueryString().append(" order by TPEGLINEARLOCATION.FROM_PK ");
		return getTrafficGeoJsonForChainedLinks( queryInfo, layerName);
	}

	
	/**
	 * JSON twin of getTrafficLevelsForAreaQuery.
	 */
	@GET
	@Path("/{bbox}")
	@Produces("application/json")
	public Response getTrafficLevelsForAreaQueryGeoJson(@PathParam("bbox") String boundingBoxCoords, @QueryParam("category") Set<String> categories, @QueryParam("roadName") String roadName, @QueryParam("layerName") String layerName) throws ISSException {
		QueryInfo queryInfo = new QueryInfo(TRAFFIC_QUERY);
		appendCriteria(queryInfo, categories, roadName, boundingBoxCoords );
		return getTrafficGeoJsonForIndividualLinks( queryInfo, layerName);
	}
	
	/**
	 * JSON twin of getChainedTrafficLevelsForAreaQuery.
	 */
	@GET
	@Path("/chained/{bbox}")
	@Produces("application/json")
	public Response getChainedTrafficLevelsForAreaQueryGeoJson(@PathParam("bbox") String boundingBoxCoords, @QueryParam("category") Set<String> categories, @QueryParam("roadName") String roadName, @QueryParam("layerName") String layerName) throws ISSException {
		QueryInfo queryInfo = new QueryInfo(TRAFFIC_QUERY);
		appendCriteria(queryInfo, categories, roadName, boundingBoxCoords);
		queryInfo.getQueryString().append(" order by TPEGLINEARLOCATION.FROM_PK ");	
		return getTrafficGeoJsonForChainedLinks( queryInfo, layerName);
	}
	
	
    /**
     * Looks up forecast rows for a list of link ids at one moment and returns the first row as
     * JSON, or 204 No Content when nothing matches. The links query parameter is required, because
     * it is split without a null check. time must have at least 19 characters, since only its
     * first 19 are used. A shorter value raises StringIndexOutOfBoundsException.
     */
    @GET
    @Path("/details/{lon}/{lat}/{time}")
    @Produces("application/json")
    public Response getTrafficLevelAtLocation(@PathParam("lon") String lon, @PathParam("lat") String lat, @PathParam("time") String time, @QueryParam("links") String linkIds) throws ISSException {
		QueryInfo queryInfo;
		
			// Selects forecast rows whose forecast_date equals the given time and whose link is in
			// the list. The rows are then limited to the latest report_time earlier than that time
			// across the same links. The column aliases match the names getTrafficData reads, and
			// the geometry columns are empty strings.
			queryInfo = new QueryInfo("select b.link_id,b.fnode,b.tnode,b.forecast_date,b.road_name,b.cat,b.volume,b.speed,b.speed_limit,b.report_time,VARCHAR('') as WKTGEOM, VARCHAR('') as WKTGEOM_XY from (select * from tptool.link as link join (select forecast_date,link_id as link_id1,volume,speed,report_time from tptool.link_forecast)  as link_forecast on link.link_id=link_forecast.link_id1)"
					+ " as b where b.forecast_date=? and b.link_id in (" );
			// Parameters are bound in this order: forecast date, the link ids, the link ids again
			// for the subquery, then the cutoff time.
			queryInfo.addNewParameter( String.class, time.substring(0,19));
		
		    // For links "12,34" this loop appends " ? , ? " and adds the strings "12" and "34" as
		    // two parameters. An empty links value still yields one placeholder, bound to "".
		    String[] linkIdArray = linkIds.split(",");
		    
	        for( int i = 0; i < linkIdArray.length; i++){ 
	        	if( i == 0 ) {
	        		queryInfo.getQueryString().append(" ? ");	
	        	} else {
	        		queryInfo.getQueryString().append(", ? ");
	        	}
		  	    queryInfo.addNewParameter( String.class, linkIdArray[i]);		  	      
		     }		    
			queryInfo.getQueryString().append(") and b.report_time in (select max(report_time) from tptool.link_forecast where link_id in (");
	        // The ids are split a second time because the subquery needs its own placeholders and
	        // its own copies of the values.
	        String[] tptlink = linkIds.split(",");
	        for( int j = 0; j < tptlink.length; j++){ 
	        	if( j == 0 ) {
	        		queryInfo.getQueryString().append(" ? ");	
	        	} else {
	        		queryInfo.getQueryString().append(", ? ");
	        	}
	        	queryInfo.addNewParameter( String.class, tptlink[j]);		       
	        }
			// The closing placeholder is the report-time cutoff. It gets the same 19-character
			// prefix as the forecast date.
			queryInfo.getQueryString().append(") and report_time < ?)");
			queryInfo.addNewParameter( String.class, time.substring(0,19));
			
		// The query has no ORDER BY, so when several links match, the returned row is whichever
		// one the database yields first.
		List<TrafficLevel> links = getTrafficData(queryInfo);
		ResponseBuilder builder = null;
		if (links.size() != 0) {
			TrafficLevel closestLink = links.get(0);
			builder = Response.ok(closestLink);
		} else {
			builder = Response.noContent();
		}

		return builder.build();
    }
    
    /**
     * Binds the path value to the single placeholder of TRAFFIC_LINK_QUERY. Because that query
     * keeps only the newest status per link, at most one row is expected. An unknown id gives 204
     * No Content.
     */
    @GET
    @Path("/details/{linkid}")
    @Produces("application/json")
    public Response getTrafficLevelById(@PathParam("linkid") String linkId) throws ISSException {
    	QueryInfo queryInfo = new QueryInfo(TRAFFIC_LINK_QUERY);
		queryInfo.addNewParameter(String.class, linkId);
		List<TrafficLevel> links = getTrafficData(queryInfo);
		ResponseBuilder builder = null;
		if (links.size() != 0) {
			TrafficLevel closestLink = links.get(0);
			builder = Response.ok(closestLink);
		} else {
			builder = Response.noContent();
		}

		return builder.build();
    }
	
	

	
	/**
	 * Builds a KML Document named and identified by layerName, which may be null if the query
	 * parameter is missing. All six shared styles are added before any placemark. Each element
	 * from the chaining pass becomes either one aggregate placemark for a chain or one placemark
	 * for a single link, and the type check picks the cast.
	 */
	private Response getTrafficKmlForChainedLinks(QueryInfo queryInfo, String layerName) throws ISSException {
		Kml kml = new Kml();
	    Document document = kml.createAndSetDocument().withName(layerName).withId(layerName);
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.A.getColor()));
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.B.getColor()));
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.C.getColor()));
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.D.getColor()));
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.E.getColor()));
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.UNKNOWN.getColor()));

		List<BaseTrafficLevel> chainedTrafficLevels = getChainedTrafficLevelLinks(queryInfo);
		for (BaseTrafficLevel baseTrafficLevel : chainedTrafficLevels){
			if (baseTrafficLevel.getTrafficLevelType() == BaseTrafficLevel.TRAFFIC_LEVEL_TYPE.CHAINED){
				ChainedTrafficLevel chainedTrafficLevel = (ChainedTrafficLevel) baseTrafficLevel;
				document.addToFeature(chainedTrafficLevel.buildKmlAggregateLinkPlacemark());
				continue;
			}
			TrafficLevel trafficLevel = (TrafficLevel)baseTrafficLevel;
			document.addToFeature(trafficLevel.buildKmlLinkPlacemark());
		}

		// Last-Modified is the time the response is built, not the time of the newest status row.
		ResponseBuilder builder = Response.ok(kml).lastModified(new Date());
		return builder.build();
	}
	
	/**
	 * Same document setup as the chained variant, but with one placemark per row and no type
	 * dispatch.
	 */
	private Response getTrafficKmlForIndividualLinks(QueryInfo queryInfo, String layerName) throws ISSException {
		Kml kml = new Kml();
	    Document document = kml.createAndSetDocument().withName(layerName).withId(layerName);
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.A.getColor()));
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.B.getColor()));
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.C.getColor()));
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.D.getColor()));
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.E.getColor()));
		document.addToStyleSelector(colorMappings.get(LINE_COLOR.UNKNOWN.getColor()));

		List<TrafficLevel> trafficLevels = getTrafficData(queryInfo);
		for( TrafficLevel trafficLevel : trafficLevels ) {
			document.addToFeature(trafficLevel.buildKmlLinkPlacemark());
		}

		ResponseBuilder builder = Response.ok(kml).lastModified(new Date());
		return builder.build();
	}
	
	/**
	 * Dispatches on the traffic-level type like the KML chained builder, but collects GeoJSON
	 * features. layerName is not placed in the output.
	 */
	private Response getTrafficGeoJsonForChainedLinks(QueryInfo queryInfo, String layerName) throws ISSException {
		FeatureCollection featureCollection = new FeatureCollection();
		List<BaseTrafficLevel> chainedTrafficLevels = getChainedTrafficLevelLinks( queryInfo );
		for (BaseTrafficLevel baseTrafficLevel : chainedTrafficLevels){
			if (baseTrafficLevel.getTrafficLevelType() == BaseTrafficLevel.TRAFFIC_LEVEL_TYPE.CHAINED){
				ChainedTrafficLevel chainedTrafficLevel = (ChainedTrafficLevel) baseTrafficLevel;
				featureCollection.getFeatures().add(chainedTrafficLevel.buildAggregateGeoJsonFeature());
				continue;
			}
			TrafficLevel trafficLevel = (TrafficLevel)baseTrafficLevel;
			featureCollection.getFeatures().add(trafficLevel.buildGeoJsonFeature());
		}

		ResponseBuilder builder = Response.ok(featureCollection).lastModified(new Date());
		return builder.build();
	}
	
	/**
	 * Adds one GeoJSON feature per row, in query order.
	 */
	private Response getTrafficGeoJsonForIndividualLinks(QueryInfo queryInfo, String layerName) throws ISSException {
		FeatureCollection featureCollection = new FeatureCollection();
		List<TrafficLevel> trafficLevels = getTrafficData(queryInfo);
		for( TrafficLevel trafficLevel : trafficLevels ) {
			featureCollection.getFeatures().add(trafficLevel.buildGeoJsonFeature());
		}

		ResponseBuilder builder = Response.ok(featureCollection).lastModified(new Date());
		return builder.build();
	}
	
	/**
	 * Walks the rows in query order and groups each run in which every link passes
	 * checkIfNextInChain against the one after it. For example, with rows L0 to L4 where only
	 * L0→L1 and L1→L2 continue, i=0 starts a chain and adds L0, L1 and L2, stopping when L2→L3
	 * fails with chainCount=3. Then i becomes 2 and the loop increment moves it to 3, so L3 and L4
	 * each come out alone. The result is [chain(L0,L1,L2), L3, L4], and an empty input gives an
	 * empty list.
	 */
	private List<BaseTrafficLevel> getChainedTrafficLevelLinks(QueryInfo queryInfo) throws ISSException {
		String methodName = "getChainedTrafficLevelLinks";
		List<BaseTrafficLevel> chainedTrafficLevels = new ArrayList<BaseTrafficLevel>();
		List<TrafficLevel> trafficLevels = getTrafficData(queryInfo);
		TrafficLevel trafficLevel = null;
		ChainedTrafficLevel chainedtrafficLevel = null;
		int individualLinks = 0;
		int chainedLinks = 0;
		int totalLinksChained = 0;
		Object[] losArr = trafficLevels.toArray();
		int i, chainCount;
		TrafficLevel nextTrafficLevel;
		for( i = 0; i < losArr.length; i++){
			trafficLevel = (TrafficLevel) losArr[i];
			// The end-of-array test comes first so that losArr[i+1] is never read past the last
			// element. The final row is therefore always emitted alone unless an earlier chain
			// already took it.
			if ( ((i+1) == losArr.length) || !((TrafficLevel)losArr[i]).checkIfNextInChain((TrafficLevel)losArr[i+1])){
				chainedTrafficLevels.add(trafficLevel);
				individualLinks++;
			} else {
				// collect consecutive links that continue each other into one chained feature
				chainCount=1;
				chainedtrafficLevel = new ChainedTrafficLevel();
				trafficLevel = (TrafficLevel) losArr[i];
				chainedtrafficLevel.getChainedLinks().add(trafficLevel);
				nextTrafficLevel = (TrafficLevel) losArr[i+chainCount];
				// Each step compares only adjacent rows: the link last added against the candidate
				// that follows it.
				while((nextTrafficLevel != null) && (trafficLevel.checkIfNextInChain(nextTrafficLevel)) ){
					chainedtrafficLevel.getChainedLinks().add(nextTrafficLevel);
					if ( (i+chainCount+1) < losArr.length){
						trafficLevel = (TrafficLevel) losArr[i+chainCount];
						chainCount++;
						nextTrafficLevel = (TrafficLevel) losArr[i+chainCount];
					} else {
						chainCount++;
						nextTrafficLevel = null;
					}
				}
				chainedTrafficLevels.add(chainedtrafficLevel);
				totalLinksChained += chainedtrafficLevel.getChainedLinks().size();
				// Skips the rows this chain used. The minus one offsets the for-loop's own
				// increment.
				i = i + chainCount -1;
				chainedLinks++;
			}
		}
		
		// These counters exist only for the debug output. A returned feature is either an
		// individual link or a chain.
		logger.debug(this, methodName, "returned features : " +chainedTrafficLevels.size());
		logger.debug(this, methodName, "individual features : " +individualLinks);
		logger.debug(this, methodName, "totat links chained : " +totalLinksChained);
		logger.debug(this, methodName, "chained features : " +chainedLinks);
	
		return chainedTrafficLevels;		
	}

	/**
	 * Appends optional filters to the query, each starting with " and", and adds each bound value
	 * right after its placeholder so the two lists stay aligned. Empty strings and empty sets
	 * count as absent. Callers ignore the return value, because the same QueryInfo is changed in
	 * place.
	 */
	private QueryInfo appendCriteria(QueryInfo queryInfo, Set<String> categories, String roadName, String bbox ){
		// only keep segments lying inside the given bounding box
		if( bbox != null && !bbox.isEmpty() ){
			// The bbox text is bound as a CLOB parameter and turned into a multipolygon. A segment
			// is kept only when that shape fully contains its geometry, so segments that merely
			// cross the edge are left out.
			queryInfo.getQueryString().append(" and (db2gse.ST_Contains(db2gse.ST_MultiPolygon(CAST(? AS CLOB(2G))");
			queryInfo.addNewParameter(String.class, bbox);
			queryInfo.getQueryString().append(",1003),SPATIALTABLE.SPATIALGEOM) = 1)");
		} 
		

		// Categories are OR-ed inside one pair of parentheses so they don't combine with the
		// surrounding AND clauses. For example, {"X","Y"} gives " and ( LINK.LINKTYPE = ? OR
		// LINK.LINKTYPE = ? ) ". The Set's iteration order decides the parameter order, which is
		// harmless because each value is added with its own placeholder.
		if( categories != null && !categories.isEmpty() ) {
			Iterator<String> categoryIterator = categories.iterator();
			
			queryInfo.getQueryString().append(" and ( LINK.LINKTYPE = ?");
			queryInfo.addNewParameter(String.class, categoryIterator.next());
			while( categoryIterator.hasNext() )
			{										
				queryInfo.getQueryString().append(" OR LINK.LINKTYPE = ?");
				queryInfo.addNewParameter(String.class, categoryIterator.next() );
			}
			queryInfo.getQueryString().append(" ) ");
		}

		// Matching ignores case because both sides are upper-cased. A trailing "*" turns into a
		// prefix match: "main*" becomes LIKE "MAIN%". Any % or _ typed inside the name is passed
		// to LIKE as written.
		if( roadName != null && !roadName.isEmpty() ){
			if( roadName.endsWith("*") ) {
				queryInfo.getQueryString().append(" and  UPPER(LINK.LINKNAME) LIKE ?"); 
				queryInfo.addNewParameter(String.class, new StringBuilder(roadName.substring(0, roadName.length()-1).toUpperCase()).append("%").toString());
			} else {
				queryInfo.getQueryString().append(" and  UPPER(LINK.LINKNAME) = ?"); 
				queryInfo.addNewParameter(String.class, roadName.toUpperCase());
			}
		}

		return queryInfo;
	}

	
	
	/**
	 * Runs any QueryInfo and turns each result row into a TrafficLevel. Every query run here must
	 * supply the columns LINK_ID, WKTGEOM, WKTGEOM_XY, ROAD_NAME, CAT, SPEED_LIMIT, TNODE, FNODE,
	 * SPEED, VOLUME and FORECAST_DATE. Lookup, connection and SQL failures are all rethrown as
	 * ISSException after being logged.
	 */
	private List<TrafficLevel> getTrafficData(QueryInfo queryInfo) throws ISSException {
		String methodName = "getTrafficData";
	    if(logger.isFineTraceEnabled()) logger.traceEntry(this, methodName);
	    logger.debug(this, methodName, queryInfo.getQueryString().toString());
	    // The DataSource is looked up once per instance, and later calls reuse the cached
	    // reference.
	    if ( this.ds == null ){
		    try {
		    	Context ctx = new InitialContext();
		    	this.ds = (DataSource) ctx.lookup("java:comp/env/trans_TPTDS");
			    logger.debug(this, methodName, "Got datasource using jdbc/trans_TPTDS" +this.ds);
			} catch (NamingException e) {
				ISSException exValue = new ISSException(logger.formatMessage("CIHIT50002E",
						"java:comp/env/trans_datasource"), e);
				logger.exception(this, methodName, exValue);
				throw exValue;
			} catch (Exception e) {
				ISSException exValue = new ISSException(logger.formatMessage("CIHIT50002E",
						"java:comp/env/trans_datasource"), e);
				logger.exception(this, methodName, exValue);
				throw exValue;
			}
	    }

		Connection conn = null;
        try {
        	// A failed connection is rethrown at once. Nothing has been opened yet, so there is
        	// nothing to close.
        	conn = this.ds.getConnection();
        } catch (SQLException ex) {
			ISSException exValue = new ISSException(logger.formatMessage("CIHIT50003E",
					"java:comp/env/trans_TPTDS"), ex);
			logger.exception(this, methodName, exValue);
			throw exValue;
        }
        
		List<TrafficLevel> linkTrafficLevels = new ArrayList<TrafficLevel>();
		PreparedStatement stmt = null; 
		ResultSet rs = null;
	    try {
	    	stmt = conn.prepareStatement(queryInfo.getQueryString().toString());
	    
        // JDBC parameter indexes start at 1, hence x+1. Only String, Integer and Timestamp values
        // are bound, and this resource only ever adds String parameters.
        for (int x=0; x<queryInfo.getValues().size(); x++){
    		Class type = queryInfo.getTypes().get(x);
    		Object value = queryInfo.getValues().get(x);
    		logger.debug(this, methodName, "value= "+value.toString()+", "+type.getName());
    		if (type.equals(String.class)){
    			String valueStr = (String) value;
    			stmt.setString(x+1, valueStr);
    		}else if (type.equals(Integer.class)){
    			Integer valueInt = (Integer) value;
    			stmt.setInt(x+1, valueInt);
    		}else if (type.equals(Timestamp.class)){
    			Timestamp valueDate = (Timestamp) value;
    			stmt.setTimestamp(x+1, valueDate);
    		}
    	}


    	rs = stmt.executeQuery();
        String LOS = null;
    	
  		// JDBC getInt returns 0 for SQL NULL, so a missing speed, volume or speed limit arrives as
  		// 0 rather than failing.
  		while (rs.next()) {
        	RoadSegment linkDetails = new RoadSegment(rs.getString("LINK_ID"), rs.getString("WKTGEOM"), rs.getString("WKTGEOM_XY"), 
			rs.getString("ROAD_NAME"),  rs.getString("CAT"),  rs.getInt("SPEED_LIMIT"), rs.getString("TNODE"), rs.getString("FNODE"));
        	TrafficLevel trafficLevel = new TrafficLevel(linkDetails, LOS, rs.getInt("SPEED"), 
        			rs.getInt("VOLUME"), 0, rs.getTimestamp("FORECAST_DATE"));
        	// The link id becomes the TrafficLevel's id as well as its road segment's id.
        	trafficLevel.withId(rs.getString("LINK_ID"));
        	linkTrafficLevels.add(trafficLevel);
  		}
  	} catch (SQLException e) {
		ISSException exValue = new ISSException(logger.formatMessage("CIHIT50004E"), e);
		logger.exception(this, methodName, exValue);
		throw exValue;
    } finally {
    	// Resources are closed in reverse order of opening, each in its own try, so one failed
    	// close doesn't skip the others. Only the last close failure is kept and thrown after all
    	// three attempts. Per Java finally semantics, that throw replaces any SQL exception
    	// already on its way out.
    	ISSException exValue = null;
    	if (rs != null) {
            try {
            	rs.close();
            } catch (Throwable ex) {
				exValue = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
				logger.exception(this, methodName, exValue);
            }
        }
        
        if (stmt != null) {
            try {
            	stmt.close();
            } catch (Throwable ex) {
				exValue = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
				logger.exception(this, methodName, exValue);
            }
        }
        
        if (conn != null) {
            try {
            	conn.close();
            } catch (Throwable ex) {
				exValue = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
				logger.exception(this, methodName, exValue);
            }
        }
			
		conn = null;
		if (exValue != null){
			throw exValue;
		}
      }
	
		// Trace exit is logged only on success, since every failure path throws before reaching
		// here.
		if(logger.isFineTraceEnabled()) logger.traceExit(this, methodName);
		
		return linkTrafficLevels;
	}

}
