/*
 * Maps a changed uri onto entries of the measurements cache in RsmCache, whose keys are resource
 * uri strings and whose values wrap a ResourceMeasurementsDto. searchKeys tests the uri as a
 * direct key, while both searchValues scans compare only the first measurement of each entry and
 * its first value id, returning the first hit as CachedData or null. clearCacheKey runs searchKeys
 * and then removeKeys to evict the entry stored under the uri. Each hit is tagged
 * CACHE_MEASUREMENT (12) and a type code naming the part that matched.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.cache;

import com.ibm.frameworks.industrial.viz.services.rsm.dto.MeasurementDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.MeasurementValueDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceIdDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceMeasurementsDto;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.CachedObject;
import com.ibm.frameworks.industrial.viz.services.rsm.worker.RsmCache;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MeasurementsCacheManager implements ICacheManager {

	public static final String COPYRIGHT = "\n\n" +
			"Licensed Materials - Property of Examplecorp\n\n" +
			"Examplecorp Integrated Information Core PID 5724-Y59IB\n\n" +
			"(C) Copyright Examplecorp Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Examplecorp Corp.\n\n";

	private static final Logger logger = Logger.getLogger(MeasurementsCacheManager.class.getCanonicalName(), 
			"com.ibm.frameworks.industrial.viz.services.logging.log"); //$NON-NLS-1$

	static MeasurementsCacheManager instance = null;

	// if same URI is returned as its contained within the measurement cache map
	public Object searchKeys(String uri) {
		// Only a direct key hit counts here, so key and uri are the same string. The cached DTO is
		// set as the value, so the caller of clearCacheKey still gets the measurements it evicted.
		ResourceMeasurementsDto resourceMeasurementsDto = RsmCache.getInstance().getMeasurements(uri);
		if (resourceMeasurementsDto != null) {
			// A keyed entry is reported as TYPE_WORKEQUIPMENT (2), whatever class the resource
			// really has.
			int type = TYPE_WORKEQUIPMENT;
			CachedData cachedData = new CachedData();
			cachedData.setUri(uri);
			cachedData.setKey(uri);
			cachedData.setDataType(type);
			cachedData.setValue(resourceMeasurementsDto);  // This is a value for the key
			cachedData.setPrimaryCache(CACHE_MEASUREMENT);
			return cachedData;
		}
		return null;
	}

	// iterates over the cached values looking for a first measurement or its first value matching the uri
	public Object searchValues(String uri) {
		// Any runtime failure in the scan, such as a null id or a failed cast, is logged at SEVERE
		// and ends in a null return, just as when nothing matches.
		try {
			RsmCache cache = RsmCache.getInstance();
			Map cacheMap = cache.getMeasurementsCacheMap();
			Set set = cacheMap.keySet();
			Iterator<?> setIterator = set.iterator();

			while (setIterator.hasNext()) {
				String key = (String) setIterator.next();
				CachedObject obj = (CachedObject) cacheMap.get(key);
				ResourceMeasurementsDto resourceMeasurementsDto = (ResourceMeasurementsDto) obj.getCachedData();
				MeasurementDto[] measurementDtos = resourceMeasurementsDto.getMeasurementsForResource();
				// Only element 0 of the measurements array is compared, and entries with a null or
				// empty array are skipped.
				if (measurementDtos != null && measurementDtos.length > 0) {
					MeasurementDto measurementDto = measurementDtos[0];
					ResourceIdDto measurementResourceIdDto = measurementDto.getMeasurementId();
					// The match ignores case and returns at once, so there is at most one result.
					// If several entries match, the map's iteration order decides which one is
					// returned.
					if (measurementResourceIdDto.getId().equalsIgnoreCase(uri)) {
						CachedData cachedData = new CachedData();
						cachedData.setUri(uri);
						cachedData.setKey(key);
						cachedData.setValue(resourceMeasurementsDto); // This is a value for the key
						cachedData.setDataType(TYPE_MEASUREMENT);
						cachedData.setPrimaryCache(CACHE_MEASUREMENT);
						return cachedData;
					} else {
						// The value id is checked only when the first measurement id did not
						// match, and only the first value id is compared.
						MeasurementValueDto[] measurementValueDtos = measurementDto.getValueIds();
						if (measurementValueDtos != null && measurementValueDtos.length > 0) {
							MeasurementValueDto measurementValueDto = measurementValueDtos[0];
							ResourceIdDto valueIdDto = measurementValueDto.getValueId();
							if (valueIdDto.getId().equalsIgnoreCase(uri)) {
								CachedData cachedData = new CachedData();
								cachedData.setUri(uri);
								cachedData.setKey(key);
								cachedData.setValue(resourceMeasurementsDto);
								cachedData.setDataType(TYPE_MEASUREMENT_VALUE);
								cachedData.setPrimaryCache(CACHE_MEASUREMENT);
								return cachedData;
							}
						}
					}
				}
			}

		} catch (Exception e) {
			logger.log(Level.SEVERE, "CDIVS0170E", e); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Runs the same scan, but the type picks the id to compare: TYPE_MEASUREMENT (3) checks the
	 * first measurement id and TYPE_MEASUREMENT_VALUE (4) the first value id. Any other type
	 * visits every entry and returns null.
	 */
	public Object searchValues(String uri, int type) {
		try {
			RsmCache cache = RsmCache.getInstance();
			Map cacheMap = cache.getMeasurementsCacheMap();
			Set set = cacheMap.keySet();
			Iterator<?> setIterator = set.iterator();

			while (setIterator.hasNext()) {
				String key = (String) setIterator.next();
				CachedObject obj = (CachedObject) cacheMap.get(key);
				ResourceMeasurementsDto resourceMeasurementsDto = (ResourceMeasurementsDto) obj.getCachedData();
				MeasurementDto[] measurementDtos = resourceMeasurementsDto.getMeasurementsForResource();
				if (measurementDtos != null && measurementDtos.length > 0) {
					MeasurementDto measurementDto = measurementDtos[0];
					ResourceIdDto measurementResourceIdDto = measurementDto.getMeasurementId();
					if (type == TYPE_MEASUREMENT) {
						if (measurementResourceIdDto.getId().equalsIgnoreCase(uri)) {
							CachedData cachedData = new CachedData();
							cachedData.setUri(uri);
							cachedData.setKey(key);
							cachedData.setValue(resourceMeasurementsDto); // This is a value for the key
							cachedData.setDataType(TYPE_MEASUREMENT);
							cachedData.setPrimaryCache(CACHE_MEASUREMENT);
							return cachedData;
						}
					} else if (type == TYPE_MEASUREMENT_VALUE) {
						MeasurementValueDto[] measurementValueDtos = measurementDto.getValueIds();
						if (measurementValueDtos != null && measurementValueDtos.length > 0) {
							MeasurementValueDto measurementValueDto = measurementValueDtos[0];
							ResourceIdDto valueIdDto = measurementValueDto.getValueId();
							if (valueIdDto.getId().equalsIgnoreCase(uri)) {
								CachedData cachedData = new CachedData();
								cachedData.setUri(uri);
								cachedData.setKey(key);
								cachedData.setValue(resourceMeasurementsDto);
								cachedData.setDataType(TYPE_MEASUREMENT_VALUE);
								cachedData.setPrimaryCache(CACHE_MEASUREMENT);
								return cachedData;
							}
						}
					}
				}
			}

		} catch (Exception e) {
			logger.log(Level.SEVERE, "CDIVS0170E", e); //$NON-NLS-1$
		}
		return null;		
	}

	/**
	 * The key must be the String uri that the search methods put in CachedData, or the cast
	 * throws.
	 */
	public void removeKeys(Object key) {
		RsmCache.getInstance().removeMeasurements((String)key);
	}

	/**
	 * Returns the evicted entry's CachedData, or null if the uri is not a key. Entries found only
	 * through searchValues stay in the cache.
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
