/*
 * Builds the context-menu entry that opens an asset's details through a client-side JavaScript
 * callback, labelled from the common resource bundle.
 */
package com.ibm.iss.water.wih.navmodel;

import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.iss.common.i18n.ISSResourceMgr;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.usmi.console.navigator.model.NavTaskAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ViewAssetDetailsTask extends NavTaskAdapter {
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725D71\n\n(C) Copyright Example Corp. 2012. All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	private String label;

	public ViewAssetDetailsTask(Asset asset, String callback, ULocale uLocale) {
		super("TASK_VIEW_ASSET_DETAIL");
		String assetId = asset.getRdfID();
		// URL encoding turns spaces into + and an apostrophe into %27, so the ID cannot end the
		// quoted argument. If encoding fails, the raw ID is used.
		try {
			assetId = URLEncoder.encode(assetId, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Ignore
		}
		setDefault(true);
		setEnabled(true);
		setMultiTargeted(false);
		setServerTask(false);
		setTaskType(13);
		// Example: callback cb and ID a b give the launch parameter cb('a+b').
		setLaunchParameter("javascript", callback + "('" + assetId + "')");
		UResourceBundle rb = ISSResourceMgr.getBundleInstance(uLocale, "com.ibm.iss.water.wih.util.resources.common");
		label = ISSResourceMgr.getString(rb, "asset.MENU.PROPERTIES", "asset.MENU.PROPERTIES");
	}

	public String getLabel() {
		return label;
	}
}
