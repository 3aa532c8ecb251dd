/*
 * Looks up and evicts uris in the resource-info cache held by RsmCache, and supports only direct
 * key matches, since both value searches return null. searchKeys gets the data type from the
 * cached resource class via RSMTypeHelper, and clearCacheKey runs searchKeys and then removeKeys.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache;

import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.RSMTypeHelper;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;

public class ResourceInfoCacheManager implements ICacheManager {

	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of Examplecorp\n\n" +
			"Examplecorp Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright Examplecorp Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Examplecorp Corp.\n\n";

	static ResourceInfoCacheManager instance = null;

	// if same URI is returned as its contained within the resource info cache map
	public Object searchKeys(String uri) {
		ResourceInfoDto resourceInfoDto = RsmCache.getInstance().getResourceInfoDto(uri);
		if (resourceInfoDto != null) {
			String classTypeName = resourceInfoDto.getResourceClass();
			// The data type comes from the cached DTO's resource class, not a fixed code, so the
			// caller learns what kind of instance the uri names.
			int dataType = RSMTypeHelper.getDataType(classTypeName);
			CachedData cachedData = new CachedData();
			cachedData.setUri(uri);
			cachedData.setKey(uri);
			cachedData.setValue(resourceInfoDto);
			cachedData.setDataType(dataType);
			cachedData.setPrimaryCache(CACHE_RESOURCEINFO);
			return cachedData;
		}
		return null;
	}

	/**
	 * This cache has no value-side scan, so both overloads return null.
	 */
	public Object searchValues(String uri) {
		return null;
	}

	public Object searchValues(String uri, int type) {
		return null;
	}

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

	/**
	 * The key is the uri string set by searchKeys.
	 */
	public void removeKeys(Object key) {
		RsmCache.getInstance().removeResourceInfoDto((String)key);
	}

}
