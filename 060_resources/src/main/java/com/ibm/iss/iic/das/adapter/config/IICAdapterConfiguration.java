package com.ibm.iss.iic.das.adapter.config;

import com.ibm.frameworks.industrial.dataServer.dto.ServiceFault;
import com.ibm.iss.iic.das.adapter.ejb.AbstractAdapterEndpoint;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpoint;
import com.ibm.iss.iic.das.adapter.ejb.IAdapterEndpointCreator;
import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.cache.CachingFactory;
import com.ibm.iss.iic.das.ejb.Dispatcher;
import com.ibm.iss.iic.das.props.AdapterPropertyItem;
import com.ibm.iss.iic.das.props.AdapterPropertyLoader;
import com.ibm.iss.iic.das.props.EndpointAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The configured adapter endpoints, by adapter type: an endpoint is made by the adapter bean of its
 * type the first time its server/adapter pair is used, from its rows in DSADAPTER and DSADAPTERPROPS,
 * and kept in the adapter configuration cache (service/cache/adapterConfigCache) until its type's
 * configuration is updated.
 */
public class IICAdapterConfiguration {

	private static final String CLASS_NAME = IICAdapterConfiguration.class.getName();

	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	private static final String CACHE_NAME = "service/cache/adapterConfigCache";

	private static IICAdapterConfiguration instance;

	private IICAdapterConfiguration() {
	}

	public static synchronized IICAdapterConfiguration getInstance() {
		if (instance == null) {
			instance = new IICAdapterConfiguration();
		}
		return instance;
	}

	/**
	 * The endpoints of one type, "serverId/adapterId" to endpoint.
	 */
	@SuppressWarnings("unchecked")
	private Map<String, IAdapterEndpoint> getEndpoints(String type) {
		CachingData cache = CachingFactory.getCachingInstance(CACHE_NAME);
		synchronized (cache) {
			Map<String, IAdapterEndpoint> endpoints = (Map<String, IAdapterEndpoint>) cache.getCacheValue(type.toUpperCase());
			if (endpoints == null) {
				endpoints = new ConcurrentHashMap<String, IAdapterEndpoint>();
				cache.putCacheValue(type.toUpperCase(), endpoints);
			}
			return endpoints;
		}
	}

	/**
	 * The configured endpoint of the server and adapter (the adapter given by its id or its logical
	 * id) for the creator's adapter type.
	 */
	public IAdapterEndpoint getAdapterEndpoint(IAdapterEndpointCreator creator, String serverId, String adapterId)
			throws ServiceFault {
		Map<String, IAdapterEndpoint> endpoints = getEndpoints(creator.getAdapterType());
		String key = serverId + "/" + adapterId;
		IAdapterEndpoint endpoint = endpoints.get(key);
		if (endpoint != null) {
			return endpoint;
		}
		EndpointAdapter adapter = null;
		try {
			for (EndpointAdapter candidate : AdapterPropertyLoader.getInstance().getEndpointAdapters(creator.getAdapterType())) {
				if (candidate.getServer_id() != null && candidate.getServer_id().equals(serverId)
						&& (adapterId.equals(candidate.getAdapter_id()) || adapterId.equals(candidate.getLogical_id()))) {
					adapter = candidate;
					break;
				}
			}
		} catch (Exception e) {
			throw new ServiceFault("CDIAD100E", "CDIAD100E: Cannot read the configuration of adapter " + key + ": "
					+ e.getMessage(), e.getMessage());
		}
		if (adapter == null) {
			String msg = "CDIAD100E: No " + creator.getAdapterType() + " adapter " + adapterId + " is configured for server "
					+ serverId;
			throw new ServiceFault("CDIAD100E", msg, msg);
		}
		endpoint = creator.createAdapterEndpoint(adapter.getServer_id(), adapter.getAdapter_id());
		for (AdapterPropertyItem property : adapter.getPropertiesList()) {
			if (endpoint instanceof AbstractAdapterEndpoint) {
				((AbstractAdapterEndpoint) endpoint).configureProperty(property);
			} else {
				endpoint.setEndpointProperty(property);
			}
		}
		IAdapterEndpoint existing;
		synchronized (endpoints) {
			existing = endpoints.get(key);
			if (existing == null) {
				endpoints.put(key, endpoint);
			}
		}
		if (existing != null) {
			endpoint.preDestroy();
			return existing;
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("Configured endpoint " + endpoint + " with " + adapter.getPropertiesList().size() + " properties");
		}
		return endpoint;
	}

	/**
	 * Forgets the endpoints of the types, so they are configured again from the tables at their next
	 * use, and refreshes the DAS server's map of the configured adapters.
	 */
	public void updateConfig(String[] types) {
		for (String type : types) {
			Map<String, IAdapterEndpoint> endpoints = getEndpoints(type);
			for (IAdapterEndpoint endpoint : endpoints.values()) {
				endpoint.preDestroy();
			}
			endpoints.clear();
		}
		new Dispatcher().initialize();
	}

	/**
	 * The endpoints of the type configured so far.
	 */
	public List<IAdapterEndpoint> getAllAdapterEndpoints(String type) {
		return new ArrayList<IAdapterEndpoint>(getEndpoints(type).values());
	}
}
