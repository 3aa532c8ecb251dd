package com.ibm.iss.iic.model.view.util;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iif.ldap.IIFLDAPHelper;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.RSMCacheStatus;
import com.ibm.iss.iic.model.view.dto.TrimPathNode;
import com.ibm.iss.iic.model.view.ejb.ModelViewConstants;
import com.ibm.iss.iic.model.view.ejb.ModelViewLoadBeanLocal;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * 
 * This Singleton class maintains the objects in the cache or distributed 
 * map, and performs the operations on the objects in cache. It is also 
 * used to load and update the objects in the cache by starting load and 
 * update work threads.  
 */
public class ModelViewManager {
	
	public static final String COPYRIGHT = 
	"\n\nLicensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";

	private static String CLASSNAME = ModelViewManager.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME,
			ModelViewConstants.MVM_MESSAGE_BUNDLE);

	/** Max retry number */
	public static final int retryNumber = 10;

	/** Time in ms between retry */
	public static final int retryGap = 1000;

	/** error worker retry number */
	public static final int errorWorkerRetryNumber = 3;

	/** Model View Manager singleton */
	private static ModelViewManager instance = null;
	/** Cached model view data */
	RsmCachingObject cachingData = null;
	/** Property List that need to cache */
	List<String> cachePropertyList;

	/** load thread queue */
	List<Map<String, Object>> loadThreadQueue;

	/** load thread running */
	List<Map<String, Object>> loadThreadRunning;

	/** load thread Error */
	Map<String, Integer> loadThreadError;
	
	boolean initialLoadFinished = false;

	/** Work manager to get the worker threads */
	private WorkManager loadWorkManager;

	/** iic properties cache */
	private DistributedObjectCache iicProperties;

	/** Model server (EJB) */
	private ModelAccess modelServer;
	
	/** cachedObject Uris */
	private List<String> cachedObjectsUris = new ArrayList<String>();
	
	private Map<String, Map<String, List<Object>>> cachedObjectsMap = new HashMap<String, Map<String, List<Object>>>();
	
	private ModelLoadUtil modelLoadUtil;
	
	private TrimPathManager trimPathManager;
			
	/**
	 * Returns the singleton instance, creating it on the first call. 
	 * 
	 * @param loadWorkManager - the work manager to initiate the load work manager
	 * @param iicProperties - the properties configured in property file
	 */
	public static synchronized ModelViewManager getInstance(
			WorkManager loadWorkManager, 
			DistributedObjectCache iicProperties) {
		// The arguments are used only on the first call, and later calls return the existing
		// instance unchanged.
		if (instance == null) {
			instance = new ModelViewManager(loadWorkManager, iicProperties);
		}
		return instance;
	}
	
	/**
	 * The constructor method. 
	 * Initiate the thread queues, the caching data and the helpers
	 * 
	 * @param loadWorkManager - the work manager to initiate the load work manager
	 * @param iicProperties
	 */
	public ModelViewManager(
			WorkManager loadWorkManager, 
			DistributedObjectCache iicProperties) {
		
		this.loadWorkManager = loadWorkManager;
		if (iicProperties == null) {
			logger.logp(Level.WARNING, CLASSNAME,
					"ModelViewManager", "Property cache is NULL.");
		} else {
			this.iicProperties = iicProperties;
		}
		
		this.loadThreadQueue = new ArrayList<Map<String, Object>>();
		this.loadThreadRunning = new ArrayList<Map<String, Object>>();
		this.loadThreadError = new HashMap<String, Integer>();
		
		String isCacheInCluster = getPPBProperty("mvmIsCacheInCluster", "false");
		
		// Only "true", in any letter case, selects the named shared cache. Any other value keeps
		// the cache local to this JVM.
		if (isCacheInCluster.toLowerCase().equals("true")) {
			this.cachingData = new RsmCachingObject("service/cache/iic/modelview");
		} else {
			this.cachingData = new RsmCachingObject();
		}
		
		modelLoadUtil = new ModelLoadUtil(this);
		// modelServer is still null at this point, because nothing in the constructor sets it.
		trimPathManager = TrimPathManager.getInstance(modelServer, iicProperties, cachingData);
	}

	/**
	 * Initialize the Model View Manager.
	 * Give the initiate load request in load thread queue
	 * Start  the load work thread to load each root in cache
	 * If root is already available, ignore it to load.
	 */
	public void initialize() {
		final String METHOD = "initialize";		
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

		// Clear the containers as they are stale for now
		loadThreadQueue.clear();
		loadThreadRunning.clear();
		loadThreadError.clear();

		// add initial load request to start thread
		addThread("load", null, null, null);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}
	
	/**
	 * Clean up the cache objects 
	 * Remove this server from the caching data, and clear the cache and 
	 * the load threads if no server is left.
	 */
	public synchronized void cleanUp() {
		// removeServer returns the number of servers still using the cache. Only the last one
		// clears the cache, the queues and the property cache.
		int currentServerNumber = getCachingData().removeServer();
		if (currentServerNumber <= 0) {
			// no server is left using the cache, the cache can be cleaned.
			cachingData.clear();
			loadThreadQueue.clear();
			loadThreadRunning.clear();
			loadThreadError.clear();
			initialLoadFinished = false;

			cachedObjectsUris.clear();
			cachedObjectsMap.clear();
		}
	}

	/**
	 * Get the RSM cache status.
	 * @return cache status
	 */
	public RSMCacheStatus getStatus() {
		return cachingData.getStatus();
	}

	/**
	 * Set the RSM cache status.
	 * @param status cache status.
	 */
	public synchronized void setStatus(RSMCacheStatus status) {
		cachingData.setStatus(status);
	}
	
	/**
	 * Get roots method, only the roots readable by the user.
	 * @param username - the user name to be checked
	 * @param isAdmin - if the user is admin
	 * @return roots list of RSMCacheObject 
	 */
	public List<RSMCacheObject> getRoots(String username, boolean isAdmin) {
		final String METHOD = "getRoots";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{username, isAdmin});
		}
		List<RSMCacheObject> result = new ArrayList<RSMCacheObject>();

		List<RSMCacheObject> roots = cachingData.getRoots();
		if (roots != null) {
			for (RSMCacheObject cacheObject : roots) {				
				// if login user has no permission on current cache object, do not add it into the result list 
				if (logger.isLoggable(Level.FINER)) {
					logger.finer("ROOT:" + cacheObject.toString());
					Map<String, Integer> nextIds = cacheObject.getNextTrimPathNodeIds();
					for (String key : nextIds.keySet()) {
						logger.finer(key + ":" + nextIds.get(key));
					}
				}
				
				if (checkUserReadable(cacheObject, username, isAdmin)) {
					result.add(cacheObject);
				}						
			}
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, (result == null) ? "NULL" : result.size());
		}
		return result;
	}
	
	/**
	 * This method is used to make sure the roots exist in the shared cache. 
	 * Roots not yet in the cache are added.
	 * @param roots
	 */
	public void setRoots(List<RSMCacheObject> roots) {
		List<RSMCacheObject> existingRoots = this.getRoots();
		// Roots are matched by instance URI. A new root is appended to the list returned by
		// getRoots only when none with its URI is there yet, which also skips repeats within the
		// given list.
		for( RSMCacheObject newroot:roots) {
			boolean found = false;
			for (RSMCacheObject existingRoot : existingRoots) {
				if (existingRoot.getInstanceUri().equals(newroot.getInstanceUri())) {
					found = true;
					break;
				}
			}
			if (!found) {
				existingRoots.add(newroot);
			}
		}
		
	}

	/**
	 * Get roots method. 
	 * @return roots list of RSMCacheObject
	 */
	public List<RSMCacheObject> getRoots() {
		
		List<RSMCacheObject> roots = cachingData.getRoots();
		if (logger.isLoggable(Level.FINER)) {
			for (RSMCacheObject root : roots) {
				logger.finer("ROOT:" + root.toString());
				Map<String, Integer> nextIds = root.getNextTrimPathNodeIds();
				for (String key : nextIds.keySet()) {
					logger.finer(key + ":" + nextIds.get(key));
				}
			}
			return roots;
		} 
		return roots;
	}

	/**
	 * Get current object which is identified by URI. 
	 * 
	 * @param instanceUri
	 * @param nodeId
	 * @param username - for the read authority check
	 * @param isAdmin - if the user is admin
	 * @param loadBean - model view load session bean
	 * @return RSMCacheObject for the uri. 
	 */
	public RSMCacheObject getCurrentObject(String instanceUri, int nodeId, String username, boolean isAdmin, ModelViewLoadBeanLocal loadBean) {
		final String METHOD = "getCurrentObject";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{
					instanceUri, nodeId, username});
		}

		RSMCacheObject result = null;

		// If cache is busy, do not read from it
		if (!RSMCacheStatus.AVAILABLE.equals(getStatus())) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD,
					"CDIAC0214W");
		} else if (!checkURI(instanceUri)) {  // if the uri is not valid, do nothing
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, METHOD,
						"CDIAC0213W", new Object[]{instanceUri});
			} 
		} else {						
			RSMCacheObject cacheObject = this.getCachingData().getCacheValue(instanceUri, nodeId);
						
			if (cacheObject == null) {
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASSNAME,
							METHOD, "CDIAC0201I", new Object[]{instanceUri});
				}													
				
				// get the current trim path node for the node id						
				TrimPathNode currentNode = trimPathManager.getTree(1, nodeId);						
				
				// synchronous load the instance as well as its hierarchy					
				cacheObject = modelLoadUtil.retrieveInstanceSync(instanceUri, currentNode, 0);
			} else if (!cacheObject.isAvailable()) {
				// object is not available yet, retry reading it from the cache
				int i = 0;
				// Rereads up to retryNumber (10) times with retryGap (1000 ms) between reads,
				// about 10 s at most, before falling back to a synchronous load. An interrupted
				// sleep is logged and counts as one attempt.
				while (i++ < ModelViewManager.retryNumber) {
					try {
						cacheObject = this.getCachingData().getCacheValue(instanceUri, nodeId);
						if (cacheObject == null) {
							break;
						} else if (!cacheObject.isAvailable()) {
							if (logger.isLoggable(Level.FINER)) {
								logger.logp(Level.FINER, CLASSNAME, METHOD, "Object unavailable:" + cacheObject.toString());
							}
							Thread.sleep(ModelViewManager.retryGap);
						
						} else {
							break;
						}
						
					} catch (InterruptedException e) {
						logger.logp(Level.WARNING, CLASSNAME, METHOD,
								"CDIAC0202W",
								new Object[]{instanceUri});
					}
				}
				
				if (cacheObject == null || !cacheObject.isAvailable()) {
					// retry to make sure the object is available
					ModelLoadUtil util = new ModelLoadUtil(this);
					TrimPathNode currentNode = 
						TrimPathManager.getInstance(modelServer, iicProperties, cachingData).getTree(
								1, nodeId);
					// synchronous load the instance as well as its hierarchy
					cacheObject = util.retrieveInstanceSync(instanceUri, currentNode, 0);
				}
				
			} 

			if (cacheObject != null && !cacheObject.isAvailable()) {
				logger.logp(Level.WARNING, CLASSNAME,
						METHOD, "CDIAC0203W",
						new Object[]{instanceUri});
			} else if (cacheObject != null && cacheObject.isAvailable()) { 
				// The readability check comes after the load, so an object the user may not read
				// is still loaded into the cache and may queue deeper levels below.
				if (!checkUserReadable(cacheObject, username, isAdmin)) {
					result= null;
				} else {
					result = cacheObject;	
				}
				
				// request loading of further levels if not enough are loaded
				if (nodeId > 0) {
					TrimPathNode tree = TrimPathManager.getInstance(modelServer, iicProperties, cachingData).getTree(1, cacheObject.getTrimpathNodeId());
					if (cacheObject.getDownLevelLoaded() < tree.getLevelUnder() 											
							&& cacheObject.getDownLevelLoaded() < getDownLevelPreRequest()) 
					{												
						if (loadBean != null) {
							loadBean.addThread("load", instanceUri, tree, null);
						} else {
							addThread("load", instanceUri, tree, null);
						}
					}
				}
			} 
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, (result == null) ? "NULL" : result.getInstanceUri());
		}
		return result;
	}
	
	/**
	 * Get the readable children objects of the instance identified by URI, 
	 * following the associations of the current object.
	 * 
	 * @param username - for read authority check 
	 * @param isAdmin - if the user is admin
	 * @param loadBean - model view load session bean
	 * @return return children List<RSMCacheObject> 
	 */
	public List<RSMCacheObject> getChildren(String instanceUri, int nodeId, final String username, final boolean isAdmin, ModelViewLoadBeanLocal loadBean) {
		final String METHOD = "getChildren";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{
					instanceUri, nodeId, username});
		}
		List<RSMCacheObject> result = new ArrayList<RSMCacheObject>();	

		RSMCacheObject currentObject = getCurrentObject(instanceUri,
				nodeId, username, isAdmin, loadBean);
		
		if (currentObject != null && currentObject.isAvailable()) {
			Map<String, List<String>> associations = currentObject.getAssociations();
			Map<String, Integer> nextNodeIds = currentObject.getNextTrimPathNodeIds();
			
			if (associations != null && !associations.isEmpty()) {
				for (String assoUri : associations.keySet()) {
					List<String> childInstances = associations.get(assoUri);
					// Every association key needs an entry in the next trim path node ids, because
					// the value is unboxed to int.
					int childNodeId = nextNodeIds.get(assoUri);
					
					TrimPathNode childNode = trimPathManager.getTree(1, childNodeId);						
												
					// synchronous load the instance as well as its hierarchy					
					modelLoadUtil.retrieveChildInstanceSync(childInstances, childNode, 0);
					
					for (String childInstanceUri : childInstances) {
						RSMCacheObject childObject = 
							this.getCurrentObject(childInstanceUri, childNodeId, username, isAdmin, loadBean);
						if (childObject != null && childObject.isAvailable()) {
							result.add(childObject);
						}
					}					
				}				
			}			
		} 
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, (result == null) ? "NULL" : result.size());
		}
		
		return result;
		
	}
	
	/**
	 * only apply for query direct instance
	 * @param instanceUri
	 * @param nodeId
	 * @return RSM Cache Object
	 */
	public RSMCacheObject getObject(String instanceUri, int nodeId) {
		RSMCacheObject cacheObject = null;
		// A positive node id looks up that exact node entry. Otherwise the instance is found by
		// URI alone.
		if (nodeId > 0) {
			cacheObject = this.getCachingData().getCacheValue(instanceUri, nodeId);
		} else {
			cacheObject = this.getCachingData().browseCacheValue(instanceUri);
		}

		return cacheObject;
	}
		
	/**
	 * Receives the changed instances; currently it only traces the call.
	 * 
	 * @param updatedInstanceUriList - the updated instance Uris array 
	 */
	public void update(List<String> updatedInstanceUriList) { 
		// Apart from tracing, this does nothing with the list.
		final String METHOD = "initialize";		
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, updatedInstanceUriList);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
		
	}	
	/**
	 * Get RsmCachingObject for current model view
	 * @return RsmCachingObject
	 */
	public RsmCachingObject getCachingData() {
		return cachingData;
	}

	/**
	 * Setter - set the model server
	 * @param modelServer
	 */
	public void setModelServer(ModelAccess modelServer) {
		this.modelServer = modelServer;
	}

	/**
	 * Get cached namespace nsName <==> List<role>
	 * @return Map<String, List<String>>
	 */
	public Map<String, List<String>> getNsReadRolesCache() {
		return cachingData.getNsReadRolesCache();
	}

	/**
	 * Check if the user has permission to read the instance which is identified by the cacheObject.
	 * 
	 * @param cacheObject
	 * @param userName
	 * @param isAdmin
	 * @return has permission or not
	 */
	private boolean checkUserReadable(RSMCacheObject cacheObject, String userName, boolean isAdmin) {
		boolean result = true;
		List<String> availableReadRoles = cacheObject.getReadRoles();
		
		// if the availableReadRoles is empty, return true for all guys 
		// if it is admin, return true for admin
		if (!isAdmin && availableReadRoles != null && !availableReadRoles.isEmpty()) {
			
			List<String> roleList = null;
			if (userName != null && !userName.equals("UNAUTHENTICATED")) {
				roleList = IIFLDAPHelper.getDefaultNoInitialize().getUserGroups(userName);
			}
			boolean found = false;
			if (roleList != null) {
				for (String role : roleList) {
					if (availableReadRoles.contains(role)) {
						found = true;								
						break;
					}
				}
			}
			
			if (!found) {
				result = false;
			}
		}

		return result;
	}
	
	/**
	 * Add the request into the thread queue unless one for the same uri is 
	 * already queued, then try to start threads.
	 * @param type - the update or load
	 * @param startInstanceUri the instance uri 
	 * @param node trim path node
	 * @param notificationMessage - the update message
	 */
	public synchronized void addThread(String type, String startInstanceUri,
			TrimPathNode node, String notificationMessage) {
		String METHOD = "addThread";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{
					type, startInstanceUri, node, notificationMessage});
		}				

		// A null start URI is stored as "ROOT", which is the marker for the initial root load.
		String uri = (startInstanceUri == null) ? "ROOT" : startInstanceUri;

		boolean found = false;
		for (Map<String, Object> entry: loadThreadQueue) {
			String existingUri = (String) entry.get("instanceUri");
			if (existingUri.equals(startInstanceUri)) {
				found = true;
				break;
			}
		}

		if (!found) {
			Map<String, Object> threadData = new HashMap<String, Object>(4);
			threadData.put("type", type);
			threadData.put("instanceUri", uri);
			threadData.put("trimpathNode", node);
			threadData.put("updateData", notificationMessage);
			loadThreadQueue.add(threadData);

			// might start new thread
			startThread(false);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	/**
	 * Remove the thread from the running thread list
	 * @param uri
	 */
	public synchronized void removeThread(String uri, boolean isReallyProcessed) {
		final String METHOD = "removeThread";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uri});
		}

		Map<String, Object> last = null;
		if (loadThreadRunning.size() == 0) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD,
					"CDIAC0206W", new Object[]{uri});
		} else {
			// The most recently started entry is checked first, then the whole running list is
			// scanned. An unknown URI removes nothing, but startThread is still called.
			last = loadThreadRunning.get(loadThreadRunning.size() - 1);

			if (!last.get("instanceUri").equals(uri)) {
				boolean found = false;
				for (Map<String, Object> entry : loadThreadRunning) {
					String uriToCheck = (String) entry.get("instanceUri");
					if (uriToCheck.equals(uri)) {
						last = entry;
						found = true;
						break;
					}
				}

				if (!found) {
					last = null;
				}
			}

			if (last != null) {
				loadThreadRunning.remove(last);
				// A successful finish clears the failure count, so a later failure of the same URI
				// starts counting from 1 again.
				if (loadThreadError.containsKey(uri)) {
					loadThreadError.remove(uri);
				}
			}
		}

		// might start new thread
		startThread(isReallyProcessed);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	/**
	 * Remove thread from loadThreadRunning and insert it into loadThreadQueue
	 * for failure .
	 * @param uri
	 */
	public synchronized void failThread(String uri) {
		final String METHOD = "failThread";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{uri});
		}

		Map<String, Object> last = null;
		if (loadThreadRunning.size() == 0) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD,
					"CDIAC0206W", new Object[]{uri});
		} else {
			last = loadThreadRunning.get(loadThreadRunning.size() - 1);

			if (!last.get("instanceUri").equals(uri)) {
				boolean found = false;
				for (Map<String, Object> entry : loadThreadRunning) {
					String uriToCheck = (String) entry.get("instanceUri");
					if (uriToCheck.equals(uri)) {
						last = entry;
						found = true;
						break;
					}
				}

				if (!found) {
					last = null;
				}
			}

			// Retry counting. The first failure records 1 and requeues the request, and each later
			// failure adds one while the count is below errorWorkerRetryNumber. With 3, a request
			// runs at most 4 times before it is logged and dropped. The count stays in
			// loadThreadError after the drop, and only a matching removeThread or initialize
			// clears it.
			if (last != null) {
				if (loadThreadError.containsKey(uri)) {
					int retried = loadThreadError.get(uri);
					if (retried >= ModelViewManager.errorWorkerRetryNumber) {
						logger.logp(Level.SEVERE, CLASSNAME, METHOD,
								"Load request for {0} has been processed {1} times with error.",
								new Object[]{uri,
										ModelViewManager.errorWorkerRetryNumber});
					} else {
						loadThreadError.put(uri, ++retried);
						loadThreadQueue.add(last);
					}
				} else {
					loadThreadError.put(uri, 1);
					loadThreadQueue.add(last);
				}
				loadThreadRunning.remove(last);
			}
		}

		//always process the failed thread, no matter it is timeout or errors.
		startThread(true);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	/**
	 * Start the load/update thread
	 */
	private void startThread(boolean needFinishLog) {
		String METHOD = "startThread";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}	
		// Initial-load completion is checked only when the caller asks for it and both lists are
		// empty. It is set once every root is loaded to the smaller of its node's levelUnder and
		// the pre-request depth. Only cleanUp resets it.
		if (needFinishLog 
				&& loadThreadQueue.isEmpty() && loadThreadRunning.isEmpty()
				&& !initialLoadFinished) {
			List<RSMCacheObject> roots = getRoots();
			int levelRequest = getDownLevelPreRequest();
			boolean eachRootOK = true;

			for (RSMCacheObject root : roots) {
				int rootLevel = root.getDownLevelLoaded();
				int rootNodeLevel = trimPathManager.getTree(root.getTrimpathNodeId()).getLevelUnder();
				if (rootLevel < rootNodeLevel && rootLevel < levelRequest) {
					eachRootOK = false;
					break;
				}
			}

			if (eachRootOK) {
				// all roots are ready
				logger.logp(Level.INFO, CLASSNAME,
						METHOD, "CDIAC0212I");
				initialLoadFinished = true;
			}					
		}		
		
		// The queue is scanned from the end, so the most recently added request is tried first.
		// Entries that are blocked by noConflictThread stay queued until a later removeThread or
		// failThread calls this again.
		for (int index = loadThreadQueue.size() -1 ; index >= 0; index--) {
			Map<String, Object> last = loadThreadQueue.get(index);
			String typeToStart = (String) last.get("type");
			String uriToStart = (String) last.get("instanceUri");
			TrimPathNode nodeToStart = (TrimPathNode) last.get("trimpathNode");
			String updateData = (String) last.get("updateData");
			
			boolean needContinue = true;
			// Walks from the newest queued load toward older ones and drops each entry whose
			// object is already loaded deep enough, meaning its loaded levels reach either the
			// node's levelUnder or the configured pre-request depth. Example: levelUnder 5,
			// pre-request 3 and downLevelLoaded 3 counts as loaded. Root requests have a null
			// node, so they never take this shortcut.
			while (typeToStart.equals("load") 
					&& uriToStart != null  && nodeToStart != null) {
				//check if already loaded
				RSMCacheObject currentObj = cachingData.getCacheValue(uriToStart, nodeToStart.getNodeId());
				if (currentObj == null || 
						(currentObj.getDownLevelLoaded() < nodeToStart.getLevelUnder() 
								&& currentObj.getDownLevelLoaded() < getDownLevelPreRequest()) ) {
					//need to continue
					needContinue = true;
					break;
				} else {
					//already loaded, remove it and check next one.
					loadThreadQueue.remove(last);
					
					// After removing the entry at index, the next candidate is at index - 1. When
					// none is left, nothing is started in this pass.
					if (--index < 0) {
						needContinue = false;
						break;
					}
					
					last = loadThreadQueue.get(index);
					typeToStart = (String) last.get("type");
					uriToStart = (String) last.get("instanceUri");
					nodeToStart = (TrimPathNode) last.get("trimpathNode");
					updateData = (String) last.get("updateData");
				}
			}
			
			// Same completion check, repeated after this entry's already-loaded entries were
			// dropped, because that can empty both lists.
			if (needFinishLog 
					&& loadThreadQueue.isEmpty() && loadThreadRunning.isEmpty()
					&& !initialLoadFinished) {
				List<RSMCacheObject> roots = getRoots();
				int levelRequest = getDownLevelPreRequest();
				boolean eachRootOK = true;

				for (RSMCacheObject root : roots) {
					int rootLevel = root.getDownLevelLoaded();
					int rootNodeLevel = trimPathManager.getTree(root.getTrimpathNodeId()).getLevelUnder();
					if (rootLevel < rootNodeLevel && rootLevel < levelRequest) {
						eachRootOK = false;
						break;
					}
				}

				if (eachRootOK) {
					// all roots are ready
					logger.logp(Level.INFO, CLASSNAME,
							METHOD, "CDIAC0212I");
					initialLoadFinished = true;
				}					
			}	
			
			// The request moves from the queue to the running list before its work is created.
			// removeThread or failThread must later take it out by its instanceUri.
			if (needContinue && noConflictThread(last)) {
				loadThreadRunning.add(last);
				loadThreadQueue.remove(last);

				try {
					if (loadWorkManager == null) {
						logger.logp(Level.SEVERE, CLASSNAME, METHOD,
								"CDIAC0204E");
						throw new RuntimeException("Work manager is unavailable.");
					}

					Work newWork = null;

					if (typeToStart.equals("load")) {
						newWork = new ModelLoadWorker(nodeToStart, uriToStart, this);
					} else if (typeToStart.equals("update")) {
						newWork = new ModelUpdateWorker(updateData, this, uriToStart);
					}

					if (newWork != null) {
						loadWorkManager.startWork(loadWorkManager.create(newWork), true);
					}
				} catch (WorkException e) {
					logger.logp(Level.SEVERE, CLASSNAME, METHOD,
							"CDIAC0205E", new Object[]{e.getMessage()});
					throw new RuntimeException(e.getMessage());
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	/**
	 * Check if the running threads conflict with the request
	 * @param request
	 * @return true or false: false means conflict
	 */
	private boolean noConflictThread(Map<String, Object> request) {
		String METHOD = "noConflictThread";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, request);
		}

		boolean noConflict = true;

		String type = (String) request.get("type");
		String uri = (String) request.get("instanceUri");
		String namespace = uri;

		// A '#' at position 0 is ignored, so such a URI is its own namespace.
		if (uri.indexOf('#') > 0) {
			namespace = uri.substring(0, uri.indexOf('#'));
		}

		for (Map<String, Object> runningObject: loadThreadRunning) {
			String typeRunning = 
				(String) runningObject.get("type");
			String uriRunning = 
				(String) runningObject.get("instanceUri");

			// An update conflicts with any running work, so it starts only when nothing runs. A
			// load conflicts only with a running load in the same namespace, which is the text
			// before the first '#'. Example: "a#x" and "a#y" share namespace "a". With an empty
			// running list, nothing conflicts.
			if (type.equals("update")) {
				noConflict = false;
				break;
			}
			
			if (type.equals("load")
					&& typeRunning.equals("load")) {
				String namespaceRunning = uriRunning;

				if (uriRunning.indexOf('#') > 0) {
					namespaceRunning = uriRunning.substring(0, uriRunning.indexOf('#'));
				}

				if (namespace.equals(namespaceRunning)) {
					noConflict = false;
					break;
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, noConflict);
		}
		return noConflict;
	}

	/**
	 * Get the model server
	 * @return ModelAccess
	 */
	public ModelAccess getModelServer() {
		String METHOD = "getModelServer";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}
		if (this.modelServer == null) {			
			String ejbModelServerJndiName = getPPBProperty("mvmModelServerJndiName", 
					"com.ibm.iss.iic.model.server.ejb.ModelAccess");
			
			InitialContext context = null;
			int i = 0;
			// Up to retryNumber lookups with a 1 s pause after each failure. If every lookup
			// fails, this returns null after about 10 s and tries again on the next call.
			while (i++ < ModelViewManager.retryNumber) {
				try {
					context = new InitialContext();

					Object stub = context.lookup(ejbModelServerJndiName);
					this.modelServer = (ModelAccess) PortableRemoteObject.narrow(stub, ModelAccess.class);

					if (this.modelServer != null) {
						break;
					}		

				} catch (NamingException e) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, CLASSNAME, METHOD,
								"CDIAC0114E");
					}
				} finally {
					if (context != null) {
						try {
							context.close();
						} catch (NamingException e) {
							// ignore close failure
						}
						context = null;
					}
				}

				try {
					Thread.sleep(ModelViewManager.retryGap);
				} catch (InterruptedException e) {
					logger.logp(Level.WARNING, CLASSNAME, METHOD,
							"CDIAC0115E");
				}
			}						
		}
		return modelServer;
	}
	
	/**
	 * Get property cache in this JVM.
	 * @return property cache
	 */
	public DistributedObjectCache getIicProperties() {
		return iicProperties;
	}
	
	/**
	 * down level request should be loaded in cache along with the root
	 * @return level
	 */
	public int getDownLevelPreRequest() {
		// Read on every call, so a changed property applies at once. An unparsable value keeps 3.
		int downLevelPreRequest = 3;		
		String value = getPPBProperty("mvmDownLevelPreRequest", "3");		
		try {
			downLevelPreRequest = Integer.parseInt(value);
		} catch (Exception e) {
			//do nothing
		}		
		return downLevelPreRequest;
	}
	
	/**
	 * Get the value of a property of an instance, keeping the properties of 
	 * the recently read instances in a small cache.
	 * @param instanceUri
	 * @param propertyUri
	 * @return the property values
	 */
	public List<Object> getPropertyValue(String instanceUri, String propertyUri) {
		
		final String METHOD = "getProperties";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[]{
					instanceUri, propertyUri});
		}
		
		Map<String, List<Object>> properties = null;
		
		// The lock on cachedObjectsUris guards both the list and cachedObjectsMap, which must stay
		// in step. Lookups do not reorder the list, so eviction is by insertion order.
		synchronized (cachedObjectsUris) {
			if (cachedObjectsUris.contains(instanceUri)) {
				properties = cachedObjectsMap.get(instanceUri);
			} else {
				properties = modelLoadUtil.getProperties(instanceUri);
								
				// newly add one more
				int cacheSize = 10;
				// The size is read from the properties on every miss. An unparsable value falls
				// back to 10.
				String value = getPPBProperty("mvmPropertyObjectCacheSize", "10");		
				try {
					cacheSize = Integer.parseInt(value);
				} catch (Exception e) {
					cacheSize = 10;
				}
								
				// Eviction happens only when the size is already above cacheSize, so up to
				// cacheSize + 1 instances are held. With the default 10, the list stays at 11.
				if (cachedObjectsUris.size() > cacheSize) {
					String uri = cachedObjectsUris.remove(0);					
					cachedObjectsMap.remove(uri);
				} 
				
				cachedObjectsUris.add(instanceUri);
				cachedObjectsMap.put(instanceUri, properties);
					
			}
		}		
		List<Object> result = properties.get(propertyUri);
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[] {result});
		}
		return result;
	}
	
	/**
	 * Get cache properties
	 * @return cache properties
	 */
	public List<String> getCachePropertyList() {
		
		// Built once and kept. The OPCWEBSERVICE display property is combined with every RSM key
		// that starts with "mvmCacheProperty". If neither one yields a value, the list stays null
		// and is rebuilt on the next call.
		if (this.cachePropertyList == null) {
			
			String categoryName = "OPCWEBSERVICE";
			String propertyName = "model.server.NodeDisplayProperty";
			Map<String, String> properties = (this.iicProperties == null) ? null : (HashMap<String, String>) this.iicProperties.get(categoryName);
			if (properties == null) {
				this.iicProperties = MessageInitializer.getDefault(null)
				.getObjectCache();
				properties = (HashMap<String, String>) this.iicProperties
				.get(categoryName);
			}
			
			if (properties != null) {
				for (String key : properties.keySet()) {
					if (key.equals(propertyName)) {
						if (cachePropertyList == null) {
							cachePropertyList = new ArrayList<String>();
						}
						String value = properties.get(key);
						if (value != null && !value.isEmpty())	{						
							// A "cim:" prefix is expanded to the full CIM namespace followed by
							// the rest of the name. Example: "cim:Foo" keeps "Foo" after the
							// namespace.
							if (value.startsWith("cim:")) {
								value = "http://iec.ch/TC57/CIM-generic#" + value.substring(4);
							} 							
							cachePropertyList.add(value);
						}
						break;						
					}
				}
			}
			
			categoryName = "RSM";
			properties = (HashMap<String, String>) this.iicProperties.get(categoryName);	
			if (properties == null) {
				this.iicProperties = MessageInitializer.getDefault(null)
				.getObjectCache();
				properties = (HashMap<String, String>) this.iicProperties
				.get(categoryName);
			}
			
			if (properties != null) {
				for (String key : properties.keySet()) {
					if (key.startsWith("mvmCacheProperty")) {
						if (cachePropertyList == null) {
							cachePropertyList = new ArrayList<String>();
						}
						String value = properties.get(key);
						if (value != null && !value.isEmpty()) {
							if (value.startsWith("cim:")) {
								value = "http://iec.ch/TC57/CIM-generic#" + value.substring(4);
							} 
							// Duplicates are skipped only here. The display property is always
							// added first.
							if (!cachePropertyList.contains(value)) {
								cachePropertyList.add(value);
							}
						}
					}
				}
			}
		}

		return cachePropertyList;
	}
	
	/**
	 * Get the property value from the properties cache. 
	 * 
	 * @param key - the property name
	 * @param defaultValue - the default value
	 * @return the property value
	 */
	private String getPPBProperty(String key, String defaultValue) {
		String result = defaultValue;
		String categoryName = "RSM";
		// Without a property cache, every lookup returns its default value.
		if (iicProperties == null) {
			logger.logp(Level.WARNING, CLASSNAME,
					"getPPBProperty", 
					"Property cache is null");
			
		} else {
			// When the "RSM" category is missing, the field is replaced by the default object
			// cache and read once more. The replacement is kept for all later calls.
			Map<String, String> properties = (HashMap<String, String>) iicProperties.get(categoryName);
			if (properties == null) {
				iicProperties = MessageInitializer.getDefault(null).getObjectCache();
				properties = (HashMap<String, String>) iicProperties.get(categoryName);
			}
			
			if (properties != null) {
				String value = properties.get(key);
				if (value != null) {
					result = value;
				}
			}
		}
		
		return result;
	}

	/**
	 * get the max number for the query depends on the property
	 * @param key - the property name
	 * @return the max number for this property
	 */
	public int getMaxQueryNumber(String key) {
		String defaultValue = "0";
		// Defaults are 500 URIs, 4000 SPARQL entries, -1 associations, and 0 for any other key. An
		// unparsable configured value falls back to the default.
		if ("mvmMaxQueryURI".equals(key)) {
			defaultValue = "500";
		} else if ("mvmMaxSparqlEntry".equals(key)) {
			defaultValue = "4000";
		} else if("mvmMaxAssociatedNumber".equals(key)) {
			defaultValue = "-1";
		}
		String resultStr = getPPBProperty(key, defaultValue);
		
		int result = 0;
		try {
			result = Integer.parseInt(resultStr);			
		} catch (Exception e) {
			//do nothing
			result = Integer.parseInt(defaultValue);
		}
		
		return result;
	}

	/**
	 * Check the URI if it is real uri content.
	 * @param instanceUri
	 * @return isValid
	 */
	private boolean checkURI(String instanceUri) {
		boolean isValid = false;
		try {
			new URI(instanceUri);
			isValid = true;
		} catch (URISyntaxException e) {
			// do nothing
		}
		return isValid;
	}
}
