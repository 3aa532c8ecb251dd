package com.ibm.iss.iic.das.adapter.util;

import com.ibm.iss.iic.das.props.InstanceURI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the instance URIs of a request: by server, adapter and POI (the measurement ids of each
 * group), and by server and adapter (the "poi/measurementId" texts of each group), both in the order
 * the groups first appear. A URI requested twice is kept twice.
 */
public class RequestGrouper {

	private final Map<RequestGroupKey, List<String>> requestMap = new LinkedHashMap<RequestGroupKey, List<String>>();

	private final Map<RequestGroupKey, List<String>> poiMeasurementMap = new LinkedHashMap<RequestGroupKey, List<String>>();

	public void addRequest(String instanceURI) {
		InstanceURI uri = new InstanceURI(instanceURI);
		add(requestMap, new RequestGroupKey(uri.getServer_id(), uri.getAdapter_id(), uri.getTag_id()),
				uri.getMeasurement_id());
		add(poiMeasurementMap, new RequestGroupKey(uri.getServer_id(), uri.getAdapter_id(), null),
				POI_Measurement.getPOI_Measurement(uri.getTag_id(), uri.getMeasurement_id()));
	}

	private static void add(Map<RequestGroupKey, List<String>> map, RequestGroupKey key, String value) {
		List<String> values = map.get(key);
		if (values == null) {
			values = new ArrayList<String>();
			map.put(key, values);
		}
		values.add(value);
	}

	public Map<RequestGroupKey, List<String>> getRequestMap() {
		return requestMap;
	}

	public Map<RequestGroupKey, List<String>> getPOIMeasurementMap() {
		return poiMeasurementMap;
	}
}
