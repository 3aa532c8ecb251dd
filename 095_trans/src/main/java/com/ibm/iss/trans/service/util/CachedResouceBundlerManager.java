/*
 * Resolves localized strings from one named resource bundle and caches both the parsed Locale
 * objects and the loaded bundles in HashMaps. getLocalizedString turns a tag such as "fr-CA" into
 * a Locale through getLocale. It then loads the bundle once per locale, falling back to the
 * language alone and then to English when loading fails.
 */
package com.ibm.iss.trans.service.util;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.tpt.common.logging.TPTLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Cached Resource Bundle Manager
 * 
 */
public class CachedResouceBundlerManager {
    
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n(C) Copyright Example Vendor 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";
    private ISSLogger logger = TPTLogger.singleton();
    
    private String bundleName = null;
    
    /**
     * Keyed by the normalised "lang_COUNTRY" or "lang" string, so "en-US" and "en_US" share one
     * Locale.
     */
    private HashMap<String, Locale> localeMaps = new HashMap<String, Locale>();
    /**
     * Holds the bundle actually loaded for each requested locale, which may be a fallback bundle
     * rather than one for that exact locale.
     */
    private HashMap<Locale, ResourceBundle> bundleMaps = new HashMap<Locale, ResourceBundle>();
    
    public CachedResouceBundlerManager(String bundleName) {
        this.bundleName = bundleName;
    }
    
    public String getLocalizedString(String locale, String key) {
        String methodName = "getLocalizedString";
        
        Locale loc = getLocale(locale);
        
        ResourceBundle bundle = bundleMaps.get(loc);
        if (bundle == null) {
            // The fallback chain for "fr-CA" is fr_CA first, then fr, then en; getBundle throws
            // only when it finds no matching bundle at all, including the default locale and the
            // base bundle.
            try {
                bundle = ResourceBundle.getBundle(bundleName, loc);
            } catch (MissingResourceException ex) { // Fault Tolerance for Missing Resource Bundles
                logger.exception(this, methodName, ex.getLocalizedMessage());
                Locale pure_lang_loc = getLocale(loc.getLanguage());
                try {
                    bundle = ResourceBundle.getBundle(bundleName, pure_lang_loc);
                } catch (MissingResourceException ex1) { // Fault Tolerance for Missing Resource Bundles
                    logger.exception(this, methodName, ex1.getLocalizedMessage());
                    Locale english_lang_loc = getLocale("en");
                    try {
                        bundle = ResourceBundle.getBundle(bundleName, english_lang_loc);
                    } catch (MissingResourceException ex2) { // Fault Tolerance for Missing Resource Bundles
                        logger.exception(this, methodName, ex2.getLocalizedMessage());
                    }
                }
            }
            // If all three loads fail, null is stored; get then returns null again, so the whole
            // chain runs again on the next call.
            bundleMaps.put(loc, bundle);
        }
        
        String result = null;
        if (bundle != null) {
            try {
                result = bundle.getString(key);
            } catch (MissingResourceException ex) {
                // A missing key returns the key wrapped in exclamation marks, e.g. "!title!",
                // whereas a missing bundle leaves the result null.
                result = "!" + key + "!";
            }
        }
        
        return result;
    }
    
    public Locale getLocale(String locale) {
        // A null tag gives the English Locale, and a tag with neither '-' nor '_' is used whole as
        // the language.
        String lang = "en"; // Set default language
        String country = null;
        
        if (locale != null) {
            lang = locale;
            
            int divider = locale.indexOf('-');
            if (divider == -1) {
                divider = locale.indexOf('_');
            }
            
            if (divider != -1) { // Language-Country
                lang = locale.substring(0, divider);
                country = locale.substring(divider + 1);
            }
        }
        
        String refined_locale = country != null ? lang + "_" + country : lang;
        
        Locale loc = localeMaps.get(refined_locale);
        if (loc == null) {
            loc = country != null ? new Locale(lang, country) : new Locale(lang);
            localeMaps.put(refined_locale, loc);
        }
        
        return loc;
    }
}
