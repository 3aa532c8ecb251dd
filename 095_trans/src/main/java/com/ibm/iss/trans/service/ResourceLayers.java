package com.ibm.iss.trans.service;

import com.ibm.icu.util.ULocale;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Looks up localized strings from resource bundles and parses language
 * tags into locales.
 */
public class ResourceLayers {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n\n5725D70\n\n(C) Copyright Northwind Systems 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Systems.\n\n";

	/**
	 * Get the local string for the given key from the named bundle in the
	 * given locale.
	 */
	public String getLocalString(Locale loc, String bundle, String key) {
		String message = null;
		ResourceBundle rb = null;
		// use the bundle to lookup the value.

		rb = ResourceBundle.getBundle(bundle, loc);
		// A missing bundle or key throws MissingResourceException here.
		message = rb.getString(key);

		if (message == null) {
			message = "???" + key + "???";
		}
		return message;
	}

	// Parses a language entry such as "en-US;q=0.8" into a locale
	protected ULocale getLocaleForLanguage(String lang)
	{
		int semi;
		if ((semi = lang.indexOf(';')) != -1)
			lang = lang.substring(0, semi);

		lang = lang.trim();
		ULocale loc;

		int dash;
		if ((dash = lang.indexOf('-')) == -1)
			loc = new ULocale(lang, "");
		else
			loc = new ULocale(lang.substring(0, dash), lang.substring(dash + 1));

		return loc;
	}

}
