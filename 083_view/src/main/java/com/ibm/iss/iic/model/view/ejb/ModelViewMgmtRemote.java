package com.ibm.iss.iic.model.view.ejb;

import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.RSMCacheStatus;

import java.util.List;

import javax.ejb.Remote;

/**
 * The remote view of ModelViewMgmtImpl, the model view manager: the cached instances of the model along
 * the configured trim paths.
 */
@Remote
public interface ModelViewMgmtRemote {

	/**
	 * Gives a cached instance at a trim path node.
	 */
	RSMCacheObject getObject(String instanceUri, int nodeId);

	/**
	 * Gives the state of the cache.
	 */
	RSMCacheStatus getStatus();

	/**
	 * Reloads the given instances.
	 */
	void update(List<String> updatedInstanceUriList);

	/**
	 * Gives the root instances the caller may read.
	 */
	List<RSMCacheObject> getRoots();

	/**
	 * Gives an instance at a trim path node, loading it when needed.
	 */
	RSMCacheObject getCurrentObject(String instanceUri, int trimPathNodeId);

	/**
	 * Gives the properties kept for the instances of a trim path node.
	 */
	List<String> getPropertyNames(int trimPathNodeId);

	/**
	 * Gives the values of a property of an instance.
	 */
	List<Object> getPropertyValue(String instanceUri, String propertyUri);

	/**
	 * Gives the instances associated with an instance at a trim path node.
	 */
	List<RSMCacheObject> getChildren(String instanceUri, int nodeId);

	/**
	 * Empties the cache of this server.
	 */
	void cleanUp();

	/**
	 * Registers this server with the shared cache.
	 */
	void addServer();
}
