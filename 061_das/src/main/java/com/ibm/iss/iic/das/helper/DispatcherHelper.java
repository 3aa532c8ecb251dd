package com.ibm.iss.iic.das.helper;

import com.ibm.iss.iic.das.ejb.Dispatcher;
import com.ibm.iss.iic.das.props.EndpointAdapter;

import java.util.Map;

/**
 * Reads the adapter maps the DAS server's dispatcher keeps in its cache ("adapters" by
 * "serverId/adapterId", "logicalIdMap" from logical id to adapter id).
 */
public class DispatcherHelper {

	private DispatcherHelper() {
	}

	/**
	 * The adapter configured under "serverId/adapterId", or null.
	 */
	public static EndpointAdapter getAdapter(String key) {
		Map<?, ?> adapters = map("adapters");
		return adapters == null || key == null ? null : (EndpointAdapter) adapters.get(key);
	}

	/**
	 * The adapter id of a logical adapter id, or null when none is mapped.
	 */
	public static String getAdapterId(String logicalId) {
		Map<?, ?> logicalIdMap = map("logicalIdMap");
		return logicalIdMap == null || logicalId == null ? null : (String) logicalIdMap.get(logicalId);
	}

	private static Map<?, ?> map(String name) {
		return Dispatcher.cache == null ? null : (Map<?, ?>) Dispatcher.cache.getCacheValue(name);
	}
}
