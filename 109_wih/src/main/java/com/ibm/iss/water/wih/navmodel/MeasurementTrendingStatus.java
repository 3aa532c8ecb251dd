/*
 * Maps a measurement trend to a navigator status for the key-measurement trend column: -1 is down,
 * 0 is flat, 1 is up, and any other number means not available. Each status gets localized text
 * from the common resource bundle and an arrow icon path, and getAllPossibleStatusValues supplies
 * one instance of each.
 */
package com.ibm.iss.water.wih.navmodel;

import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.iss.common.i18n.ISSResourceMgr;
import com.ibm.usmi.console.navigator.model.INavStatus;
import com.ibm.usmi.console.navigator.model.NavAbstractStatus;

import java.util.ArrayList;
import java.util.List;

public class MeasurementTrendingStatus extends NavAbstractStatus {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725-D71\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	protected String _icon;
	private int _trendingStat = -2;
	private String label = null;

	public MeasurementTrendingStatus(int trendingStat, ULocale uLocale) {
		super("asset.PROPERTY.KEYMEASUREMENT_TREND", trendingStat);
		UResourceBundle rb = ISSResourceMgr.getBundleInstance(uLocale, "com.ibm.iss.water.wih.util.resources.common");

		_trendingStat = trendingStat;
		switch (_trendingStat) {
		case -1:
			_icon = "/water_wih_common_widgets_web/images/Arrows/ArrowDown.gif";
			label = ISSResourceMgr.getString(rb, "asset.PROPERTY.TREND.DOWN", "asset.PROPERTY.TREND.DOWN");
			break;
		case 0:
			label = ISSResourceMgr.getString(rb, "asset.PROPERTY.TREND.FLAT", "asset.PROPERTY.TREND.FLAT");
			_icon = "/water_wih_common_widgets_web/images/Arrows/ArrowFlat.gif";
			break;
		case 1:
			label = ISSResourceMgr.getString(rb, "asset.PROPERTY.TREND.UP", "asset.PROPERTY.TREND.UP");
			_icon = "/water_wih_common_widgets_web/images/Arrows/ArrowUp.gif";
			break;
		// Any value outside -1 to 1 is normalized to -2, overriding the value passed to the
		// superclass. For example, 5 becomes -2 with the unknown arrow.
		default:
			label = ISSResourceMgr.getString(rb, "asset.PROPERTY.TREND.NA", "asset.PROPERTY.TREND.NA");
			_trendingStat = -2;
			setValue(_trendingStat);
			_icon = "/water_wih_common_widgets_web/images/Arrows/ArrowUnknown.gif";
		}

	}

	/**
	 * The localized text is exposed through getMessage and getTooltip instead of the label.
	 */
	@Override
	public String getLabel() {
		return null;
	}

	public String getMessage() {
		return label;
	}

	@Override
	public String getTooltip() {
		return label;
	}

	public String getIcon() {
		return _icon;
	}

	/**
	 * Returns up, down, flat and not-available in that order, built fresh for the given locale on
	 * every call.
	 */
	public static List<INavStatus> getAllPossibleStatusValues(ULocale uLocale) {
		List<INavStatus> values = new ArrayList<INavStatus>();
		MeasurementTrendingStatus up = new MeasurementTrendingStatus(1, uLocale);
		MeasurementTrendingStatus down = new MeasurementTrendingStatus(-1, uLocale);
		MeasurementTrendingStatus flat = new MeasurementTrendingStatus(0, uLocale);
		MeasurementTrendingStatus na = new MeasurementTrendingStatus(-2, uLocale);

		values.add(up);
		values.add(down);
		values.add(flat);
		values.add(na);
		return values;
	}

}
