package com.ibm.frameworks.industrial.viz.services.rsm.worker;

import com.ibm.exception.CommandException;
import com.ibm.exception.CommandExtendException;
import com.ibm.frameworks.industrial.jms.JmsServiceHome;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.AssociationTraversalResponseDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.KpiInstanceDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.KpiInstancesDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceInfoDto;
import com.ibm.frameworks.industrial.viz.services.rsm.dto.ResourceMeasurementsDto;
import com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.ModelChangeEventProcessor;
import com.ibm.iif.ims.adapt.rsm.dto.AssociatedInstanceValuesReqDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValuesHandleDto;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.cache.DistributedMap;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Singleton cache for visualizer service data such as measurements,
 * connections, association traversals, resource info, KPI instances
 * and role information. Entries are held either in local maps or in
 * the WebSphere distributed map.
 */
public class RsmCache implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n\nIntegrated Information Core PID 5724-Y59IB\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	
	/** Logger initialization using the java logging class. */
	private final static Logger logger = Logger
			.getLogger(RsmCache.class.getCanonicalName(), "com.ibm.frameworks.industrial.viz.services.logging.log");

	private static DistributedMap everythingMap = null;
	private static String everythingMapJndiName="service/cache/vizServicesCache";
	/**
	 * This is the distributed-map key for the root map of per-prefix sub-maps. The prefixes below
	 * are keys inside that root map, not keys in the distributed map itself.
	 */
	private static String rootMapPrefix = "rootHMCache:";
	private static String measurementsPrefix = "measurementsCache:";
	private static String connectionsPrefix = "connectionsCache:";
	private static String resourceInfoPrefix = "resourceInfoCache:";
	private static String expandNodesPrefix = "expandNodesCache:";
	private static String kpiInstancesPrefix = "kpiInstancesCache:";
	private static String resourceReadRoleInfoPrefix = "resourceReadRoleInfoCache:";
	private static String resourceWriteRoleInfoPrefix = "resourceWriteRoleInfoCache:";
	private static String namespaceReadRoleInfoPrefix = "namespaceReadRoleInfoCache:";
	private static String namespaceWriteRoleInfoPrefix = "namespaceWriteRoleInfoCache:";
	private static String elementInfoPrefix = "elementInfoCache:";
	/**
	 * Tree nodes are stored directly in the distributed map under this key, not inside the root
	 * map.
	 */
	private static String treeNodesKey = "treeNodesKey:";
	
	/**
	 * Being static, this is never serialized whatever the transient modifier says. It is assigned
	 * only on the non-mock path of getInstance.
	 */
	private static transient ModelChangeEventProcessor modelChangeEventProcessor;
	
	/** Singleton instance */
	static RsmCache s_instance = null;

	/**
	 * Whether each of these items is cached in a local map
	 * instead of the distributed map.
	 */
	private static boolean useLocalCacheForExpandNode = false;
	/**
	 * All of these flags start false. While a flag is false, its local map stays null and every
	 * read or write of that item goes through the distributed map.
	 */
	private static boolean useLocalCacheForConnections = false;
	private static boolean useLocalCacheForMeasurements = false;
	private static boolean useLocalCacheForResourceIndoDto = false;
	private static boolean useLocalCacheForKpiInstances = false;
	private static boolean useLocalCacheForReadRoleInfo = false;
	private static boolean useLocalCacheForWriteRoleInfo = false;
	private static boolean useLocalCacheForNamespaceReadRoleInfo = false;
	private static boolean useLocalCacheForNamespaceWriteRoleInfo = false;
	private static boolean useLocalCacheForElementInfo = false;
	private static boolean useLocalCacheForTreeNodes = false;
	
	/**
	 * Locally cached tree nodes handle.
	 */	
	private InstanceValuesHandleDto treeNodesCache;
	
	/** 
	 * Cache for association traversal responses for repeated requests.
	 */
	private static Map expandNodesCacheMap = null;
	
	/** Cache for connection information to avoid repeated queries against a given resource */
	private static Map connectionsCacheMap = null;
	
	/** 
	 * Cache for measurement responses, keyed by resource id.
	 */
	private static Map measurementsCacheMap = null;

	/** Cache for kpi instances */
	private static Map kpiInstancesCacheMap = null;
	
	/**
	 * Cache of resource info for repeated requests.
	 */	
	private static Map resourceInfoCache = null;
	
	/**
	 * Cache of element info for repeated requests.
	 */
	private static Map elementInfoCache = null;
	
	/**
	 * Cache to retrieve read roles for a resource.
	 */
	private static Map<String,Set<String>> resourceReadRoleInfoCache = null;
	
	/**
	 * Cache to retrieve write roles for a resource.
	 */
	private static Map<String,Set<String>> resourceWriteRoleInfoCache = null;
	
	/**
	 * Cache to retrieve read roles for a namespace.
	 */
	private static Map<String,Set<String>> namespaceReadRoleInfoCache = null;
	
	/**
	 * Cache to retrieve write roles for a namespace.
	 */
	private static Map<String,Set<String>> namespaceWriteRoleInfoCache = null;
	

	/**
	 * Work manager for cache tasks.
	 */
	private WorkManager wm;
	
	/** The JMS home */
	private static JmsServiceHome jmsHome = null;


	/**
	 * Retrieve the singleton instance of the data cache, creating it if needed.
	 */
	public static synchronized RsmCache getInstance() {
		if (s_instance == null) {			
			try {
				// When reading mock data, restore the cache from the
				// cache file. Otherwise just cook up a clean cache.
				if (VisualizerConfiguration.isReadingMockData()) {					
					FileInputStream fis = new FileInputStream(VisualizerConfiguration.getCacheFile());
					ObjectInputStream in = new ObjectInputStream(fis);
					s_instance = (RsmCache)in.readObject();
					in.close();
					// Static fields are never part of Java serialization, so readObject restores
					// only instance state such as treeNodesCache. The static maps keep whatever
					// they held before. resourceInfoCache is created here so that the local
					// resource-info path has a map to use after a restore.
					if( resourceInfoCache == null ) resourceInfoCache = new HashMap();
					logger.finer("CDIVS0204I");
					logger.log(Level.FINE, "CDIVS0205T", s_instance.treeNodesCache);
				} else {
					// The processor is obtained only on the non-mock path. In mock mode
					// getModelChangeEventProcessor returns null.
					modelChangeEventProcessor = ModelChangeEventProcessor.getInstance();
					
					DistributedMap dMap = getDistributedMap();
					
					if(dMap != null) {
						// This sets the time to live on the freshly looked-up map before the clean
						// cache clears it.
						dMap.setTimeToLive(0);
					}
					
					makeCleanCache();
				}
			} catch (Exception ex) {
				logger.log(Level.INFO, "CDIVS0206I", ex);
				// restore failed, make a basic empty cache
				makeCleanCache();
			}
		}
		return s_instance;
	}
	
	/**
	 * Unlike clearCache, this replaces each enabled local map with a new one rather than clearing
	 * it. Maps for disabled flags stay null. The distributed map is cleared whatever the flags
	 * say.
	 */
	private static void makeCleanCache() {
		s_instance = new RsmCache();
		logger.finer("CDIVS0207I");
		if (useLocalCacheForExpandNode) {
			expandNodesCacheMap = new HashMap();
		}
		if (useLocalCacheForConnections) {
			connectionsCacheMap = new HashMap();
		}
		if (useLocalCacheForMeasurements) {
			measurementsCacheMap = new HashMap();
		}
		if (useLocalCacheForKpiInstances) {
			kpiInstancesCacheMap = new HashMap();
		}
		if (useLocalCacheForResourceIndoDto) {
			resourceInfoCache = new HashMap();
		}
		if (useLocalCacheForElementInfo) {
			elementInfoCache = new HashMap();
		}
		if (useLocalCacheForReadRoleInfo) {
			resourceReadRoleInfoCache = new HashMap();
		}
		if (useLocalCacheForWriteRoleInfo) {
			resourceWriteRoleInfoCache = new HashMap();
		}
		if (useLocalCacheForNamespaceReadRoleInfo) {
			namespaceReadRoleInfoCache = new HashMap();
		}
		if (useLocalCacheForNamespaceWriteRoleInfo) {
			namespaceWriteRoleInfoCache = new HashMap();
		}
		if (useLocalCacheForTreeNodes) {
			s_instance.treeNodesCache = null;
		}
		clearDistributedMap();
	}
	
	public static synchronized void clearCache() {
		// This replaces the singleton, so the new instance starts with a null treeNodesCache.
		// Callers still holding the old instance keep their own reference to it. Each enabled
		// local map must already exist, because synchronizing on a null map throws
		// NullPointerException.
		s_instance = new RsmCache();
		logger.finer("CDIVS0207I");
		if (useLocalCacheForExpandNode) {
			synchronized (expandNodesCacheMap) {
				expandNodesCacheMap.clear();
			}
		}
		if (useLocalCacheForConnections) {
			synchronized (connectionsCacheMap) {
				connectionsCacheMap.clear();
			}
		}
		if (useLocalCacheForMeasurements) {
			synchronized (measurementsCacheMap) {
				measurementsCacheMap.clear();
			}
		}
		if (useLocalCacheForResourceIndoDto) {
			synchronized (resourceInfoCache) {
				resourceInfoCache.clear();
			}
		}
		if (useLocalCacheForElementInfo) {
			synchronized (elementInfoCache) {
				elementInfoCache.clear();
			}
		}
		if (useLocalCacheForReadRoleInfo) {
			synchronized (resourceReadRoleInfoCache) {
				resourceReadRoleInfoCache.clear();
			}
		}
		if (useLocalCacheForWriteRoleInfo) {
			synchronized (resourceWriteRoleInfoCache) {
				resourceWriteRoleInfoCache.clear();
			}
		}
		if (useLocalCacheForNamespaceReadRoleInfo) {
			synchronized (namespaceReadRoleInfoCache) {
				namespaceReadRoleInfoCache.clear();
			}
		}
		if (useLocalCacheForNamespaceWriteRoleInfo) {
			synchronized (namespaceWriteRoleInfoCache) {
				namespaceWriteRoleInfoCache.clear();
			}
		}
		clearDistributedMap();
	}
	
	public static synchronized void clearConnections(String [] nodeIdStrings) {
				
		Map connectionsCache = null;
		
		if (useLocalCacheForConnections) {
			connectionsCache = connectionsCacheMap;
		} else {
			connectionsCache = getDistributedCacheMap(connectionsPrefix);
		}
		
		if(connectionsCache == null) return;
		
		// This locks on the connections map itself. Every element
		// of nodeIdStrings is used as a key, and ids not in the cache are skipped.
		synchronized(connectionsCache) {
			for (int i = 0; i < nodeIdStrings.length; i++) {
				if (connectionsCache.containsKey(nodeIdStrings[i])) {
					connectionsCache.remove(nodeIdStrings[i]);
				}
			}
		}
	}	
	
	/**
	 * This returns null when the distributed map cannot be looked up, and every caller checks for
	 * that before use.
	 */
	private static synchronized HashMap<Serializable, Serializable> getDistributedCacheMap(String keyPrefix) {
		Map dMap = getDistributedMap();
		HashMap<Serializable, Serializable> hmRslt = null;
		
		if(dMap != null) {

			// The root HashMap stored under rootMapPrefix holds one sub-map per prefix, such as
			// "measurementsCache:" or "connectionsCache:". If the root is absent, a fresh one is
			// built and put into the distributed map.
			HashMap <Serializable, HashMap<Serializable, Serializable>> hm = (HashMap)(dMap.get(rootMapPrefix));
			if(hm == null) {
				hm = new HashMap <Serializable, HashMap<Serializable, Serializable>> ();
				dMap.put(rootMapPrefix, hm);
			}
			hmRslt = hm.get(keyPrefix);
			if(hmRslt == null) {
				hmRslt = new HashMap <Serializable, Serializable> ();
				hm.put(keyPrefix, hmRslt);
			}			
		}

		return hmRslt;
		
	}

	
	/**
	 * Private constructor for the singleton instance of this class
	 */
	private RsmCache() {
		
	}
	
	/**
	 * Save this cache to the designated cache file when writing mock data.
	 */
	private void saveCache() {
		if(VisualizerConfiguration.isWritingMockData()) {
			try {
				FileOutputStream fos = new FileOutputStream(VisualizerConfiguration.getCacheFile());
				ObjectOutputStream out = new ObjectOutputStream(fos);
				// This serializes the instance only. The static cache maps are not included, so
				// the file carries treeNodesCache and not the measurements, connections or other
				// entries saved just before the call.
				out.writeObject(this);
				out.close();
				if (logger.isLoggable(Level.FINE)) {
					logger.log(Level.FINE, "CDIVS0208T", VisualizerConfiguration.getCacheFile());
				}
			} catch (IOException ex) {
				logger.log(Level.SEVERE, "CDIVS0170E", ex);
			}	
		}
	}
	
	public static Map getMeasurementsCacheMap() {
		if (useLocalCacheForMeasurements) {
			return measurementsCacheMap;
		} else {
			return getDistributedCacheMap(measurementsPrefix);
		}
	}	

	public void removeMeasurements(String from) {
		if (useLocalCacheForMeasurements) {
			synchronized(measurementsCacheMap) {
				if (measurementsCacheMap.containsKey(from)) {
					measurementsCacheMap.remove(from);
				}
			}
		} else {
			synchronized(this) {
				Map dMap = getDistributedCacheMap(measurementsPrefix);
				if(dMap != null) synchronized(dMap) {
					if (dMap.containsKey(from)) {
						dMap.remove(from);
					}
				}
			}
		}
	}
	
	/**
	 * Retrieves the metrics.
	 * @param from the resource id of resource. 
	 * @return metric dto
	 */
	public ResourceMeasurementsDto getMeasurements(String from) {
		if (useLocalCacheForMeasurements) {
			Object data = measurementsCacheMap.get(from);
			if (data != null) {
				return (ResourceMeasurementsDto)((CachedObject) data).getCachedData();	
			}
		} else {
			Map dMap = getDistributedCacheMap(measurementsPrefix);
			if(dMap != null) {
				Object data = dMap.get(from);
				if (data != null) {
					return (ResourceMeasurementsDto)((CachedObject) data).getCachedData();	
				}
			}
		}
		return null;
	}
	
	/**
	 * Retrieves the kpiInstances.
	 * @param from the resource id of resource. 
	 * @return kpiInstances dto
	 */
	public KpiInstancesDto getKpiInstances(String from) {
		if (useLocalCacheForKpiInstances) {
			Object data = kpiInstancesCacheMap.get(from);
			if (data != null) {
				return (KpiInstancesDto)((CachedObject) data).getCachedData();	
			}
		} else {
			Map dMap = getDistributedCacheMap(kpiInstancesPrefix);
			if(dMap != null) {
				Object data = dMap.get(from);
				if (data != null) {
					return (KpiInstancesDto)((CachedObject) data).getCachedData();	
				}
			}
		}
		return null;
	}
	
	public void removeKpiInstances(String from) {
		if (useLocalCacheForKpiInstances) {
			kpiInstancesCacheMap.remove(from);
		} else {
			Map dMap = getDistributedCacheMap(kpiInstancesPrefix);
			if(dMap != null) synchronized(dMap) {
				dMap.remove(from);	
			}
		}
	}
	
	/**
	 * Find cached kpi instances that contain an instance with this instance URI
	 * and remove them from the cache, so that they will be recalculated.
	 * 
	 * @param instanceUri
	 */
	public void flushKpiInstanceFromCache(String instanceUri) {
		Map kpiInstanceCache;

		logger.log(Level.INFO, "CDIVS0291I", instanceUri);
		
		if(useLocalCacheForKpiInstances) {
			logger.finer("CDIVS0292I");
			kpiInstanceCache = kpiInstancesCacheMap;
		} else {
			logger.finer("CDIVS0293I");
			// Kpi instances all handled in one map, so just need to pull out cache map
			kpiInstanceCache = getDistributedCacheMap(kpiInstancesPrefix);			
		}
		
		// A null map here means the distributed map could not be looked up, since the local map is
		// null only while its flag is false.
		if (kpiInstanceCache != null) {
			logger.log(Level.INFO, "CDIVS0294I", kpiInstanceCache.keySet().size());
			// Keys are collected first and removed after the loop. Removing from a HashMap while
			// iterating its keySet throws ConcurrentModificationException.
			List<Object> keysToRemove = new LinkedList<Object>();

			// Find cached entries containing this instance.

			synchronized (kpiInstanceCache) {
			for (Object key : kpiInstanceCache.keySet()) {
				
				// Every value in this map must be a CachedObject. Any other value type fails the
				// cast and aborts the whole flush.
				KpiInstancesDto kpiInstances = (KpiInstancesDto) ((CachedObject) kpiInstanceCache.get(key))
						.getCachedData();
				
				if (kpiInstances != null && kpiInstances.getInstances() != null) {
				
					logger.log(Level.INFO, "CDIVS0295I", new Object[]{kpiInstances.getInstances().length, key});
								
					for (KpiInstanceDto instance : kpiInstances.getInstances()) {
						if (instance.getKpiInstanceId() != null 
								&& instance.getKpiInstanceId().getId() != null
								&& instance.getKpiInstanceId().getId().equalsIgnoreCase(instanceUri)) {
							logger.log(Level.INFO, "CDIVS0296I", new Object[] {instanceUri, key, key});
							keysToRemove.add(key);
							break;
						}
					}
				
				} else {
					logger.log(Level.INFO, "CDIVS0297I", key);
				}
			}
			
			for (Object keyToFlush : keysToRemove) {
				logger.log(Level.INFO, "CDIVS0298I", keyToFlush);
				kpiInstanceCache.remove(keyToFlush);
			}
			}
		} else {
			// this is an invalid condition, that should not really happen
			logger.severe("CDIVS0299E");
		}
	}
	
	
	/**
	 * Save new metric data based on the resource/node id.
	 * Does not override measurement info if it is already present.
	 * @param from the resource/node id
	 * @param measurements the new measurement data
	 */
	
	public void saveMeasurements(String from, ResourceMeasurementsDto measurements) {
		if (useLocalCacheForMeasurements) {	
			synchronized(measurementsCacheMap) {
				// The first stored measurement for an id wins. Later saves for the same id are
				// ignored until removeMeasurements drops the entry. saveCache runs only when a new
				// entry is added.
				if (measurementsCacheMap.get(from) == null) {					
					measurementsCacheMap.put(from, new CachedObject(measurements));
					saveCache();
				}
			}
		} else {
			Map dMap = getDistributedCacheMap(measurementsPrefix);
			if(dMap != null) synchronized(dMap) {
				if(dMap.get(from) == null) {					
					dMap.put(from, new CachedObject(measurements));
				}
			}
		}
	}
	
	/**
	 * Save new kpiInstances data based on the resource/node id.
	 * @param from the resource/node id
	 * @param kpiInstances the new kpiInstances data
	 */
	public void saveKpiInstances(String from, KpiInstancesDto kpiInstances) {
		if (useLocalCacheForKpiInstances) {	
			synchronized(kpiInstancesCacheMap) {
				if( kpiInstancesCacheMap.get(from) == null) {					
					kpiInstancesCacheMap.put(from, new CachedObject(kpiInstances));
					saveCache();
				}
			}
		} else {
			Map dMap = getDistributedCacheMap(kpiInstancesPrefix);
			if(dMap != null) synchronized(dMap) {
				if (dMap.get(from) == null) {					
					dMap.put(from, new CachedObject(kpiInstances));
				}
			}
		}
	}
	
	public static Map getConnectionsCacheMap() {
		if (useLocalCacheForConnections) {
			return connectionsCacheMap;
		} else {
			return getDistributedCacheMap(connectionsPrefix);
		}
	}
	
	public void removeConnections(String from) {
		if (useLocalCacheForConnections) {
			synchronized(connectionsCacheMap) {	
				if (connectionsCacheMap.containsKey(from)) {
					connectionsCacheMap.remove(from);
				}
			}
		} else {
			Map dMap = getDistributedCacheMap(connectionsPrefix);
			if(dMap != null) {
				synchronized(dMap) {
					if (dMap.containsKey(from)) {
						dMap.remove(from);
					}
				}
			}
		}
	}
	
	/**
	 * Retrieves connection info
	 * @param from the uri of resource.
	 * @return the cached connections, or null if none are cached
	 */
	public List getConnections(String from) {
		if (useLocalCacheForConnections) {
			synchronized(connectionsCacheMap) {	
				Object data = connectionsCacheMap.get(from);
				if(data == null) return null;
				return (List) ((CachedObject) data).getCachedData();
			}
		} else {
			synchronized(this) {
				Map dMap = getDistributedCacheMap(connectionsPrefix);
				if(dMap != null) {
					Object data = dMap.get(from);
					if(data != null) {
						return (List) ((CachedObject) data).getCachedData();
					}
				}
			}	
		}
		
		return null;
	}
	
	/**
	 * Sets the resource connections response
	 * @param from The outbound instance
	 * @param connections The connections of the outbound device
	 */
	public void setConnectionCache(String from, List connections) {
		if (useLocalCacheForConnections) {	
			synchronized(connectionsCacheMap) {
				if( connectionsCacheMap.get(from) == null) {			
					connectionsCacheMap.put(from, new CachedObject(connections));
					saveCache();
				}
			}
		} else {
			Map dMap = getDistributedCacheMap(connectionsPrefix);
			if(dMap != null) {			
				// In distributed mode this always overwrites an existing entry, while the local
				// branch keeps the first one stored.
				synchronized(dMap) {
					dMap.put(from, new CachedObject(connections));
				}
			}
		}
	}
	
	public static Map getExpandNodesCacheMap() {
		if (useLocalCacheForExpandNode) {
			return expandNodesCacheMap;
		} else {
			return getDistributedCacheMap(expandNodesPrefix);
		}
		
	}

	public void removeAssociationTraversal(AssociatedInstanceValuesReqDto from) {
		if (useLocalCacheForExpandNode) {
			synchronized(expandNodesCacheMap) {	
				if (expandNodesCacheMap.containsKey(from)) {
					expandNodesCacheMap.remove(from);
				}
			}
		} else {
			Map dMap = getDistributedCacheMap(expandNodesPrefix);
			if(dMap != null) {
				synchronized(dMap) {
					if (dMap.containsKey(from)) {
						dMap.remove(from);
					}
				}	
			}
		}
	}
	
	/**
	 * Retrieves the cached AssociationTraversalResponseDto
	 * @param from the association traversal request.
	 *             
	 * @return AssociationTraversalResponseDto, or null if none is cached
	 */
	public AssociationTraversalResponseDto getAssociationTraversal(AssociatedInstanceValuesReqDto from) {
		if (useLocalCacheForExpandNode) {
			Object data = expandNodesCacheMap.get(from);
			if (data != null) {
				return (AssociationTraversalResponseDto)((CachedObject) data).getCachedData();
			}
		} else {
			Map dMap = getDistributedCacheMap(expandNodesPrefix);
			if(dMap != null) {
				Object data = dMap.get(from);
				if (data != null) {
					return (AssociationTraversalResponseDto)((CachedObject) data).getCachedData();
				}
				
			}
		}
		return null;
	}
	
	/**
	 * Remove the cached AssociationTraversalResponseDto(s) for the given requests.
	 * 
	 * @param from the requests whose cached responses are removed. 
	 *             
	 * @return true if any cache entry was removed
	 */
	public boolean clearAssociationTraversalResponseDtoCache(AssociatedInstanceValuesReqDto [] from) {
		// This stays false when none of the requests had a cached response. A null array throws
		// NullPointerException.
		boolean hasCacheCleared = false;
		if (useLocalCacheForExpandNode) {
			synchronized(expandNodesCacheMap) {
				for (int i=0; i < from.length; i++) {
					if (expandNodesCacheMap.containsKey(from[i])) {
						expandNodesCacheMap.remove(from[i]);
						hasCacheCleared = true;
					}
				}
			}
		} else {
			Map dMap = getDistributedCacheMap(expandNodesPrefix);
			if(dMap != null) {
				synchronized(dMap) {
					for (int i=0; i < from.length; i++) {
						if (dMap.containsKey(from[i])) {
							dMap.remove(from[i]);
							hasCacheCleared = true;
						}
					}
				}
			}
		}
		return hasCacheCleared;
	}
	
	/**
	 * Set a new AssociationTraversalResponseDto to the cache, if none is cached
	 * for the request and the response has a non-null first element.
	 * @param request the association traversal request
	 * @param response the response to cache
	 */
	
	public void setAssociationTraversalCache(AssociatedInstanceValuesReqDto request, AssociationTraversalResponseDto response) {
		if (useLocalCacheForExpandNode) {
			synchronized(expandNodesCacheMap) {
				// The response must be non-null. It is cached only when it has at least one
				// element and its first element is non-null, so empty responses are never cached
				// and are queried again each time.
				if( expandNodesCacheMap.get(request) == null &&
					response.getElements() != null && response.getElements().length > 0 && response.getElements()[0] != null ) {	
					expandNodesCacheMap.put(request, new CachedObject(response));
					saveCache();
				}
			}
		} else {
			Map dMap = getDistributedCacheMap(expandNodesPrefix);
			if(dMap != null) {		
				synchronized(dMap) {
				if( dMap.get(request) == null &&
					response.getElements() != null && response.getElements().length > 0 && response.getElements()[0] != null ) {
					dMap.put(request, new CachedObject(response));
				}
				}
			}
		}
	}
	
	public void removeResourceInfoDto(String from) {
		if (useLocalCacheForResourceIndoDto) {
			synchronized(resourceInfoCache) {	
				if (resourceInfoCache.containsKey(from)) {
					resourceInfoCache.remove(from);
				}
			}
		} else {
			Map dMap = getDistributedCacheMap(resourceInfoPrefix);
			if(dMap != null) {
				synchronized(dMap) {
					if (dMap.containsKey(from)) {
						dMap.remove(from);
					}
				}
			}
		}
	}

	
	/**
	 * Retrieves ResourceInfoDto
	 * @param from			  the managed element ID of the resource.
	 *             
	 * @return ResourceInfoDto
	 */
	public ResourceInfoDto getResourceInfoDto(String from) {
		if (useLocalCacheForResourceIndoDto) {
			Object data = resourceInfoCache.get(from);
			if(data == null) return null;
			return (ResourceInfoDto)((CachedObject) resourceInfoCache.get(from)).getCachedData();
		} else {
			Map dMap = getDistributedCacheMap(resourceInfoPrefix);
			if(dMap != null) {
				Object data = dMap.get(from);
				if (data != null) {
					return (ResourceInfoDto)((CachedObject) data).getCachedData();
				}
			}
			return null;
		}
	}
	
	public Map getElementInfoCache() {
		if (useLocalCacheForElementInfo) {
			return elementInfoCache;
		} else {
			return getDistributedCacheMap(elementInfoPrefix);
		}
	}
	
	/**
	 * Sets the resource info
	 * @param info The resource info
	 */
	public void saveResourceInfoDto(ResourceInfoDto info) {
		if (useLocalCacheForResourceIndoDto) {
			synchronized(resourceInfoCache) {		
				// Both info and info.getId() must be non-null. The entry is keyed by the id
				// string, and an existing entry is never replaced.
				if( resourceInfoCache.get(info.getId().getId()) == null) {
					logger.log(Level.FINE, "CDIVS0209T", info.getId().getId());
					resourceInfoCache.put(info.getId().getId(), new CachedObject(info));
				}
			}
		} else {
			Map dMap = getDistributedCacheMap(resourceInfoPrefix);
			if(dMap != null) {	
				synchronized(dMap) {
					if(dMap.get(info.getId().getId()) == null) {
						dMap.put(info.getId().getId(), new CachedObject(info));
					}
				}
			}
		
		}
		
	}
	
	/**
	 * Returns the cached tree nodes
	 * @return the tree nodes handle, or null if not available
	 */
	public InstanceValuesHandleDto getTreeNodes() {
		logger.log(Level.FINE, "CDIVS0210T", treeNodesCache);
		if (useLocalCacheForTreeNodes) {
			return treeNodesCache;
		} else {
			Map dMap = getDistributedMap();
			
			if(dMap != null) {
				return (InstanceValuesHandleDto) dMap.get(treeNodesKey);
			}
			logger.log(Level.SEVERE, "CDIVS0316E");
			return null;
		}
	}
	
	/**
	 * Sets the tree nodes
	 * @param newTreeNodesCache The new tree nodes handle
	 */	
	public void setTreeNodes(InstanceValuesHandleDto newTreeNodesCache) {
		logger.log(Level.FINE, "CDIVS0211T", newTreeNodesCache);
		
		if (useLocalCacheForTreeNodes) {
			treeNodesCache = newTreeNodesCache;
		} else {
			Map dMap = getDistributedMap();
			
			if(dMap != null) {
				dMap.put(treeNodesKey, newTreeNodesCache);
			} else {
				logger.log(Level.SEVERE, "CDIVS0316E");
			}
		}
		
		// saveCache runs in both modes, but it writes a file only when writing mock data.
		saveCache();		
	}
	
	/**
	 * Get the read roles for the resource with the given URI.
	 * 
	 * @param uri the uri of the resource we are checking. 
	 * 
	 * @return A list of the role identifiers that may read from this resource or
	 * <code>null</code> if we have no role information about this resource.</br>
	 * An empty list returned indicates that no roles are tied to this resource.
	 */
	public List<String> getReadRolesForResource(String uri) {
		if (useLocalCacheForReadRoleInfo) {
			// In local mode an unknown uri returns an empty list, so callers cannot tell "no
			// information" from "no roles". The distributed branch returns null in that case.
			if (resourceReadRoleInfoCache.get(uri) == null) {
				return new LinkedList<String>();
			} else {
				// A new list is returned so that changes made by the caller do not alter the
				// cached role set.
				return new LinkedList<String>(resourceReadRoleInfoCache.get(uri));
			}
		} else {
			Map dMap = getDistributedCacheMap(resourceReadRoleInfoPrefix);
			if(dMap != null) {				

				Set<String> data = (Set<String>)dMap.get(uri);
				if (data != null) {
					return new LinkedList<String>(data);
				} else {
					return null;
				}
			} else {
				return null;
			}
		}
	}
	
	/**
	 * Add a read role for this resource.
	 * 
	 * @param uri the uri of the resource we are saving read role info about.
	 * @param readRole the read role to add
	 */
	public void addReadRoleForResource(String uri, String readRole) {
		if(useLocalCacheForReadRoleInfo) {
			if (resourceReadRoleInfoCache.get(uri) == null) {
				resourceReadRoleInfoCache.put(uri, new HashSet<String>());
			} 
			resourceReadRoleInfoCache.get(uri).add(readRole);
			
		} else {
			Map dMap = getDistributedCacheMap(resourceReadRoleInfoPrefix);
			if(dMap != null) {						
				synchronized (RsmCache.class) {
					Set<String> roleSet = (Set<String>)dMap.get(uri);
					if (roleSet == null) {
						roleSet = new HashSet<String>();
					}
					roleSet.add(readRole);
					// The set is put back so that the added role is stored, whether the map handed out
					// its own set or a copy.
					dMap.put(uri, roleSet);
				}
			}
		}
	}
	
	/**
	 * Get the write roles for the resource with the given URI.
	 * 
	 * @param uri the uri of the resource we are checking. 
	 * 
	 * @return A list of the role identifiers that may write to this resource or
	 * <code>null</code> if we have no role information about this resource.</br>
	 * An empty list returned indicates that no roles are tied to this resource.
	 */
	public List<String> getWriteRolesForResource(String uri) {
		if (useLocalCacheForWriteRoleInfo) {
			if (resourceWriteRoleInfoCache.get(uri) == null) {
				return new LinkedList<String>();
			} else {
				return new LinkedList<String>(resourceWriteRoleInfoCache.get(uri));
			}
		} else {
			
			Map dMap = getDistributedCacheMap(resourceWriteRoleInfoPrefix);
			if(dMap != null) {		
				
				Set<String> data = (Set<String>)dMap.get(uri);
				if (data != null) {
					return new LinkedList<String>(data);
				} else {
					return null;
				}
				
			}else {
				return null;
			}
		}
	}
	
	/**
	 * Add a write role for this resource.
	 * 
	 * @param uri the uri of the resource we are saving write role info about.
	 * @param writeRole the write role to add
	 */
	public void addWriteRoleForResource(String uri, String writeRole) {
		if(useLocalCacheForWriteRoleInfo) {
			if (resourceWriteRoleInfoCache.get(uri) == null) {
				resourceWriteRoleInfoCache.put(uri, new HashSet<String>());
			}
			resourceWriteRoleInfoCache.get(uri).add(writeRole);
		} else synchronized (RsmCache.class) {
			Map dMap = getDistributedCacheMap(resourceWriteRoleInfoPrefix);
			if(dMap != null) {	
				Set<String> roleSet = (Set<String>)dMap.get(uri);
				if (roleSet == null) {
					roleSet = new HashSet<String>();
				}
				roleSet.add(writeRole);
				dMap.put(uri, roleSet);
			}
		}
	}
	
	/**
	 * Get the read roles for the namespace with the given URI.
	 * 
	 * @param uri the uri of the namespace we are checking. 
	 * 
	 * @return A list of the role identifiers that may read from this namespace or
	 * <code>null</code> if we have no role information about this namespace.</br>
	 * An empty list returned indicates that no roles are tied to this namespace.
	 */
	public List<String> getReadRolesForNamespace(String uri) {
		if (useLocalCacheForNamespaceReadRoleInfo) {
			if (namespaceReadRoleInfoCache.get(uri) == null) {
				return new LinkedList<String>();
			} else {
				return new LinkedList<String>(namespaceReadRoleInfoCache.get(uri));
			}
		} else {
			
			Map dMap = getDistributedCacheMap(namespaceReadRoleInfoPrefix);
			if(dMap != null) {		
				
				Set<String> data = (Set<String>)dMap.get(uri);
				if (data != null) {
					return new LinkedList<String>(data);
				} else {
					return null;
				}
			}else {
				return null;
			}
		}
	}
	
	/**
	 * Add a read role for this namespace.
	 * 
	 * @param uri the uri of the namespace we are saving read role info about.
	 * @param readRole the read role to add
	 */
	public void addReadRoleForNamespace(String uri, String readRole) {
		logger.finer("addReadRoleForNamespace uri: " + uri + " readRole: " + readRole );
		if(useLocalCacheForNamespaceReadRoleInfo) {
			if (namespaceReadRoleInfoCache.get(uri) == null) {
				namespaceReadRoleInfoCache.put(uri, new HashSet<String>());
			}

			namespaceReadRoleInfoCache.get(uri).add(readRole);
			
		} else {
			Map dMap = getDistributedCacheMap(namespaceReadRoleInfoPrefix);
			if(dMap != null) {	
				synchronized (RsmCache.class) {
					Set<String> roleSet = (Set<String>)dMap.get(uri);
					if (roleSet == null) {
						roleSet = new HashSet<String>();
					}
					roleSet.add(readRole);
					dMap.put(uri, roleSet);
				}
			}
		}
	}
	
	/**
	 * Get the write roles for the namespace with the given URI.
	 * 
	 * @param uri the uri of the namespace we are checking. 
	 * 
	 * @return A list of the role identifiers that may write to this namespace or
	 * <code>null</code> if we have no role information about this namespace.</br>
	 * An empty list returned indicates that no roles are tied to this namespace.
	 */
	public List<String> getWriteRolesForNamespace(String uri) {
		if (useLocalCacheForNamespaceWriteRoleInfo) {
			if (namespaceWriteRoleInfoCache.get(uri) == null) {
				return new LinkedList<String>();
			} else {
				return new LinkedList<String>(namespaceWriteRoleInfoCache.get(uri));
			}
		 } else {
			Map dMap = getDistributedCacheMap(namespaceWriteRoleInfoPrefix);
			if(dMap != null) {		
				
				Set<String> data = (Set<String>)dMap.get(uri);
				if (data != null) {
					return new LinkedList<String>(data);
				} else {
					return null;
				}
				
			} else {
				return null;
			}
		}
	}
	
	/**
	 * Add a write role for this namespace.
	 * 
	 * @param uri the uri of the namespace we are saving write role info about.
	 * @param writeRole the write role to add
	 */
	public void addWriteRoleForNamespace(String uri, String writeRole) {
		logger.finer("addWriteRoleForNamespace uri: " + uri + " writeRole: " + writeRole );
		if(useLocalCacheForNamespaceWriteRoleInfo) {
			if (namespaceWriteRoleInfoCache.get(uri) == null) {
				namespaceWriteRoleInfoCache.put(uri, new HashSet<String>());
			}
			namespaceWriteRoleInfoCache.get(uri).add(writeRole);
		} else synchronized (RsmCache.class) {
			Map dMap = getDistributedCacheMap(namespaceWriteRoleInfoPrefix);
			if(dMap != null) {	
				
				Set<String> roleSet = (Set<String>)dMap.get(uri);
				if (roleSet == null) {
					roleSet = new HashSet<String>();
				}
				roleSet.add(writeRole);
				dMap.put(uri, roleSet);
			}
		}
	}

	private static DistributedMap getDistributedMap() {
		// While everythingMap is null, each call does a fresh JNDI lookup and resets the time to
		// live on the map it gets back. A lookup failure of any kind is logged and yields null.
		if(everythingMap == null) {
			try {
				InitialContext ic = new InitialContext();
				try {
					DistributedMap dMap = (DistributedMap) ic.lookup(everythingMapJndiName);
					dMap.setTimeToLive(0);
					return dMap;
				} finally {
					ic.close();
				}
			}catch (NamingException e) {
				logger.log(Level.SEVERE, "CDIVS0316E", e);
			} catch (Exception e) {
				logger.log(Level.SEVERE, "CDIVS0316E", e);
			}
			return null;
		}else {
			return everythingMap;
		}
	}
	
	private static void clearDistributedMap() {
		DistributedMap dMap = getDistributedMap();
		if(dMap != null) {
			// This clears every entry in the distributed map, not only the prefixed sub-maps, so
			// the tree nodes stored under treeNodesKey are dropped too.
			dMap.clear();
			// This reseeds the empty root map right after the clear, so that later
			// getDistributedCacheMap calls find a root to hang their per-prefix sub-maps on.
			dMap.put(rootMapPrefix, new HashMap <Serializable, HashMap<Serializable, Serializable>> ());
		}
	}

	/**
	 * @return the modelChangeEventProcessor
	 * @throws CommandException
	 */
	public ModelChangeEventProcessor getModelChangeEventProcessor() throws CommandException{
		// This returns null when the cache was built in mock mode or when the processor lookup
		// failed.
		return modelChangeEventProcessor;
	}
	
	/**
	 * Look up the work manager used by tasks to process the cache.
	 * @return the work manager, or null if the lookup failed
	 */
	public synchronized WorkManager getWorkManager(){
		// The lock on this method keeps two threads from assigning wm at the same time.
		InitialContext initContext = null;
		if (wm == null){
			try{
				initContext = new InitialContext();
				// While wm is null, the lookup is retried on every call. A failed lookup is logged
				// and leaves the result null.
				wm = (WorkManager)initContext.lookup("java:comp/env/com/ibm/iss/iic/vizservices/RsmCacheWorkManager");
			} catch (NamingException ne){
				logger.log(Level.SEVERE, "CDIVS0212E", ne);
			}
		}
		return wm;
	}
	
	/**
	 * Initialize the JMS service home which gives access to the JMS resources.
	 * @throws CommandException if jms home initialization fails.
	 */
	public synchronized void initJmsServiceHome() throws CommandException {
		getJmsServiceHome();
	}

	
	/**
	 * Get the JMS service home which gives access to the JMS resources using a singleton pattern.
	 */
	public synchronized JmsServiceHome getJmsServiceHome() throws CommandException {
		InitialContext initContext = null;
		if (jmsHome == null){
			try{
				initContext = new InitialContext();
				Object obj = initContext.lookup("java:comp/env/ejb/JmsFacade");
		        // The object found in JNDI is narrowed to the remote home type. Any failure is
		        // rethrown as CommandExtendException carrying message CDIIC103 and the JNDI name.
		        jmsHome = (JmsServiceHome) PortableRemoteObject.narrow(obj, JmsServiceHome.class);	        
			} catch (Exception ne){
				String str = MessageHelper.getFormattedMessage(
	                    MessageHelper.serverSideFacade,"CDIIC103",
						new String [] {"java:comp/env/ejb/JmsFacade"} );
				throw new CommandExtendException(ne.getMessage(),"CDIIC103",str,ne);

			}
		}
		return jmsHome;
	}	
	
    /** 
	 * Adaptation of the Map interface over a backing map that scopes
	 * entries to a cache name. Keys are wrapped together with the cache
	 * name so that clients only see the entries of this cache.
	 */
	private static class VirtualMapAdapter implements Map, Serializable {
		
		private static final long serialVersionUID = 2570976366220036111L;
		private String cacheName = null;
		private Map backingMap;

		
		/**
		 * Create an instances of a Map that allows clients
		 * to query/modify cache content specific to the cache name.
		 * 
		 * @param map
		 * @param cacheName
		 */
		public VirtualMapAdapter(Map map, String cacheName) {			
			this.backingMap = map;
			this.cacheName = cacheName;
		}
		public void clear() {
			// keySet returns a separate filtered set, so removing from the backing map inside this
			// loop does not disturb the iteration.
			Set keys = keySet();
			for(Object key:keys) {
				backingMap.remove(new KeyObject(cacheName,key));
			}
		}
		public boolean containsKey(Object key) {
			KeyObject k = new KeyObject(cacheName, key);
			return backingMap.containsKey(k);
		}
		public boolean containsValue(Object arg0) {
			// The check runs over the whole backing map, so a value stored under another cache
			// name also counts as present.
			return backingMap.containsValue(arg0);
		}
		/**
		 * Returns a copy of the entries related to this cache, not the 
		 * underlying backingMap.
		 */
		public Set entrySet() {
			// This builds a snapshot of the entries. Calling setValue on a returned entry does not
			// write through to the backing map.
			Set<Map.Entry> entries = backingMap.entrySet();
			Map newMap = new HashMap();
			for(Map.Entry entry: entries) {
				if(entry.getKey() instanceof KeyObject) {
					KeyObject ko = (KeyObject) entry.getKey();
					if(ko.getCacheId().equals(cacheName)) {
						newMap.put(ko.getOriginalKey(), entry.getValue());
					}
				}
			}
			return newMap.entrySet();
		}
		public Object get(Object key) {
			KeyObject k = new KeyObject(cacheName, key);			
			return backingMap.get(k);
		}
		public boolean isEmpty() {
			if(keySet().size()==0) {
			   return true;
			}
			return false;
		}
		/**
		 * Return a copy of the filtered keys for this cache instance - not the backing
		 * Map.
		 */
		public Set keySet() {
			Set keys = backingMap.keySet();
			Set filteredKeySet = new HashSet();
			for(Object k:keys) {							
				// Backing keys that are not KeyObject instances belong to no cache and are
				// skipped.
				if(k instanceof KeyObject) {
					KeyObject ko = (KeyObject) k;	
					if(ko.getCacheId().equals(cacheName)) {
						filteredKeySet.add(ko.getOriginalKey());
					}
				}
			}
			return filteredKeySet;
		}
		/**
		 * Put this cache entry into the backing map with an updated key,
		 * which includes the cacheId.
		 */
		public Object put(Object key, Object value) {
			KeyObject ko = new KeyObject(cacheName,key);
			return backingMap.put(ko, value);
		}
		/**
		 *  Put all of the new values for this cache into the backing Map
		 * @param map
		 */
		public void putAll(Map map) {
			Set keys = map.keySet();
			for(Object k: keys) {
				backingMap.put(new KeyObject(cacheName, k), map.get(k.toString()));
			}
		}
		public Object remove(Object key) {
			return backingMap.remove(new KeyObject(cacheName, key));
		}
		public int size() {
			return keySet().size();
		}
		
		public Collection values() {
			// Each value is fetched again by key. Its order follows the iteration order of the
			// HashSet that keySet returns.
			Set keys = keySet();
			Collection result = new LinkedList();
			for(Object key: keys) {
				result.add(backingMap.get(new KeyObject(cacheName, key)));
			}
			return result;
			
		}
		
		/**
		 * Internal class that combines the cacheId with the original key.
		 */
		private class KeyObject implements Serializable {
			/**
			 * KeyObject is an inner, non-static class. Serializing a key therefore also serializes
			 * the enclosing VirtualMapAdapter and its backing map.
			 */
			private String cacheId = null;
			private Object originalKey = null;
			/**
			 * A key built with this constructor has both fields null, and its hash is 0.
			 */
			public KeyObject() {}
			public Object getCacheId() {
				return cacheId;
			}
			public Object getOriginalKey() {
				return originalKey;
			}
			public KeyObject(String cacheId, Object key) {
				super();
				this.cacheId = cacheId;
				this.originalKey=key;
			}
			private static final long serialVersionUID = 2570976366220036112L;

			/**
			 * Hash code is computed by multiplying this cacheId by the 
			 * hashcode of the original key.
			 */
			public int hashCode() {				
				// The hash is the product of the two hashes. For example, a cacheId hash of 31 and
				// a key hash of 2 give 62. A null cacheId or a null key gives 0, so every such key
				// shares one hash bucket.
				int cacheIdHash = cacheId==null?0:cacheId.hashCode();
				int originalKeyHash = originalKey == null?0:originalKey.hashCode();
				return cacheIdHash*originalKeyHash;
			}
			/**
			 * Two keys are equal if the cache name and originalKeys are the same:
			 *  either both null or
			 *          non-null and equal 
			 */
			public boolean equals(Object o) {
				if ( o instanceof KeyObject ) {
					KeyObject rhs = (KeyObject) o;
					// shortcut quickly if both reference the same cacheName String and object
					if(cacheName == rhs.cacheId && originalKey == rhs.originalKey ) {
						return true;
					}

					// Start checking one at a time if one of the values is null and the other is not
					if((cacheName==null && rhs.cacheId != null )|| (cacheName != null && rhs.cacheId ==null)) {
						return false;
					}
					
					if( (originalKey==null && rhs.originalKey != null) || (originalKey != null && rhs.originalKey == null)) {
						return false;
					}
										
					
					boolean compareKeyResult = true;
					boolean compareCacheNameResult = true;
					
					if(originalKey != null && rhs.originalKey != null) {
						compareKeyResult = this.originalKey.equals(rhs.originalKey);
					}
					
					if(cacheName != null && rhs.cacheId != null) {
						compareCacheNameResult = cacheName.equals(rhs.cacheId);
					}
					
					if( compareKeyResult && compareCacheNameResult) {
						return true;
					}else {
						return false;
					}
				}
				return false;
			}
			
		}
		
		
	}
}
