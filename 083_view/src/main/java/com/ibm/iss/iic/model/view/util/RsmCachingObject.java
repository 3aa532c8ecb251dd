/*
 * Keeps a process-wide cache of resource-model objects and view-path data in one static map. That
 * map is either a plain HashMap or an object cache looked up through JNDI by the constructor.
 * Cached objects are grouped into bucket maps whose keys are built from a URI's namespace, a
 * trim-path node id and a one-character or hash-derived suffix, so putCacheValue, getCacheValue
 * and removeCacheValue must derive the same key from the same URI. Fixed string keys hold other
 * shared state: the root list, namespace read roles, a status ordinal, view-path roots, nodes and
 * parent URIs, and a server counter. Every instance reads and writes the same static map, and
 * apart from setRoots no method is synchronized.
 */
package com.ibm.iss.iic.model.view.util;

import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.RSMCacheStatus;
import com.ibm.iss.iic.model.view.dto.TrimPathNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

public class RsmCachingObject {
	private final static String CLASS_NAME = RsmCachingObject.class.getName();
	private  static Logger logger = Logger.getLogger(CLASS_NAME);
    Map<String, RSMCacheObject> resMap = new HashMap<String, RSMCacheObject>();
	/**
	 * Shared by all instances and set by the first constructor that finds it null, so later
	 * constructors reuse it whatever JNDI name they pass.
	 */
	private static Map cache;
	
	public RsmCachingObject(){
		String methodName = "RsmCachingObject";
		// Falls back to an in-memory HashMap only when no cache has been set yet; a cache set
		// earlier is kept.
		if(cache == null){
			cache = new HashMap();
		}
	}
    
    public RsmCachingObject(String cacheJndiName){
    	String methodName = "RsmCachingObject";
    	if(cache == null){
    		try {
				// If the lookup throws NamingException, the error is logged and cache stays null,
				// so the next constructor call attempts the lookup again.
				cache = ResourceLocator.singleton().getObjectCache(cacheJndiName);
			} catch (NamingException e) {
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, e.getMessage(), e);
			}
    	}
    }
    
    public RSMCacheObject getCacheValue(String resourceUri, int nodeId){
        final String METHOD = "getCacheValue";
        if(logger.isLoggable(Level.FINER)){        	
            logger.entering(CLASS_NAME, METHOD,
            		new Object[] {resourceUri, nodeId});
        }
        
        RSMCacheObject result = null;
        String namespace = getNamespace(resourceUri);
        final String key;
        // A node id of zero or less means the bucket is unknown, so every bucket of the namespace
        // is scanned instead of building one key.
        if (nodeId <= 0) {
        	result = browseCacheValue(resourceUri);
        	key = null;
        } else {
        	String hashCodePostfix = getPostfix(resourceUri);
        	// For resourceUri "urn:ns#Res.a1" and nodeId 5, the namespace is "urn:ns" and the
        	// suffix is "a", giving key "urn:ns_5_a". That is the same key putCacheValue builds
        	// for an object whose trim-path node id is 5.
        	key = namespace + "_" + nodeId + "_" + hashCodePostfix;
        	Map<String, RSMCacheObject> instanceMap = (Map<String, RSMCacheObject>)cache.get(key);
        	// A missing bucket and a URI missing from its bucket both yield null.
        	if (instanceMap != null) {
        		Object obj = instanceMap.get(resourceUri);
        		if (obj != null) {
        			result = instanceMap.get(resourceUri);
        		}
        	}
        }
        
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD,
                    result);
        }
		return result;
    }
    
    public RSMCacheObject browseCacheValue(String resourceUri){
      final String METHOD = "browseCacheValue";
      if(logger.isLoggable(Level.FINER)){
          logger.entering(CLASS_NAME, METHOD,
        		new Object[] {resourceUri});
      }
      
      RSMCacheObject result = null;
      String namespace = getNamespace(resourceUri);
      try{
    	  	// Iterates over a copy of the key set, so the scan does not walk the live key view
    	  	// while other threads change the cache.
    	  	ArrayList<Object> keyList = new ArrayList<Object>();
          	keyList.addAll(cache.keySet());
	        for (Object key :keyList) {
	        	if( key instanceof String){
		        	String keystr = (String)key;
		        	// Bucket keys start with the namespace and '_', so this prefix test selects
		        	// the namespace's buckets across all node ids and suffixes; the first bucket
		        	// holding the URI wins.
		        	if( keystr.startsWith(namespace + "_")){
		        		Map<String, RSMCacheObject> instanceMap = (Map<String, RSMCacheObject>)cache.get(key);
		        		if(instanceMap != null &&  instanceMap.containsKey(resourceUri)){
		        			result = instanceMap.get(resourceUri);
		        			break;
		        		}	
		        	}
	        	}
	        	
	        }
      	}catch(Exception e){
      		// Any exception during the scan is logged as a warning and the method returns null,
      		// because a found result breaks out of the loop at once.
      		String errMsg = "Cache is modified by other thread, please retry.";
      		logger.logp(Level.WARNING, CLASS_NAME, METHOD, errMsg);
      	}
      
        
      if(logger.isLoggable(Level.FINER)){
          logger.exiting(CLASS_NAME, METHOD,
                  result);
      }
		return result;
    }

    public  boolean putCacheValue(String resourceUri, RSMCacheObject cacheObj){
        final String METHOD = "putCacheValue";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD,
            		new Object[] {resourceUri, cacheObj});
        }
    	String namespace = getNamespace(resourceUri);
    	// The bucket comes from the object's own trim-path node id, while the inner key is
    	// resourceUri. removeCacheValue rebuilds both from getInstanceUri, so the two must be the
    	// same URI for a later removal to find the entry.
    	int nodeId = cacheObj.getTrimpathNodeId();
    	String hashCodePostfix = getPostfix(resourceUri);
    	final String key = namespace + "_" + nodeId + "_" + hashCodePostfix;
    	Map<String, RSMCacheObject> instanceMap = (Map<String, RSMCacheObject>)cache.get(key);
    	if(instanceMap == null){
    		instanceMap = new HashMap<String, RSMCacheObject>();
    		cache.put(key, instanceMap);
    	}
    	instanceMap.put(resourceUri, cacheObj);
    	
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD, true);
        }
        // Always returns true; failures surface only as exceptions.
        return true;
    }

    public  void removeCacheValue(RSMCacheObject cacheObj){
        final String METHOD = "removeCacheValue";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD,
            		new Object[] {cacheObj});
        }
		String namespace = getNamespace(cacheObj.getInstanceUri());
    	int nodeId = cacheObj.getTrimpathNodeId();
    	String hashCodePostfix = getPostfix(cacheObj.getInstanceUri());
    	final String key = namespace + "_" + nodeId + "_" + hashCodePostfix;
    	Map<String, RSMCacheObject> instanceMap = (Map<String, RSMCacheObject>)cache.get(key);
    	if (instanceMap != null) instanceMap.remove(cacheObj.getInstanceUri());
    	// Drops the bucket key once its last entry is gone, so later browse scans do not visit
    	// empty buckets.
    	if (instanceMap != null && instanceMap.isEmpty()) {
            if(logger.isLoggable(Level.FINER)){
            	logger.logp(Level.FINER, CLASS_NAME, METHOD, "Cached entry found to remove for " +key);
            }
    		cache.remove(key);
    	}
    	
    	List<RSMCacheObject> roots = getRoots();
    	// Roots are matched by the list's contains and remove, that is by equals on
    	// RSMCacheObject. The list is changed in place and not written back with setRoots.
    	if(roots.contains(cacheObj)){
            if(logger.isLoggable(Level.FINER)){
            	logger.logp(Level.FINER, CLASS_NAME, METHOD, "Cached root found to remove for " +cacheObj.getInstanceUri());
            }    		
    		roots.remove(cacheObj);
    	}
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD);
        }
    }
    
    public RSMCacheObject removeCacheValueByNamespace(String namespace){
        final String METHOD = "removeCacheValueByNamespace";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD,
            		new Object[] {namespace});
        }
        
        // result is never assigned, so this method always returns null.
        RSMCacheObject result = null;
        try{
        	ArrayList<Object> keyList = new ArrayList<Object>();
        	keyList.addAll(cache.keySet());
        
	        for (Object key : keyList) {
	        	if( key instanceof String){
		        	String keystr = (String)key;
		        	// After the namespace and '_', the rest must be a possibly negative node id,
		        	// '_', and then either a single character or a possibly negative number,
		        	// matching the keys putCacheValue builds. For namespace "urn:ns", "urn:ns_5_a"
		        	// and "urn:ns_5_42" match, but "urn:ns_x_5_a" does not.
		        	if( keystr.startsWith(namespace + "_") && keystr.substring(namespace.length() + 1).matches("-?\\d+_([\\s\\S]|-?\\d+)")){
		            	if(logger.isLoggable(Level.FINER)){
		                	logger.logp(Level.FINER, CLASS_NAME, METHOD, "Cached entry found to remove for " +key);
		                }
		        		Map<String, RSMCacheObject> instanceMap = (Map<String, RSMCacheObject>)cache.get(key);
		    	    	// Clearing the bucket before removing its key also empties it for any
		    	    	// caller still holding a reference to that map.
		    	    	instanceMap.clear();
		        		cache.remove(key);
		        	}
	        	}
	        }
	    	List<RSMCacheObject> roots = getRoots();
	    	// Iterator.remove deletes this namespace's roots in place while iterating, which
	    	// list.remove inside a for-each loop would break with a
	    	// ConcurrentModificationException.
	    	for(Iterator<RSMCacheObject> it = roots.iterator(); it.hasNext();){
	    		RSMCacheObject root = it.next();
	    		String instanceUri = root.getInstanceUri();
	    		String rootNamespace = getNamespace(instanceUri);
	    		if (rootNamespace.equals(namespace)){
	    	    	if(logger.isLoggable(Level.FINER)){
	    	        	logger.logp(Level.FINER, CLASS_NAME, METHOD, "Cached root found to remove for " +instanceUri);
	    	        }    		
	    			it.remove();
	    		}
	    	}
        
        }catch(Exception e){
      		// An exception aborts the rest of the sweep; buckets and roots already removed stay
      		// removed.
      		String errMsg = "Cache is modified by other thread, please retry.";
      		logger.logp(Level.WARNING, CLASS_NAME, METHOD, errMsg);
      	}
      
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD,
                    result);
        }
		return result;
    }
    public String getNamespace(String uri){
    	// Returns the part before the first '#' when '#' appears after index 0, otherwise the
    	// whole URI. So "urn:ns#Res" gives "urn:ns", while "#Res" stays "#Res".
    	String namespace = uri;
    	if(uri.indexOf('#')>0){
    		namespace = namespace.substring(0, uri.indexOf('#'));
    	}
    	return namespace;
    }
    public  List<RSMCacheObject> getRoots() {
        final String METHOD = "getRoots";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD);
        }
        String key = "ROOT";
        // Roots live under the fixed key ROOT; a missing list is created empty and stored via
        // setRoots, so callers always get a non-null list.
        List<RSMCacheObject> roots = (List<RSMCacheObject>)cache.get(key);
        if(roots == null){
        	roots = new ArrayList<RSMCacheObject>();
        	setRoots(roots);
        }
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD,
                    roots);
        }
		return roots;
    }


    /**
     * synchronized locks only this instance, while cache is static and shared, so puts from
     * different instances are not serialized by it.
     */
    public synchronized void setRoots(List<RSMCacheObject> roots) {
        final String METHOD = "setRoots";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD, 
            		roots);
        }
        String key = "ROOT";
        cache.put(key, roots);
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD);
        }
    }
	public Map<String, List<String>> getNsReadRolesCache(){
		final String METHOD = "getNsReadRolesCache";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD);
        }
        String key = "NAMESPACE";
        // Lazily creates the namespace map under key NAMESPACE; callers fill the returned map
        // directly.
        Map<String, List<String>> nsMap = (Map<String, List<String>>)cache.get(key);
        if( nsMap == null){
        	nsMap = new HashMap<String, List<String>>();
        	cache.put(key, nsMap);
        }
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD,
                    nsMap);
        }
        return nsMap;
	}
	
    public void clear(){
        final String METHOD = "clear";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD);
        }
        // Empties every key, not only the resource buckets: roots, status, view-path maps and the
        // server counter are all lost.
        cache.clear();
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD);
        }
    }
    
    public void printAll(){
    	logger.info("pint keys:");
    	// Iterates the live key set, unlike the snapshot copies used by browseCacheValue and
    	// removeCacheValueByNamespace.
    	for(Object key : cache.keySet()){
    		logger.info(key.toString());
    	}
    }

	public  RSMCacheStatus getStatus() {
		final String METHOD = "getStatus";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD);
        }
        final String key = "STATUS";
		// Status is stored as the enum's ordinal, so values()[ordinal] decodes it, and an absent
		// entry yields null. Reordering RSMCacheStatus constants would change what a stored number
		// means.
		Integer statusInt = (Integer)cache.get(key);
		RSMCacheStatus status = null;
		if(statusInt!=null){
			status = RSMCacheStatus.values()[statusInt];
		}
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD,
                    status);
        }
		return status;
	}


	public  void setStatus(RSMCacheStatus status) {
		final String METHOD = "setStatus";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD, 
            		status);
        }
        final String key = "STATUS";
        // status must be non-null, since ordinal() is called on it.
        cache.put(key, status.ordinal());
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD);
        }
	}
	
	public  void setViewPathLoadStatus(boolean noerror) {
		final String METHOD = "setViewPathLoadStatus";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD, 
            		noerror);
        }
        final String key = "VP_STATUS";
        cache.put(key, noerror);
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD);
        }
	}
	public  TrimPathNode getViewPathRoot(int viewId) {
		final String METHOD = "getViewPathRoot";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD, 
            		viewId);
        }
        TrimPathNode result = null;
        final String key = "VP_ROOTS";
        Map<Integer, TrimPathNode>  roots = (Map<Integer, TrimPathNode> )cache.get(key);
        if(roots!=null){
        	// View roots map a view id to its node under VP_ROOTS; a missing map or id gives null.
        	result = roots.get(viewId);
        }

        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD, result);
        }
		return result;
	}
	public  void putViewPathRoot(int viewId, TrimPathNode root) {
		final String METHOD = "putViewPathRoot";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD, 
            		new Object[] { viewId, root });
        }
        TrimPathNode result = null;
        final String key = "VP_ROOTS";
        Map<Integer, TrimPathNode>  roots = (Map<Integer, TrimPathNode> )cache.get(key);
        if(roots==null){
        	roots = new HashMap<Integer, TrimPathNode>();
        	cache.put(key, roots);
        }
        roots.put(viewId, root);
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD);
        }
		
	}
	public  TrimPathNode getViewPathNode(int viewId, int nodeId) {
		final String METHOD = "getViewPathNode";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD, 
            		new Object[] { viewId, nodeId });
        }
        TrimPathNode result = null;
        final String key = "VP_NODES";
        Map<Integer, TrimPathNode>  searchMap = (Map<Integer, TrimPathNode> )cache.get(key);
        if(searchMap!=null){
        	// Only nodeId is used in the lookup, since all views share the single VP_NODES map;
        	// viewId affects just the trace log.
        	result = searchMap.get(nodeId);
        }
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD, result);
        }
		return result;
		
	}
	public  void putViewPathNode(int nodeId, TrimPathNode node) {
		final String METHOD = "putViewPathNode";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD, 
            		new Object[] { nodeId, node });
        }
        final String key = "VP_NODES";
        Map<Integer, TrimPathNode>  searchMap = (Map<Integer, TrimPathNode> )cache.get(key);
        if(searchMap==null){
        	searchMap = new HashMap<Integer, TrimPathNode>();
        	cache.put(key, searchMap);
        }
        searchMap.put(nodeId, node);
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD);
        }
	}
	public  TrimPathNode getViewPathNodeByType(String type) {
		final String METHOD = "getViewPathNode";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD, 
            		new Object[] { type });
        }
        TrimPathNode result = null;
        final String key = "VP_NODES";
        Map<Integer, TrimPathNode>  searchMap = (Map<Integer, TrimPathNode> )cache.get(key);
        if(searchMap!=null){
        	// Scans every cached node and returns the first whose class URI equals type. Iteration
        	// order of the map is unspecified, so which node wins among several matches is not
        	// fixed.
        	for(TrimPathNode node : searchMap.values()){
        		if(node.getClassUri().equals(type)){
            		result = node;
            		break;        			
        		}
        	}
        }
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD, result);
        }
		return result;
		
	}
	public  List<String> getViewPathParentUris(String classUri) {
		final String METHOD = "getViewPathParentUris";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD, 
            		new Object[] { classUri });
        }
        List<String> result = null;
        final String key = "VP_PARENTURIS";
        Map<String, List<String>>  parentUris = (Map<String, List<String>> )cache.get(key);
        if(parentUris!=null){
        	result = parentUris.get(classUri);
        }

        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD, result);
        }
		return result;
	}
	public  void putViewPathParentUris(String classUri, List<String> parents) {
		final String METHOD = "putViewPathParentUris";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD, 
            		new Object[] { classUri, parents });
        }
        List<String> result = null;
        final String key = "VP_PARENTURIS";
        Map<String, List<String>>  parentUris = (Map<String, List<String>> )cache.get(key);
        if(parentUris==null){
        	parentUris = new HashMap<String, List<String>>();
        	cache.put(key, parentUris);
        }
        // Replaces any earlier list stored for classUri.
        parentUris.put(classUri, parents);
    	
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD, result);
        }
	}
	
	public int addServer(){
		final String METHOD = "addServer";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD);
        }
        final String key = "VP_SERVERNUMBER";
		// The server count lives under VP_SERVERNUMBER: the first call yields 1 and each later
		// call adds one, so 2 becomes 3. The read and the put are separate, unsynchronized cache
		// calls.
		Integer currentServerNumber = (Integer)cache.get(key);
		if (currentServerNumber == null ){
			currentServerNumber  = 1;
		} else{
			currentServerNumber = currentServerNumber +1;
		}
		cache.put(key, currentServerNumber);
    	
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD, currentServerNumber);
        }
        return currentServerNumber;
	}
	
	public int removeServer() {
		final String METHOD = "removeServer";
        if(logger.isLoggable(Level.FINER)){
            logger.entering(CLASS_NAME, METHOD);
        }
        final String key = "VP_SERVERNUMBER";
		Integer currentServerNumber = (Integer)cache.get(key);
		// A missing counter is stored as 0, and a decrement below zero is clamped, so 1 becomes 0
		// and 0 stays 0.
		if (currentServerNumber == null ){
			currentServerNumber  = 0;
		} else{
			currentServerNumber = currentServerNumber - 1;
			if (currentServerNumber < 0){
				currentServerNumber = 0;
			}
		}
		cache.put(key, currentServerNumber);
    	
        if(logger.isLoggable(Level.FINER)){
            logger.exiting(CLASS_NAME, METHOD, currentServerNumber);
        }
        return currentServerNumber;
	}

	// Bucket suffix for cache keys: one character next to the last '.', or a hash-based number if there is none
	private String getPostfix(String instanceUri) {
		// For "urn:ns#Res.a1", the last dot is at index 10 and two or more characters follow it,
		// so "a" is returned. For "a.b" only one character follows, so the character before the
		// dot, "a", is returned. For "urn:ns#Res" there is no dot, and the result is the hash
		// code's absolute value modulo 111 as a decimal string.
		int index = instanceUri.lastIndexOf('.');
		if (index > 0){
			if (instanceUri.length() > index + 2){
				return instanceUri.substring(index+1, index + 2);				
			}
			return instanceUri.substring(index-1, index);
		}
		return String.valueOf(Math.abs(instanceUri.hashCode()) % 111);
	}
	
}
