/*
 * Local business interface of LoggerFacadeBean, offering short forms with class and message and
 * longer forms with user, method, description and throwable, at debug and error level, the longest
 * also taking a map of Serializable variables.
 */
package com.ibm.iss.iic.scheduler;

import java.io.Serializable;
import java.util.Map;

import javax.ejb.EJBLocalObject;

public interface LoggerFacadeLocal extends EJBLocalObject {

	public void log(Class aClass, String msg);

	public void logError(Class aClass, String msg, Throwable aThrowable);

	public void logDebug(Class aClass, String aUserId, String aMethodName, String aDescription, Throwable aThrowable);

	public void logError(Class aClass, String aUserId, String aMethodName, String aDescription, Throwable aThrowable);

	public void logDebug(Class aClass, String aUserId, String aMethodName, String aDescription, Throwable aThrowable,
			Map<String, Serializable> variables);

	public void logError(Class aClass, String aUserId, String aMethodName, String aDescription, Throwable aThrowable,
			Map<String, Serializable> variables);

}
