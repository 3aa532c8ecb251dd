/*
 * Runs cache-loading work for other beans by forwarding each call to a ModelViewManager built from
 * the injected work manager and properties cache. Every method fetches that manager on first use,
 * so calls work in any order. The bean runs as iicsystemAdmin. The reads it forwards carry admin
 * rights and the "UNAUTHENTICATED" user name, not the original caller's.
 */
package com.ibm.iss.iic.model.view.ejb;

import com.ibm.iss.iic.model.view.dto.RSMCacheObject;
import com.ibm.iss.iic.model.view.dto.TrimPathNode;
import com.ibm.iss.iic.model.view.util.ModelViewManager;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.util.List;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.security.RunAs;
import javax.ejb.Stateless;

@Stateless
@RunAs("iicsystemAdmin")
public class ModelViewLoadBean implements ModelViewLoadBeanLocal, ModelViewLoadBeanRemote {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";
	private static String CLASSNAME = ModelViewLoadBean.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, ModelViewConstants.MVM_MESSAGE_BUNDLE);

	@Resource
	private WorkManager loadWorkManager;

	@Resource
	private DistributedObjectCache iicProperties;

	/**
	 * Held per bean instance and set lazily. Every public method repeats the null check, so even a
	 * call made before initialize gets a manager.
	 */
	ModelViewManager mvmMgr = null;

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.ModelViewLoadBeanLocal#initialize()
	 */
	public void initialize() {
		if (mvmMgr == null) {
			mvmMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		// Runs on every call, not only when the manager was just obtained, so each initialize call
		// reaches the manager.
		mvmMgr.initialize();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.ModelViewLoadBeanLocal#addThread(java.lang
	 * .String, java.lang.String, com.ibm.iss.iic.model.view.dto.TrimPathNode,
	 * java.lang.String)
	 */
	public void addThread(String type, String startInstanceUri, TrimPathNode node, String notificationMessage) {
		if (mvmMgr == null) {
			mvmMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		mvmMgr.addThread(type, startInstanceUri, node, notificationMessage);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.ModelViewLoadBeanLocal#removeThread(java
	 * .lang.String)
	 */
	public void removeThread(String uri) {
		if (mvmMgr == null) {
			mvmMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		mvmMgr.removeThread(uri, true);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.iss.iic.model.view.ejb.ModelViewLoadBeanLocal#getRoots()
	 */
	public List<RSMCacheObject> getRoots() {
		if (mvmMgr == null) {
			mvmMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		// Fixed user name and admin flag: roots are requested as an administrator whoever the
		// caller is.
		return mvmMgr.getRoots("UNAUTHENTICATED", true);
	}

	public RSMCacheObject getCurrentObject(String instanceUri, int trimPathNodeId) {
		if (mvmMgr == null) {
			mvmMgr = ModelViewManager.getInstance(loadWorkManager, iicProperties);
		}
		boolean isAdmin = true;
		String username = "UNAUTHENTICATED";
		// Passes this bean as the last argument, where ModelViewMgmtImpl passes its injected load
		// bean reference instead.
		return mvmMgr.getCurrentObject(instanceUri, trimPathNodeId, username, isAdmin, this);
	}
}
