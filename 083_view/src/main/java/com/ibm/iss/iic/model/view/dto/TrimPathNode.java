package com.ibm.iss.iic.model.view.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of a trim path (a configured path through the model): a class, the properties of its
 * instances kept in the view, and the associations leading to the next nodes. The association
 * URIs, their labels and the next nodes are kept in index-aligned lists.
 */
public class TrimPathNode implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/** id of the node */
	private int nodeId;
	/** the class of the instances at this node */
	private String classUri;
	/** the association leading to this node */
	private String fromAssociationUri;
	/** number of levels below this node */
	private int levelUnder;
	/** the properties kept for the instances */
	private List<String> propertiesUri;
	/** the labels of those properties */
	private List<String> propertiesLabel;
	/** the associations leading to the next nodes */
	private List<String> toAssociationUris = new ArrayList<String>();
	/** the labels of those associations */
	private List<String> toAssociationLabels = new ArrayList<String>();
	/** the next nodes */
	private List<TrimPathNode> toAssociatedNodes = new ArrayList<TrimPathNode>();

	public TrimPathNode() {
	}

	public TrimPathNode(int nodeId, String classUri) {
		this.nodeId = nodeId;
		this.classUri = classUri;
	}

	/**
	 * Gives a copy of this node with copies of its lists, so that changing the copy leaves this
	 * node as it is; the next nodes in the copy are the same objects.
	 */
	@Override
	public TrimPathNode clone() {
		try {
			TrimPathNode copy = (TrimPathNode) super.clone();
			copy.propertiesUri = (propertiesUri != null) ? new ArrayList<String>(propertiesUri) : null;
			copy.propertiesLabel = (propertiesLabel != null) ? new ArrayList<String>(propertiesLabel) : null;
			copy.toAssociationUris = new ArrayList<String>(toAssociationUris);
			copy.toAssociationLabels = new ArrayList<String>(toAssociationLabels);
			copy.toAssociatedNodes = new ArrayList<TrimPathNode>(toAssociatedNodes);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Gives this node and the nodes below it as text, one node a line, each indented one more
	 * step than the node before it on its path.
	 *
	 * @param indent the indentation of this node
	 */
	public String toString(int indent) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < indent; i++) {
			sb.append("  ");
		}
		if (fromAssociationUri != null) {
			sb.append(fromAssociationUri).append(" -> ");
		}
		sb.append(nodeId).append(' ').append(classUri).append(' ').append(propertiesUri).append('\n');
		for (TrimPathNode next : toAssociatedNodes) {
			sb.append(next.toString(indent + 1));
		}
		return sb.toString();
	}

	public int getNodeId() {
		return nodeId;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public String getClassUri() {
		return classUri;
	}

	public void setClassUri(String classUri) {
		this.classUri = classUri;
	}

	public String getFromAssociationUri() {
		return fromAssociationUri;
	}

	public void setFromAssociationUri(String fromAssociationUri) {
		this.fromAssociationUri = fromAssociationUri;
	}

	public int getLevelUnder() {
		return levelUnder;
	}

	public void setLevelUnder(int levelUnder) {
		this.levelUnder = levelUnder;
	}

	public List<String> getPropertiesUri() {
		return propertiesUri;
	}

	public void setPropertiesUri(List<String> propertiesUri) {
		this.propertiesUri = propertiesUri;
	}

	public List<String> getPropertiesLabel() {
		return propertiesLabel;
	}

	public void setPropertiesLabel(List<String> propertiesLabel) {
		this.propertiesLabel = propertiesLabel;
	}

	public List<String> getToAssociationUris() {
		return toAssociationUris;
	}

	public void addToAssociationUris(String associationUri) {
		toAssociationUris.add(associationUri);
	}

	public List<String> getToAssociationLabels() {
		return toAssociationLabels;
	}

	public void addToAssociationLabels(String associationLabel) {
		toAssociationLabels.add(associationLabel);
	}

	public List<TrimPathNode> getToAssociatedNodes() {
		return toAssociatedNodes;
	}

	public void addToAssociatedNodes(TrimPathNode node) {
		toAssociatedNodes.add(node);
	}
}
