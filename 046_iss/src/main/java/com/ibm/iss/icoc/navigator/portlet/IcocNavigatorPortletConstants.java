/*
 * Holds the shared string constants for a navigator map portlet: keys for displayed text, page and
 * folder names, preference keys, the two accepted base map types, and regular expressions for
 * checking submitted settings. The class has no state or behaviour, and callers read the fields
 * directly. Several preference keys and patterns here are exactly the same strings that the water
 * map portlet and its validator write as literals. Changing a value here therefore does not change
 * those classes.
 */
package com.ibm.iss.icoc.navigator.portlet;

/**
 * Marked final so it cannot be subclassed; every member is a static constant.
 */
public final class IcocNavigatorPortletConstants
{
  public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Northwind\n\n" +
        "5725D71\n\n" +
        "(C) Copyright Northwind Ltd. 2012. All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "Northwind Ltd.\n\n";

  /**
   * The MSG_ values are keys, not display text, so renaming one must be matched wherever that key
   * is used.
   */
  public static final String MSG_FILTER_CATEGORIES = "navigator.Filter.categories";
  public static final String MSG_FILTER_TITLE_TOGGLE_OPEN= "navigator.Filter.toggle.titleOpen";
  public static final String MSG_FILTER_TITLE_TOGGLE_CLOSE= "navigator.Filter.toggle.titleClose";
  public static final String MSG_CREATE_EVENT = "navigator.Filter.createEvent";
  public static final String MSG_CANNOT_CREATE_EVENT_FROM_FEATURE = "navigator.Map.eventCreate.featureNotAllowed";
  public static final String MSG_ILLEGAL_OPERATION_DIALOG = "navigator.Map.dialog.illegalOperation";
  public static final String MSG_SELECT_ALL = "navigator.Filter.selectAll";
  public static final String MSG_RESOURCES = "navigator.Filter.resources";
  public static final String MSG_RESET_MAP = "navigator.ResetMap";
  public static final String MSG_RESET_MAP_AND_CLEAR_FILTERS = "navigator.ResetMapAndClearFilters";
  public static final String MSG_RESET_BUTTON = "navigator.ResetButton";
  public static final String MSG_NOT_ALL_FEATURES_DISPLAYED = "navigator.Map.NotAllFeaturesDisplayed";
  public static final String MSG_SHOW_ALL_FEATURES_IN_VIEW= "navigator.Map.showAllFeatures";

  public static final String MSG_SUBMIT_CONFIGURATION_BUTTON = "navigator.configuration.submit.Button";

  public static final String MSG_CONFIG_CENTER_LAT = "navigator.configuration.center.lat";
  public static final String MSG_CONFIG_CENTER_LON = "navigator.configuration.center.lon";
  public static final String MSG_CONFIG_ZOOM_LEVEL = "navigator.configuration.zoomLevel";

  public static final String MSG_CONFIG_BASE_LAYER_TYPE = "navigator.configuration.baseLayer.type";
  public static final String MSG_CONFIG_BASE_LAYER_URL = "navigator.configuration.baseLayer.url";

  /**
   * These three keys repeat the center and zoom keys with a ".map" suffix. Zoom uses "zoom.map"
   * rather than "zoomLevel.map", so these are separate entries, not aliases.
   */
  public static final String MSG_CONFIG_CENTER_LAT_MAP = "navigator.configuration.center.lat.map";
  public static final String MSG_CONFIG_CENTER_LON_MAP = "navigator.configuration.center.lon.map";
  public static final String MSG_CONFIG_ZOOM_LEVEL_MAP = "navigator.configuration.zoom.map";

  public static final String MSG_CONFIG_ADDITIONAL_URLS = "navigator.configuration.additional.urls";

  public static final String MSG_CONFIG_NUMBER_DISPLAY_THRESHOLD = "navigator.configuration.numberDisplayThreshold";

  public static final String MSG_CONFIG_DEFAULT_FILTER_SELECTIONS = "navigator.configuration.defaultFilterSelections";

  public static final String MSG_CONFIG_THEME_DEPENDENT_OFFSET = "navigator.configuration.themeDependantHeightOffset";

  public static final String MSG_PREFERENCES_READ_ONLY = "com.ibm.icoc.map.preferences.readonly";
  public static final String MSG_PREFERENCES_NOT_VALID = "com.ibm.icoc.map.preferences.invalid";
  public static final String MSG_PREFERENCES_DIRECTIONS = "navigator.configuration.page.directions";
  public static final String MSG_PREFERENCES_HEADING = "navigator.configuration.page.heading";

  public static final String JSP_FOLDER = "/_icoc_ui_navigator_portlet/jsp/";
  /**
   * Resolves to "/_icoc_ui_navigator_portlet/jsp/html/help/"; because it is built from JSP_FOLDER,
   * moving the page folder also moves the help folder.
   */
  public static final String HELP_FOLDER = JSP_FOLDER + "html/help/";
  /**
   * This is the same string as DEFAULT_HELP_JSP below, so the two names refer to one preference
   * key.
   */
  public static final String PORTLET_HELP_VAR = "com.ibm.iss.ioc.defaultHelpJSP";
  public static final String PORTLET_HELP_VAR_DEFAULT = "help";

  // Basic JSP-entry points first
  public static final String SESSION_BEAN = "IcocMapPortletSessionBean";

  public static final String VIEW_JSP = "NavigatorPortletView";
  public static final String CONFIG_JSP = "NavigatorPortletConfig";
  public static final String HELP_JSP =   "WaterMapPortletHelp";

  public static final String MAP_CONFIG_ATTRIBUTE = "MAP_CONFIG_ATTRIBUTE";

  /**
   * This value and BASEMAP_TYPE_ARC_GIS are exactly the alternatives REGEX_BASEMAP_TYPE accepts,
   * so adding a base map type means extending both.
   */
  public static final String BASEMAP_TYPE_OSM = "OSM";

  public static final String BASEMAP_TYPE_ARC_GIS = "ARC_GIS_REST";

  // Preference managed variables next
  public static final String DEFAULT_HELP_JSP = "com.ibm.iss.ioc.defaultHelpJSP";
  public static final String CONFIG_ZOOM_LEVEL = "com.ibm.iss.map.zoom";
  public static final String CONFIG_PORTLET_HEIGHT = "com.ibm.iss.ioc.portletHeight";
  public static final String CONFIG_CENTER_LON = "com.ibm.iss.map.centerLon";
  public static final String CONFIG_CENTER_LAT = "com.ibm.iss.map.centerLat";

  public static final String CONFIG_BASE_MAP_TYPE = "com.ibm.iss.ioc.map.baseMap.type";
  public static final String CONFIG_BASE_MAP_URL = "com.ibm.iss.map.baseMap.url";
  public static final String CONFIG_ADDITIONAL_URLS = "com.ibm.iss.ioc.map.additionalUrlsString";
  public static final String CONFIG_DISPLAY_NUMBER_THRESHOLD = "com.ibm.iss.ioc.map.displayNumberThreshold";
  /**
   * Unlike the keys around it, this value is a bare name. The water map portlet checks for a
   * request parameter with exactly this name to decide that the configuration form was submitted.
   */
  public static final String CONFIG_SUBMIT_CHANGES = "CONFIG_SUBMIT_CHANGES";
  public static final String CONFIG_DEFAULT_FILTER_SELECTIONS = "com.ibm.iss.ioc.map.defaultFilterSelections";
    
  public static final String CONFIG_THEME_DEPENDENT_OFFSET = "com.ibm.iss.ioc.map.themeDependantHeightOffset";



  /**
   * Accepts only an http or https address. It needs a host of letters, digits, hyphens and dots,
   * an optional colon followed by letters or digits, then path characters, each optionally
   * followed by a single-letter placeholder such as ${z}. A value without the scheme, or with a
   * character outside these sets, does not match.
   */
  public static final String REGEX_BASEMAP_URL_VALID = "^(http|https)\\://[a-zA-Z0-9\\-\\.]+(:[a-zA-Z0-9]*)?/?(([a-zA-Z0-9\\-\\._\\?\\\\,/\\\\\\+&amp;%\\$#\\=~])?"
      + "((?:\\$\\{[a-zA-Z]\\}))?)*$";

  /**
   * The character set has no colon, so an address with a scheme cannot match. Values are relative
   * paths with an optional leading slash, and ';' is allowed, so "a/b;c/d" matches as one value,
   * as does the empty string.
   */
  public static final String REGEX_KML_URL_VALID = "^(/?[a-zA-Z0-9\\-\\._\\?\\\\,/\\\\\\+&amp;%\\$#\\=~;]*)$";

  public static final String REGEX_BASEMAP_TYPE = "^(?:OSM|ARC_GIS_REST)$";

  /**
   * Accepts the empty string, one word, or words joined by semicolons with no leading or trailing
   * semicolon. For example "a;b;c" matches (a, then "b;", then c), while "a;" and ";a" do not.
   */
  public static final String REGEX_VALID_DEFAULT_FILTER_SELECTIONS = "^([\\w]*|([\\w]+;([\\w;]*;)?[\\w]+))$";

  /**
   * Has no anchors and also accepts the empty string; whether it must cover the whole value
   * depends on how the caller applies it.
   */
  public static final String REGEX_INTEGER = "[0-9]*";
}
