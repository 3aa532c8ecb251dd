/*
 * Exports a fixed list of localized UI strings as one JSON object: the bundle for the requested
 * locale is loaded through ISSResourceMgr, each key in KEYS is looked up, and the key/value pairs
 * are serialized. The main method prints the English version to standard output.
 */
package com.ibm.iss.water.wih.i18n;

import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.iss.common.i18n.ISSResourceMgr;
import com.ibm.json.java.JSONObject;

import java.io.IOException;

public class WebResourceMgr 
{
	public static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of IBM\n\n" +
		"5725D71\n\n" +
		"(C) Copyright IBM Corp. 2012. All Rights Reserved\n\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with\n" +
		"IBM Corp.\n\n";
	
	/**
	 * Prints the English web resources as JSON.
	 * @param argv
	 * @throws IOException 
	 */
	public static void main(String argv[]) throws IOException
	{
		System.out.println(getWebResourceAsJson(ULocale.ENGLISH));
	}
	
	/**
	 * Only keys in this array are exported, so a string added to the bundle must also be added
	 * here to reach the JSON.
	 */
	public static final String[] KEYS = new String[] { 
		"ASSET_PROPERTY_DIALOG_TITLE",
		"ASSET_PROPERTY_WHAT",
		"ASSET_PROPERTY_NAME",
		"ASSET_PROPERTY_TYPE",
		"ASSET_PROPERTY_RDFID",
		"ASSET_PROPERTY_DESCRIPTION",
		"ASSET_PROPERTY_WHERE",
		"ASSET_PROPERTY_LAT",
		"ASSET_PROPERTY_LON",
		"ASSET_PROPERTY_DIALOG_OK",
		"MEASUREMENT_DETAILS_DIALOG_TITLE",
		"MEASUREMENT_DETAILS_TITLE_CURRENT_VALUE",
		"MEASUREMENT_DETAILS_RDFID",
		"MEASUREMENT_DETAILS_NAME",
		"MEASUREMENT_DETAILS_TYPE",
		"MEASUREMENT_DETAILS_ALIAS",
		"MEASUREMENT_DETAILS_DESC",
		"MEASUREMENT_DETAILS_VALUE",
		"MEASUREMENT_DETAILS_THRESHOLD",
		"MEASUREMENT_DETAILS_UNIT",
		"MEASUREMENT_DETAILS_TREND",
		"MEASUREMENT_SENT_TIME",
		"MEASUREMENT_DETAILS_TITLE_HISTORICAL_VALUES",
		"MEASUREMENT_DETAILS_DIALOG_OK",
		"MAP_POPUP_DIALOG_SENT", 
		"FILTER_SELECT_ALL",
		"FILTER_TITLE_EVENTS",
		"FILTER_TITLE_ASSET_TYPE",
		"FILTER_TITLE_LOGICAL_ZONE",
		"ASSET_TAB_TITLE"
	};
	
	/**
	 * 
	 * @param ulocale
	 * @return A list of Web Resource Bundle values localized by ulocale as a JSON object
	 * @throws IOException
	 */
	public static String getWebResourceAsJson(ULocale ulocale) throws IOException
	{
		// The bundle is reloaded through ISSResourceMgr on every call; nothing is cached in this
		// class.
		UResourceBundle bndl = ISSResourceMgr.getBundleInstance(ulocale, "com.ibm.iss.water.wih.util.resources.web");		
		JSONObject result = new JSONObject();
		for (String key : KEYS)
		{
			// Each value is cast to String, so a bundle entry stored as another type fails with
			// ClassCastException, and a key missing from the bundle makes getObject throw
			// MissingResourceException, ending the whole export.
			String value = (String)bndl.getObject(key);
			result.put(key, value);
		}
		// Keys are put in KEYS order, but the order of members in the serialized text depends on
		// JSONObject.
		return result.serialize(true);
	}
}
