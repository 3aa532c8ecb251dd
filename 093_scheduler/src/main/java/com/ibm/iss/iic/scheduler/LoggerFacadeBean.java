package com.ibm.iss.iic.scheduler;

import com.ibm.frameworks.industrial.solmgr.SMLogger;

import java.io.Serializable;
import java.util.Map;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class LoggerFacadeBean implements SessionBean {

	private static final Logger logger = Logger.getLogger(LoggerFacadeBean.class.getCanonicalName(),
			SchedulerAppEJBLogging.RESOURCE_BUNDLE);

	static final long serialVersionUID = 3206093459760846163L;

	private SessionContext mySessionCtx;

	/**
	 * Built with a StringBuffer into one string during class initialisation; within this class it
	 * is only returned by getCopyWriteStmt and is never logged.
	 */
	private static final String copyWriteStmt = new StringBuffer()
			.append("/** \n\t * (C)Copyright Example Vendor Inc. 2004, 2003")
			.append(" \n").append("\t * ALL RIGHTS RESERVED \n").append("\t */").toString();

	public SessionContext getSessionContext() {
		return this.mySessionCtx;
	}

	public void setSessionContext(SessionContext ctx) {
		this.mySessionCtx = ctx;
	}

	public void ejbCreate() throws CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}

	/**
	 * Despite its name, log writes the message at debug level.
	 */
	public void log(Class aClass, String msg) {
		SMLogger.logDebug(aClass, msg);
	}

	public void logError(Class aClass, String msg, Throwable aThrowable) {
		SMLogger.logError(aClass, msg, aThrowable);
	}

	public void logDebug(Class aClass, String aUserId, String aMethodName, String aDescription, Throwable aThrowable) {
		SMLogger.logDebug(aClass, aUserId, aMethodName, aDescription, aThrowable);

	}

	public void logError(Class aClass, String aUserId, String aMethodName, String aDescription, Throwable aThrowable) {
		SMLogger.logError(aClass, aUserId, aMethodName, aDescription, aThrowable);

	}

	/**
	 * The variables map is passed to SMLogger as is, alongside the usual user, method and
	 * description.
	 */
	public void logDebug(Class aClass, String aUserId, String aMethodName, String aDescription, Throwable aThrowable,
			Map<String, Serializable> variables) {
		SMLogger.logDebug(aClass, aUserId, aMethodName, aDescription, aThrowable, variables);

	}

	public void logError(Class aClass, String aUserId, String aMethodName, String aDescription, Throwable aThrowable,
			Map<String, Serializable> variables) {
		SMLogger.logError(aClass, aUserId, aMethodName, aDescription, aThrowable, variables);

	}

	public static String getCopyWriteStmt() {
		return copyWriteStmt;
	}

}
