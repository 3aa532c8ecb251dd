/*
 * Loads the message bundle once, when the class is first initialized, and exposes each looked-up
 * message as a string constant. Every value is therefore fixed for the life of the class and taken
 * from the bundle for the default locale at that moment.
 */
package com.ibm.frameworks.industrial.viz.services.status;

import java.util.ResourceBundle;

public class VizServicesStatusResources {

	public static final String COPYRIGHT = "\n" + 
			"\n" + 
			"Licensed Materials - Property of Example Vendor\n" + 
			"\n" + 
			"Example Vendor Integrated Information Core PID 5724-Y59IB\n" + 
			"\n" + 
			"(C) Copyright Example Vendor 2011, All Rights Reserved\n" + 
			"\n" + 
			"US Government Users Restricted Rights - Use, duplication or\n" + 
			"disclosure restricted by GSA ADP Schedule Contract with\n" + 
			"Example Vendor\n" + 
			"\n";


	private static final String RESOURCE_BUNDLE = 
			"com.ibm.frameworks.industrial.viz.services.status.messages";
	/**
	 * Static fields initialize in textual order, so this bundle must stay declared above the
	 * constants that read it; placed below them, it would still be null and class initialization
	 * would fail.
	 */
	static ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);

	/**
	 * getString throws MissingResourceException for an absent key, which aborts class
	 * initialization, so later uses of the class fail as well.
	 */
	public static final String DONE = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.done");

	public static final String ERROR = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.error");

	/**
	 * The formatting strings are package-private; only DONE, ERROR and BACK are public.
	 */
	static final String LINE_BREAK = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.line.break");

	static final String EXPAND = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.expand");

	static final String INDENT = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.indent");

	static final String CONTRACT = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.contract");

	static final String DASH = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.dash");

	static final String LEAF = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.leaf");

	static final String OPEN_SECTION = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.openSection");

	static final String CLOSE_SECTION = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.closeSection");

	public static final String BACK = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.back");

	static final String CONNECTION = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.connection");

	static final String KPI = resourceBundle.getString(
			"com.ibm.frameworks.industrial.viz.services.status.kpi");
}
