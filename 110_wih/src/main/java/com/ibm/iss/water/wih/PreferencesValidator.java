/*
 * Checks a portlet's preferences before they are stored. The base class's common checks run first,
 * then this portlet's own keys are tested as a word-only group name, JSON arrays or booleans. All
 * checks share one list of failing keys, which is traced and then passed to the inherited failure
 * handling.
 */
package com.ibm.iss.water.wih;

import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.logger.core.CommonLogger;
import com.ibm.iss.common.portlet.ISSPreferencesValidator;

import java.util.ArrayList;
import java.util.List;

import javax.portlet.PortletPreferences;
import javax.portlet.ValidatorException;

public class PreferencesValidator extends ISSPreferencesValidator {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D71\n\n(C) Copyright Example Vendor 2012. All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	protected final static ISSLogger logger = CommonLogger.singleton();

	/**
	 * Tells the preferences editor if some of the values in the preferences are invalid.
	 * 
	 * @param preferences
	 * @throws ValidatorException
	 */
	public void validate(PortletPreferences preferences) throws ValidatorException {
		final String methodName = "validate";
		// Read once, so the failedKeys string is built only when tracing is on.
		final boolean isTraceEnabled = logger.isTraceEnabled();

		try {
			// Paired with the exit trace in finally, which is written even when a check or the
			// failure handling throws.
			logger.traceEntry(this, methodName);

			// Starts with the base-class failures and is passed to every check below.
			List<String> failedKeys = new ArrayList<String>();

			// Validate common failedKeys
			failedKeys.addAll(this.getCommonFailedKeys(preferences));

			// The pattern allows only letters, digits and underscores, and also the empty string
			// since * permits zero characters; "default" passes, "water-1" does not.
			validatePreference("com.ibm.iss.ioc.group", "^[\\w]*$", preferences, failedKeys);
			validateAsJsonArray("com.ibm.iss.ioc.columns", preferences, failedKeys);
			validateAsJsonArray("com.ibm.iss.ioc.conditions", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.hideToolbar", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.hideEvents", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.hideAddEvent", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.hideResources", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.hideAddResource", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.ignoreEventCreation", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.ignoreEventFilter", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.ignoreEventSelection", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.ignoreEventTasks", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.ignoreResourceTasks", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.ignoreResourceCancel", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.ignoreResourceFilter", preferences, failedKeys);
			validateAsBoolean("com.ibm.iss.ioc.ignoreMapReset", preferences, failedKeys);

			if (isTraceEnabled) {
				logger.trace(this, methodName, "failedKeys=" + failedKeys);
			}

			// Called once, after every check, so all failing keys are handled together.
			this.handleFailedKeys(failedKeys);
		} finally {
			logger.traceExit(this, methodName);
		}

	}

}
