/*
 * Serves model-view reads to callers in the three declared roles and answers from the
 * ModelViewManager cache only when its status is AVAILABLE. Each method obtains the manager
 * lazily, then checkStatus gates the call. If the cache is MSNOTCONNECTED or NOTAVAILABLE and a
 * model server is known, checkStatus asks the load bean to initialize, and the read returns null
 * for that call. Role membership and the principal name become the isAdmin flag and user name
 * passed to the manager, along with the load bean reference.
 */
package com.ibm.iss.iic.model.view.ejb;

import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.RSMCacheStatus;
import com.ibm.iss.iic.model.view.dto.TrimPathNode;
import com.ibm.iss.iic.model.view.util.ModelViewManager;
import com.ibm.iss.iic.model.view.util.TrimPathManager;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;

@Stateless
@DeclareRoles({ "iicsystemAdmin", "modelserverAdmin", "modelserverRead" })
public class ModelViewMgmtImpl implements ModelViewMgmtLocal, ModelViewMgmtRemote {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	private static String CLASSNAME = ModelViewMgmtImpl.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME);

	@Resource
	private WorkManager loadWorkManager;

	@Resource
	private DistributedObjectCache iicProperties;

	@Resource
	private SessionContext context;

	@EJB
	ModelViewLoadBeanLocal loadBean;

	// Per bean instance and filled on first use. checkStatus dereferences it, so each method sets
	// it before calling checkStatus.
	ModelViewManager mvMgr;

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.ModelViewMgmtLocal#getObject(java.lang
	 * .String, int)
	 */
	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin", "modelserverRead" })
	public RSMCacheObject getObject(String instanceUri, int nodeId) {
		if (mvMgr == null) {
			mvMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		if (checkStatus()) {
			return mvMgr.getObject(instanceUri, nodeId);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.ModelViewMgmtLocal#getStatus()
	 */
	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin", "modelserverRead" })
	public RSMCacheStatus getStatus() {
		if (mvMgr == null) {
			mvMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		// Called only for its side effect: it may start reinitialization. The status returned
		// below is read afterwards, so it can differ from the one just checked.
		checkStatus();
		return mvMgr.getStatus();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.ModelViewMgmtLocal#update(java.util.List
	 * )
	 */
	public void update(List<String> updatedInstanceUriList) {
		if (mvMgr == null) {
			mvMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		// Updates are dropped, not queued, when the cache is not AVAILABLE.
		if (checkStatus()) {
			mvMgr.update(updatedInstanceUriList);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.ModelViewMgmtLocal#getRoots()
	 */
	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin", "modelserverRead" })
	public List<RSMCacheObject> getRoots() {
		if (mvMgr == null) {
			mvMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}

		// Only the two admin roles count. A caller holding just modelserverRead gets isAdmin
		// false.
		boolean isAdmin = false;
		if (context.isCallerInRole("iicsystemAdmin") || context.isCallerInRole("modelserverAdmin")) {
			isAdmin = true;
		}

		// Falls back to "UNAUTHENTICATED" when there is no principal or its name is null.
		// Otherwise the principal's name is used.
		String username = "UNAUTHENTICATED";
		if (context.getCallerPrincipal() != null) {
			String tmp = context.getCallerPrincipal().getName();
			if (tmp != null) {
				username = tmp;
			}
		}

		if (checkStatus()) {
			return mvMgr.getRoots(username, isAdmin);
		}
		// Null here means the cache was not AVAILABLE, which callers can tell apart from an empty
		// list of roots.
		return null;
	}

	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin", "modelserverRead" })
	public RSMCacheObject getCurrentObject(String instanceUri, int trimPathNodeId) {
		if (mvMgr == null) {
			mvMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}

		boolean isAdmin = false;
		if (context.isCallerInRole("iicsystemAdmin") || context.isCallerInRole("modelserverAdmin")) {
			isAdmin = true;
		}

		String username = "UNAUTHENTICATED";
		if (context.getCallerPrincipal() != null) {
			String tmp = context.getCallerPrincipal().getName();
			if (tmp != null) {
				username = tmp;
			}
		}

		if (checkStatus()) {
			return mvMgr.getCurrentObject(instanceUri, trimPathNodeId, username, isAdmin, loadBean);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.ModelViewMgmtLocal#getPropertyNames(int)
	 */
	public List<String> getPropertyNames(int trimPathNodeId) {
		if (mvMgr == null) {
			mvMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		if (checkStatus()) {
			// Builds the trim-path manager from the view manager's own model server, properties
			// and caching data rather than from this bean's fields.
			TrimPathManager tpMgr = TrimPathManager.getInstance(mvMgr.getModelServer(), mvMgr.getIicProperties(), mvMgr.getCachingData());
			TrimPathNode node = tpMgr.getTree(1, trimPathNodeId);
			if (node != null) {
				return node.getPropertiesUri();
			}
			// Null both when no node has this id and, below, when the cache is not available.
			return null;
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.ModelViewMgmtLocal#getPropertyValue(java
	 * .lang.String, java.lang.String)
	 */
	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin", "modelserverRead" })
	public List<Object> getPropertyValue(String instanceUri, String propertyUri) {
		if (mvMgr == null) {
			mvMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		if (checkStatus()) {
			return mvMgr.getPropertyValue(instanceUri, propertyUri);
		}
		return null;
	}

	// Returns true only for AVAILABLE. A null status or any other status returns false with no
	// side effect. MSNOTCONNECTED and NOTAVAILABLE also call loadBean.initialize when the manager
	// has a model server. That call finishes before this method returns, its outcome is not
	// checked, and the current request still gets false.
	private boolean checkStatus() {
		String METHOD = "checkStatus";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

		boolean result = false;

		RSMCacheStatus status = mvMgr.getStatus();
		if (status != null && status.equals(RSMCacheStatus.AVAILABLE)) {
			// If status is available, we use cache to serve user requests
			result = true;
		} else if (status != null && (status.equals(RSMCacheStatus.MSNOTCONNECTED) || status.equals(RSMCacheStatus.NOTAVAILABLE))) {
			// Empty or not available status,
			ModelAccess modelServer = mvMgr.getModelServer();

			if ((modelServer != null)) {
				loadBean.initialize();
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}
		return result;
	}

	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin", "modelserverRead" })
	public List<RSMCacheObject> getChildren(String instanceUri, int nodeId) {
		// Works out caller identity before obtaining the manager, unlike the other methods.
		// Neither step depends on the other, so the order has no effect.
		boolean isAdmin = false;
		if (context.isCallerInRole("iicsystemAdmin") || context.isCallerInRole("modelserverAdmin")) {
			isAdmin = true;
		}

		String username = "UNAUTHENTICATED";
		if (context.getCallerPrincipal() != null) {
			String tmp = context.getCallerPrincipal().getName();
			if (tmp != null) {
				username = tmp;
			}
		}

		if (mvMgr == null) {
			mvMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}

		if (checkStatus()) {
			return mvMgr.getChildren(instanceUri, nodeId, username, isAdmin, loadBean);
		}
		return null;
	}

	// No status check: cleanUp and addServer reach the manager in any cache state.
	public void cleanUp() {
		if (mvMgr == null) {
			mvMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		mvMgr.cleanUp();
	}

	public void addServer() {
		if (mvMgr == null) {
			mvMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		mvMgr.getCachingData().addServer();
	}
}
