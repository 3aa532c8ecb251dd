/*
 * Checks a portlet's settings before they are stored. The map center latitude and longitude must
 * be decimal numbers within range, zoom must be a non-negative whole number, and each remaining
 * setting must match its pattern. Every failing key is collected in one list rather than stopping
 * at the first problem. The list is then handed to the inherited handleFailedKeys, which decides
 * how the failures are reported.
 */
package com.ibm.iss.water.wih;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.logger.core.CommonLogger;
import com.ibm.iss.common.portlet.ISSPreferencesValidator;

import java.util.ArrayList;
import java.util.List;

import javax.portlet.PortletPreferences;
import javax.portlet.ValidatorException;

public class WaterMapPortletPreferencesValidator extends ISSPreferencesValidator
{
  public static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Northwind\n\n" +
      "5725D71\n\n" +
      "(C) Copyright Northwind Ltd. 2012. All Rights Reserved\n\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with\n" +
      "Northwind Ltd.\n\n";
  
  /**
   * A static logger taken from the common logging singleton, visible to subclasses.
   */
  protected static final ISSLogger logger = CommonLogger.singleton();
  
  public void validate(PortletPreferences preferences) throws ValidatorException
  {
    final String methodName = "validate";
    final boolean isTraceEnabled = logger.isTraceEnabled();
    
    try {
        if (isTraceEnabled) {
            logger.traceEntry(this, methodName);
        }
        List<String> failedKeys = new ArrayList<String>();
        
        String validateKey = "com.ibm.iss.map.centerLat";
        // An absent latitude reads as "" and fails in parseDouble, so the suffix check never sees
        // an empty string.
        String centerLatString = preferences.getValue(validateKey,"");
        try {
          // parseDouble accepts a trailing type suffix, so "45.5f" parses to 45.5. The test below
          // rejects a final "f" or "F", while a "d" suffix still passes.
          Double centerLat = Double.parseDouble(centerLatString);
          //Check for a float suffix and out-of-range values
          if (centerLatString.substring(centerLatString.length()-1)
              .toLowerCase()
              .equals("f")) {
            failedKeys.add(validateKey);
          }
          else if (centerLat.isNaN() || centerLat > 90.0 || centerLat < -90.0){
            failedKeys.add(validateKey);
          }
        }
        catch (NumberFormatException e) {
          failedKeys.add(validateKey);
        }
        
        validateKey = "com.ibm.iss.map.centerLon";
        String centerLonString = preferences.getValue(validateKey,"");
        try {
            // Longitude follows the same rules as latitude with inclusive bounds of -180 and 180,
            // so "180" passes and "180.1f" fails on its suffix.
            Double centerLon = Double.parseDouble(centerLonString);
            //Check for a float suffix and out-of-range values
            if (centerLonString.substring(centerLonString.length()-1)
                .toLowerCase()
                .equals("f")) {
              failedKeys.add(validateKey);
            }
            else if (centerLon.isNaN() || centerLon > 180.0 || centerLon < -180.0){
              failedKeys.add(validateKey);
            }
          }
        catch (NumberFormatException e) {
          failedKeys.add(validateKey);
        }
        
        validateKey = "com.ibm.iss.map.zoom";
        String zoomLevelString = preferences.getValue(validateKey,"");
        try {
            // Zoom must be a whole number of at least zero, with no upper bound here; "3.5", ""
            // and "-1" each fail.
            int zoomLevel = Integer.parseInt(zoomLevelString);
            if (zoomLevel < 0) {
              failedKeys.add(validateKey);
            }
        }
        catch (NumberFormatException e) {
              failedKeys.add(validateKey);
        }

        //Let's use the string validator for the simple cases
        validatePreference("com.ibm.iss.ioc.map.baseMap.type", 
            "^(?:OSM|ARC_GIS_REST)$", preferences, failedKeys);

        // This pattern and the type pattern above are the same strings as the navigator constants
        // REGEX_BASEMAP_URL_VALID and REGEX_BASEMAP_TYPE. The next three patterns likewise equal
        // REGEX_KML_URL_VALID, REGEX_INTEGER and REGEX_VALID_DEFAULT_FILTER_SELECTIONS.
        validatePreference("com.ibm.iss.map.baseMap.url", 
            "^(http|https)\\://[a-zA-Z0-9\\-\\.]+(:[a-zA-Z0-9]*)?/?(([a-zA-Z0-9\\-\\._\\?\\\\,/\\\\\\+&amp;%\\$#\\=~])?((?:\\$\\{[a-zA-Z]\\}))?)*$",
            preferences, failedKeys);

        validatePreference("com.ibm.iss.ioc.map.additionalUrlsString",
            "^(/?[a-zA-Z0-9\\-\\._\\?\\\\,/\\\\\\+&amp;%\\$#\\=~;]*)$", preferences, failedKeys);

        validatePreference("com.ibm.iss.ioc.map.displayNumberThreshold",
            "[0-9]*", preferences, failedKeys);

        validatePreference("com.ibm.iss.ioc.map.defaultFilterSelections", 
                "^([\\w]*|([\\w]+;([\\w;]*;)?[\\w]+))$", preferences, failedKeys);

        // The maximum height reuses the digits-only pattern, which also admits an empty value.
        validatePreference("com.ibm.iss.ioc.portletMaxHeight", 
                "[0-9]*", preferences, failedKeys);
        
        // The group may hold only letters, digits and underscores, or be empty; "north_zone"
        // matches, "north zone" does not.
        validatePreference("com.ibm.iss.ioc.group", 
                "^[\\w]*$", preferences, failedKeys);

        // Titles also allow spaces and the characters ! ? & ( ) * : -, so "Pumps (North): Live"
        // matches but a title containing a comma does not.
        validatePreference("com.ibm.iss.ioc.title", 
                "^[\\w\\s!?&\\(\\)*:\\-]*$", preferences, failedKeys);

        // The pattern requires a leading letter, so unlike the group pattern it does not match an
        // empty string.
        validatePreference("com.ibm.iss.ioc.defaultHelpJSP",
                "^[a-zA-Z][\\w]*$", preferences, failedKeys);

        // The resource bundle name may be empty, or a letter followed by word characters and dots,
        // such as "messages.water".
        validatePreference("com.ibm.iss.ioc.resourceBundle",
                "^([a-zA-Z][\\w\\.]*)?$", preferences, failedKeys);
              
        // Called once after all checks, so the handler receives every failing key together.
        handleFailedKeys(failedKeys);
      }
      finally {
          logger.traceExit(this, methodName);
      }
   }
}
