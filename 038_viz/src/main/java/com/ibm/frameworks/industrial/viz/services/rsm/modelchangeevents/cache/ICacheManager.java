/*
 * Shared integer codes for cache managers: data types 1 to 7 say what kind of item matched a uri,
 * and cache codes 11 to 14 say which cache it came from.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache;

public interface ICacheManager {
	
	public static final int TYPE_NODE = 1;
	public static final int TYPE_WORKEQUIPMENT = 2; // its a parent object
	public static final int TYPE_MEASUREMENT = 3;
	public static final int TYPE_MEASUREMENT_VALUE = 4;
	public static final int TYPE_CONNECTIONPOINT = 5;
	public static final int TYPE_CONNECTIONNODE = 6;
	public static final int TYPE_KPI_INSTANCE = 7;
	
	public static final int CACHE_CONNECTION= 11; // connections map
	public static final int CACHE_MEASUREMENT = 12; // measurements map
	public static final int CACHE_EXPANDNODES = 13; // childs associated with parent
	public static final int CACHE_RESOURCEINFO = 14; // instance cache
	
	/**
	 * Results are plain Object: some managers return one CachedData or null, others an ArrayList
	 * of CachedData, so callers must cast to suit the manager.
	 */
	public Object searchKeys(String uri);
	public Object searchValues(String uri);
	public Object searchValues(String uri, int type);	
}
