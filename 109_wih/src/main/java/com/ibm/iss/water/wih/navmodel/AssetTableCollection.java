/*
 * Builds and serves a navigator table of assets. The constructor resolves the user's locale,
 * defines the column descriptors, and turns each Asset into an AssetNode keyed by its URL-encoded
 * RDF ID, while tracking the newest last-record time. Later, updateMeasurementValue pushes new
 * measurement values into matching nodes and fires property-change events for them. getTasks
 * builds the context menu for a single selected asset, and getAllNodeStatusValues supplies the
 * asset-type and trend statuses the table can show. destroy sets a flag, unregisters from the
 * AssetModel and drops the columns, so later update calls return 0 at once.
 */
package com.ibm.iss.water.wih.navmodel;

import com.ibm.icu.util.ULocale;
import com.ibm.icu.util.UResourceBundle;
import com.ibm.iss.common.i18n.ISSResourceMgr;
import com.ibm.iss.common.logger.ISSLogger;
import com.ibm.iss.common.portlet.UserProfile;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.Measurement;
import com.ibm.iss.water.wih.beans.MeasurementValue;
import com.ibm.iss.water.wih.util.WIHLogger;
import com.ibm.usmi.console.navigator.model.INavCollectionSelection;
import com.ibm.usmi.console.navigator.model.INavNode;
import com.ibm.usmi.console.navigator.model.INavStatus;
import com.ibm.usmi.console.navigator.model.INavTableColumnDescriptor;
import com.ibm.usmi.console.navigator.model.INavTask;
import com.ibm.usmi.console.navigator.model.NavCollectionAdapter;
import com.ibm.usmi.console.navigator.model.NavException;
import com.ibm.usmi.console.navigator.model.NavNodeId;
import com.ibm.usmi.console.navigator.model.NavTableColumnDescriptor;
import com.ibm.usmi.console.navigator.model.NavTaskSeparator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetTableCollection extends NavCollectionAdapter {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\n5725-D71\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	private ISSLogger logger = WIHLogger.singleton();

	/**
	 * Model this collection is registered with; destroy unregisters from it.
	 */
	private AssetModel _model = null;
	private Map<String, INavTableColumnDescriptor> _columns;
	/**
	 * getTasks reads the measurementDetailsCallBack and assetDetailsCallBack entries of this map
	 * and uses them as JavaScript callback names.
	 */
	private Map<String, String> _parameters;
	
	protected UserProfile userProfile;
	protected ULocale uLocale = ULocale.ENGLISH;
	HashMap<String, String> _assetTypeMap = new HashMap<String, String>();
	private List<Asset> _assets;
	/**
	 * Newest asset last-record time seen in init. It starts at the smallest possible Timestamp so
	 * that any real asset time replaces it.
	 */
	private Timestamp lastRecord = new Timestamp(Long.MIN_VALUE);
	/**
	 * Set by destroy. updateMeasurementValue checks it before and during its loop, so it stops
	 * once destroy has run.
	 */
	private boolean destroyed = false;

	/**
	 * Only the references are kept. init runs at once, so the asset list must be non-null and
	 * complete when passed.
	 */
	public AssetTableCollection(AssetModel model, List<Asset> assets, Map<String, String> parameters) {
		_model = model;
		_parameters = parameters;
		_assets = assets;
		init();
	}

	private void init() {
		final String methodName = "init"; //$NON-NLS-1$

		logger.traceEntry(this, methodName);

		// A failure to get the user profile is rethrown unchecked, so construction fails instead
		// of leaving the locale at the English default.
		try {
			userProfile = UserProfile.singleton();
			uLocale = UserProfile.singleton().getLocale();
		} catch (Exception e) {
			logger.error(this, methodName, e.getMessage());
			logger.exception(this, methodName, e);
			throw new RuntimeException(e);
		}

		createColumns();

		for (Asset asset : _assets) {
			// The local variable shadows the field, and the comparison keeps the maximum. For
			// example, assets with times 10:05 and 10:00 leave lastRecord at 10:05 in either
			// order.
			Timestamp lastRecord = asset.getLastRecord();
			if (lastRecord.after(this.lastRecord))
				this.lastRecord = lastRecord;
			String nodeIdString = null;
			try {
				// the full identifier is encoded
				nodeIdString = URLEncoder.encode(asset.getRdfID(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// Ignore
			}
			// Node IDs combine the type NODE with the encoded RDF ID, so two assets with the same
			// RDF ID get equal IDs.
			NavNodeId nodeId = new NavNodeId("NODE", nodeIdString);
			AssetNode assetNode = new AssetNode(nodeId, asset, userProfile);
			addNode(assetNode);
		}
	}

	/**
	 * Newest last-record time across the assets given at construction; updateMeasurementValue does
	 * not move it.
	 */
	public Timestamp getLastRecord() {
		return lastRecord;
	}

	/**
	 * @param measurementValuesMap
	 *            Map (K=asset ID, V={Map(K=?, V=List(MeasurementValue objects))}
	 *            )
	 * @return int - Number of modified assets
	 * @throws NavException
	 */
	public int updateMeasurementValue(Map<String, Map<String, List<MeasurementValue>>> measurementValuesMap)
			throws NavException {
		List<INavNode> changedNodes = new ArrayList<INavNode>();
		List<List<String>> changedProperties = new ArrayList<List<String>>();
		// After destroy no node is touched and 0 is returned.
		if (destroyed)
			return 0;
		// Create a copy of the node collection and iterate over that.
		List<INavNode> allNodes = new ArrayList<INavNode>(getNodeCount());
		// Iterating a snapshot means nodes added or removed while change events are fired do not
		// disturb the loop.
		allNodes.addAll(this.getAllNodes());
		for (INavNode node : allNodes) {
			AssetNode assetNode = (AssetNode) node;
			// Nodes are matched by their asset's RDF ID (the RDF ID property), which must equal the
			// asset ID keys of the map.
			String assetId = assetNode.getAsset().getRdfID();
			
			// Assets with no entry in the map are skipped unchanged.
			if (!measurementValuesMap.containsKey(assetId))
				continue;
			// AssetNode applies the values and returns the IDs of the properties it changed. An
			// empty list means nothing changed, and no event is fired.
			List<String> props = assetNode.updateMeasurementValues(measurementValuesMap.get(assetId));
			if (props.size() <=  0)
				continue;
			// Checked again after the update because destroy may have run in the meantime. The
			// loop then stops without firing for this node, although its values are already
			// applied.
			if (destroyed)
				break;

			// Found a modified node
			fireCollectionNodePropertyIdsChanged(assetNode, props);
			changedNodes.add(assetNode);
			changedProperties.add(props);

		} // for node

		// Example: the map has keys A and B, and the nodes are A, B and C. A reports two changed
		// properties, B reports none and C is skipped, so the result is 1.
		return changedNodes.size();
	}

	/**
	 * Looks up the collection label in the common resource bundle for the user's locale, with the
	 * key itself as the fallback text.
	 */
	public String getLabel() {
		UResourceBundle rb = ISSResourceMgr.getBundleInstance(uLocale, "com.ibm.iss.water.wih.util.resources.common");
		return ISSResourceMgr.getString(rb, "assets.DATASET.LABEL", "assets.DATASET.LABEL"); //$NON-NLS-1$
	}

	/**
	 * Only column type 0 has columns, which is the type createColumns gives every descriptor; any
	 * other type gets an empty list. The order of the adds sets the display order, and it differs
	 * from the order in which createColumns builds the descriptors.
	 */
	public List<INavTableColumnDescriptor> getColumns(int colType, int colQualifier) {

		List<INavTableColumnDescriptor> cols = new ArrayList<INavTableColumnDescriptor>();

		if (colType == 0) {
			cols.add(_columns.get("asset.PROPERTY.RDFID"));
			cols.add(_columns.get("asset.PROPERTY.STATUS"));
			cols.add(_columns.get("asset.PROPERTY.NAME"));
			cols.add(_columns.get("asset.PROPERTY.DESC"));
			cols.add(_columns.get("asset.PROPERTY.ASSETTYPE"));
			cols.add(_columns.get("asset.PROPERTY.ASSETLOCATION"));
			cols.add(_columns.get("asset.PROPERTY.ASSETLATITUDE"));
			cols.add(_columns.get("asset.PROPERTY.ASSETLONGITUDE"));
			cols.add(_columns.get("asset.PROPERTY.KEYMEASUREMENT"));
			cols.add(_columns.get("asset.PROPERTY.KEYMEASUREMENT_VALUE"));
			cols.add(_columns.get("asset.PROPERTY.KEYMEASUREMENT_UNIT"));
			cols.add(_columns.get("asset.PROPERTY.KEYMEASUREMENT_TREND"));
			cols.add(_columns.get("asset.PROPERTY.KEYMEASUREMENT_SENT"));
			cols.add(_columns.get("asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_META"));
			cols.add(_columns.get("asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_VALUE"));
			cols.add(_columns.get("asset.PROPERTY.smallimageURL"));
			cols.add(_columns.get("asset.PROPERTY.largeimageURL"));
			cols.add(_columns.get("asset.PROPERTY.highLihtimageURL"));
			cols.add(_columns.get("asset.PROPERTY.greyimageURL"));
		}
		return cols;
	}

	public ULocale getuLocale() {
		return uLocale;
	}

	/**
	 * Every descriptor uses the common resource bundle through this class's loader and is stored
	 * under its own ID, the key getColumns looks up. Hidden columns carry identity, location,
	 * description and image URL data without showing it, while visible ones get a width given as a
	 * string.
	 */
	private void createColumns() {
		ClassLoader loader = this.getClass().getClassLoader();

		_columns = new HashMap<String, INavTableColumnDescriptor>();
		INavTableColumnDescriptor col = new NavTableColumnDescriptor("asset.PROPERTY.RDFID", "asset.PROPERTY.RDFID",
				31, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.STATUS", "asset.PROPERTY.STATUS",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setWidthValue("8");
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.NAME", "asset.PROPERTY.NAME",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setWidthValue("10");
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.DESC", "asset.PROPERTY.DESC", 0,
				loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.ASSETTYPE", "asset.PROPERTY.ASSETTYPE",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setWidthValue("12");
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.ASSETLOCATION", "asset.PROPERTY.ASSETLOCATION",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.ASSETLATITUDE", "asset.PROPERTY.ASSETLATITUDE",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.ASSETLONGITUDE", "asset.PROPERTY.ASSETLONGITUDE",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_META", "asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_META",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.ASSET_PROPERTY_ALLMEASUREMENT_VALUE",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.KEYMEASUREMENT", "asset.PROPERTY.KEYMEASUREMENT",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setWidthValue("12");
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.KEYMEASUREMENT_VALUE", "asset.PROPERTY.KEYMEASUREMENT_VALUE",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setWidthValue("5");
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.KEYMEASUREMENT_UNIT", "asset.PROPERTY.KEYMEASUREMENT_UNIT",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setWidthValue("5");
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.KEYMEASUREMENT_TREND", "asset.PROPERTY.KEYMEASUREMENT_TREND",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setWidthValue("5");
		_columns.put(col.getId(), col);

		// date/time of the key measurement value
		col = new NavTableColumnDescriptor("asset.PROPERTY.KEYMEASUREMENT_SENT", "asset.PROPERTY.KEYMEASUREMENT_SENT",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setWidthValue("12");
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.smallimageURL", "asset.PROPERTY.smallimageURL",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.largeimageURL", "asset.PROPERTY.largeimageURL",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.highLihtimageURL", "asset.PROPERTY.highLihtimageURL",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		col = new NavTableColumnDescriptor("asset.PROPERTY.greyimageURL", "asset.PROPERTY.greyimageURL",
				0, loader, "com.ibm.iss.water.wih.util.resources.common");
		col.setHidden(true);
		_columns.put(col.getId(), col);

		// Binds each descriptor to this collection and to type 0, the only type getColumns
		// answers.
		for (INavTableColumnDescriptor column : _columns.values()) {
			column.setCollection(this);
			column.setColumnType(0);
		}
	}

	/**
	 * Gives a menu only for a single selection: one measurement-details task per measurement of
	 * the asset, then a separator, then the asset-details task. A single node that is not an
	 * AssetNode yields an empty list, and any other selection falls back to the adapter.
	 */
	@Override
	public List<INavTask> getTasks(INavCollectionSelection selection) throws NavException {
		if (selection != null && selection.getNodeCount() == 1) {
			List<INavTask> tasks = new ArrayList<INavTask>();
			INavNode node = (INavNode) selection.getNodeContext().get(0);
			if (node instanceof AssetNode) {
				String callback = _parameters.get("measurementDetailsCallBack");
				for (Measurement measurement : ((AssetNode) node).getMeasurements()) {
					tasks.add(new ViewMeasurementDetailsTask(((AssetNode) node).getAsset(), measurement, callback,
							uLocale));
				}
				// Sorting uses the tasks' natural order and runs before the separator and asset
				// task are added, so those two always stay at the end.
				Collections.sort(tasks);
				
				tasks.add(new NavTaskSeparator());
				
				callback = _parameters.get("assetDetailsCallBack");
				tasks.add(new ViewAssetDetailsTask(((AssetNode) node).getAsset(), callback, uLocale));
			}
			return tasks;
		}
		return super.getTasks(selection);
	}

	/*
	 * Cleanup dependent objects
	 */
	@Override
	public void destroy() throws NavException {
		final String methodName = "destroy"; //$NON-NLS-1$
		logger.info(this, methodName, "destory AssetTableCollection");
		// Set first so that an update already running stops at its next check, before the model
		// registration and the columns go away.
		destroyed = true;
		// Removes this collection from the model's registrations.
		_model.unregisterCollection(this);
		logger.info(this, methodName, "destory AssetTableCollection unregister");
		if (_columns != null) {
			_columns.clear();
			// With the map nulled, getColumns must not be called after destroy.
			_columns = null;
		}
		logger.info(this, methodName, "destory AssetTableCollection call super");
		super.destroy();
		logger.info(this, methodName, "destory AssetTableCollection complete");
	}

	/**
	 * Combines every asset-type status, queried once and cached by AssetTypeStatus, with the four
	 * trend statuses for the user's locale. Checked query or naming exceptions are printed and
	 * rethrown unchecked.
	 */
	public List<INavStatus> getAllNodeStatusValues(boolean includeAll) {

		List<INavStatus> result = new ArrayList<INavStatus>();

		try {
			result.addAll(AssetTypeStatus.getAllPossibleStatusValues());
			result.addAll(MeasurementTrendingStatus.getAllPossibleStatusValues(uLocale));
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}
}
