/*
 * Builds and runs the vehicle queries behind a map view, returning one VehicleInMap per result
 * row. Each public method starts from a SQL template held in an instance field. It fills the
 * template's $validFlag and $delay markers through appendStatusQuery and its $geoIntersection
 * marker through appendTileCriteria, then runs it with getResultList and the shared vehicleMapper.
 * getVehiclesForMap also binds journey pattern ids as parameters before the markers are filled.
 * The constructor adds a fetch-first row cap to both templates.
 */
package com.ibm.iss.trans.vap.dao;

import com.ibm.iss.common.exceptions.ISSException;
import com.ibm.iss.trans.vap.VehicleInMap;
import com.ibm.iss.trans.vap.common.dao.TransSyspropCache;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class VehicleInMapDAO extends BaseDAO<VehicleInMap> {
	
	/**
	 * Template for every vehicle in a tile. Sub-query b takes each vehicle's lowest order from the
	 * cached estimated passing times, and c is that row. f is the vehicle's cached location,
	 * filtered by the tile. h is the aimed arrival at the same stop on the same journey, so delay
	 * compares expected against aimed arrival at that stop. The $ markers are text replaced before
	 * execution, not SQL.
	 */
	private String ALL_VEHICLES_FOR_MAP_QUERY = ""
			+ "select g.id as vehicleid,"
			+ " g.extid as vehicleextid,"
			+ " g.registrationnumber as regnumber,"
			+ " k.name as linename,"
			+ " k.extid as lineextid,"
			+ " f.recordattime,"
			+ " i.id as jpid,"
			+ " i.extid as jpextid,"
			+ " i.name as jpname,"
			+ " timestampdiff (2, char"
			+ "(timestamp(c.expectedarrivaltime)"
			+ "-timestamp(h.aimedarrivaltime))) as delay,"
			+ " c.validflag,"
			+ " f.x, f.y"
			+ " from  (select a.vehicleref, min(a.order) as order from transmodel.vpcachedestimatedpassingtimedetail a"
			+ " group by a.vehicleref) b inner join transmodel.vpcachedestimatedpassingtimedetail c"
			+ " on c.vehicleref = b.vehicleref and b.order = c.order"
			+ " and $validFlag"
			+ " inner join transmodel.vpcachedvehiclelocation f on ($geoIntersection)"
			+ " and f.vehicleref = c.vehicleref"
			+ " inner join transmodel.vehicle g on g.id = f.vehicleref"
			+ " inner join transmodel.datedvehiclejourney l on l.id = f.datedvehiclejourneyref"
			+ " inner join transmodel.targetpassingtime h on h.datedvehiclejourneyref = f.datedvehiclejourneyref"
			+ " and h.stopref = c.stoppointref"
			+ " $delay"
			+ " inner join transmodel.journeypattern i on i.id = l.journeypatternref"
			+ " inner join transmodel.route j on j.id = i.routeref"
			+ " inner join transmodel.line k on k.id = j.lineref "; 

	/**
	 * Same columns as the query above, but b first limits journeys to the journey pattern ids
	 * bound to '?'. The lowest-order estimate per vehicle is built in sub-query p, whose inner
	 * table is aliased o. Vehicle location appears twice: c is tied to the chosen journeys, and f
	 * carries the tile filter.
	 */
	private String VEHICLES_FOR_MAP_QUERY = ""
			+ "select g.id as vehicleid,"
			+ " g.extid as vehicleextid,"
			+ " g.registrationnumber as regnumber,"
			+ " k.name as linename,"
			+ " k.extid as lineextid,"
			+ " f.recordattime,"
			+ " i.id as jpid,"
			+ " i.extid as jpextid,"
			+ " i.name as jpname,"
			+ " timestampdiff (2, char"
			+ "(timestamp(p.expectedarrivaltime)"
			+ "-timestamp(h.aimedarrivaltime))) as delay,"
			+ " p.validflag,"
			+ " f.x, f.y"
			+ " from (select a.id as dvjid,"
			+ " a.journeypatternref as jpid"
			+ " from transmodel.datedvehiclejourney a"
		    + " where a.journeypatternref in (?)) b"
			/* georange criteria */
			+ " inner join transmodel.vpcachedvehiclelocation c on c.datedvehiclejourneyref = b.dvjid"
			+ " inner join (select n.recordattime,"
			+ " n.vehicleref,"
			+ " n.datedvehiclejourneyref,"
			+ " n.x,"
			+ " n.y"
			+ " from transmodel.vpcachedvehiclelocation n) f"
			+ " on f.vehicleref = c.vehicleref"
			+ " and ($geoIntersection)"
			/* sub-query that selects early estimates/actuals per vehicle */
			+ " inner join (select m.vehicleref,"
			+ " o.validflag,"
			+ " o.expectedarrivaltime,"
			+ " o.stoppointref"
			+ " from (select l.vehicleref,"
			+ " min(l.order) as order"
			+ " from transmodel.vpcachedestimatedpassingtimedetail l group by l.vehicleref) m inner join transmodel.vpcachedestimatedpassingtimedetail o"
			+ " on o.vehicleref = m.vehicleref"
			+ " and o.order = m.order"
			+ " and $validFlag) p"
			+ " on p.vehicleref = f.vehicleref"
			/* end sub-query */
			+ " inner join transmodel.vehicle g on g.id = f.vehicleref"
			+ " inner join transmodel.targetpassingtime h on h.datedvehiclejourneyref = b.dvjid"
			+ " and h.stopref = p.stoppointref"
			+ " $delay"
			+ " inner join transmodel.journeypattern i on i.id = b.jpid"
			+ " inner join transmodel.route j on j.id = i.routeref"
			+ " inner join transmodel.line k on k.id = j.lineref "; 

	/**
	 * Used to populate the Vehicle informaiton for the Map pages Initial Load
	 * 
	 * @param tileCoords
	 * @return
	 * @throws ISSException
	 */
	public List<VehicleInMap> getAllVehiclesForMap(List<String> tileCoords, List<String> statuses)
			throws ISSException {
		
		List<VehicleInMap> vehiclesInMap = new ArrayList<VehicleInMap>();
		
		QueryInfo queryInfo = new QueryInfo(ALL_VEHICLES_FOR_MAP_QUERY);
		
		// The three expressions use alias c, the name the estimate table has wherever this
		// template places $validFlag and $delay.
		appendStatusQuery(queryInfo, statuses, 
				"timestampdiff (2, char(timestamp(c.expectedarrivaltime)-timestamp(h.aimedarrivaltime)))", 
				"c.validFlag", "c.expectedArrivalTime");
     	// Runs after queryInfo is built from the template, since it edits that query text.
     	appendTileCriteria(queryInfo, tileCoords);

		vehiclesInMap = getResultList(queryInfo, vehicleMapper);
		return vehiclesInMap;
	}

	/**
	 * Used to populate the Vehicle informaiton for the Map pages Initial Load
	 * 
	 * @param tileCoords
	 * @param jpIds
	 * @return
	 * @throws ISSException
	 */
	public List<VehicleInMap> getVehiclesForMap(List<String> tileCoords, List<String> statuses, List<String> jpIds) throws ISSException {

		List<VehicleInMap> vehiclesInMap = new ArrayList<VehicleInMap>();
		String query = new String(VEHICLES_FOR_MAP_QUERY);
		
		QueryInfo queryInfo = new QueryInfo();
	
    	// The loop below binds one String parameter per id in list order, so the query text must
    	// carry as many placeholders as jpIds holds. With one id, the single '?' in 'in (?)'
    	// already matches, so the text is only rewritten for two or more. jpIds must not be null,
    	// since size() is called on it directly.
    	if (jpIds.size() > 1) {
    		query = getQueryWithParameters(query, jpIds);
    	}
		
    	int index=0;
    	while(index < jpIds.size()) {
    		queryInfo.addNewParameter(String.class, jpIds.get(index++));
    	}
		
		// Set only after the parameter rewrite and before appendStatusQuery and
		// appendTileCriteria, which both read and edit this query text.
		queryInfo.setQueryString(query);
		
		// $validFlag lies inside sub-query p, where the detail table is o, while $delay lies in
		// the outer join, where only p is visible; hence the mix of aliases.
		appendStatusQuery(queryInfo, statuses, 
				"timestampdiff (2, char(timestamp(p.expectedarrivaltime)-timestamp(h.aimedarrivaltime)))", 
				"o.validFlag", "o.expectedArrivalTime");
		appendTileCriteria(queryInfo, tileCoords);
		vehiclesInMap = getResultList(queryInfo, vehicleMapper); 
		return vehiclesInMap;
	}

	/**
	 * ORMapper for the queries ALL_VEHICLES_FOR_MAP_QUERY and VEHICLES_FOR_MAP_QUERY
	 */
	private ORMapper<VehicleInMap> vehicleMapper = new ORMapper<VehicleInMap>() {
		@Override
		public VehicleInMap mapResultSet(ResultSet rs) throws SQLException {
			VehicleInMap vehicleInMap = null;
			
			String vehicleId = rs.getString("VEHICLEID");
			String vehicleExtId = rs.getString("VEHICLEEXTID");
			String regNumber = rs.getString("REGNUMBER");
			java.sql.Timestamp recordAtTime = rs.getTimestamp("RECORDATTIME");
			// x and y are joined with a comma into one string. A SQL NULL in either shows as the
			// text null, because getString returns null and string concatenation renders it that
			// way.
			String xy = rs.getString("x") + "," + rs.getString("y");
			String jpId = rs.getString("JPID");
			String jpExtId = rs.getString("JPEXTID");
			String jpName = rs.getString("JPNAME");
			
			String lineExtId = rs.getString("LINEEXTID");
			String lineName = rs.getString("LINENAME");
			// getInt returns 0 for a SQL NULL, so a row whose delay expression is null is
			// classified with delay 0 together with its valid flag.
			int delay = rs.getInt("DELAY");
			int validFlag = rs.getInt("VALIDFLAG");
			String status = getStatusFromDelay(delay, validFlag);
			vehicleInMap = new VehicleInMap(vehicleId, vehicleExtId, regNumber, xy, status, jpId, jpExtId, jpName, lineExtId, lineName, recordAtTime);
		
			return vehicleInMap;
		}
	};
	
    /**
     * Construct the default instance. 
     */
    public VehicleInMapDAO() {
    	super();
    	super.setRanges();

    	TransSyspropCache syspropCache = TransSyspropCache.singleton();
		// Row cap read from system properties Transport/Transit/MaxFeatures, with 200 passed as
		// the default; 200 gives " fetch first 200 rows only ".
		int maxFeatures = (Integer) syspropCache.getAsType(
				"Transport",
				"Transit", 
				"MaxFeatures", 200);
		String fetchStatement = new StringBuilder(" fetch first ")
				.append(maxFeatures).append(" rows only ").toString();
    	
		// The templates are instance fields, so each new DAO appends the clause once to its own
		// copy. The clause goes at the end of the text, after the place where the later marker
		// replacements happen.
		ALL_VEHICLES_FOR_MAP_QUERY = ALL_VEHICLES_FOR_MAP_QUERY + fetchStatement;
		
		VEHICLES_FOR_MAP_QUERY = VEHICLES_FOR_MAP_QUERY + fetchStatement;
    }
    
    /**
     * Replaces the first $geoIntersection marker with a bounding box on f.x and f.y, editing the
     * query buffer in place through delete and insert. tileCoords is read as min x, min y, max x,
     * max y, so ["10","20","30","40"] yields f.x >= 10.0 and f.x <= 30.0 and f.y >= 20.0 and f.y
     * <= 40.0. The list needs at least four entries, and a null list leaves the text unchanged.
     */
    private void appendTileCriteria(QueryInfo queryInfo, List<String> tileCoords) {
    	
    	if(tileCoords != null){
			int geoIndex = queryInfo.getQueryString().indexOf("$geoIntersection"); 
			int geoLen = geoIndex + "$geoIntersection".length();
			queryInfo.getQueryString().delete(geoIndex, geoLen);
			queryInfo.getQueryString().insert(geoIndex, "f.x >= " + toCoordinate(tileCoords.get(0)) + " and f.x <= " + toCoordinate(tileCoords.get(2)) + " and " +
					"f.y >= " + toCoordinate(tileCoords.get(1)) + " and f.y <= " + toCoordinate(tileCoords.get(3)));	
		}
    }

    /**
     * Renders a coordinate as a numeric SQL literal; anything that is not a number becomes null,
     * so no caller text reaches the query.
     */
    private static String toCoordinate(String value) {
    	if (value == null) {
    		return "null";
    	}
    	try {
    		// trim lets padded input such as " 7 " parse, giving "7.0".
    		return String.valueOf(Double.parseDouble(value.trim()));
    	} catch (NumberFormatException e) {
    		return "null";
    	}
    }

}
