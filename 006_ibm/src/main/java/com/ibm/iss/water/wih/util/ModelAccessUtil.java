/*
 * Loads sensor assets with their measurements and measurement values, sensor asset types, and
 * pipelines from a remote model-access web service that answers SPARQL query strings, keeping only
 * subjects whose ID string starts with a given prefix, ignoring case. The service URL is read from
 * a configuration table on first use and cached in a static field that every public query method
 * shares. queryAllSensorAsset sends three paged queries through one proxy and links values to
 * measurements and measurements to assets by ID. Each paged query appends LIMIT and OFFSET and
 * repeats until the converter's result for a page ends the loop.
 */
package com.ibm.iss.water.wih.util;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.iic.model.server.ejb.modelaccess.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.modelaccess.ModelAccessWebServicePortProxy;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.AssetType;
import com.ibm.iss.water.wih.beans.Measurement;
import com.ibm.iss.water.wih.beans.MeasurementValue;
import com.ibm.iss.water.wih.beans.PipeLine;
import com.ibm.iss.water.wih.converters.AssetConverter;
import com.ibm.iss.water.wih.converters.PipeLineConverter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.xml.bind.JAXBException;

public class ModelAccessUtil {
	
	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of IBM\n\n" + "5725-D71\n\n" + "(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with\n" + "IBM Corp.\n\n";
	
	
	/**
	 * One shared logger for all the static methods; thisClass and a per-method name are passed
	 * with every trace call to mark where the message came from.
	 */
	private static final ISSLogger logger = WIHLogger.singleton();

	private static final Class<ModelAccessUtil> thisClass = ModelAccessUtil.class;
	
	/**
	 * Page size for the queryAssets, queryMeasurements and queryMeasurementValues loops, read once
	 * at the start of each call; the deprecated query and queryAllPipeLine use their own fixed
	 * 4000 and ignore this field.
	 */
	public static int SPARQL_LIMIT = 4000;
	
	
	/**
	 * Cached service URL; stays null until the first getEndPointURL call loads it or a caller such
	 * as main assigns it directly, and once set it is never re-read from the table.
	 */
	protected static String END_POINT = null;
	
	/**
	 * @return END_POINT
	 * @throws SQLException 
	 * @throws NamingException 
	 */
	private static String getEndPointURL() throws SQLException, NamingException{
		// Lazily loads the URL from the ENDPOINT_MODEL_ACCESS_SERVICE property and caches it; a
		// database or JNDI failure passes out as SQLException or NamingException, and the cache
		// stays null so the next call tries again.
		final String methodName = "getEndPointURL";
		if (END_POINT == null) {
			END_POINT = DBUtil.queryWIHProperty("ENDPOINT_MODEL_ACCESS_SERVICE");
			// A missing property leaves END_POINT null and throws an unchecked exception, so every
			// public query method fails before building its proxy.
			if(END_POINT == null){
				logger.error(thisClass, methodName, "ENDPOINT_MODEL_ACCESS_SERVICE not set in table WIH.WIH_GLOBAL_CONFIG");
				throw new RuntimeException("ENDPOINT_MODEL_ACCESS_SERVICE not set in table WIH.WIH_GLOBAL_CONFIG");
			}
		}
		return END_POINT;
	}
	
	/**
	 * Escapes a value for use inside a single-quoted SPARQL string literal.
	 */
	private static String escapeSparqlString(String value) {
		// A null prefix comes back as null, and String.format then writes the text "null" into the
		// regex filter.
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first so the backslashes added before quotes are not doubled
		// again; for example a\b becomes a\\b, and O'Brien becomes O\'Brien, so the quote no
		// longer ends the literal.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}
	
	/**
	 * queryAllSensorAsset
	 * @throws ModelAccessException 
	 * @throws JAXBException 
	 */
	public static List<Asset> queryAllSensorAsset(String rdfPrefix) throws ModelAccessException, JAXBException, SQLException, NamingException {
		// Builds the full sensor tree in three steps: load assets, measurements and values into
		// maps keyed by ID, attach each value to its measurement, then attach each measurement to
		// its asset. All three queries share one proxy built from the cached endpoint URL.
		final String methodName = "queryAllSensorAsset";
		logger.traceEntry(thisClass, methodName);
		ModelAccessWebServicePortProxy proxy = new ModelAccessWebServicePortProxy(getEndPointURL());
		
		Map<String, Asset> assetMap = queryAssets(proxy, rdfPrefix);
		Map<String, Measurement> measMap = queryMeasurements(proxy,rdfPrefix);
		Map<String, com.ibm.iss.water.wih.beans.MeasurementValue> valueMap = queryMeasurementValues(proxy,rdfPrefix);
		
		//Link measurement values to their measurements and assets
		for(com.ibm.iss.water.wih.beans.MeasurementValue value : valueMap.values()){
			String measId = value.getMeasId();
			Measurement measurement = measMap.get(measId);
			if(measurement != null){
				String assetId = measurement.getAssetId();
				Asset asset = assetMap.get(assetId);
				if(asset != null){
					measurement.addMeasValue(value);
					
					// The value gets copies of its asset's and measurement's names, type and unit,
					// so a caller can read it without walking back up the tree.
					value.setAssetId(measurement.getAssetId());
					value.setAssetName(asset.getName());
					value.setMeasName(measurement.getName());
					value.setMeasType(measurement.getType());
					value.setMeasUOM(measurement.getUnit());
				} 
			}
		}
		
		//Assemble result and return
		for(Measurement measurement : measMap.values()){
			String assetId = measurement.getAssetId();
			Asset asset = assetMap.get(assetId);
			if(asset != null){
				asset.getMeasurements().add(measurement);
			}
		}
		
		// The list order follows HashMap iteration, so callers get no defined order of assets.
		List<Asset> result = new ArrayList<Asset>();
		result.addAll(assetMap.values());
		return result;
	}
	

	/**
	 * Runs the asset query page by page and collects the rows into one map that AssetConverter
	 * fills, keyed by asset ID.
	 */
	public static Map<String, Asset> queryAssets(ModelAccessWebServicePortProxy proxy,String rdfPrefix) throws JAXBException, ModelAccessException{
		final String methodName = "queryAssets";
		logger.traceEntry(thisClass, methodName);
		
		// The OPTIONAL subclass pattern with FILTER (!bound(?temp)) keeps only rows where no
		// subclass of ?asset_Type_ID is also a type of the asset, so each asset gets its most
		// specific type. Description, type label, type comment and internal location are optional,
		// and the regex with flag 'i' matches the prefix at the start of the ID, ignoring case.
		String sparql = String.format("PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\n"
				+ "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\n"
				+ "PREFIX wih:<http://www.ibm.com/water/wih#>\n"
				+ "SELECT ?asset_ID ?asset_Name ?asset_Description ?asset_Type_Name ?asset_Type_Comment ?asset_Type_ID ?asset_IntLocation\n"
				+ "WHERE {\n"
					+ "?asset_ID a wih:WIH_SensorMeter_Asset; a ?asset_Type_ID.\n"
					+ "?asset_ID cim:RSM_IdentifiedObject.name ?asset_Name.\n"
					+ "OPTIONAL { ?asset_ID cim:RSM_UnnamedObject.description ?asset_Description. }\n"
					+ "OPTIONAL { ?asset_Type_ID rdfs:label ?asset_Type_Name. }\n"
					+ "OPTIONAL { ?asset_Type_ID rdfs:comment ?asset_Type_Comment. }\n"
					+ "OPTIONAL {\n"
						+ "?asset_ID cim:RSM_PhysicalEntity.has_Location ?asset_Location.\n"
						+ "?asset_Location cim:RSM_GeoSpacial.InternalLocation ?asset_IntLocation.\n"
					+ "}\n"
					+ "OPTIONAL {\n"
						+ "?temp rdfs:subClassOf ?asset_Type_ID.\n"
						+ "?asset_ID a ?temp.\n"
					+ "} FILTER (!bound(?temp))\n"
					+ "FILTER regex(str(?asset_ID), '^%s', 'i')\n"
				+ "}",escapeSparqlString(rdfPrefix));
		
		
		Map<String, Asset> assetMap = new HashMap<String, Asset>();
		int i = 0, limit = SPARQL_LIMIT;
		long startTime = System.currentTimeMillis();
		
		while(true){
			
			// OFFSET is limit times the page number; with limit 4000 the pages start at 0, 4000,
			// 8000 and so on.
			String queryWithLimit = sparql + "\nLIMIT " + limit + " OFFSET " +  (limit*i);
			if(logger.isFinestTraceEnabled()){
				logger.traceFinest(thisClass, methodName, "Performing SPARQL query: " + queryWithLimit);
			}
			
			//Perform query
			String sparqlResponse = proxy.query(queryWithLimit);
			
			//Assemble result
			AssetConverter converter = new AssetConverter();
			// A new converter is made for each page, but assetMap is shared across pages, so rows
			// from later pages add to the same map.
			int count = converter.assembleAssets(sparqlResponse, assetMap);
			
			if(logger.isFinestTraceEnabled()){
				long timeTaken = System.currentTimeMillis() - startTime;
				logger.traceFinest(thisClass, methodName, "Time used: " + timeTaken + ", result count: " + count);
			}
			
			// The loop ends on the first page whose count is below the limit; counts of 4000, 4000
			// and 1000 mean three queries at offsets 0, 4000 and 8000. A count of exactly 4000 on
			// the last page costs one more query.
			if(count < limit){
				if(logger.isFinestTraceEnabled()){
					long timeTaken = System.currentTimeMillis() - startTime;
					logger.traceFinest(thisClass, methodName, "Total time used: " + timeTaken + ", query times: " + (i+1));
				}
				logger.traceExit(thisClass, methodName);
				return assetMap;
			}
			i++;
		}

	}
	
	/**
	 * Same paging loop as queryAssets, for measurements tied to a physical entity; name and asset
	 * link are required, while description, unit and type are optional. The map is keyed by
	 * measurement ID.
	 */
	public static Map<String, Measurement> queryMeasurements(ModelAccessWebServicePortProxy proxy,String rdfPrefix) throws JAXBException, ModelAccessException{
		final String methodName = "queryMeasurements";
		logger.traceEntry(thisClass, methodName);

		String sparql = String.format("PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\n"
				+ "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\n"
				+ "PREFIX wih:<http://www.ibm.com/water/wih#>\n"
				+ "SELECT ?asset_ID ?meas_ID ?meas_Name ?meas_Description ?meas_Unit ?meas_Type\n"
				+ "WHERE {\n?meas_ID a cim:RSM_Measurement; cim:RSM_IdentifiedObject.name ?meas_Name;\n"
				+ "cim:RSM_Measurement.associatedTo_physicalEntity ?asset_ID.\n"
				+ "OPTIONAL { ?meas_ID cim:RSM_UnnamedObject.description ?meas_Description. }\n"
				+ "OPTIONAL { ?meas_ID cim:RSM_Measurement.UOM ?meas_Unit. }\n"
				+ "OPTIONAL { ?meas_ID cim:RSM_Measurement.Type ?meas_Type. }\n"
				+ "FILTER regex(str(?meas_ID), '^%s', 'i')\n"
				+ "}",escapeSparqlString(rdfPrefix));
				
		Map<String, Measurement> measurementMap = new HashMap<String, Measurement>();
		int i = 0, limit = SPARQL_LIMIT;
		long startTime = System.currentTimeMillis();
		
		while(true){
			
			String queryWithLimit = sparql + "\nLIMIT " + limit + " OFFSET " +  (limit*i);
			if(logger.isFinestTraceEnabled()){
				logger.traceFinest(thisClass, methodName, "Performing SPARQL query: " + queryWithLimit);
			}
			
			//Perform query
			String sparqlResponse = proxy.query(queryWithLimit);
			
			//Assemble result
			AssetConverter converter = new AssetConverter();
			// Only the converter method differs from queryAssets; the stop rule is the same, a
			// count below the limit.
			int count = converter.assembleMeasurements(sparqlResponse, measurementMap);
			
			if(logger.isFinestTraceEnabled()){
				long timeTaken = System.currentTimeMillis() - startTime;
				logger.traceFinest(thisClass, methodName, "Time used: " + timeTaken + ", result count: " + count);
			}
			
			if(count < limit){
				if(logger.isFinestTraceEnabled()){
					long timeTaken = System.currentTimeMillis() - startTime;
					logger.traceFinest(thisClass, methodName, "Total time used: " + timeTaken + ", query times: " + (i+1));
				}
				logger.traceExit(thisClass, methodName);
				return measurementMap;
			}
			i++;
		}
	}
	
	/**
	 * Same paging loop for measurement values; each row must have a measurement link and a name,
	 * and description and alias are optional. The map key is what queryAllSensorAsset iterates
	 * without lookup, using each value's getMeasId.
	 */
	public static Map<String, com.ibm.iss.water.wih.beans.MeasurementValue> queryMeasurementValues(ModelAccessWebServicePortProxy proxy,String rdfPrefix) throws JAXBException, ModelAccessException{
		final String methodName = "queryMeasurementValues";
		logger.traceEntry(thisClass, methodName);

		String sparql = String.format("PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\n"
				+ "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\n"
				+ "PREFIX wih:<http://www.ibm.com/water/wih#>\n"
				+ "SELECT ?meas_ID ?value_ID ?value_Name ?value_Description ?value_Alias\n"
				+ "WHERE {\n?value_ID a cim:RSM_MeasurementValue.\n"
				+ "?value_ID cim:RSM_MeasurementValue.IsA_Measurement ?meas_ID; cim:RSM_IdentifiedObject.name ?value_Name.\n"
				+ "OPTIONAL { ?value_ID cim:RSM_UnnamedObject.description ?value_Description. }\n"
				+ "OPTIONAL { ?value_ID cim:RSM_UnnamedObject.alias ?value_Alias. }\n"
				+ "FILTER regex(str(?value_ID), '^%s', 'i')\n"
				+ "}",escapeSparqlString(rdfPrefix));

		
		Map<String, com.ibm.iss.water.wih.beans.MeasurementValue> valueMap = new HashMap<String, com.ibm.iss.water.wih.beans.MeasurementValue>();
		int i = 0, limit = SPARQL_LIMIT;
		long startTime = System.currentTimeMillis();
		
		while(true){
			
			String queryWithLimit = sparql + "\nLIMIT " + limit + " OFFSET " +  (limit*i);
			if(logger.isFinestTraceEnabled()){
				logger.traceFinest(thisClass, methodName, "Performing SPARQL query: " + queryWithLimit);
			}
			
			//Perform query
			String sparqlResponse = proxy.query(queryWithLimit);
			
			//Assemble result
			AssetConverter converter = new AssetConverter();
			int count = converter.assembleMeasurementValues(sparqlResponse, valueMap);
			
			if(logger.isFinestTraceEnabled()){
				long timeTaken = System.currentTimeMillis() - startTime;
				logger.traceFinest(thisClass, methodName, "Time used: " + timeTaken + ", result count: " + count);
			}
			
			if(count < limit){
				if(logger.isFinestTraceEnabled()){
					long timeTaken = System.currentTimeMillis() - startTime;
					logger.traceFinest(thisClass, methodName, "Total time used: " + timeTaken + ", query times: " + (i+1));
				}
				logger.traceExit(thisClass, methodName);
				return valueMap;
			}
			i++;
		}
	}
	
	/**
	 * Older single-query form that joins assets, measurements and values in one query and stops
	 * paging when the converter reports no change. Traces are logged under the name
	 * queryAllSensorAsset.
	 */
	@Deprecated public static List<Asset> queryAllSensorAsset1(String rdfPrefix) throws ModelAccessException, JAXBException, SQLException, NamingException {
		final String methodName = "queryAllSensorAsset";
		logger.traceEntry(thisClass, methodName);
		ModelAccessWebServicePortProxy proxy = new ModelAccessWebServicePortProxy(getEndPointURL());
		
		// Measurement and value patterns are required here, not OPTIONAL, so by SPARQL join rules
		// an asset with no measurement value yields no row and is absent from the result.
		String sparql = String.format("PREFIX cim:<http://iec.ch/TC57/CIM-generic#> \n"
				+ "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n"
				+ "PREFIX wih:<http://www.ibm.com/water/wih#> \n"
				+ "SELECT ?asset_ID ?asset_Name ?asset_Description ?asset_Type_Name ?asset_Type_Comment ?asset_Type_ID ?asset_IntLocation \n"
				+ "?meas_ID ?meas_Name ?meas_Description ?meas_Unit ?meas_Type \n"
				+ "?value_ID ?value_Name ?value_Description ?value_Alias \n"
				+ "WHERE { \n"
					+ "?asset_ID a wih:WIH_SensorMeter_Asset; a ?asset_Type_ID. \n"
					+ "?asset_ID cim:RSM_IdentifiedObject.name ?asset_Name. \n"
					+ "OPTIONAL { ?asset_ID cim:RSM_UnnamedObject.description ?asset_Description. } \n"
					+ "OPTIONAL {\n"
						+ "?temp rdfs:subClassOf ?asset_Type_ID. \n"
						+ "?asset_ID a ?temp. \n"
					+ "} FILTER (!bound(?temp))\n"
					+ "OPTIONAL { ?asset_Type_ID rdfs:label ?asset_Type_Name. }\n"
					+ "OPTIONAL { ?asset_Type_ID rdfs:comment ?asset_Type_Comment. }\n"
					+ "OPTIONAL { \n"
						+ "?asset_ID cim:RSM_PhysicalEntity.has_Location ?asset_Location. \n"
						+ "?asset_Location cim:RSM_GeoSpacial.InternalLocation ?asset_IntLocation. }\n"
					+ "?meas_ID a cim:RSM_Measurement; \n"
						+ "cim:RSM_IdentifiedObject.name ?meas_Name; \n"
						+ "cim:RSM_Measurement.associatedTo_physicalEntity ?asset_ID. \n"
					+ "OPTIONAL { ?meas_ID cim:RSM_UnnamedObject.description ?meas_Description. } \n"
					+ "OPTIONAL { ?meas_ID cim:RSM_Measurement.UOM ?meas_Unit. } \n"
					+ "OPTIONAL { ?meas_ID cim:RSM_Measurement.Type ?meas_Type. }\n"
					+ "?value_ID cim:RSM_MeasurementValue.IsA_Measurement ?meas_ID; \n"
						+ "cim:RSM_IdentifiedObject.name ?value_Name. \n"
					+ "OPTIONAL { ?value_ID cim:RSM_UnnamedObject.description ?value_Description. } \n"
					+ "OPTIONAL { ?value_ID cim:RSM_UnnamedObject.alias ?value_Alias. } \n"
				+ "FILTER regex(str(?asset_ID), '^%s', 'i') \n"
				+ "} ",escapeSparqlString(rdfPrefix));
				
		List<Asset> assetList = new ArrayList<Asset>();
		Map<String, Asset> assetMap = new HashMap<String, Asset>();
		// The page size is fixed at 4000 and does not follow SPARQL_LIMIT.
		int i = 0, limit = 4000;
		long startTime = System.currentTimeMillis();
		
		while(true){
			
			String queryWithLimit = sparql + "\nLIMIT " + limit + " OFFSET " +  (limit*i);
			if(logger.isFinestTraceEnabled()){
				logger.traceFinest(thisClass, methodName, "Performing SPARQL query: " + queryWithLimit);
			}
			
			//Perform query
			String sparqlResponse = proxy.query(queryWithLimit);
			
			//Assemble result
			AssetConverter converter = new AssetConverter();
			// The converter fills both assetList and assetMap; the list is what is returned, and
			// the map lets rows on later pages find assets already built.
			boolean changed = converter.assembleAssets(sparqlResponse, assetList, assetMap);
			
			// Paging stops on the first page the converter reports as adding nothing, so even a
			// partial last page leads to one more query.
			if(!changed){
				if(logger.isFinestTraceEnabled()){
					long timeTaken = System.currentTimeMillis() - startTime;
					logger.traceFinest(thisClass, methodName, "Time used " + limit + " : " + timeTaken);
				}
				logger.traceExit(thisClass, methodName);
				return assetList;
			}
			i++;
		}

	}
	
	
	/**
	 * queryAllSensorAssetType
	 * @throws ModelAccessException 
	 * @throws JAXBException 
	 */
	public static List<AssetType> queryAllSensorAssetType(String rdfPrefix) throws JAXBException, ModelAccessException, SQLException, NamingException {
		final String methodName = "queryAllSensorAssetType";
		// Asset types are fetched in one query with no LIMIT or OFFSET, so the whole result must
		// fit in one service response; unlike the paged methods, this one logs no entry or exit
		// trace.
		ModelAccessWebServicePortProxy proxy = new ModelAccessWebServicePortProxy(getEndPointURL());
		
		List<AssetType> list = null;
		
		// Selects direct subclasses of the sensor-meter asset class that have a label; the comment
		// is optional, and IDs are filtered by prefix as in the other queries.
		String sparql = String.format("PREFIX cim:<http://iec.ch/TC57/CIM-generic#> "
				+ "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> "
				+ "PREFIX wih:<http://www.ibm.com/water/wih#> "
				+ "SELECT ?object_ID ?object_Name ?object_Comment "
				+ "WHERE { "
					+ "?object_ID rdfs:subClassOf wih:WIH_SensorMeter_Asset; "
					+ " \trdfs:label ?object_Name.  "
					+ "  OPTIONAL {"
					+ "      ?object_ID rdfs:comment ?object_Comment."
					+ "    } "
					+ "FILTER regex(str(?object_ID), '^%s', 'i') \n"
				+ "}",escapeSparqlString(rdfPrefix));
		
		if(logger.isFinestTraceEnabled()){
			logger.traceFinest(thisClass, methodName, "Performing SPARQL query: " + sparql);
		}
			
		//Perform query
		String sparqlResponse = proxy.query(sparql);
		
		//Assemble result and return
		AssetConverter converter = new AssetConverter();
		list = converter.assembleAssetTypes(sparqlResponse);
		
		return list;
	}
	
	
	/**
	 * queryAllPipeLine
	 * @throws ModelAccessException 
	 * @throws JAXBException 
	 */
	public static List<PipeLine> queryAllPipeLine(String rdfPrefix) throws ModelAccessException, JAXBException, SQLException, NamingException {
		final String methodName = "queryAllPipeLine";
		ModelAccessWebServicePortProxy proxy = new ModelAccessWebServicePortProxy(getEndPointURL());
		
		// Every pattern except the subclass check is required, so a pipeline needs a connection
		// point to a named node, a location with an internal location, and a labelled type. A
		// pipeline joined to several nodes comes back as several rows with the same ?object_ID.
		String sparql = String.format("PREFIX cim:<http://iec.ch/TC57/CIM-generic#> "
				+ "PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> "
				+ "PREFIX wih:<http://www.ibm.com/water/wih#> "
				+ "SELECT ?object_ID ?object_Name ?asset_Type_Name ?asset_Type_ID ?asset_IntLocation ?node_ID ?node_Name "
				+ "WHERE { "
					+ "?node_ID a cim:ISO15926_ConnectionNode ; "
					+" cim:RSM_IdentifiedObject.name ?node_Name. "
					+"?point_ID cim:ISO15926_ConnectionPoint.To_ConnectionNode ?node_ID; "
					+" cim:RSM_ConnectionPoint.belongsTo_PhysicalEntity ?object_ID. "
					+"?object_ID a wih:WIH_Pipeline_Asset; "
					+" a ?asset_Type_ID; "
					+" cim:RSM_IdentifiedObject.name ?object_Name; "
					+" cim:RSM_PhysicalEntity.has_Location ?asset_Location. "
					+"OPTIONAL {"
						+"?temp rdfs:subClassOf ?asset_Type_ID. "
						+"?object_ID a ?temp. "
					+"} FILTER (!bound(?temp))"
					+"?asset_Type_ID rdfs:label ?asset_Type_Name. "
					+"?asset_Location cim:RSM_GeoSpacial.InternalLocation ?asset_IntLocation. "
				+"FILTER regex(str(?object_ID), '^%s', 'i') \n"
				+ "} ",escapeSparqlString(rdfPrefix));
		
		// Rows from every page are passed to the converter together with this map keyed by
		// pipeline ID.
		HashMap<String, PipeLine> pipeLineMap = new HashMap<String, PipeLine>();
		// The page size is fixed at 4000, not SPARQL_LIMIT.
		int i = 0, limit = 4000;
		while(true){
			String queryWithLimit = sparql + "\nLIMIT " + limit + " OFFSET " +  (limit*i);
			if(logger.isFinestTraceEnabled()){
				logger.traceFinest(thisClass, methodName, "Performing SPARQL query: " + queryWithLimit);
			}
			
			//Perform query
			String sparqlResponse = proxy.query(queryWithLimit);
			
			//Assemble result
			PipeLineConverter converter = new PipeLineConverter();
			// Paging ends on the first page the converter reports as unchanged.
			boolean changed = converter.assemblePipelines(sparqlResponse, pipeLineMap);
			if(!changed){
				break;
			}
			i++;
		}
		
		// Map values are copied into a new list, so its order follows HashMap iteration.
		return new ArrayList<PipeLine>(pipeLineMap.values());

	}
	
	public static void main(String[] args) throws Exception {
		// Setting END_POINT before any query skips the configuration-table lookup in
		// getEndPointURL, so this entry point needs no database.
		END_POINT = "http://<hostname>:<port>/iic_modelserver_ejb_HTTPRouter/ModelAccessWebService";
		String rdfPrefix = "http://cityName";
		// Runs the three top-level queries in turn, each building its own proxy from the same
		// cached URL, and prints how many objects each returned.
		List<Asset> assets = queryAllSensorAsset(rdfPrefix);
		System.out.println(assets.size());
		List<PipeLine> pipelines = queryAllPipeLine(rdfPrefix);
		System.out.println(pipelines.size());
		List<AssetType> assetTypes = queryAllSensorAssetType(rdfPrefix);
		System.out.println(assetTypes.size());
	}
}
