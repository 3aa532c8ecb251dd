package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache;

import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.AssociationTraversalResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.VisualizerElementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.CachedObject;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Works on the expand nodes cache, whose keys are AssociatedInstanceValuesReqDto requests and
 * whose values are AssociationTraversalResponseDto results.
 */
public class ExpandNodesCacheManager implements ICacheManager {

	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of Examplecorp\n\n" +
			"Examplecorp Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright Examplecorp Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Examplecorp Corp.\n\n";

	private static final Logger logger = Logger.getLogger(ExpandNodesCacheManager.class.getName(),
			"com.ibm.frameworks.industrial.viz.services.logging.log");

	static ExpandNodesCacheManager instance = null;

	// return all the keys of the expand nodes cache map whose fromURI is the uri
	// the return value is uri, key, dataType stored in CachedData
	public Object searchKeys(String uri) {
		ArrayList<CachedData> cachedDataList = new ArrayList<CachedData>();
		RsmCache cache = RsmCache.getInstance();
		Map cacheMap = cache.getExpandNodesCacheMap();
		Set set = cacheMap.keySet();
		Iterator<?> setIterator = set.iterator();

		while (setIterator.hasNext()) {
			// key is request and we want match on the fromURI side
			AssociatedInstanceValuesReqDto key = (AssociatedInstanceValuesReqDto) setIterator.next();
			// Matching is on the request's fromURI, ignoring case. Every request expanded from the
			// uri is returned, and the result is an empty list rather than null when there are
			// none.
			if (key.getFromURI().equalsIgnoreCase(uri)) {
				CachedData cachedData = new CachedData();
				cachedData.setUri(uri);
				cachedData.setKey(key);  // value here is the request Object
				cachedData.setDataType(TYPE_NODE);
				cachedData.setPrimaryCache(CACHE_EXPANDNODES);
				cachedDataList.add(cachedData);
			}
		}
		return cachedDataList;
	}

	// removes the cached folder contents traversals of the folder elements under this request; always returns true
	public boolean removeLocalFolders(Object key) {
		logger.finer("CDIVS0006I");
		try {
			RsmCache cache = RsmCache.getInstance();
			Map cacheMap = cache.getExpandNodesCacheMap();
			AssociatedInstanceValuesReqDto request = (AssociatedInstanceValuesReqDto) key;
			// A null key, or one no longer cached, removes nothing. Only the traversals of folder
			// children are removed here, never the entry for this request itself.
			if (request != null && cacheMap.containsKey(request)) {
				CachedObject obj = (CachedObject) cacheMap.get(request);
				AssociationTraversalResponseDto value = (AssociationTraversalResponseDto) obj.getCachedData();
				VisualizerElementDto[] elems = value.getElements();
		    	if (elems != null) {
			    	for (int i=0; i<elems.length; i++) {
			    		VisualizerElementDto elem = elems[i];
			    		ResourceInfoDto resourceInfoDto = elem.getInfo();
			    		// A request is rebuilt with these fields for each folder child, and that
			    		// rebuilt request is what gets removed from the association traversal
			    		// cache.
			    		if (resourceInfoDto != null && resourceInfoDto.getType().equalsIgnoreCase("folder")) { //$NON-NLS-1$
			    			AssociatedInstanceValuesReqDto request1 = new AssociatedInstanceValuesReqDto();
			    			request1.setAssociationName("local:folderContents"); //$NON-NLS-1$
			    			request1.setFromURI(elem.getInfo().getId().getId());
			    			request1.setPropertyNames(new String[] {});
			    			request1.setType(VisualizerConfiguration.getWorkEquipmentClassName());
			    			RsmCache.getInstance().removeAssociationTraversal(request1);
			    		}
			    	}
		    	}
			}
		} catch (Exception e) {
			// Folders handled before a failure stay removed, and the rest are left cached.
			logger.log(Level.SEVERE, "CDIVS0007E", e);
		}

		logger.finer("CDIVS0008I");
		return true;
	}

	// iterate through the expand nodes chache looking for searching all childs for uri and 
	// returning cache data with request Object as key, and the traversal response as value
	public Object searchValues(String uri) {
		ArrayList<CachedData> cachedDataList = new ArrayList<CachedData>();
		RsmCache cache = RsmCache.getInstance();
		Map cacheMap = cache.getExpandNodesCacheMap();
		Set set = cacheMap.keySet();
		Iterator setIterator = set.iterator();

		while (setIterator.hasNext()) {
			// key is request and we want match on the fromURI side
			AssociatedInstanceValuesReqDto key = (AssociatedInstanceValuesReqDto) setIterator.next();
			CachedObject obj = (CachedObject) cacheMap.get(key);
			AssociationTraversalResponseDto value = (AssociationTraversalResponseDto) obj.getCachedData();
			VisualizerElementDto[] elems = value.getElements();
	    	for (int i=0; elems != null && i<elems.length; i++) {
	    		VisualizerElementDto elem = elems[i];
				// One entry is added per matching element, ignoring case. dataType is left unset
				// on these entries.
				if (elem.getInfo() != null && uri.equalsIgnoreCase(elem.getInfo().getId().getId())) {  // elem URI is child in uri
					CachedData cachedData = new CachedData();
					cachedData.setUri(uri);
					cachedData.setKey(key);  // key to expand cache here is the request Object
					cachedData.setValue(value);
					cachedData.setPrimaryCache(CACHE_EXPANDNODES);
					cachedDataList.add(cachedData);
				}
	    	}
		}
		return cachedDataList;
	}

	// not supported for this cache
	public Object searchValues(String uri, int type) {
		// Callers get null here, not an empty list.
		return null;
	}

	public void removeKeys(Object key) {
		RsmCache.getInstance().removeAssociationTraversal((AssociatedInstanceValuesReqDto) key);
	}

	// remove keys associated with the uri, returning those removed
	public Object clearCacheKey(String uri) {
		ArrayList<CachedData> cachedDataList = null;
		// searchKeys collects every key before any is removed, so the map is not changed while its
		// key set is being iterated. The list returned is never null, only possibly empty.
		Object obj = searchKeys(uri);
		if (obj != null) {
			cachedDataList = (ArrayList<CachedData>) obj;
			Iterator it = cachedDataList.iterator();
			while (it.hasNext()) { // remove the request object keys here from expand nodes
				CachedData cachedData = (CachedData)it.next();
				removeKeys(cachedData.getKey());
			}
			return cachedDataList;
		}
		return cachedDataList;
	}

}
