/*
 * Combines asset structure from the model access service with readings and configuration stored in
 * the database, and exposes the results as static queries. Most methods follow one shape: trace
 * entry, delegate to ModelAccessUtil, DBUtil or RSMUtil, trace exit, and turn any exception into a
 * logged WIHServerException. queryAllSensorMeterAsset is the central merge, and
 * querySensorMeterAssetInZone filters its output by zone. queryAllSensorMeterAssetUsingDBAdapter
 * is an alternative that takes readings from RSMUtil instead of the database.
 */
package com.ibm.iss.water.wih.util;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.AssetType;
import com.ibm.iss.water.wih.beans.Measurement;
import com.ibm.iss.water.wih.beans.MeasurementValue;
import com.ibm.iss.water.wih.beans.PipeLine;
import com.ibm.iss.water.wih.beans.Zone;
import com.ibm.iss.water.wih.exception.WIHServerException;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class provides methods to access assets. 
 * The major job of class is to combine data 
 * queried from the model access service and the database
 */
public class WIHUtil {
    public static final String COPYRIGHT =

        "\n\nLicensed Materials - Property of IBM\n\n5725-D71\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n"

            + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\n"

            + "IBM Corp.\n\n";

    private static final ISSLogger logger = WIHLogger.singleton();
    private static final Class<WIHUtil> thisClass = WIHUtil.class;

    /**
     * Returns the merged assets whose rdfID the database lists under any of the given zones, in
     * the order queryAllSensorMeterAsset returned them. Each asset appears at most once even if it
     * lies in several zones, and an empty zone list gives an empty result.
     */
    public static List<Asset> querySensorMeterAssetInZone(String rdfPrefix, List<String> zoneNames) throws  WIHServerException {
        final String methodName = "querySensorMeterAssetInZone";
	    logger.traceEntry(thisClass, "querySensorMeterAssetInZone");
	    try {
            List<Asset> assets = queryAllSensorMeterAsset(rdfPrefix);
            // The asset count is only a starting capacity; the list grows as each zone's IDs are
            // added.
            List<String> assetsInZone = new ArrayList<String>(assets.size());
            for (String zoneName : zoneNames) {
                // IDs from all zones are pooled, so the filter below keeps the union across zones,
                // and duplicate IDs do no harm.
                assetsInZone.addAll(DBUtil.queryAssetByZone(rdfPrefix, zoneName));
            }
            List<Asset> result = new ArrayList<Asset>(assetsInZone.size());
            for (Asset asset : assets) {
                // contains scans the pooled list for each asset, so the cost is the asset count
                // times the number of pooled IDs.
                if (assetsInZone.contains(asset.getRdfID())) {
                    result.add(asset);
                }
            }
	        logger.traceExit(thisClass, "querySensorMeterAssetInZone");
            return result;
        } catch (Exception e) {
		    logger.exception(thisClass, "querySensorMeterAssetInZone", e);
			throw new WIHServerException(e);
		}
	}
    
	/**
	 * Zones come straight from the database, with logging and exception wrapping only.
	 */
	public static List<Zone> queryAllZone(String rdfPrefix) throws WIHServerException {
	    final String methodName = "queryAllZone";
	    logger.traceEntry(thisClass, "queryAllZone");
		try {
            List<Zone> zones = DBUtil.listZones(rdfPrefix);

            logger.traceExit(thisClass, "queryAllZone");           
		    return zones;
		} catch (Exception e) {
		    logger.exception(thisClass, "queryAllZone", e);
			throw new WIHServerException(e);
		}
	}
	
    /**
     * Loads assets from the model service, enriches each MeasurementValue in place with the
     * database reading of the same rdfID, and marks each asset's configured key measurement.
     * Example: if the key config maps asset A to measurement M and A holds M, that Measurement
     * gets keyMeas true. Any failure, including a null measurement list on an asset, comes back as
     * WIHServerException.
     */
    public static List<Asset> queryAllSensorMeterAsset(String rdfPrefix) throws
        WIHServerException {
        final String methodName = "queryAllSensorMeterAsset";
        logger.traceEntry(thisClass, "queryAllSensorMeterAsset");
        try {
            List<Asset> assets = ModelAccessUtil.queryAllSensorAsset(rdfPrefix);
            List<MeasurementValue> measurementValues = DBUtil.queryAllRealtimeReadingValue(rdfPrefix);
            Map<String, String> keyMeasMap = DBUtil.queryKeyMeasurmentConfig(rdfPrefix);
            Map<String, MeasurementValue> mvMap = new HashMap<String, MeasurementValue>();
            
            // Indexed by rdfID so each lookup below is constant time; if the database returns two
            // readings with the same ID, the later one wins.
            for (MeasurementValue mv : measurementValues) {
                String id = mv.getRdfID();
                mvMap.put(id, mv);
            }
            
            for (Asset asset : assets) {
                for (Measurement measurement : asset.getMeasurements()) {
                    // The comparison ignores case. An asset without a config entry yields null,
                    // which equalsIgnoreCase treats as no match, so no flag is set.
                    if (measurement.getRdfID().equalsIgnoreCase(keyMeasMap.get(asset.getRdfID()))) {
                        measurement.setKeyMeas(true);
                    }
                    for (MeasurementValue mv : measurement.getMeasValues()) {
                        MeasurementValue value = mvMap.get(mv.getRdfID());
                        // Values without a database reading keep whatever the model service gave
                        // them.
                        if (value != null) {
                            mv.setDbId(value.getDbId());
                            mv.setMeasValue(value.getMeasValue());
                            mv.setThreshold(value.getThreshold());
                            mv.setTrending(value.getTrending());
                            mv.setReadingTime(value.getReadingTime());
                            mv.setRecordTime(value.getRecordTime());
                        }
                    }
                }
            }
            logger.traceExit(thisClass, "queryAllSensorMeterAsset");
            return assets;
        } catch (Exception e) {
            logger.exception(thisClass, "queryAllSensorMeterAsset", e);
            throw new WIHServerException(e);
        }
    }

    /**
     * Uses the same model-service assets, but readings come from the RSM web service through
     * RSMUtil rather than the database. Key-measurement flags and database fields such as dbId,
     * threshold and trending are not set on this path.
     */
    public static List<Asset> queryAllSensorMeterAssetUsingDBAdapter(String rdfPrefix) throws
        WIHServerException {
        final String methodName = "queryAllSensorMeterAsset";
        logger.traceEntry(thisClass, "queryAllSensorMeterAsset");
        try {
            List<Asset> assets = ModelAccessUtil.queryAllSensorAsset(rdfPrefix);
            assets = RSMUtil.querySensorMeasurementValue(assets);
            logger.traceExit(thisClass, "queryAllSensorMeterAsset");
            return assets;
        } catch (Exception e) {
            logger.exception(thisClass, "queryAllSensorMeterAsset", e);
            throw new WIHServerException(e);
        }
    }
	/**
	 * Pipelines come from the model service alone, with no database merge.
	 */
	public static List<PipeLine> queryAllPipeLine(String rdfPrefix) throws
	    WIHServerException {
	    final String methodName = "queryAllPipeLine";
	    logger.traceEntry(thisClass, "queryAllPipeLine");
	    try {
	        logger.traceExit(thisClass, "queryAllPipeLine");
			return ModelAccessUtil.queryAllPipeLine(rdfPrefix);
		} catch (Exception e) {
		    logger.exception(thisClass, "queryAllPipeLine", e);
			throw new WIHServerException(e);
		}
    }
    /**
     * Asset types likewise come only from the model service.
     */
    public static List<AssetType> queryAllSensorMeterAssetType(
        String rdfPrefix) throws
        WIHServerException {
        final String methodName = "queryAllSensorMeterAssetType";
        logger.traceEntry(thisClass, "queryAllSensorMeterAssetType");
        try {
            logger.traceExit(thisClass, "queryAllSensorMeterAssetType");
            return ModelAccessUtil.queryAllSensorAssetType(rdfPrefix);
        } catch (Exception e) {
            logger.exception(thisClass, "queryAllSensorMeterAssetType", e);
            throw new WIHServerException(e);
        }
    }

    /**
     * Returns the raw database readings without attaching them to any assets.
     */
    public static List<MeasurementValue> queryAllMeasurementValue(
        String rdfPrefix) throws WIHServerException {
        final String methodName = "queryAllMeasurementValue";
        logger.traceEntry(thisClass, "queryAllMeasurementValue");
        try {
            List<MeasurementValue> result = DBUtil.queryAllRealtimeReadingValue(rdfPrefix);
            logger.traceExit(thisClass, "queryAllMeasurementValue");
            return result;
        } catch (Exception e) {
            logger.exception(thisClass, "queryAllMeasurementValue", e);
            throw new WIHServerException(e);
        }
    }

	public static List<MeasurementValue> queryChangedMeasurementValue
	    (String rdfPrefix, Timestamp timestamp) {
		return null;
	}
	
    /**
     * Reads one entry of the WIH global configuration through DBUtil and returns failures as
     * WIHServerException. RSMUtil, by contrast, calls DBUtil directly for its endpoint key.
     */
    public static String getWIHProperty(String key)
        throws WIHServerException {
        final String methodName = "getWIHProperty";
        logger.traceEntry(thisClass, "getWIHProperty");

        String value = null;
        try {
            value = DBUtil.queryWIHProperty(key);
            logger.traceExit(thisClass, "getWIHProperty");
            return value;
        } catch (Exception e) {
            logger.exception(thisClass, "getWIHProperty", e);
            throw new WIHServerException(e);
        }
    }

    /**
     * Manual driver that presets both service endpoints, then prints all pipelines and their count
     * between timing marks.
     */
    public static void main(String[] args) throws Exception {
        System.out.println(new Date());
        String host = "http://<hostname>:<port>";
        // Setting END_POINT here means RSMUtil.getEndPointURL returns it without reading the
        // configuration table.
        RSMUtil.END_POINT = host + "/iic_gws_xml/services/RSMWebServiceSOAP";
        ModelAccessUtil.END_POINT = host + "/iic_modelserver_ejb_HTTPRouter/ModelAccessWebService";

        List<PipeLine> pipeline = queryAllPipeLine("http://cityName");
        System.out.println(pipeline);
        System.out.println(pipeline.size());
        System.out.println(new Date());
    }
}
