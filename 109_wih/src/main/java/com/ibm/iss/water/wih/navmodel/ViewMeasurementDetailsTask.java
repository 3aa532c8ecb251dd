package com.ibm.iss.water.wih.navmodel;

import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.iss.common.i18n.ISSResourceMgr;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.Measurement;
import com.ibm.usmi.console.navigator.model.NavTaskAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Navigator task that lets the user view the details of one measurement of an asset. Selecting it calls the
 * given javascript handler with the URL-encoded asset RDF id and the measurement RDF id.
 */
public class ViewMeasurementDetailsTask extends NavTaskAdapter {
	private String measurementName = null;
	private String label = null;

	/**
	 * @param asset
	 *            the asset this view details menu will relate to.
	 * @param measurement
	 *            the measurement whose details are shown.
	 * @param menuHandlerMethod
	 *            API name of the menu handler method from dojo.
	 * @param ulocale
	 *            locale used to look up the menu label.
	 */
	public ViewMeasurementDetailsTask(Asset asset, Measurement measurement, String menuHandlerMethod, ULocale ulocale) {

		super("TASK_VIEW_MEASUREMENT_DETAIL");
		// The name is read once here, so the label keeps the name the measurement had when this
		// task was built.
		measurementName = measurement.getName();
		String assetEncodedRDFID = asset.getRdfID();
		try {
			// URL-encoding turns characters such as spaces and single quotes into %-escapes, so
			// the id cannot close its quoted javascript argument. If UTF-8 encoding failed, the
			// raw id would be kept.
			assetEncodedRDFID = URLEncoder.encode(assetEncodedRDFID, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// no need to handle this exception
		}
		setDefault(false);
		setEnabled(true);
		setMultiTargeted(false);
		setServerTask(false);
		setTaskType(13);
		// Only the asset id is encoded. For example, handler "show", asset id "a b" and
		// measurement id "m1" give show('a+b','m1').
		this.setLaunchParameter("javascript", menuHandlerMethod + "('" + assetEncodedRDFID + "','" + measurement.getRdfID() + "')");
		UResourceBundle rb = ISSResourceMgr.getBundleInstance(ulocale, "com.ibm.iss.water.wih.util.resources.common");
		// The measurement name is passed as the argument of the localized message.
		label = ISSResourceMgr.getString(rb, "asset.MENU.VIEW_MEASUREMENT_DETAILS",
				new String[] { measurementName }, "asset.MENU.VIEW_MEASUREMENT_DETAILS");
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Copyright statement.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D71\n\n(C) Copyright Example Corp. 2012. All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

}
