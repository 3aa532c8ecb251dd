/*
 * Looks up container resources through JNDI, opening a new InitialContext for each call and
 * closing it in finally whether or not the lookup worked. getService builds the name from
 * "ejblocal:" plus the class's full name and turns a failed lookup into IllegalStateException. The
 * internationalization lookup instead yields null.
 */
package com.ibm.iss.trans.service;

import com.ibm.websphere.i18n.context.UserInternationalization;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This is the class, Service Locator, that is used to get EJB using JNDI
 */
public class ServiceLocator {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n\n5725D70\n\n(C) Copyright Northwind Systems 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Systems.\n\n";

	public static <T> T getService(Class<T> cls) {
		InitialContext ctx = null;
		try {
			ctx = new InitialContext();
			@SuppressWarnings("unchecked")
			T lookup = (T) ctx.lookup("ejblocal:" + cls.getName());
			return lookup;
		} catch (NamingException ex) {
			throw new IllegalStateException("Cannot find the service: " + cls.getName(), ex);
		} finally {
			closeContext(ctx);
		}
	}

	public static UserInternationalization getInternationalizationService() {

		InitialContext initCtx = null;
		UserInternationalization userI18n = null;
		String UserI18nUrl = "java:comp/websphere/UserInternationalization";

		try {
			initCtx = new InitialContext();
			userI18n = (UserInternationalization) initCtx.lookup(UserI18nUrl);
		} catch (NamingException e) {
			// service not available; null is returned
		} finally {
			closeContext(initCtx);
		}

		return userI18n;
	}

	/**
	 * ctx is null when the InitialContext constructor threw. A close error is swallowed so it
	 * cannot replace the lookup's result or exception.
	 */
	private static void closeContext(InitialContext ctx) {
		if (ctx != null) {
			try {
				ctx.close();
			} catch (NamingException e) {
				// nothing more to release
			}
		}
	}

}
