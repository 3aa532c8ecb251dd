/*
 * Holds one layer's pending changes, keyed by layer id and category: features to add, features to
 * change, and ids of features to remove. All three lists start empty and the getters return the
 * fields themselves, so callers fill an update by adding to the returned lists. The object is
 * Serializable, so the lists and Feature must be serializable too.
 */
package com.ibm.iss.trans.model.updates;

import com.ibm.iss.trans.geojson.Feature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LayerUpdate implements Serializable
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n\n5725D70\n\n(C) Copyright Northwind Systems 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Systems.\n\n";

	private static final long serialVersionUID = -8440403371098392970L;
	private String layerId;
	private String layerCategory;
	private List<Feature> layerAdditions = new ArrayList<Feature>();
	private List<Feature> layerUpdates = new ArrayList<Feature>();
	/**
	 * Removals carry only feature ids as strings, not whole features.
	 */
	private List<String> layerDeletions = new ArrayList<String>();

	public LayerUpdate(String layerId, String layerCategory)
	{
		super();

		this.layerId = layerId;
		this.layerCategory = layerCategory;
	}

	public String getLayerId()
	{
		return layerId;
	}

	public String getLayerCategory()
	{
		return layerCategory;
	}

	public List<Feature> getLayerAdditions()
	{
		return layerAdditions;
	}

	public List<Feature> getLayerUpdates()
	{
		return layerUpdates;
	}

	public List<String> getLayerDeletions()
	{
		return layerDeletions;
	}
}
