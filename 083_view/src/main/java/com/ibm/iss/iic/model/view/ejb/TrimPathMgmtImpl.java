/*
 * Exposes trim-path operations as a stateless bean by forwarding each call unchanged to a
 * TrimPathManager. The manager is obtained once per bean instance after injection, with only the
 * properties cache supplied.
 */
package com.ibm.iss.iic.model.view.ejb;

import com.ibm.iss.iic.model.view.dto.TrimPathNode;
import com.ibm.iss.iic.model.view.util.TrimPathManager;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.ejb.Stateless;

/**
 * TrimPathManagement implementation
 */
@Stateless
public class TrimPathMgmtImpl implements TrimPathMgmtLocal, TrimPathMgmtRemote {
	@Resource
	private DistributedObjectCache iicProperties;
	/**
	 * Set in init. The model server and caching data are passed as null, so operations through
	 * this bean run without them.
	 */
	TrimPathManager tpMgr;

	public TrimPathMgmtImpl() {
	}

	/**
	 * Runs after iicProperties is injected, which is why the manager is obtained here rather than
	 * in the constructor.
	 */
	@PostConstruct
	private void init() {
		tpMgr = TrimPathManager.getInstance(null, iicProperties, null);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.TrimPathMgmtLocal#addTrimPath(int,
	 * java.lang.String)
	 */
	public boolean addTrimPath(int viewId, String trimpath) {
		return tpMgr.addTrimPath(viewId, trimpath);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.TrimPathMgmtLocal#getForward(int, int)
	 */
	public List<TrimPathNode> getForward(int viewId, int trimNodeId) {
		return tpMgr.getForward(viewId, trimNodeId);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.TrimPathMgmtLocal#getReverse(int)
	 */
	public TrimPathNode getReverse(int trimNodeId) {
		return tpMgr.getReverse(trimNodeId);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.iss.iic.model.view.ejb.TrimPathMgmtLocal#getRoot(int)
	 */
	public TrimPathNode getRoot(int viewId) {
		return tpMgr.getRoot(viewId);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.iss.iic.model.view.ejb.TrimPathMgmtLocal#getForward(int, int,
	 * java.lang.String)
	 */
	public TrimPathNode getForward(int viewId, int trimNodeId, String association) {
		// Narrows by association and returns a single node, whereas the two-argument overload
		// returns a list.
		return tpMgr.getForward(viewId, trimNodeId, association);
	}

}
