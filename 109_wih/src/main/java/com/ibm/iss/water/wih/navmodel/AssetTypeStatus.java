/*
 * Represents an asset type as a navigator status, with the type's name as label, its description
 * as tooltip and its small image as icon. Statuses for all asset types are queried once, numbered
 * in query order and cached in a static map keyed by type RDF ID. A status created later for a
 * known type copies its number from that cache. Image settings per asset type are also loaded
 * once, and types without settings fall back to the OtherAsset entry.
 */
package com.ibm.iss.water.wih.navmodel;

import com.ibm.iss.water.wih.beans.AssetImageConfig;
import com.ibm.iss.water.wih.beans.AssetType;
import com.ibm.iss.water.wih.exception.WIHServerException;
import com.ibm.iss.water.wih.util.DBUtil;
import com.ibm.iss.water.wih.util.WIHLogger;
import com.ibm.iss.water.wih.util.WIHUtil;
import com.ibm.usmi.console.navigator.model.INavStatus;
import com.ibm.usmi.console.navigator.model.NavAbstractStatus;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

public class AssetTypeStatus extends NavAbstractStatus {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725-D71\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	// key is assetRdfID, value is status
	private static volatile HashMap<String, INavStatus> POSSIBLE_VALUES = new HashMap<String, INavStatus>();

	// key is asset type, value is AssetImageConfig
	private static Map<String, AssetImageConfig> IMAGE_CONFIG = null;

	/**
	 * Loads the image table on first use. A failed load is rethrown unchecked, and because the
	 * field stays null it is tried again on the next call. A null type, or a type with no entry,
	 * gets the OtherAsset images.
	 */
	public static AssetImageConfig getImageConfig(AssetType assetType) {
		if (IMAGE_CONFIG == null) {
			try {
				IMAGE_CONFIG = DBUtil.queryAssetImageConfig("");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		AssetImageConfig result = null;

		if (assetType != null) {
			result = IMAGE_CONFIG.get(assetType.getRdfID());
		}
		if (result == null) {
			// find the unknown asset images
			result = IMAGE_CONFIG.get("OtherAsset");
		}
		return result;
	}

	String _icon = null;
	AssetImageConfig _imageObj = null;
	AssetType _assetType = null;

	public AssetTypeStatus(AssetType assetType) {
		super("asset.PROPERTY.ASSETTYPE", 0);
		_assetType = assetType;
		_imageObj = getImageConfig(assetType);
		_icon = _imageObj.getSmallImage();
		// While getAllPossibleStatusMap is still building, the cache may not hold this type yet,
		// so that method sets the value itself afterwards.
		INavStatus cachedStatus = POSSIBLE_VALUES.get(assetType.getRdfID());
		if (cachedStatus != null) {
			setValue(cachedStatus.getValue());
		}
	}

	public AssetImageConfig getAssetImageConfig() {
		return _imageObj;
	}

	@Override
	public String getLabel() {
		return _assetType.getName();
	}

	public String getMessage() {
		return getLabel();
	}

	@Override
	public String getTooltip() {
		// Falls back to the name when the type has no description.
		return _assetType.getDescription() != null ? _assetType.getDescription() : _assetType.getName();
	}

	public String getIcon() {
		return _icon;
	}

	public static List<INavStatus> getAllPossibleStatusValues() throws WIHServerException, SQLException,
			NamingException {
		final String methodname = "getAllPossibleStatusValues()";
		WIHLogger.singleton().traceEntry(AssetTypeStatus.class, methodname);
		Map<String, INavStatus> valueMap = getAllPossibleStatusMap();
		List<INavStatus> result = new ArrayList<INavStatus>(valueMap.values().size());
		result.addAll(valueMap.values());
		WIHLogger.singleton().traceExit(AssetTypeStatus.class, methodname);
		return result;
	}

	/**
	 * Synchronized so that only one thread builds the map. The new map is filled completely before
	 * it is assigned to the volatile field, so readers never see a partial one. An empty query
	 * result leaves the cache empty, and the query runs again on the next call. Example: types X,
	 * Y and Z get the values 0, 1 and 2.
	 */
	public static synchronized Map<String, INavStatus> getAllPossibleStatusMap() throws WIHServerException, SQLException,
			NamingException {
		final String methodname = "initialAllPossibleStatus()";
		WIHLogger.singleton().traceEntry(AssetTypeStatus.class, methodname);
		if (POSSIBLE_VALUES.size() == 0) {
			List<AssetType> assetTypes = WIHUtil.queryAllSensorMeterAssetType("");
			HashMap<String, INavStatus> values = new HashMap<String, INavStatus>();

			int i = 0;
			for (AssetType assetType : assetTypes) {
				AssetTypeStatus status = new AssetTypeStatus(assetType);
				status.setValue(i);
				values.put(assetType.getRdfID(), status);
				i++;
			}
			POSSIBLE_VALUES = values;
		}
		return POSSIBLE_VALUES;
	}
}
