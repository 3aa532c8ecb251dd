/*
 * Wraps an Asset bean as a navigator node, turning its fields, key measurement, measurement JSON,
 * status and image settings into a map of localized NavProperty objects keyed by property id. The
 * constructor fills that map once through createProperties, and getProperty and getProperties read
 * from it. updateMeasurementValues later writes incoming measurement values into the asset and
 * refreshes, in place, only the properties that depend on them, returning their ids. The status
 * objects built along the way are kept in fields so getStatusValues and the refresh can reuse or
 * replace them.
 */
package com.ibm.iss.water.wih.navmodel;

import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.iss.common.i18n.ISSResourceMgr;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.portlet.UserProfile;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.AssetImageConfig;
import com.ibm.iss.water.wih.beans.Measurement;
import com.ibm.iss.water.wih.beans.MeasurementValue;
import com.ibm.iss.water.wih.util.WIHLogger;
import com.ibm.usmi.console.navigator.model.INavNodeId;
import com.ibm.usmi.console.navigator.model.INavProperty;
import com.ibm.usmi.console.navigator.model.INavStatus;
import com.ibm.usmi.console.navigator.model.NavException;
import com.ibm.usmi.console.navigator.model.NavNodeAdapter;
import com.ibm.usmi.console.navigator.model.NavProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetNode extends NavNodeAdapter {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725-D71\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	/**
	 * Every property value is read from this asset; updateMeasurementValues writes new values into
	 * the measurements that getMeasurementById returns from it.
	 */
	private Asset _asset;
	/**
	 * Property id to property; stays the empty map when createProperties fails, which
	 * updateMeasurementValues checks before refreshing anything.
	 */
	private Map<String, INavProperty> _props;
	private AssetTypeStatus _assetTypeStatus;
	private INavStatus _assetStatus;
	/**
	 * Only set when the asset has a key measurement (here or in updateMeasurementValues), so
	 * getStatusValues leaves it out otherwise.
	 */
	private INavStatus _trendingStatus;
	private UserProfile userProfile;
	private ULocale  uLocale = null;
	private ISSLogger logger = WIHLogger.singleton();

	public static final String ASSET_NODE_TYPE = "NODE";

	public AssetNode(INavNodeId nodeId, Asset asset, UserProfile userProfile) {
		super(nodeId);
		this._asset = asset;
		// The locale is taken before the try block; it picks the resource bundle and the value
		// formatting for every property.
		this.uLocale = userProfile.getLocale();
		this.userProfile = userProfile;
		String methodName = "AssetNode";
		try {
			logger.traceEntry(this, methodName);
			_props = new HashMap<String, INavProperty>();
			// This replaces the empty map with the one createProperties builds. If any step in
			// createProperties throws, it returns null and _props keeps the empty map.
			Map<String, INavProperty> props = createProperties();
			if (props != null) {
				_props = props;
			}
		} catch (Exception e) {
			logger.exception(this, methodName, e);
			return;
		} finally {
			logger.traceExit(this, methodName);
		}
	}

	

	/**
	 * Builds one NavProperty per attribute, each labelled from the common resource bundle with its
	 * own id as fallback text, so a missing key shows the id itself. Any exception discards the
	 * partly built map and returns null.
	 */
	private Map<String, INavProperty> createProperties() {
		String methodName = "createProperties";
		try {
			logger.traceEntry(this, methodName);

			Map<String, INavProperty> props = new HashMap<String, INavProperty>();

			NavProperty prop;
			String label;
			UResourceBundle rb = ISSResourceMgr
					.getBundleInstance(this.uLocale,
							"com.ibm.iss.water.wih.util.resources.common");

			label = ISSResourceMgr.getString(rb, "asset.PROPERTY.RDFID",
					"asset.PROPERTY.RDFID");
			prop = new NavProperty("asset.PROPERTY.RDFID", _asset.getRdfID(),
					0, label);
			props.put(prop.getId(), prop);

			label = ISSResourceMgr.getString(rb, "asset.PROPERTY.NAME",
					"asset.PROPERTY.NAME");
			prop = new NavProperty("asset.PROPERTY.NAME", _asset.getName(),
					0, label);
			prop.setTooltip(_asset.getDescription());
			props.put(prop.getId(), prop);

			label = ISSResourceMgr.getString(rb, "asset.PROPERTY.ASSETTYPE",
					"asset.PROPERTY.ASSETTYPE");
			// This one AssetTypeStatus is the value of the asset type property, a status in
			// getStatusValues and the source of the image settings at the end.
			_assetTypeStatus = new AssetTypeStatus(_asset.getAssetType());
			prop = new NavProperty("asset.PROPERTY.ASSETTYPE",
					_assetTypeStatus, 34,
					label);
			if (_asset.getAssetType() != null) {
				prop.setTooltip(_asset.getAssetType().getDescription());
			}
			props.put(prop.getId(), prop);

			label = ISSResourceMgr.getString(rb, "asset.PROPERTY.DESC",
					"asset.PROPERTY.DESC");
			prop = new NavProperty("asset.PROPERTY.DESC",
					_asset.getDescription(), 0, label);
			props.put(prop.getId(), prop);

			label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.ASSETLATITUDE",
					"asset.PROPERTY.ASSETLATITUDE");
			// All three location properties call getAssetIntLocation, so an asset without a
			// location throws here, createProperties returns null and the node keeps an empty map.
			prop = new NavProperty("asset.PROPERTY.ASSETLATITUDE",
					_asset.getAssetIntLocation().getLatitude(),
					0, label);
			props.put(prop.getId(), prop);

			label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.ASSETLONGITUDE",
					"asset.PROPERTY.ASSETLONGITUDE");
			prop = new NavProperty("asset.PROPERTY.ASSETLONGITUDE",
					_asset.getAssetIntLocation().getLongitude(),
					0, label);
			props.put(prop.getId(), prop);

			label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.ASSETLOCATION",
					"asset.PROPERTY.ASSETLOCATION");
			prop = new NavProperty("asset.PROPERTY.ASSETLOCATION",
					_asset.getAssetIntLocation().getLatLong(),
					0, label);
			props.put(prop.getId(), prop);

			Measurement keymeasurement = this._asset.getKeyMeasurement();
			// Both branches add the same five key measurement ids, with empty strings when there
			// is no key measurement, so in any non-empty map updateMeasurementValues finds all
			// five.
			if (keymeasurement == null) {
				label = ISSResourceMgr.getString(rb,
						"asset.PROPERTY.KEYMEASUREMENT",
						"asset.PROPERTY.KEYMEASUREMENT");
				prop = new NavProperty("asset.PROPERTY.KEYMEASUREMENT", "",
						0, label);
				props.put(prop.getId(), prop);

				label = ISSResourceMgr.getString(rb,
						"asset.PROPERTY.KEYMEASUREMENT_VALUE",
						"asset.PROPERTY.KEYMEASUREMENT_VALUE");
				prop = new NavProperty(
						"asset.PROPERTY.KEYMEASUREMENT_VALUE", "",
						0, label);
				props.put(prop.getId(), prop);

				label = ISSResourceMgr.getString(rb,
						"asset.PROPERTY.KEYMEASUREMENT_UNIT",
						"asset.PROPERTY.KEYMEASUREMENT_UNIT");
				prop = new NavProperty("asset.PROPERTY.KEYMEASUREMENT_UNIT", "",
						0, label);
				props.put(prop.getId(), prop);

				label = ISSResourceMgr.getString(rb,
						"asset.PROPERTY.KEYMEASUREMENT_TREND",
						"asset.PROPERTY.KEYMEASUREMENT_TREND");
				prop = new NavProperty(
						"asset.PROPERTY.KEYMEASUREMENT_TREND", "",
						0, label);
				props.put(prop.getId(), prop);

				label = ISSResourceMgr.getString(rb,
						"asset.PROPERTY.KEYMEASUREMENT_SENT",
						"asset.PROPERTY.KEYMEASUREMENT_SENT");
				prop = new NavProperty("asset.PROPERTY.KEYMEASUREMENT_SENT",
						"", 0, label);
				props.put(prop.getId(), prop);

			} else {

				// The latest value drives the value, trend and sent-time properties; each falls
				// back to an empty string or a placeholder trend when that value or its part is
				// null.
				MeasurementValue lastMv = keymeasurement.getLastMeasValue();

				label = ISSResourceMgr.getString(rb,
						"asset.PROPERTY.KEYMEASUREMENT",
						"asset.PROPERTY.KEYMEASUREMENT");
				prop = new NavProperty("asset.PROPERTY.KEYMEASUREMENT",
						keymeasurement.getName(), 0,
						label);
				prop.setTooltip(keymeasurement.getDescription());
				props.put(prop.getId(), prop);

				label = ISSResourceMgr.getString(rb,
						"asset.PROPERTY.KEYMEASUREMENT_UNIT",
						"asset.PROPERTY.KEYMEASUREMENT_UNIT");
				prop = new NavProperty("asset.PROPERTY.KEYMEASUREMENT_UNIT",
						keymeasurement.getUnit(), 0, label);
				prop.setTooltip(keymeasurement.getUnit());
				props.put(prop.getId(), prop);

				label = ISSResourceMgr.getString(rb,
						"asset.PROPERTY.KEYMEASUREMENT_VALUE",
						"asset.PROPERTY.KEYMEASUREMENT_VALUE");
				// The value is formatted for the user's locale and the same text doubles as the
				// tooltip.
				if (lastMv != null && lastMv.getMeasValue(this.uLocale) != null) {
					prop = new NavProperty(
							"asset.PROPERTY.KEYMEASUREMENT_VALUE",
							lastMv.getMeasValue(this.uLocale),
							0, label);
					prop.setTooltip(lastMv.getMeasValue(this.uLocale));
				} else {
					prop = new NavProperty(
							"asset.PROPERTY.KEYMEASUREMENT_VALUE", "",
							0, label);
				}

				props.put(prop.getId(), prop);

				label = ISSResourceMgr.getString(rb,
						"asset.PROPERTY.KEYMEASUREMENT_TREND",
						"asset.PROPERTY.KEYMEASUREMENT_TREND");
				if (lastMv != null && lastMv.getTrending() != null) {
					this._trendingStatus = new MeasurementTrendingStatus(
							lastMv.getTrending(), this.uLocale);
				} else {
					// -2 is passed when there is no latest value or no trending value;
					// updateMeasurementValues uses the same fallback.
					this._trendingStatus = new MeasurementTrendingStatus(
							-2, this.uLocale);
				}
				prop = new NavProperty("asset.PROPERTY.KEYMEASUREMENT_TREND",
						_trendingStatus, 34,
						label);
				prop.setTooltip(_trendingStatus.getTooltip());
				props.put(prop.getId(), prop);

				label = ISSResourceMgr.getString(rb,
						"asset.PROPERTY.KEYMEASUREMENT_SENT",
						"asset.PROPERTY.KEYMEASUREMENT_SENT");
				if (lastMv != null && lastMv.getReadingTime() != null) {
					// The reading time is formatted with the user's date-time formatter, and that
					// text is also the tooltip.
					String displayTime = userProfile.getDateTimeFormatter().format(
							lastMv.getReadingTime());
					prop = new NavProperty(
							"asset.PROPERTY.KEYMEASUREMENT_SENT", displayTime,
							0, label);
					prop.setTooltip(displayTime);
				} else {
					prop = new NavProperty(
							"asset.PROPERTY.KEYMEASUREMENT_SENT", "",
							0, label);
				}
				props.put(prop.getId(), prop);
			}

			label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_META",
					"asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_META");
			// Both JSON properties cover all of the asset's measurements, formatted with the
			// user's formatter and locale; only the value property is refreshed later by
			// updateMeasurementValues.
			prop = new NavProperty(
					"asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_META",
					_asset.getJSONMeasurementsMetadata(userProfile
							.getDateTimeFormatter(), this.uLocale),
					40, label);
			props.put(prop.getId(), prop);

			label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_VALUE",
					"asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_VALUE");
			prop = new NavProperty(
					"asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_VALUE",
					_asset.getJSONMeasurementsValue(userProfile
							.getDateTimeFormatter(), this.uLocale),
					40, label);
			props.put(prop.getId(), prop);

			label = ISSResourceMgr.getString(rb,
					"asset.PROPERTY.STATUS", "asset.PROPERTY.STATUS");
			_assetStatus = new AssetStatus(_asset, this.uLocale);
			// The raw threshold is the value while AssetStatus supplies the localized display
			// label and tooltip; for example threshold 2 gives value "2" shown with the CRITICAL
			// label.
			prop = new NavProperty("asset.PROPERTY.STATUS",
					Integer.toString(_asset.getThreshold()),
					0, label);
			prop.setDisplayValue(_assetStatus.getLabel());
			prop.setTooltip(_assetStatus.getTooltip());
			props.put(prop.getId(), prop);
			
			// The four image URL properties are added only when the asset type status carries an
			// image config, so callers may find none of these ids.
			if(_assetTypeStatus.getAssetImageConfig() != null){
				AssetImageConfig _imageObj = _assetTypeStatus.getAssetImageConfig();
				
				label = ISSResourceMgr.getString(rb, "asset.PROPERTY.smallimageURL", "asset.PROPERTY.smallimageURL");
				prop = new NavProperty("asset.PROPERTY.smallimageURL", _imageObj.getSmallImage(), 0, label);
				props.put(prop.getId(), prop);
				
				label = ISSResourceMgr.getString(rb, "asset.PROPERTY.largeimageURL", "asset.PROPERTY.largeimageURL");
				prop = new NavProperty("asset.PROPERTY.largeimageURL", _imageObj.getLargeImage(), 0, label);
				props.put(prop.getId(), prop);
				
				label = ISSResourceMgr.getString(rb, "asset.PROPERTY.highLihtimageURL", "asset.PROPERTY.highLihtimageURL");
				prop = new NavProperty("asset.PROPERTY.highLihtimageURL", _imageObj.getHighlightImage(), 0, label);
				props.put(prop.getId(), prop);
				
				label = ISSResourceMgr.getString(rb, "asset.PROPERTY.greyimageURL", "asset.PROPERTY.greyimageURL");
				prop = new NavProperty("asset.PROPERTY.greyimageURL", _imageObj.getGreyImage(), 0, label);
				props.put(prop.getId(), prop);
				
			}

			
			
			return props;
		} catch (Exception e) {
			e.printStackTrace();
			logger.exception(this, methodName, e);
			// null tells the constructor to keep its empty map.
			return null;
		} finally {
			logger.traceExit(this, methodName);
		}
	}

	public String getLabel() {
		return this._asset.getName();
	}

	public String getDescription() {
		// The node description is the asset type's name, not the asset's own description.
		return this._asset.getAssetType().getName();

	}

	public String getTooltip() {
		return this.getLabel();
	}

	public String getType() {
		return this._asset.getAssetType().getRdfID();
	}

	public List<INavProperty> getProperties() throws NavException {
		// A new list on each call, but holding the same NavProperty objects that
		// updateMeasurementValues changes in place.
		return new ArrayList<INavProperty>(this._props.values());
	}

	public Asset getAsset() {
		return _asset;
	}

	public List<Measurement> getMeasurements() {
		return this._asset.getMeasurements();
	}

	public INavProperty getProperty(String propId) throws NavException {
		return this._props.get(propId);
	}

	/**
	 * At most the asset type status and the trending status, each skipped when null; the asset
	 * status is not included.
	 */
	public List<INavStatus> getStatusValues() throws NavException {
		List<INavStatus> result = new ArrayList<INavStatus>(3);
		if (this._assetTypeStatus != null) {
			result.add(this._assetTypeStatus);
		}
		if (this._trendingStatus != null) {
			result.add(this._trendingStatus);
		}
		return result;
	}

	/**
	 * Writes incoming values into the asset's measurements and refreshes dependent properties in
	 * place, returning the ids it touched. Example: a changed key measurement gives
	 * KEYMEASUREMENT_VALUE, KEYMEASUREMENT_TREND, KEYMEASUREMENT_SENT, STATUS and
	 * ASSET_PROPERTY_ALLMEASUREMENT_VALUE; a changed non-key measurement gives only the last two.
	 */
	public List<String> updateMeasurementValues(
			Map<String, List<MeasurementValue>> changedMV) throws NavException {
		List<Measurement> changedMeasurement = new ArrayList<Measurement>(
				changedMV.keySet().size());

		Measurement changedKeyMeasurement = null;
		// Ids with no matching measurement on the asset are skipped.
		for (String changedMeasurementId : changedMV.keySet()) {
			// Update M and/or MV
			Measurement oldMeas = this._asset.getMeasurementById(changedMeasurementId);
			if (oldMeas != null) {
				// A copy carrying the incoming values lets Measurement.equals decide whether
				// anything changed; measurements equal to their copy are left untouched and not
				// counted.
				Measurement newMeas = new Measurement();
				newMeas.setRdfID(oldMeas.getRdfID());
				newMeas.setName(oldMeas.getName());
				newMeas.setDescription(oldMeas.getDescription());
				newMeas.setKeyMeas(oldMeas.isKeyMeas());
				newMeas.setType(oldMeas.getType());
				newMeas.setUnit(oldMeas.getUnit());
				newMeas.setMeasValues(changedMV.get(changedMeasurementId));

				if (!newMeas.equals(oldMeas)) {
					// Clear the Old Measurement Value
					oldMeas.getMeasValues().clear();
					// Add New Values
					oldMeas.setMeasValues(newMeas.getMeasValues());
					// The stored measurement itself is recorded as changed; if several key
					// measurements change, the last one iterated is the one used below.
					changedMeasurement.add(oldMeas);
					if(oldMeas.isKeyMeas())
						changedKeyMeasurement = oldMeas;
				}

			}
		}

		List<String> changedProperty = new ArrayList<String>();
		// An empty map means createProperties failed and the lookups below would find nothing, so
		// no property is refreshed, though the measurements above were still updated.
		if (this._props.isEmpty()) {
			return changedProperty;
		}
		
		// Update Key M-Value
			if (changedKeyMeasurement != null) {
					
			MeasurementValue lastMv = changedKeyMeasurement
							.getLastMeasValue();

			// Update Key Measurement - M Value
				NavProperty  prop = (NavProperty) this
						.getProperty("asset.PROPERTY.KEYMEASUREMENT_VALUE");
				if (lastMv != null && lastMv.getMeasValue(this.uLocale) != null) {
					prop.setValue(lastMv.getMeasValue(this.uLocale));
					prop.setTooltip(lastMv.getMeasValue(this.uLocale));
				} else {
					prop.setValue("");
					prop.setTooltip(null);
				}
				changedProperty.add(prop.getId());

				// Update Key Measurement - M Trending Value
				prop = (NavProperty) this
						.getProperty("asset.PROPERTY.KEYMEASUREMENT_TREND");
				if (lastMv != null && lastMv.getTrending() != null) {
					// The field is replaced so getStatusValues reports the new trend too.
					this._trendingStatus = new MeasurementTrendingStatus(
							lastMv.getTrending(), this.uLocale);
				} else {
					this._trendingStatus = new MeasurementTrendingStatus(
							-2, this.uLocale);
				}
				prop.setValue(this._trendingStatus);
				prop.setTooltip(_trendingStatus.getTooltip());
				changedProperty.add(prop.getId());

				// Update Key Measurement - M Sent DateTime
				prop = (NavProperty) this
						.getProperty("asset.PROPERTY.KEYMEASUREMENT_SENT");
				if (lastMv != null && lastMv.getReadingTime() != null) {
					String date = this.userProfile.getDateTimeFormatter().format(
							lastMv.getReadingTime());
					prop.setValue(date);
					prop.setTooltip(date);
				} else {
					prop.setValue("");
					prop.setTooltip(null);
				}

				changedProperty.add(prop.getId());
			}

			// update Asset's Status
			if (changedMeasurement.size() > 0) {
				NavProperty prop = (NavProperty) this
						.getProperty("asset.PROPERTY.STATUS");
				_assetStatus = new AssetStatus(_asset, this.uLocale);
				prop.setValue(Integer.toString(_asset.getThreshold()));
				prop.setDisplayValue(_assetStatus.getLabel());
				prop.setTooltip(_assetStatus.getTooltip());
				changedProperty.add(prop.getId());

				// Update Asset's all Measurements
				prop = (NavProperty) this
						.getProperty("asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_VALUE");
				prop.setValue(this._asset.getJSONMeasurementsValue(this.userProfile
						.getDateTimeFormatter(), this.uLocale));
				changedProperty.add(prop.getId());
			
		}

		return changedProperty;
	}

	public boolean supportsProperties() {
		return false;
	}

}
