/*
 * Finds services through JNDI, creating a new InitialContext on each call. getService throws
 * IllegalStateException when the lookup fails, while getInternationalizationService returns null.
 */
package com.ibm.iss.trans.vap.service.util;

import com.ibm.websphere.i18n.context.UserInternationalization;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ServiceLocator {

	@SuppressWarnings("unchecked")
	public static <T> T getService(Class<T> cls) {
		T application = null;
		try {
			InitialContext ctx = new InitialContext();
            // For example, a class com.x.Foo is looked up as "ejblocal:com.x.Foo". The cast is
            // unchecked, so a wrong type fails only where the caller uses the result.
            application = (T) ctx.lookup("ejblocal:" + cls.getName());
		} catch (NamingException ex) {
			throw new IllegalStateException("Cannot find the service: " + cls.getName(), ex);
		}
		return application;
	}

	public static UserInternationalization getInternationalizationService () {

		InitialContext initCtx = null;
		UserInternationalization userI18n = null;

		String UserI18nUrl = "java:comp/websphere/UserInternationalization";
		try {
			initCtx = new InitialContext();
			userI18n = (UserInternationalization) initCtx.lookup(UserI18nUrl);
		} catch (NamingException e) {
			// a failed lookup leaves the result null
		}

		return userI18n;

	}

}
