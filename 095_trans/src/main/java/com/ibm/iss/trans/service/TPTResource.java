/*
 * Serves a JAX-RS GET endpoint that reads forecast rows for road links from a spatial database,
 * merges runs of connected links into chained features and returns them as a GeoJSON
 * FeatureCollection. A request starts in getForecastedChainedTrafficLevelsGeoJson, which builds a
 * QueryInfo from the base SQL, a one-minute time window and optional filters. It then passes
 * through getForecastedTrafficGeoJsonForChainedLinks to getForecastedChainedTrafficLevelLinks,
 * which groups the rows that getTrafficForecastData reads. That last method resolves the
 * DataSource once per instance, asks PredictionDataCache before querying and starts a
 * CachingThread after each database read. Query parameters are bound by position, so they must be
 * registered in the order their placeholders appear in the SQL text.
 */
package com.ibm.iss.trans.service;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;
import com.ibm.iss.trans.geojson.FeatureCollection;
import com.ibm.iss.trans.model.trafficlevel.BaseTrafficLevel;
import com.ibm.iss.trans.model.trafficlevel.ChainedTrafficLevel;
import com.ibm.iss.trans.model.trafficlevel.RoadSegment;
import com.ibm.iss.trans.model.trafficlevel.TrafficLevel;
import com.ibm.iss.trans.model.trafficlevel.TrafficLevel.LINE_COLOR;
import com.ibm.iss.trans.service.util.CachingThread;
import com.ibm.iss.trans.service.util.PredictionDataCache;

import de.micromata.opengis.kml.v_2_2_0.BalloonStyle;
import de.micromata.opengis.kml.v_2_2_0.LineStyle;
import de.micromata.opengis.kml.v_2_2_0.Style;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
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
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

/**
 * The {@link TPTResource} class provides forecasted traffic data from the TPTOOL
 * database. The results are unpacked and rendered to GeoJSON, an open standard format
 * designed for representing simple geographical features, along with the non-spatial
 * attributes based on the {@link RoadSegment} class structure.
 */

@Path("/tpt_level")
public class TPTResource {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n5725D70" +
                                           "\n\n(C) Copyright Acme Corp. 2012 All Rights Reserved" +
                                           "\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with" +
                                           "\nAcme Corp.\n\n";
    
    /**
     * Base query with exactly two placeholders, the lower and upper bounds on forecast_date, so
     * the two timestamps must be the first parameters registered. It joins tptool.LINK to
     * GEOSPATIAL.LINK on LINK_ID = OBJECT_PK, then joins the forecast rows on the same key. It
     * returns the geometry twice, once transformed and once untransformed. LEVELOFSERVICE is
     * selected as a constant null and CAPACITYEXISTING as 0. The text ends inside the where
     * clause, so later criteria can be appended as " and ..." fragments.
     */
    private static String TPT_QUERY = "select LINK_FORECAST.LINK_ID as LINK_PK, "
                                      + "SPATIALTABLE.LINK_ID, "
                                      + "null as LEVELOFSERVICE,"
                                      + " SPATIALTABLE.SPEED_LIMIT,"
                                      + "LINK_FORECAST.VOLUME, "
                                      + "LINK_FORECAST.FORECAST_DATE,"
                                      + "LINK_FORECAST.REPORT_TIME, "
                                      + "0 as CAPACITYEXISTING,"
                                      + "LINK_FORECAST.SPEED,"
                                      + "VARCHAR(SPATIALTABLE.SPATIALGEOM..st_transform(301)..st_astext()) as WKTGEOM_XY,"
                                      + "VARCHAR(db2gse.ST_AsText(SPATIALTABLE.SPATIALGEOM), 1003) as WKTGEOM,"
                                      + "SPATIALTABLE.ROAD_NAME,"
                                      + " SPATIALTABLE.CAT,"
                                      + " SPATIALTABLE.TNODE,"
                                      + " SPATIALTABLE.FNODE"
                                      + " from ( "
                                      + "select * from tptool.LINK as LINK join (select * from GEOSPATIAL.LINK) as SPATIALTABLE on LINK.LINK_ID=SPATIALTABLE.OBJECT_PK) as SPATIALTABLE,tptool.LINK_FORECAST as LINK_FORECAST "
                                      + "where forecast_date between ? and ? "
                                      + " and LINK_FORECAST.LINK_ID=SPATIALTABLE.OBJECT_PK";
    
    /**
     * Shared KML styles keyed by each LINE_COLOR's getColor() string, filled once by the static
     * block below. There are six entries, A through E and UNKNOWN. The map is public and mutable,
     * so any writer changes it for every user of this class.
     */
    public static final HashMap<String, Style> colorMappings = new HashMap<String, Style>();
    /**
     * Resolved lazily on the first database read and then reused by this instance; null means the
     * JNDI lookup has not succeeded yet.
     */
    private DataSource ds;
    private ISSLogger logger = TPTLogger.singleton();

    static {

        // One balloon template is shared by all six styles. The brace placeholders are kept in the
        // text exactly as written, so each line color shows the same popup fields.
        BalloonStyle trafficBalloonStyle = new BalloonStyle().withText("<div><h3>{name}</h3>" +
                                                                       "<ul><li><span style=\"padding-right:5px\">Level of Service</span>{level_of_service.value}</li>" +
                                                                       "<li><span style=\"padding-right:5px\">Speed</span>{speed.value}</li>" +
                                                                       "<li><span style=\"padding-right:5px\">Speed Limit</span>{speed_limit.value}</li>" +
                                                                       "<li><span style=\"padding-right:5px\">Category</span>{category.value}</li>" +
                                                                       "</ul></div>");

        // Each block below follows the same pattern: the style id is the enum constant's name, the
        // line uses that constant's KML hex color with width 2.0, and the map key is the
        // constant's getColor() value.
        Style shared_A_Style = new Style().withId(LINE_COLOR.A.name());
        LineStyle line_A_Style = shared_A_Style.createAndSetLineStyle();
        line_A_Style.setColor(LINE_COLOR.A.getKMLHexValue());
        line_A_Style.setWidth(2.0);
        shared_A_Style.setBalloonStyle(trafficBalloonStyle);
        colorMappings.put(LINE_COLOR.A.getColor(), shared_A_Style);

        Style shared_B_Style = new Style().withId(LINE_COLOR.B.name());
        LineStyle line_B_Style = shared_B_Style.createAndSetLineStyle();
        line_B_Style.setColor(LINE_COLOR.B.getKMLHexValue());
        line_B_Style.setWidth(2.0);
        shared_B_Style.setBalloonStyle(trafficBalloonStyle);
        colorMappings.put(LINE_COLOR.B.getColor(), shared_B_Style);

        Style shared_C_Style = new Style().withId(LINE_COLOR.C.name());
        LineStyle line_C_Style = shared_C_Style.createAndSetLineStyle();
        line_C_Style.setColor(LINE_COLOR.C.getKMLHexValue());
        line_C_Style.setWidth(2.0);
        shared_C_Style.setBalloonStyle(trafficBalloonStyle);
        colorMappings.put(LINE_COLOR.C.getColor(), shared_C_Style);

        Style shared_D_Style = new Style().withId(LINE_COLOR.D.name());
        LineStyle line_D_Style = shared_D_Style.createAndSetLineStyle();
        line_D_Style.setColor(LINE_COLOR.D.getKMLHexValue());
        line_D_Style.setWidth(2.0);
        shared_D_Style.setBalloonStyle(trafficBalloonStyle);
        colorMappings.put(LINE_COLOR.D.getColor(), shared_D_Style);

        Style shared_E_Style = new Style().withId(LINE_COLOR.E.name());
        LineStyle line_E_Style = shared_E_Style.createAndSetLineStyle();
        line_E_Style.setColor(LINE_COLOR.E.getKMLHexValue());
        line_E_Style.setWidth(2.0);
        shared_E_Style.setBalloonStyle(trafficBalloonStyle);
        colorMappings.put(LINE_COLOR.E.getColor(), shared_E_Style);

        // UNKNOWN gets its own entry, so a lookup with the UNKNOWN color string still finds a
        // style.
        Style shared_Unknown_Style = new Style().withId(LINE_COLOR.UNKNOWN.name());
        LineStyle line_Unknown_Style = shared_Unknown_Style.createAndSetLineStyle();
        line_Unknown_Style.setColor(LINE_COLOR.UNKNOWN.getKMLHexValue());
        line_Unknown_Style.setWidth(2.0);
        shared_Unknown_Style.setBalloonStyle(trafficBalloonStyle);
        colorMappings.put(LINE_COLOR.UNKNOWN.getColor(), shared_Unknown_Style);

    }

   

    /**
     * Returns chained traffic links with the forecasted highest level of traffic rolled up with the appropriate
     * level of service.
     */
    @GET
    @Produces("application/json")
    @Path("/forecast")
    public Response getForecastedChainedTrafficLevelsGeoJson(@QueryParam("category") Set<String> categories,
                                                             @QueryParam("roadName") String roadName,
                                                             @QueryParam("layerName") String layerName,
                                                             @QueryParam("time") Timestamp time) throws ISSException
    {

        final String methodName = "getForecastedChainedTrafficLevelsGeoJson";
        logger.traceEntry(this, methodName);

        // The request time sets both bounds of the window and is the Last-Modified fallback, so
        // nothing can proceed without it. This return happens before any database work and without
        // a traceExit call.
        if (time == null)
        {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }
        // Query a one-minute window starting at the requested time
        Timestamp time2 = new Timestamp(time.getTime());
        // Date.setMinutes rolls over into the hour and day. So 23:59 gives 00:00 of the next day,
        // and BETWEEN then covers both ends of the one-minute window inclusively. A null time is
        // answered with a bad request above.
        time2.setMinutes(time.getMinutes() + 1);

        // Get the data only for the last TPT "run"
        QueryInfo queryInfo = new QueryInfo(TPT_QUERY);
        // The two timestamps fill the two BETWEEN placeholders in TPT_QUERY. They must be added
        // before appendCriteria registers any filter values, because binding follows the order of
        // registration.
        queryInfo.addNewParameter(Timestamp.class, time);
        queryInfo.addNewParameter(Timestamp.class, time2);
        // No bounding box is passed here, so appendCriteria adds only the category and road-name
        // clauses. Their String parameters follow the two timestamps. For example, categories
        // {"1","2"} register parameters 3 and 4.
        appendCriteria(queryInfo, categories, roadName, null);
        
        //get the last forecast time from tptool_config table
        queryInfo.getQueryString()
                 .append(" and LINK_FORECAST.REPORT_TIME=(select TIMESTAMP_VALUE from TPTOOL.TPTOOL_CONFIG WHERE CONFIG_NAME = 'LASTFORECAST') order by SPATIALTABLE.TNODE ");
     
        // The request time goes along so the response still gets a Last-Modified value when no
        // unchained link supplies one.
        return getForecastedTrafficGeoJsonForChainedLinks(queryInfo, layerName, time);
    }

    /**
     * This private method is used to retrieve the forecasted traffic data for chained segments.
     * 
     * @param queryStr
     * @param layerName
     * @param reqTime
     * @return a {@link Response} carrying the GeoJSON {@link FeatureCollection} built from the segments
     * @throws ISSException
     */
    private Response getForecastedTrafficGeoJsonForChainedLinks(QueryInfo queryStr, String layerName, Timestamp reqTime) throws ISSException
    {

        final String methodName = "getForecastedTrafficGeoJsonForChainedLinks";
        Timestamp timeStamp = null;
        logger.traceEntry(this, methodName);
        FeatureCollection featureCollection = new FeatureCollection();
        // The list mixes ChainedTrafficLevel and TrafficLevel objects in the order the grouping
        // produced them, and the features are added in that same order.
        List<BaseTrafficLevel> chainedTrafficLevels = getForecastedChainedTrafficLevelLinks(queryStr);
        for (BaseTrafficLevel baseTrafficLevel : chainedTrafficLevels)
        {
            // The type tag chooses the downcast. Chained entries become one aggregate feature
            // built from all their links.
            if (baseTrafficLevel.getTrafficLevelType() == BaseTrafficLevel.TRAFFIC_LEVEL_TYPE.CHAINED)
            {
                ChainedTrafficLevel chainedTrafficLevel = (ChainedTrafficLevel)baseTrafficLevel;
                featureCollection.getFeatures().add(chainedTrafficLevel.buildAggregateGeoJsonFeature());
            }
            else
            {
                TrafficLevel trafficLevel = (TrafficLevel)baseTrafficLevel;
                // Only the first unchained link sets the timestamp, and chained entries never set
                // it. For example, with entries [chain, link(10:05), link(10:06)], the value is
                // 10:05.
                if (timeStamp == null)
                {
                    timeStamp = trafficLevel.getLastUpdated();
                }
                featureCollection.getFeatures().add(trafficLevel.buildGeoJsonFeature());
            }

        }
       // The fallback covers an empty result or a result made only of chains.
       if(timeStamp==null)
       {
          timeStamp = reqTime; 
       }
       // The FeatureCollection becomes the entity, and the chosen timestamp becomes the
       // Last-Modified header.
       Response.ResponseBuilder builder = Response.ok(featureCollection).lastModified(timeStamp); 
       logger.traceExit(this, methodName);

        return builder.build();
    }


    /**
     * This private method is used to retrieve the forecasted traffic data as a {@link List} of
     * {@link BaseTrafficLevel} parsed from the resultset, with consecutive links merged into
     * {@link ChainedTrafficLevel} objects.
     * 
     * @param queryStr
     * @return the {@link List} of individual and chained traffic levels unpacked from the result set
     * @throws ISSException
     */
    private List<BaseTrafficLevel> getForecastedChainedTrafficLevelLinks(QueryInfo queryStr) throws ISSException
    {
        final String methodName = "getChainedTrafficLevelLinks";
        logger.traceEntry(this, "getChainedTrafficLevelLinks");

        List<BaseTrafficLevel> chainedTrafficLevels = new ArrayList<BaseTrafficLevel>();
        List<TrafficLevel> trafficLevels = getTrafficForecastData(queryStr);
        int individualLinks = 0;
        int chainedLinks = 0;
        int totalLinksChained = 0;

        // The grouping needs index access to look one element ahead, so the list is copied to an
        // array.
        Object[] losArr = trafficLevels.toArray();
        for (int i = 0; i < losArr.length; i++)
        {

            TrafficLevel trafficLevel = (TrafficLevel)losArr[i];


            // The last element has no successor, so it is always added as an individual link in
            // the else branch below.
            if ((i + 1) != losArr.length)
            {

                // Only adjacent rows are compared, so the "order by SPATIALTABLE.TNODE" clause
                // added to the query decides which links can end up in one chain.
                if (((TrafficLevel)losArr[i]).checkIfNextInChain(((TrafficLevel)losArr[i + 1])))
                {
                    // chainCount is how many elements from index i on have been placed in the
                    // chain so far. It starts at 1 for losArr[i] and is used below to move i past
                    // the whole chain.
                    int chainCount = 1;
                    ChainedTrafficLevel chainedtrafficLevel = new ChainedTrafficLevel();
                    trafficLevel = (TrafficLevel)losArr[i];
                    chainedtrafficLevel.getChainedLinks().add(trafficLevel);

                    TrafficLevel nextTrafficLevel = (TrafficLevel)losArr[i + chainCount];
                    // The first pass repeats the test from the if above, so the first successor is
                    // always added. The loop then walks forward, pairing each newly added link
                    // with the element after it. For example, with [a,b,c,d] where a→b and b→c
                    // chain but c→d does not, the chain is a,b,c, chainCount ends at 3, and d is
                    // handled on the next outer pass.
                    while (nextTrafficLevel != null && trafficLevel.checkIfNextInChain(nextTrafficLevel))
                    {
                        chainedtrafficLevel.getChainedLinks().add(nextTrafficLevel);
                        // Looks ahead one more slot only while it exists. Otherwise next is set to
                        // null so the loop stops at the array end.
                        if (i + chainCount + 1 < losArr.length)
                        {
                            trafficLevel = (TrafficLevel)losArr[i + chainCount];
                            ++chainCount;
                            nextTrafficLevel = (TrafficLevel)losArr[i + chainCount];
                        }
                        else
                        {
                            // The count is still raised for the final link so that the jump below
                            // lands past it. For example, with n = 2 and a→b, chainCount becomes 2
                            // and i becomes 1; the loop's i++ then ends iteration.
                            ++chainCount;
                            nextTrafficLevel = null;
                        }
                    }
                    chainedTrafficLevels.add(chainedtrafficLevel);
                    totalLinksChained += chainedtrafficLevel.getChainedLinks().size();
                    // Subtracting 1 offsets the loop's own i++, so the next pass starts at the
                    // first element not in this chain. In the [a,b,c,d] example, i = 0 + 3 - 1 =
                    // 2, and the next pass examines index 3.
                    i = i + chainCount - 1;
                    chainedLinks++;
                }
                else
                {
                    // A link that does not chain to its successor is kept as-is. It may still be
                    // the successor of a preceding chain only if that chain did not already
                    // consume it, which the index jump guarantees.
                    chainedTrafficLevels.add(trafficLevel);
                    individualLinks++;
                }
            }
            else
            {
                chainedTrafficLevels.add(trafficLevel);
                individualLinks++;
            }
        }
        // These counts come from the loop above. Returned features equal individual features plus
        // chained features, while total links chained counts every link inside the chains.
        logger.debug(this, "getChainedTrafficLevelLinks", new StringBuilder("returned features : ").append(chainedTrafficLevels.size()).toString());
        logger.debug(this, "getChainedTrafficLevelLinks", new StringBuilder("individual features : ").append(individualLinks).toString());
        logger.debug(this, "getChainedTrafficLevelLinks", new StringBuilder("totat links chained : ").append(totalLinksChained).toString());
        logger.debug(this, "getChainedTrafficLevelLinks", new StringBuilder("chained features : ").append(chainedLinks).toString());

        logger.traceExit(this, "getChainedTrafficLevelLinks");
        return chainedTrafficLevels;
    }

    /**
     * This method appends the where clauses for the given criteria to the query
     * and registers their parameters.
     * 
     * @param queryInfo
     * @param categories
     * @param roadName
     * @param bbox
     * @return the same {@link QueryInfo} with the criteria appended
     */
    private QueryInfo appendCriteria(QueryInfo queryInfo, Set<String> categories, String roadName, String bbox)
    {
        // The box text is split on commas only to test whether anything was supplied. The clause
        // itself embeds the original bbox string.
        List<String> boundingBoxCoords = splitPathSegment(bbox);
        if ((boundingBoxCoords != null) && (!boundingBoxCoords.isEmpty()))
        {

            queryInfo.getQueryString().append(new StringBuilder(" and (db2gse.ST_Contains(db2gse.ST_MultiPolygon('")
                                                                    .append(bbox)
                                                                    .append("',1003),SPATIALTABLE.SPATIALGEOM) = 1)")
                                                                    .toString());

        }


        // Builds one parenthesized OR group with one placeholder per category, in the set's
        // iteration order. For example, {"1","2"} appends " and ( SPATIALTABLE.CAT = ? OR
        // SPATIALTABLE.CAT = ? ) " and registers "1" and "2" in that order.
        if (categories != null && !categories.isEmpty())
        {
            Iterator<String> categoryIterator = categories.iterator();
            queryInfo.getQueryString().append(" and ( SPATIALTABLE.CAT = ?");
            queryInfo.addNewParameter(String.class, categoryIterator.next());

            while (categoryIterator.hasNext())
            {
                queryInfo.getQueryString().append(" OR SPATIALTABLE.CAT = ?");
                queryInfo.addNewParameter(String.class, categoryIterator.next());
            }
            queryInfo.getQueryString().append(" ) ");
        }
        // Matching is case-insensitive because both the column and the value are upper-cased.
        if (roadName != null && !roadName.isEmpty())
        {

            // A trailing asterisk becomes a prefix search. For example, "main*" is bound as
            // "MAIN%" with LIKE, while "Main St" is bound as "MAIN ST" with equality.
            if (roadName.endsWith("*"))
            {
                queryInfo.getQueryString().append(" and  UPPER(SPATIALTABLE.ROAD_NAME) LIKE ?");
                queryInfo.addNewParameter(String.class, new StringBuilder(roadName.substring(0, roadName.length() - 1).toUpperCase()).append("%").toString());
            }
            else
            {
                queryInfo.getQueryString().append(" and  UPPER(SPATIALTABLE.ROAD_NAME) = ?");
                queryInfo.addNewParameter(String.class, roadName.toUpperCase());
            }
        }

        return queryInfo;
    }

    /**
     * This method formats the data collected from the datasource into {@link TrafficLevel} objects.
     */
    private List<TrafficLevel> getTrafficForecastData(QueryInfo queryInfo) throws ISSException
    {

        final String methodName = "getTrafficForecastData";
        logger.traceEntry(this, methodName);
        boolean isCacheAvailable = false;

        logger.debug(this, methodName, queryInfo.getQueryString().toString());

        // The lookup runs only while ds is still null. On failure ds stays null, so the next call
        // tries again and each failure surfaces as an ISSException.
        if (ds == null)
        {
            try
            {


                Context ctx = new InitialContext();
                // The lookup uses the component environment name java:comp/env/trans_TPTDS, even
                // though the log and exception text mention jdbc/trans_TPTDS.
                ds = (DataSource)ctx.lookup("java:comp/env/trans_TPTDS");
                logger.debug(this, methodName, new StringBuilder("Got datasource using jdbc/trans_TPTDS").append(ds)
                                                                                                          .toString());

            }
            catch (NamingException e)
            {

                logger.debug(this, methodName, "Could not get resource ref using jdbc/trans_TPTDS");
                throw new ISSException("Could not get resource ref using jdbc/trans_TPTDS", e);
            }
            catch (Exception e)
            {
                logger.debug(this, methodName, "Could not get resource ref using jdbc/trans_TPTDS");
                throw new ISSException("Could not get resource ref using jdbc/trans_TPTDS", e);
            }
        }

        Connection conn = null;
        try
        {
            // A connection is taken before the cache check, so every path below must close it,
            // including the early cache return.
            conn = ds.getConnection();
        }
        catch (SQLException ex)
        {
            logger.debug(this, methodName, "Error getting database connection");
            throw new ISSException("Error getting database connection", ex);
        }

        List<TrafficLevel> linkTrafficLevels = new ArrayList<TrafficLevel>();
        // The empty list is handed to the cache check and returned unchanged when the check
        // succeeds. Any cached rows therefore have to reach the caller through that list.
        if(PredictionDataCache.getInstance().isCacheAvailable(linkTrafficLevels,queryInfo))
        {
            logger.info(this,methodName, "Traffic Levels are retrieved from cache");
            isCacheAvailable = true;
            try
            {
                // A close failure on the cache path is only logged, and the cached list is still
                // returned.
                conn.close();
            }
            catch (SQLException ex)
            {
                logger.debug(this, methodName, "Error closing database connection");
            }
            return linkTrafficLevels;
        }

        PreparedStatement pstmt = null;
        ResultSet rs = null;


        int count = 0;
        try
        {
            logger.debug(this, methodName, new StringBuilder("sql= ").append(queryInfo.getQueryString()).toString());
            pstmt = conn.prepareStatement(queryInfo.getQueryString().toString());
            // Placeholders are numbered from 1, so value x binds to position x + 1. Types and
            // values are read from parallel lists at the same index, and a type other than String,
            // Integer or Timestamp is not bound.
            for (int x = 0; x < queryInfo.getValues().size(); x++)
            {
                Class type = queryInfo.getTypes().get(x);
                Object value = queryInfo.getValues().get(x);
                logger.debug(this, methodName, new StringBuilder("value= ").append(value.toString()).append(", ")
                                                                          .append(type.getName())
                                                                          .toString());
                if (type.equals(String.class))
                {
                    pstmt.setString(x + 1, (String)value);
                }
                else if (type.equals(Integer.class))
                {
                    Integer valueInt = (Integer)value;
                    pstmt.setInt(x + 1, valueInt);
                }
                else if (type.equals(Timestamp.class))
                {
                    pstmt.setTimestamp(x + 1, (Timestamp)value);
                }
            }

            logger.debug(this, methodName, "\n\n\nAbout to execute the query.....");
            rs = pstmt.executeQuery();
            logger.debug(this, methodName, "Query execution successful.....");
            // Each row first becomes a RoadSegment from its link columns. Only rows that pass the
            // filter below add a TrafficLevel, and count tracks only those rows.
            while (rs.next())
            {
                RoadSegment linkDetails = new RoadSegment(rs.getString("LINK_ID"),
                                                          rs.getString("WKTGEOM"),
                                                          rs.getString("WKTGEOM_XY"),
                                                          rs.getString("ROAD_NAME"),
                                                          rs.getString("CAT"),
                                                          rs.getInt("SPEED_LIMIT"),
                                                          rs.getString("TNODE"),
                                                          rs.getString("FNODE"));

                // A row is kept only when the geometry text returned by getWkt_line_xy is a
                // LINESTRING and VOLUME is at most Integer.MAX_VALUE, so the value read with
                // getInt fits in an int.
                if (linkDetails.getWkt_line_xy().startsWith("LINESTRING") && rs.getDouble("VOLUME") <= Integer.MAX_VALUE)
                {

                    // LEVELOFSERVICE is always null from this query, and the capacity argument is
                    // fixed at 0. The forecast date becomes the level's timestamp.
                    TrafficLevel trafficLevel = new TrafficLevel(linkDetails,
                                                                 rs.getString("LEVELOFSERVICE"),
                                                                 rs.getInt("SPEED"),
                                                                 rs.getInt("VOLUME"),
                                                                 0,
                                                                 rs.getTimestamp("FORECAST_DATE"));
                    // The id comes from LINK_FORECAST.LINK_ID, selected as LINK_PK, rather than
                    // the spatial table's LINK_ID passed to RoadSegment.
                    trafficLevel.withId(rs.getString("LINK_PK"));
                    linkTrafficLevels.add(trafficLevel);
                    count++;
                }

            }

            logger.debug(this, methodName, new StringBuilder("result set count ").append(count).append("\n\n\n").toString());
        }
        catch (SQLException e)
        {
            // The SQL failure is logged and rethrown, so no partial list is returned.
            ISSException dbException = new ISSException(logger.formatMessage("CIHIT50004E"), e);
            logger.exception(this, methodName, dbException);
            throw dbException;
        }
        finally
        {
            // Each resource is closed in its own try, so a failure closing one still lets the
            // others close. Only the last failure is kept and thrown after all three are
            // attempted.
            ISSException dbException = null;
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (Throwable ex)
                {
                    dbException = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
                    logger.exception(this, methodName, dbException);
                }
            }
            if (pstmt != null)
            {
                try
                {
                    pstmt.close();
                }
                catch (Throwable ex)
                {
                    dbException = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
                    logger.exception(this, methodName, dbException);
                }
            }
            if (conn != null)
            {
                try
                {
                    conn.close();
                }
                catch (Throwable ex)
                {
                    dbException = new ISSException(logger.formatMessage("CIHIT50004E"), ex);
                    logger.exception(this, methodName, dbException);
                }
            }
            // Throwing here replaces any exception already leaving the try block, including the
            // one built from an SQLException above.
            conn = null;
            if (dbException != null)
            {
                throw dbException;
            }

        }
        // This point is reached only after a database read, since a cache hit returns earlier. A
        // new CachingThread is started on every such read.
        if(!isCacheAvailable)
        {
            CachingThread newThread = new CachingThread();
            newThread.start();
        }
        logger.traceExit(this, methodName);
        return linkTrafficLevels;
    }

    /**
     * This method splits coordinates from a comma-delimited string.
     * 
     * @param pathSegment
     * @return a {@link List} of string coordinates for each point.
     */
    private List<String> splitPathSegment(String pathSegment)
    {
        // Always returns a list, never null. It is empty for null or empty input, and otherwise
        // holds one entry per comma-separated piece.
        List<String> coords = new ArrayList<String>();

        if ((pathSegment == null) || (pathSegment.isEmpty()))
        {
            return coords;
        }

        // The pieces are not trimmed or parsed. For example, "1,2,3,4" yields ["1","2","3","4"].
        String[] pathParams = pathSegment.split(",");
        for (String pathParam : pathParams)
        {
            coords.add(pathParam);
        }

        return coords;
    }
}
