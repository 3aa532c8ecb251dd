/*
 * Static helpers for the REST layer: looking up the caller's security groups, formatting a
 * timestamp as a localized date and time, loading a localized message, and serializing objects to
 * JSON with null fields left out.
 */
package com.ibm.iss.asset.permitting.rest;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.iss.asset.permitting.PermittingLogger;
import com.ibm.iss.common.exceptions.ISSSecurityException;
import com.ibm.iss.common.i18n.ISSResourceMgr;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.security.Security;
import com.ibm.websphere.security.auth.WSSubject;

import java.text.FieldPosition;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 
 * Utility methods for REST interfaces.
 *
 */
public class RestUtil
{
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Acme\n\n\n(C) Copyright Acme Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
	
	private static final ISSLogger logger = PermittingLogger.singleton();
	
	public static Set<String> getGroups()
	{
		final String methodName = "getGroups";
		Set<String> groups = null;
		try
		{
			// The caller comes from the current WebSphere security subject. If
			// ISSSecurityException is raised, the error is logged and null is returned, so callers
			// must handle a null set.
			String user = WSSubject.getCallerPrincipal();
			groups = Security.singleton().getUserGroups(user);
		}
		catch (ISSSecurityException e)
		{
			logger.exception(RestUtil.class, "getGroups", e);
		}
		return groups;
	}
	
	public static String formatDate(long seconds, List<Locale> locales)
	{
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
		DateFormat tf = DateFormat.getTimeInstance(DateFormat.MEDIUM);
		// Only the first locale is used, with the default locale when the list is empty; the list
		// itself must not be null.
		if ( locales.size() > 0 )
		{
			df = DateFormat.getDateInstance(DateFormat.MEDIUM, locales.get(0));
			tf = DateFormat.getTimeInstance(DateFormat.MEDIUM, locales.get(0));
		}
		
		// Date reads the value as milliseconds since the epoch. The result is the medium date, one
		// space, then the medium time, all written into the same buffer.
		Date d = new Date(seconds);
		StringBuffer dsb = new StringBuffer();
		// Format the date and then add the time 
		dsb = df.format(d, dsb, new FieldPosition(0));
		dsb.append(" ");
		dsb = tf.format(d, dsb, new FieldPosition(0));
		
		return dsb.toString();
	}
	
	public static String getMessage(List<Locale> locales, String key)
	{
		UResourceBundle permittingRb = null;
		if ( (locales != null) && (locales.size() > 0) )
		{
			permittingRb = ISSResourceMgr.getBundleInstance(ULocale.forLocale(locales.get(0)), "com.ibm.iss.asset.permitting.resources.Messages");
		}
		else
			permittingRb = ISSResourceMgr.getBundleInstance(ULocale.getDefault(), "com.ibm.iss.asset.permitting.resources.Messages");
		
		// The key is prefixed to the text: key ERR1 with bundle text Missing value gives ERR1:
		// Missing value.
		String str = key + ": " + permittingRb.getString(key);
		return str;
	}
	
	public static String toJson(Object obj)
	{
		final String methodName = "toJson";
		ObjectMapper om = new ObjectMapper();
		// NON_NULL drops properties whose value is null; any serialization failure is logged and
		// rethrown as a RestException with status 500.
		om.getSerializationConfig().setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
		try
		{
			return om.writeValueAsString(obj);
		}
		catch (Exception e)
		{
			logger.exception(RestUtil.class, "toJson", e);
			throw new RestException(500, e.getLocalizedMessage());
		}
	}
}
