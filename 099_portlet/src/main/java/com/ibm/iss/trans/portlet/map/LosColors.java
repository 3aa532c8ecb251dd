/*
 * Reads one shared set of hex color strings for the Los levels A to E and UNKNOWN from the Map
 * system-property cache when the class initializes, falls back to built-in defaults, and exposes
 * the values to Jackson for JSON output.
 */
package com.ibm.iss.trans.portlet.map;

import com.ibm.iss.trans.common.dao.TransSyspropCache;

import org.codehaus.jackson.annotate.JsonProperty;

public class LosColors {

    public static String COPYRIGHT = "\n\n" +
                    "Licensed Materials - Property of IBM\n\n" +
                    "5725D70\n\n" +
                    "(C) Copyright IBM Corp. 2011 All Rights Reserved\n\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with\n" +
                    "IBM Corp.\n\n";

    /**
     * Built eagerly at class initialization, so every caller gets this one instance with values
     * fixed at load time.
     */
    private static final LosColors INSTANCE = new LosColors();

    /**
     * Jackson serializes these private fields under their own names, such as a_color.
     */
    @JsonProperty
    private final String a_color;
    @JsonProperty
    private final String b_color;
    @JsonProperty
    private final String c_color;
    @JsonProperty
    private final String d_color;
    @JsonProperty
    private final String e_color;
    @JsonProperty
    private final String unknown_color;

    private LosColors() {
        TransSyspropCache tsc = new TransSyspropCache();
        // Defaults are six-digit hex strings without a leading hash; A and B share one default, as
        // do D and E.
        a_color = (String) tsc.getAsType("Map", "Los_Color", "A", "00ff00");
        b_color = (String) tsc.getAsType("Map", "Los_Color", "B", "00ff00");
        c_color = (String) tsc.getAsType("Map", "Los_Color", "C", "ff8c00");
        d_color = (String) tsc.getAsType("Map", "Los_Color", "D", "ff0000");
        e_color = (String) tsc.getAsType("Map", "Los_Color", "E", "ff0000");
        unknown_color = (String) tsc.getAsType("Map", "Los_Color", "UNKNOWN", "808080");
    }

    public static LosColors getInstance() {
        return INSTANCE;
    }

}
