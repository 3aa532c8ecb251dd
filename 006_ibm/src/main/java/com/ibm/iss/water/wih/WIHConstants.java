/*
 * Gathers the string and integer constants the water program shares: a JNDI name, resource bundle
 * names, web paths for widgets and trend arrow images, property keys for the asset model, JSON
 * field names, SQL statements with the column names they return, configuration keys and SPARQL
 * query templates. There is no state or behaviour; every field is static final and is read
 * straight off the class. Almost every initializer is a compile-time constant expression, so Java
 * copies those values into each class that uses them, and a changed value only takes effect once
 * those classes are recompiled.
 */
package com.ibm.iss.water.wih;

/**
 *  Defining one single place where global constant variables live 
 */
public class WIHConstants {

	/**
	 * Legal notice text kept as one constant, built from literals that begin and end with blank
	 * lines so it stands apart from whatever text it is joined to.
	 */
	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Acme\n\n" +
			"5725-D71\n\n" +
			"(C) Copyright Acme 2012 All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Acme.\n\n";
	
	/**
	 * Written in the jdbc/ namespace that JNDI lookups of JDBC data sources conventionally use;
	 * the name must match the one the runtime binds.
	 */
	public static final String WATER_WIH_DB_JNDINAME = "jdbc/wihdb";
	public static final String NO_MEASUREMENT = "";
	
	// Resource Identifiers, used to load widget resources or internationalizing labels
	public static final String WIH_DEFAULT_RESOURCES = "com.ibm.iss.water.wih.util.resources.common";
	/**
	 * Dotted base name as a resource bundle loader expects it, with no locale suffix and no file
	 * extension.
	 */
	public static final String WIH_WEB_UI_RESOURCES  = "com.ibm.iss.water.wih.util.resources.web";
	
	/**
	 * Has no leading or trailing slash, so appending a segment such as "/images" below gives a
	 * path without a doubled separator.
	 */
	public static final String URI_COMMON_WIDGETS        = "ibm/iss/common/widgets";

	/**
	 * Concatenating two constants keeps this a compile-time constant; the result is the widgets
	 * path followed by "/images".
	 */
	public static final String URI_COMMON_WIDGETS_IMAGES = URI_COMMON_WIDGETS + "/images";

	// Menus and choices
	public static final String ASSET_MENU_PROPERTIES 					= "asset.MENU.PROPERTIES";
	/**
	 * Menu keys share the "asset.MENU." prefix so they can sit in the same resource bundle as the
	 * other asset keys.
	 */
	public static final String ASSET_MENU_VIEW_MEASUREMENT_DETAILS 		= "asset.MENU.VIEW_MEASUREMENT_DETAILS";

	// URIs for Asset images
	public static final String IMAGE_URI_ASSET_MEASUREMENT_TRENDING_UP          = "/water_wih_common_widgets_web/images/Arrows/ArrowUp.gif";
	/**
	 * Absolute paths starting with "/", so they resolve from the server root rather than from the
	 * page that shows them.
	 */
	public static final String IMAGE_URI_ASSET_MEASUREMENT_TRENDING_DOWN        = "/water_wih_common_widgets_web/images/Arrows/ArrowDown.gif";
	public static final String IMAGE_URI_ASSET_MEASUREMENT_TRENDING_FLAT        = "/water_wih_common_widgets_web/images/Arrows/ArrowFlat.gif";
	/**
	 * One image per trending code below: up, down, flat, and this one for the not-available case.
	 */
	public static final String IMAGE_URI_ASSET_MEASUREMENT_TRENDING_UNAVAILABLE = "/water_wih_common_widgets_web/images/Arrows/ArrowUnknown.gif";

	// Default asset type for WIH
	public static final String DEFAULT_ASSET_TYPE = "OtherAsset";
	
	// Statuses, trending
	public static final int ASSET_MEASURMENT_THRESH_HOLD_GREEN     = 0;
	/**
	 * Only 0 to 2 form an ordered colour scale; 3 (no reading) and -1 (unknown) sit outside it, so
	 * a numeric comparison such as "greater than yellow" would also catch the no-reading code 3
	 * unless that code is checked first.
	 */
	public static final int ASSET_MEASURMENT_THRESH_HOLD_YELLOW    = 1;
	public static final int ASSET_MEASURMENT_THRESH_HOLD_RED       = 2;
	/**
	 * A reading that is missing gets its own code, separate from the unknown code -1.
	 */
	public static final int ASSET_MEASURMENT_THRESH_HOLD_NOREADING = 3;
	public static final int ASSET_MEASURMENT_THRESH_HOLD_UNKNOWN   = -1;

	/**
	 * Up, down and flat use +1, -1 and 0, the same values as the sign of a difference between two
	 * readings, e.g. 7.5 then 8.0 gives +1.
	 */
	public static final int ASSET_MEASURMENT_TRENDING_UP        = 1;
	public static final int ASSET_MEASURMENT_TRENDING_DOWN      = -1;
	public static final int ASSET_MEASURMENT_TRENDING_FLAT      = 0;
	/**
	 * -2 lies outside the sign range -1..1, so "not available" can never be mistaken for a real
	 * trend.
	 */
	public static final int ASSET_MEASURMENT_TRENDING_NA        = -2; /* not available */

	// Status and trend property keys
	public static final String ASSET_PROPERTY_STATUS_CRITICAL   = "asset.PROPERTY.STATUS.CRITICAL";
	/**
	 * Status keys follow the "asset.PROPERTY.STATUS." pattern and trend keys the
	 * "asset.PROPERTY.TREND." pattern; a bundle entry has to use exactly these strings to be
	 * found.
	 */
	public static final String ASSET_PROPERTY_STATUS_CAUTION    = "asset.PROPERTY.STATUS.CAUTION";
	public static final String ASSET_PROPERTY_STATUS_ACCEPTABLE = "asset.PROPERTY.STATUS.ACCEPTABLE";
	public static final String ASSET_PROPERTY_STATUS_NOREADING  = "asset.PROPERTY.STATUS.NOREADING";
	public static final String ASSET_PROPERTY_STATUS_NA         = "asset.PROPERTY.STATUS.NA";
	/**
	 * The trend keys list "not available" first, while the trending codes above list it last; the
	 * order here carries no meaning.
	 */
	public static final String ASSET_PROPERTY_TREND_NA          = "asset.PROPERTY.TREND.NA";
	public static final String ASSET_PROPERTY_TREND_UP          = "asset.PROPERTY.TREND.UP";
	public static final String ASSET_PROPERTY_TREND_DOWN        = "asset.PROPERTY.TREND.DOWN";
	public static final String ASSET_PROPERTY_TREND_FLAT        = "asset.PROPERTY.TREND.FLAT";
	
	// Navigation model provider
	public static final String NAVMODEL_PROVIDER_ASSET = "ASSET";

	// Asset Model
	public static final String MODEL_LABEL       = "asset.MODEL.LABEL";
	public static final String MODEL_DESCRIPTION = "asset.MODEL.DESCRIPTION";
	/**
	 * Unlike the neighbouring keys, "assets" has no dotted suffix, so it reads as a plain name
	 * rather than a label key.
	 */
	public static final String ASSETS            = "assets";
	public static final String ASSETS_LABEL      = "assets.LABEL";
	public static final String ASSETS_DESCRIPTION= "assets.DESCRIPTION";
	/**
	 * Asset property keys all begin with "asset.PROPERTY." followed by an upper-case field name.
	 */
	public static final String ASSET_PROPERTY_RDFID              = "asset.PROPERTY.RDFID";
	public static final String ASSET_PROPERTY_STATUS             = "asset.PROPERTY.STATUS";
	public static final String ASSET_PROPERTY_NAME               = "asset.PROPERTY.NAME";
	public static final String ASSET_PROPERTY_DESC               = "asset.PROPERTY.DESC";
	public static final String ASSET_PROPERTY_ASSETTYPE          = "asset.PROPERTY.ASSETTYPE";
	public static final String ASSET_PROPERTY_ASSETLOCATION      = "asset.PROPERTY.ASSETLOCATION";
	public static final String ASSET_PROPERTY_ASSETLATITUDE      = "asset.PROPERTY.ASSETLATITUDE";
	public static final String ASSET_PROPERTY_ASSETLONGITUDE    = "asset.PROPERTY.ASSETLONGITUDE";
	/**
	 * The key-measurement keys add their parts with an underscore (KEYMEASUREMENT_VALUE) rather
	 * than another dot, so a search by the dotted prefix "asset.PROPERTY.KEYMEASUREMENT." finds
	 * none of them.
	 */
	public static final String ASSET_PROPERTY_KEYMEASUREMENT     = "asset.PROPERTY.KEYMEASUREMENT";
	public static final String ASSET_PROPERTY_KEYMEASUREMENT_VALUE = "asset.PROPERTY.KEYMEASUREMENT_VALUE";
	public static final String ASSET_PROPERTY_KEYMEASUREMENT_UNIT  = "asset.PROPERTY.KEYMEASUREMENT_UNIT";
	public static final String ASSET_PROPERTY_KEYMEASUREMENT_TREND = "asset.PROPERTY.KEYMEASUREMENT_TREND";
	public static final String ASSET_PROPERTY_KEYMEASUREMENT_SENT  = "asset.PROPERTY.KEYMEASUREMENT_SENT";
	
	// Model Property for JSON payload
	public static final String ASSET_PROPERTY_MEASUREMENT_ID             = "id";
	/**
	 * "value_id" and "value_db_id" are distinct fields, and a consumer must read the one it needs
	 * by its exact name.
	 */
	public static final String ASSET_PROPERTY_MEASUREMENT_VALUE_ID       = "value_id";
	public static final String ASSET_PROPERTY_MEASUREMENT_VALUE_DB_ID    = "value_db_id";	
	public static final String ASSET_PROPERTY_MEASUREMENT_NAME           = "name";
	public static final String ASSET_PROPERTY_MEASUREMENT_TYPE           = "type";
	public static final String ASSET_PROPERTY_MEASUREMENT_ALIAS          = "alias";
	public static final String ASSET_PROPERTY_MEASUREMENT_DESC           = "desc";
	public static final String ASSET_PROPERTY_MEASUREMENT_VALUE          = "value";
	public static final String ASSET_PROPERTY_MEASUREMENT_UNIT           = "unit";
	public static final String ASSET_PROPERTY_MEASUREMENT_TREND          = "trend";
	public static final String ASSET_PROPERTY_MEASUREMENT_TIME           = "time";
	public static final String ASSET_PROPERTY_MEASUREMENT_THRESHOLD      = "threshold";
	/**
	 * The only multi-word JSON name; it uses an underscore, as "value_id" does.
	 */
	public static final String ASSET_PROPERTY_MEASUREMENT_THRESHOLD_DISPLAY_TEXT = "threshold_text";
	
	
	// Asset Image URLS
	public static final String ASSET_PROPERTY_IMAGEURL_SMALL             = "asset.PROPERTY.smallimageURL";
	public static final String ASSET_PROPERTY_IMAGEURL_LARGE             = "asset.PROPERTY.largeimageURL";
	public static final String ASSET_PROPERTY_IMAGEURL_HIGHLIGHT         = "asset.PROPERTY.highLihtimageURL";
	public static final String ASSET_PROPERTY_IMAGEURL_GREY              = "asset.PROPERTY.greyimageURL";
	/**
	 * The suffix of each of these two keys repeats the "ASSET_PROPERTY_" prefix inside the key
	 * string itself.
	 */
	public static final String ASSET_PROPERTY_JSON_ALLMEASUREMENT_META   = "asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_META";
	public static final String ASSET_PROPERTY_JSON_ALLMEASUREMENT_VALUE  = "asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_VALUE";
	
	// Datasets
	public static final String ASSET_DATASET_LABEL = "assets.DATASET.LABEL";

	// SQL Queries
	public static final String SQL_QUERY_WIH_PROPERTY                   = "SELECT CONFIGVALUE FROM WIH.WIH_GLOBAL_CONFIG WHERE CONFIGKEY = ?";
	/**
	 * Takes no parameters and joins the two tables on MEASVAL_ID, giving one row for each
	 * real-time reading that has a matching measurement value.
	 */
	public static final String SQL_QUERY_RT_ATTRIBUTES                  = "SELECT MV.MEASUREMENT_RDFID,RR.THRESHOLD,RR.TRENDING,RR.READING_VALUE FROM WIH.REALTIME_READING AS RR, WIH.MEASUREMENT_VALUE AS MV WHERE RR.MEASVAL_ID = MV.MEASVAL_ID";
	/**
	 * The single parameter is compared with LIKE, so a bare value without a wildcard only matches
	 * equal IDs; matching by prefix needs a trailing "%" in the bound value.
	 */
	public static final String SQL_QUERY_RT_ALL                         = "SELECT MV.MEASVAL_ID, MV.WORKEQUIPMENT_RDFID, MV.MEASUREMENT_RDFID, MV.MEASUREMENT_VALUE_RDFID, MV.MEASUREMENT_VALUE_NAME, MV.MEASUREMENT_VALUE_ALIAS, RR.THRESHOLD,RR.TRENDING,RR.READING_VALUE, RR.READING_TIME, RR.RECORD_TIME FROM WIH.REALTIME_READING AS RR, WIH.MEASUREMENT_VALUE AS MV WHERE RR.MEASVAL_ID = MV.MEASVAL_ID AND MV.MEASUREMENT_VALUE_RDFID LIKE ?";
	/**
	 * The comparison is strictly greater than, so a row whose RECORD_TIME equals the bound time is
	 * left out; a later row that happens to share that exact timestamp is left out too.
	 */
	public static final String SQL_QUERY_RT_CHANGED                     = "SELECT MV.MEASUREMENT_RDFID, MV.MEASUREMENT_VALUE_RDFID, MV.MEASUREMENT_VALUE_NAME, MV.MEASUREMENT_VALUE_ALIAS, RR.THRESHOLD,RR.TRENDING,RR.READING_VALUE, RR.READING_TIME, RR.RECORD_TIME FROM WIH.REALTIME_READING AS RR, WIH.MEASUREMENT_VALUE AS MV WHERE RR.MEASVAL_ID = MV.MEASVAL_ID AND RR.RECORD_TIME > ?";
	/**
	 * As with SQL_QUERY_RT_ALL, the bound value is a LIKE pattern.
	 */
	public static final String SQL_QUERY_KEY_MEASUREMENTS               = "SELECT WORKEQUIPMENT_RDFID,KEY_MEASUREMENT_RDFID FROM WIH.KEY_MEASUREMENT_CONFIG WHERE WORKEQUIPMENT_RDFID LIKE ?";
	/**
	 * The double-dot form calls ST_AsText on the spatial LOCATION column and returns it as
	 * well-known text; the alias LOCATION_WKT is the name to read it back by.
	 */
	public static final String SQL_QUERY_ALL_ZONES                      = "SELECT PREFIX, NAME, DESCRIPTION, LOCATION..ST_ASTEXT as LOCATION_WKT FROM WIH.ZONES WHERE PREFIX=?";
	/**
	 * Binds three parameters in this order: zone name, zone prefix, asset prefix. ST_Intersects
	 * returns 1 when the geometries share any point, so an asset that lies on a zone boundary is
	 * also returned.
	 */
	public static final String SQL_QUERY_ASSET_BY_ZONE					= "SELECT WORKEQUIPMENT_RDFID FROM WIH.ASSETS, WIH.ZONES WHERE WIH.ZONES.NAME = ? AND WIH.ZONES.PREFIX = ? AND WIH.ASSETS.PREFIX = ? AND DB2GSE.ST_Intersects(WIH.ZONES.LOCATION, WIH.ASSETS.LOCATION) = 1";

	// SQL column names
	public static final String SQL_COLUMN_CONFIGVALUE            = "CONFIGVALUE";
	/**
	 * Each column name matches a name in the SELECT lists above; MEASVAL_ID is selected only by
	 * SQL_QUERY_RT_ALL.
	 */
	public static final String SQL_COLUMN_MEASUREMENT_MEASVAL_ID = "MEASVAL_ID";
	/**
	 * Returned by SQL_QUERY_RT_ATTRIBUTES, SQL_QUERY_RT_ALL and SQL_QUERY_RT_CHANGED alike.
	 */
	public static final String SQL_COLUMN_MEASUREMENT_RDFID      = "MEASUREMENT_RDFID";
	public static final String SQL_COLUMN_MEASUREMENT_VALUE_RDFID = "MEASUREMENT_VALUE_RDFID";
	public static final String SQL_COLUMN_MEASUREMENT_VALUE_NAME  = "MEASUREMENT_VALUE_NAME";
	public static final String SQL_COLUMN_MEASUREMENT_VALUE_ALIAS  = "MEASUREMENT_VALUE_ALIAS";
	/**
	 * THRESHOLD and TRENDING come back without a table qualifier, so the RR. prefixes in the
	 * queries are not part of these names.
	 */
	public static final String SQL_COLUMN_THRESHOLD              = "THRESHOLD";
	public static final String SQL_COLUMN_TRENDING               = "TRENDING";
	public static final String SQL_COLUMN_READING_VALUE          = "READING_VALUE";
	public static final String SQL_COLUMN_READING_TIME           = "READING_TIME";
	/**
	 * Appears in the results of both SQL_QUERY_RT_ALL and SQL_QUERY_RT_CHANGED.
	 */
	public static final String SQL_COLUMN_RECORD_TIME            = "RECORD_TIME";
	/**
	 * Returned by SQL_QUERY_RT_ALL, SQL_QUERY_KEY_MEASUREMENTS and SQL_QUERY_ASSET_BY_ZONE.
	 */
	public static final String SQL_COLUMN_WORKEQUIPMENT_RDFID    = "WORKEQUIPMENT_RDFID";
	public static final String SQL_COLUMN_KEY_MEASUREMENT_RDFID  = "KEY_MEASUREMENT_RDFID";
	/**
	 * PREFIX, NAME and DESCRIPTION are returned by SQL_QUERY_ALL_ZONES.
	 */
	public static final String SQL_COLUMN_PREFIX				 = "PREFIX";
	public static final String SQL_COLUMN_NAME					 = "NAME";
	public static final String SQL_COLUMN_DESCRIPTION			 = "DESCRIPTION";
	/**
	 * The alias from SQL_QUERY_ALL_ZONES, not a real table column, so it must change together with
	 * that query.
	 */
	public static final String SQL_COLUMN_LOCATION_WKT			 = "LOCATION_WKT";

	// WIH Configuration to access additional services
	public static final String KEY_ENDPOINT_MODEL_ACCESS_SERVICE = "ENDPOINT_MODEL_ACCESS_SERVICE";
	/**
	 * Upper-case key strings with underscores; the config query above matches CONFIGKEY by
	 * equality, so a key has to match its stored row exactly.
	 */
	public static final String KEY_ENDPOINT_RSM_SERVICE          = "ENDPOINT_RSM_SERVICE";
	public static final String KEY_RDF_PREFIX                    = "RDF_PREFIX";

	/**
	 * SPARQL queries for WIH assets, measurements and asset types
	 */
	@Deprecated
	public static final String SPARQL_QUERY_MEASUREMENT_VALUE = "" +
			"PREFIX cim:<http://iec.ch/TC57/CIM-generic#> \n" +
			"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> \n" +
			"PREFIX wih:<http://www.ibm.com/water/wih#> \n" +
			"SELECT ?asset_ID ?asset_Name ?asset_Description ?asset_Type_Name ?asset_Type_Comment ?asset_Type_ID ?asset_IntLocation \n" +
			"?meas_ID ?meas_Name ?meas_Description ?meas_Unit ?meas_Type \n" +
			"?value_ID ?value_Name ?value_Description ?value_Alias \n" +
			"WHERE { \n" +
			"?asset_ID a wih:WIH_SensorMeter_Asset; a ?asset_Type_ID. \n" +
			"?asset_ID cim:RSM_IdentifiedObject.name ?asset_Name. \n" +
			"OPTIONAL { ?asset_ID cim:RSM_UnnamedObject.description ?asset_Description. } \n" +
			"OPTIONAL {\n" +
			"?temp rdfs:subClassOf ?asset_Type_ID. \n" +
			"?asset_ID a ?temp. \n" +
			"} FILTER (!bound(?temp))\n" +
			"OPTIONAL { ?asset_Type_ID rdfs:label ?asset_Type_Name. }\n" +
			"OPTIONAL { ?asset_Type_ID rdfs:comment ?asset_Type_Comment. }\n" +
			"OPTIONAL { \n" +
			"?asset_ID cim:RSM_PhysicalEntity.has_Location ?asset_Location. \n" +
			"?asset_Location cim:RSM_GeoSpacial.InternalLocation ?asset_IntLocation. }\n" +
			"?meas_ID a cim:RSM_Measurement; \n" +
			"cim:RSM_IdentifiedObject.name ?meas_Name; \n" +
			"cim:RSM_Measurement.associatedTo_physicalEntity ?asset_ID. \n" +
			"OPTIONAL { ?meas_ID cim:RSM_UnnamedObject.description ?meas_Description. } \n" +
			"OPTIONAL { ?meas_ID cim:RSM_Measurement.UOM ?meas_Unit. } \n" +
			"OPTIONAL { ?meas_ID cim:RSM_Measurement.Type ?meas_Type. }\n" +
			"?value_ID cim:RSM_MeasurementValue.IsA_Measurement ?meas_ID; \n" +
			"cim:RSM_IdentifiedObject.name ?value_Name. \n" +
			"OPTIONAL { ?value_ID cim:RSM_UnnamedObject.description ?value_Description. } \n" +
			"OPTIONAL { ?value_ID cim:RSM_UnnamedObject.alias ?value_Alias. } \n" +
			"FILTER regex(str(?asset_ID), '^%s', 'i') \n" +
			"} ";

	/**
	 * A String.format template: "%s" is replaced inside a regex anchored with "^" and flagged "i",
	 * so it matches value IDs that start with the given text, ignoring case. Regex metacharacters
	 * in that text keep their meaning; for example, a "." matches any character. Only values that
	 * have a name and a link to a measurement are returned; description and alias may be unbound.
	 */
	public static final String SPARQL_QUERY_MEAS_VALUE = "" +
			"PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\n" +
			"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\n" +
			"PREFIX wih:<http://www.ibm.com/water/wih#>\n" +
			"SELECT ?meas_ID ?value_ID ?value_Name ?value_Description ?value_Alias\n" +
			"WHERE {\n" +
			"?value_ID a cim:RSM_MeasurementValue.\n" +
			"?value_ID cim:RSM_MeasurementValue.IsA_Measurement ?meas_ID; cim:RSM_IdentifiedObject.name ?value_Name.\n" +
			"OPTIONAL { ?value_ID cim:RSM_UnnamedObject.description ?value_Description. }\n" +
			"OPTIONAL { ?value_ID cim:RSM_UnnamedObject.alias ?value_Alias. }\n" +
			"FILTER regex(str(?value_ID), '^%s', 'i')\n" +
			"}";

	/**
	 * Uses the same "%s" prefix filter, applied to the measurement ID. Name and owning asset are
	 * required, so measurements lacking either are left out. Unit, description and type are
	 * optional and come back unbound when absent.
	 */
	public static final String SPARQL_QUERY_MEASUREMENT = "" +
			"PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\n" +
			"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\n" +
			"PREFIX wih:<http://www.ibm.com/water/wih#>\n" +
			"SELECT ?asset_ID ?meas_ID ?meas_Name ?meas_Description ?meas_Unit ?meas_Type\n" +
			"WHERE {\n" +
			"?meas_ID a cim:RSM_Measurement; cim:RSM_IdentifiedObject.name ?meas_Name;\n" +
			"cim:RSM_Measurement.associatedTo_physicalEntity ?asset_ID.\n" +
			"OPTIONAL { ?meas_ID cim:RSM_UnnamedObject.description ?meas_Description. }\n" +
			"OPTIONAL { ?meas_ID cim:RSM_Measurement.UOM ?meas_Unit. }\n" +
			"OPTIONAL { ?meas_ID cim:RSM_Measurement.Type ?meas_Type. }\n" +
			"FILTER regex(str(?meas_ID), '^%s', 'i')\n" +
			"}";

	// Find sensor/meter assets only (WIH_SensorMeter_Asset)
	public static final String SPARQL_QUERY_ASSET = "" +
			"PREFIX cim:<http://iec.ch/TC57/CIM-generic#>\n" +
			"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#>\n" +
			"PREFIX wih:<http://www.ibm.com/water/wih#>\n" +
			"SELECT ?asset_ID ?asset_Name ?asset_Description ?asset_Type_Name ?asset_Type_Comment ?asset_Type_ID ?asset_IntLocation\n" +
			"WHERE {\n" +
			"?asset_ID a wih:WIH_SensorMeter_Asset; a ?asset_Type_ID.\n" +
			"?asset_ID cim:RSM_IdentifiedObject.name ?asset_Name.\n" +
			"OPTIONAL { ?asset_ID cim:RSM_UnnamedObject.description ?asset_Description. }\n" +
			"OPTIONAL { ?asset_Type_ID rdfs:label ?asset_Type_Name. }\n" +
			"OPTIONAL { ?asset_Type_ID rdfs:comment ?asset_Type_Comment. }\n" +
			"OPTIONAL {\n" +
			"?asset_ID cim:RSM_PhysicalEntity.has_Location ?asset_Location.\n" +
			"?asset_Location cim:RSM_GeoSpacial.InternalLocation ?asset_IntLocation.\n" +
			"}\n" +
			"OPTIONAL {\n" +
			"?temp rdfs:subClassOf ?asset_Type_ID.\n" +
			"?asset_ID a ?temp.\n" +
			"} FILTER (!bound(?temp))\n" +
			"FILTER regex(str(?asset_ID), '^%s', 'i')\n" +
			"}";

	// Information about WIH asset types
	public static final String SPARQL_QUERY_ASSET_TYPE = "" +
			"PREFIX cim:<http://iec.ch/TC57/CIM-generic#> " +
			"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> " +
			"PREFIX wih:<http://www.ibm.com/water/wih#> " +
			"SELECT ?object_ID ?object_Name ?object_Comment " +
			"WHERE { ?object_ID rdfs:subClassOf wih:WIH_SensorMeter_Asset; " +
			" \trdfs:label ?object_Name. " +
			"   OPTIONAL {" +
			"      ?object_ID rdfs:comment ?object_Comment. " +
			"   } FILTER regex(str(?object_ID), '^%s', 'i') \n" +
			"}";

	// Pipeline retrieval
	public static final String SPARQL_QUERY_PIPELINE = "" +
			"PREFIX cim:<http://iec.ch/TC57/CIM-generic#> " +
			"PREFIX rdfs:<http://www.w3.org/2000/01/rdf-schema#> " +
			"PREFIX wih:<http://www.ibm.com/water/wih#> " +
			"SELECT ?object_ID ?object_Name ?asset_Type_Name ?asset_Type_ID ?asset_IntLocation ?node_ID ?node_Name " +
			"WHERE { " +
			"?node_ID a cim:ISO15926_ConnectionNode ; " +
			" cim:RSM_IdentifiedObject.name ?node_Name. " +
			"?point_ID cim:ISO15926_ConnectionPoint.To_ConnectionNode ?node_ID; " +
			" cim:RSM_ConnectionPoint.belongsTo_PhysicalEntity ?object_ID. " +
			"?object_ID a wih:WIH_Pipeline_Asset; " +
			" a ?asset_Type_ID; " +
			" cim:RSM_IdentifiedObject.name ?object_Name; " +
			" cim:RSM_PhysicalEntity.has_Location ?asset_Location. " +
			"OPTIONAL {" +
			"?temp rdfs:subClassOf ?asset_Type_ID. ?object_ID a ?temp. }" +
			" FILTER (!bound(?temp))" +
			"?asset_Type_ID rdfs:label ?asset_Type_Name. " +
			"?asset_Location cim:RSM_GeoSpacial.InternalLocation ?asset_IntLocation. " +
			"FILTER regex(str(?object_ID), '^%s', 'i') \n" +
			"} ";

}
