/*
 * Maps an asset's threshold number to a localized status label and a color for the navigator, and
 * for a non-zero threshold lists in the tooltip which measurements are at caution, critical or no
 * reading. The public constructor reads the threshold from an asset and keeps the asset for
 * getTooltip; the private one takes a bare number and is also used by getAllPossibleStatusValues
 * to build one status per level with no asset attached.
 */
package com.ibm.iss.water.wih.navmodel;

import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.iss.common.i18n.ISSResourceMgr;
import com.ibm.iss.common.l10n.L10NUtils;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.Measurement;
import com.ibm.usmi.console.navigator.model.INavStatus;
import com.ibm.usmi.console.navigator.model.NavAbstractStatus;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class AssetStatus extends NavAbstractStatus {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725-D71\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * Stays null for statuses made by getAllPossibleStatusValues, whose getTooltip then returns
	 * null.
	 */
	private Asset asset = null;
	private int _value = -1;
	private String _label = null;
	private Color _color = Color.black;
	private ULocale  uLocale = null;
	
	public AssetStatus(Asset asset, ULocale uLocale)
	{
		// Java requires the delegation first, so asset is still null while the private constructor
		// runs; nothing there reads it.
		this(asset.getThreshold(), uLocale);
		this.asset = asset;
	}

	private AssetStatus(int value, ULocale uLocale) {

		super("asset.PROPERTY.STATUS", value);
		this._value = value;
		this.uLocale = uLocale;
		UResourceBundle rb = ISSResourceMgr.getBundleInstance(this.uLocale, "com.ibm.iss.water.wih.util.resources.common");


		// 0 gives ACCEPTABLE and green, 1 CAUTION and yellow, 2 CRITICAL and red, 3 NOREADING and
		// gray; any other number, such as -1, gets the NA label and gray.
		switch (this._value) {
		case 0:
			this._label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.STATUS.ACCEPTABLE",
					"asset.PROPERTY.STATUS.ACCEPTABLE");
			this._color = Color.GREEN;
			break;
		case 1:
			this._label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.STATUS.CAUTION",
					"asset.PROPERTY.STATUS.CAUTION");
			this._color = Color.YELLOW;
			break;
		case 2:
			this._label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.STATUS.CRITICAL",
					"asset.PROPERTY.STATUS.CRITICAL");
			this._color = Color.RED;
			break;
		case 3:
			this._label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.STATUS.NOREADING",
					"asset.PROPERTY.STATUS.NOREADING");
			this._color = Color.GRAY;
			break;
		default:
			this._label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.STATUS.NA", "asset.PROPERTY.STATUS.NA");
			this._color = Color.GRAY;
			break;
		}

	}

	public String getLabel() {
		return _label;
	}

	public String getMessage() {
		return null;
	}

	public String getTooltip() {

		// At threshold 0 the tooltip is only the label.
		if(asset != null && asset.getThreshold() == 0)
			return this.getLabel();
		
		if (asset != null) {
			StringBuffer sb = new StringBuffer();
			UResourceBundle rb = ISSResourceMgr.getBundleInstance(this.uLocale, "com.ibm.iss.water.wih.util.resources.common");
			// Each measurement whose latest value has threshold 1, 2 or 3 adds "label: name<br/>";
			// a null threshold counts as -1 and, like 0, adds nothing. Example: A critical and B
			// acceptable yield the CRITICAL label followed by ": A<br/>".
			for (Measurement measurement : asset.getMeasurements()) {
				if (measurement.getLastMeasValue() != null) {

					int threshold = -1;
					if (measurement.getLastMeasValue() != null
							&& measurement.getLastMeasValue().getThreshold() != null) {
						threshold = measurement.getLastMeasValue().getThreshold();
					}

					switch (threshold) {
					case 1:
						sb.append(ISSResourceMgr.getString(rb,
								"asset.PROPERTY.STATUS.CAUTION",
								"asset.PROPERTY.STATUS.CAUTION"));
						sb.append(": ");
						sb.append(measurement.getName());
						sb.append("<br/>");
						break;
					case 2:
						sb.append(ISSResourceMgr.getString(rb,
								"asset.PROPERTY.STATUS.CRITICAL",
								"asset.PROPERTY.STATUS.CRITICAL"));
						sb.append(": ");
						sb.append(measurement.getName());
						sb.append("<br/>");
						break;
					case 3:
						sb.append(ISSResourceMgr.getString(rb,
								"asset.PROPERTY.STATUS.NOREADING",
								"asset.PROPERTY.STATUS.NOREADING"));
						sb.append(": ");
						sb.append(measurement.getName());
						sb.append("<br/>");
						break;
					default:
						break;
					}

				}
			}
			return sb.toString();
		}
		else
			return null;
	}

	public Color getColor() {
		return _color;
	}

	public static List<INavStatus> getAllPossibleStatusValues() {
		List<INavStatus> values = new ArrayList<INavStatus>();
		
		// Five samples in level order, the last using -1 to produce the NA entry; all use the
		// client locale and carry no asset.
		AssetStatus green = new AssetStatus(0, L10NUtils.getClientLocale());
		AssetStatus yellow  = new AssetStatus(1, L10NUtils.getClientLocale());
		AssetStatus	red  = new AssetStatus(2, L10NUtils.getClientLocale());
		AssetStatus noreading = new AssetStatus(3, L10NUtils.getClientLocale());
		AssetStatus na  = new AssetStatus(-1, L10NUtils.getClientLocale());
	
		values.add(green);
		values.add(yellow);
		values.add(red);
		values.add(noreading);
		values.add(na);
	
		return values;
	}
}
