package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache;

import com.ibm.frameworks.industrial.viz.services.rsm.dto.ConnectedPrimaryElementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.CachedObject;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Finds and drops entries of the connections cache, which is keyed by a parent uri and holds a
 * list of ConnectedPrimaryElementDto as its value.
 */
public class ConnectionsCacheManager implements ICacheManager {

	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of Examplecorp\n\n" +
			"Examplecorp Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright Examplecorp Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Examplecorp Corp.\n\n";

	private static final Logger logger = Logger.getLogger(ConnectionsCacheManager.class.getName(),
			"com.ibm.frameworks.industrial.viz.services.logging.log");


	// the return value is expected to be in CachedData as a option class for zero or one
	// so just pack uri as key, and return it if a connections list is cached for the uri
	public Object searchKeys(String uri) {
		// The key is the uri itself, so this is a direct lookup. The returned CachedData has no
		// value set, and null means no connections list is cached for the uri.
		List list = RsmCache.getInstance().getConnections(uri);
		if (list != null) {
			int type = TYPE_WORKEQUIPMENT;
			CachedData cachedData = new CachedData();
			cachedData.setUri(uri);
			cachedData.setKey(uri);
			cachedData.setDataType(type);
			cachedData.setPrimaryCache(CACHE_CONNECTION);
			return cachedData;
		}

		return null;
	}

	// does a sequential full search on the connection cache map value side to find all the child values
	// has the uri that was changed in any of its values
	// returns a list of CachedData. Each CachedData has map key to connection map, Uri (searched) and the value itself
	public Object searchValues(String uri) {
		logger.finer("CDIVS0002I");
		// Unlike the typed overload there is no catch here, so an exception from any entry reaches
		// the caller.
		ArrayList<CachedData> cachedDataList = new ArrayList<CachedData>();
		RsmCache cache = RsmCache.getInstance();
		Map cacheMap = cache.getConnectionsCacheMap();
		Set set = cacheMap.keySet();
		Iterator<?> setIterator = set.iterator();

		while (setIterator.hasNext()) {
			String key = (String) setIterator.next();
			CachedObject obj = (CachedObject) cacheMap.get(key);
			List connections = (List) obj.getCachedData();
			Iterator it = connections.iterator();
			while (it.hasNext()) {  // all the childs for parent from key
				ConnectedPrimaryElementDto connectedPrimaryElementDto = (ConnectedPrimaryElementDto) it.next();
				// Uris are compared ignoring case. One connection can add an entry here and again
				// for each matching path hop. A key also gets one entry per matching connection,
				// so the list may hold several entries for the same key.
				String connectedToUri = connectedPrimaryElementDto.getConnectedToId().getId();
				if (connectedToUri.equalsIgnoreCase(uri)) {
					CachedData cachedData = new CachedData();
		    		cachedData.setUri(uri);
		    		cachedData.setValue(connections);
		    		cachedData.setKey(key);
		    		cachedData.setDataType(TYPE_WORKEQUIPMENT);
		    		cachedData.setPrimaryCache(CACHE_CONNECTION);
		    		cachedDataList.add(cachedData); // return of the values model object and key (list of connections)
				}
				// search through path
		    	ResourceInfoDto[] connectionPath = connectedPrimaryElementDto.getConnectionPath();
		    	if (connectionPath != null && connectionPath.length > 0) {
			    	for (int i=0; i<connectionPath.length; i++) {
			    		ResourceInfoDto path = connectionPath[i];
			    		String pathUri = path.getId().getId();
			    		if (pathUri.equalsIgnoreCase(uri)) {
			    			String className = path.getResourceClass();
			    			// Path hops of any other resource class are skipped even when their
			    			// uri matches.
			    			if (className.equalsIgnoreCase("cim:RSM_ConnectionPoint")) {
		    					CachedData cachedData = new CachedData();
					    		cachedData.setUri(uri);
					    		cachedData.setValue(connections);
					    		cachedData.setKey(key);
					    		cachedData.setDataType(TYPE_CONNECTIONPOINT);
					    		cachedData.setPrimaryCache(CACHE_CONNECTION);
					    		cachedDataList.add(cachedData); 
			    			}
			    			if (className.equalsIgnoreCase("cim:ISO15926_ConnectionNode")) {
		    					CachedData cachedData = new CachedData();
					    		cachedData.setUri(uri);
					    		cachedData.setValue(connections);
					    		cachedData.setKey(key);
					    		cachedData.setDataType(TYPE_CONNECTIONNODE);
					    		cachedData.setPrimaryCache(CACHE_CONNECTION);
					    		cachedDataList.add(cachedData); 
			    			}
			    		}
			    	}
		    	}
			}
		}
		logger.finer("CDIVS0003I");
		return cachedDataList;
	}

	// returns cachedData objects where value contains a list
	// searches through the cache connection containers records and finds those records
	// that has uri, type
	public Object searchValues(String uri, int type) {
		logger.finer("CDIVS0002I");
		ArrayList<CachedData> cachedDataList = new ArrayList<CachedData>();
		// Any exception is logged and whatever was gathered before it is returned, so the list may
		// be partial.
		try {
			RsmCache cache = RsmCache.getInstance();
			Map cacheMap = cache.getConnectionsCacheMap();
			Set set = cacheMap.keySet();
			Iterator<?> setIterator = set.iterator();
			logger.finer("CDIVS0004I");
			while (setIterator.hasNext()) {
				String key = (String) setIterator.next();
				CachedObject obj = (CachedObject) cacheMap.get(key);
				List connections = (List) obj.getCachedData();
				Iterator it = connections.iterator();
				while (it.hasNext()) {  // all the childs for parent from key
					ConnectedPrimaryElementDto connectedPrimaryElementDto = (ConnectedPrimaryElementDto) it.next();
					// The type picks one match route. TYPE_WORKEQUIPMENT checks only connectedTo,
					// and the two connection types check only path hops of their own class. Any
					// other type yields an empty list.
					if (type == TYPE_WORKEQUIPMENT) {
						String connectedToUri = connectedPrimaryElementDto.getConnectedToId().getId();
						if (connectedToUri.equalsIgnoreCase(uri)) {
							CachedData cachedData = new CachedData();
				    		cachedData.setUri(uri);
				    		cachedData.setValue(connections);
				    		cachedData.setKey(key);
				    		cachedData.setDataType(type);
				    		cachedData.setPrimaryCache(CACHE_CONNECTION);
				    		cachedDataList.add(cachedData); // return of the values model object and key (list of connections)
						}
					} else {  // search through path
				    	ResourceInfoDto[] connectionPath = connectedPrimaryElementDto.getConnectionPath();
				    	if (connectionPath != null && connectionPath.length > 0) {
					    	for (int i=0; i<connectionPath.length; i++) {
					    		ResourceInfoDto path = connectionPath[i];
					    		String pathUri = path.getId().getId();
					    		if (pathUri.equalsIgnoreCase(uri)) {
					    			String className = path.getResourceClass();
					    			if (type == TYPE_CONNECTIONPOINT) {
					    				if (className.equalsIgnoreCase("cim:RSM_ConnectionPoint")) {
				    						CachedData cachedData = new CachedData();
								    		cachedData.setUri(uri);
								    		cachedData.setValue(connections);
								    		cachedData.setKey(key);
								    		cachedData.setDataType(type);
								    		cachedData.setPrimaryCache(CACHE_CONNECTION);
								    		cachedDataList.add(cachedData); 
					    				}
					    			} else if (type == TYPE_CONNECTIONNODE) {
				    					if (className.equalsIgnoreCase("cim:ISO15926_ConnectionNode")) {
				    						CachedData cachedData = new CachedData();
								    		cachedData.setUri(uri);
								    		cachedData.setValue(connections);
								    		cachedData.setKey(key);
								    		cachedData.setDataType(type);
								    		cachedData.setPrimaryCache(CACHE_CONNECTION);
								    		cachedDataList.add(cachedData); 
				    					}
					    			}
					    		}
					    	}
				    	}
					}
				}
			}
		} catch (Exception e) {
			logger.log(Level.SEVERE, "CDIVS0005E", e);
		}
		logger.finer("CDIVS0003I");
		return cachedDataList; 
	}

	public void removeKeys(Object key) {
		RsmCache.getInstance().removeConnections((String)key);
	}

	/**
	 * Returns the entry that was removed, or null when nothing was cached for the uri.
	 */
	public Object clearCacheKey(String uri) {
		CachedData cachedData = null;
		Object obj = searchKeys(uri);
		if (obj != null) {
			cachedData = (CachedData)obj;
			Object key = cachedData.getKey();
			removeKeys(key);
		}
		return cachedData;
	}

}
