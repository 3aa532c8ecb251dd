/*
 * Turns a message key into text from one fixed bundle. The locale is the first entry of the
 * request's Accept-Language list, or English when the list is empty or starts with the wildcard.
 */
package com.ibm.iss.trans.service;

import java.util.List;
import java.util.Locale;

import javax.ws.rs.core.HttpHeaders;

public class MessageUtil {

	static String BUNDLE = "com.ibm.iss.tpt.resources.tpt_portlet";

	static final ResourceLayers messages = new ResourceLayers();
	
	public static String getMessage(HttpHeaders headers, String message) {
		
		assert messages != null;
		Locale locale = null;
		
		List<Locale> locales = headers.getAcceptableLanguages();
		if (locales.size() > 0 && !"*".equals(locales.get(0).getLanguage())) {
			locale = locales.get(0);
		}
		else {
			// default english if no locale
			locale = new Locale("en");
		}

		return messages.getLocalString(locale,BUNDLE,message);
	}

	/**
	 * Skips header parsing and uses the caller's locale directly.
	 */
	public static String getMessage(java.util.Locale locale, String message) {
		return messages.getLocalString(locale,BUNDLE,message);
	}
}
