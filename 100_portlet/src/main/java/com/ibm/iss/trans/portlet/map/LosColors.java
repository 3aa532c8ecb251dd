/*
 * Reads six map colour strings from the system property cache and keeps them in one shared
 * instance. Jackson serializes the instance through the @JsonProperty fields, and the map portlet
 * writes it as JSON for its pages.
 */
package com.ibm.iss.trans.portlet.map;

import com.ibm.iss.icoc.model.jpa.SyspropPK;
import com.ibm.iss.icoc.model.jpa.cache.SyspropCache;

import org.codehaus.jackson.annotate.JsonProperty;

public class LosColors {
	public static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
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

	/**
	 * Los color used on the map
	 */
	private LosColors() {
		// Each key is ("Map", "Los_Color", grade), and the second argument is passed as a default
		// hex colour; for example, grade C passes ff8c00.
		SyspropCache cache = SyspropCache.singleton();
		a_color = (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "A"), "00ff00");
		b_color = (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "B"), "00ff00");
		c_color = (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "C"), "ff8c00");		
		d_color = (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "D"), "ff0000");
		e_color = (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "E"), "ff0000");
		unknown_color = (String) cache.getAsType(new SyspropPK("Map", "Los_Color", "UNKNOWN"), "808080");
	}
	
	/**
	 * Built eagerly at class initialization, so the cache is read once and the final fields never
	 * change afterwards.
	 */
	private static final LosColors INSTANCE = new LosColors();
	
	public static LosColors getInstance() {
		return INSTANCE;
	}
	
	

}
