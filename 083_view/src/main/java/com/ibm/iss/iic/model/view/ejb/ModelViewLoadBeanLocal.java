package com.ibm.iss.iic.model.view.ejb;

import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.TrimPathNode;

import java.util.List;

import javax.ejb.Local;

/**
 * The local view of ModelViewLoadBean, which loads the model view cache and keeps it up to date.
 */
@Local
public interface ModelViewLoadBeanLocal {

	/**
	 * Loads the model view cache along the configured trim paths.
	 */
	void initialize();

	/**
	 * Starts a load ("load") or an update ("update") worker from an instance along a trim path node,
	 * or for a model server notification message.
	 */
	void addThread(String type, String startInstanceUri, TrimPathNode node, String notificationMessage);

	/**
	 * Stops the worker started for an instance.
	 */
	void removeThread(String uri);

	/**
	 * Gives the cached root instances.
	 */
	List<RSMCacheObject> getRoots();

	/**
	 * Gives a cached instance at a trim path node, loading it when needed.
	 */
	RSMCacheObject getCurrentObject(String instanceUri, int trimPathNodeId);
}
