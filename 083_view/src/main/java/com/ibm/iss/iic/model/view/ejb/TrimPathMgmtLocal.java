package com.ibm.iss.iic.model.view.ejb;

import com.ibm.iss.iic.model.view.dto.TrimPathNode;

import java.util.List;

import javax.ejb.Local;

/**
 * The local view of TrimPathMgmtImpl: the trim paths of the model views.
 */
@Local
public interface TrimPathMgmtLocal {

	/**
	 * Adds a trim path to a view.
	 */
	boolean addTrimPath(int viewId, String trimpath);

	/**
	 * Gives the nodes that follow a trim path node.
	 */
	List<TrimPathNode> getForward(int viewId, int trimNodeId);

	/**
	 * Gives the node that follows a trim path node through an association.
	 */
	TrimPathNode getForward(int viewId, int trimNodeId, String association);

	/**
	 * Gives the node that precedes a trim path node.
	 */
	TrimPathNode getReverse(int trimNodeId);

	/**
	 * Gives the root node of a view.
	 */
	TrimPathNode getRoot(int viewId);
}
