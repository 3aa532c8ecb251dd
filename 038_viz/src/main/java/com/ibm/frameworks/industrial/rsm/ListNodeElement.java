/*
 * Bean for one tree node: its display info, a list of child nodes, a parent id, display flags, and
 * per-node arrays of connections, measurements and KPI instances. Apart from addChild, each method
 * only reads or writes one field. The children list starts empty, but setChildren can replace it
 * with null, and addChild guards against that by building a new list. Getters hand out the stored
 * list and arrays themselves, so changes a caller makes to them change this node.
 */
package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A node of the RSM tree that the visualizer services hand to the studio client: what it shows
 * of the node, its children, and for work equipment its connections, measurements and KPI
 * instances. It travels Java-serialized to the client and is cloned through XMLEncoder, so every
 * field is a bean property.
 */
public class ListNodeElement implements Serializable {

	private static final long serialVersionUID = 1L;

	private ListNodeElementInfo info;
	/**
	 * Starts as an empty list so that getChildren on a new node returns an empty list rather than
	 * null.
	 */
	private ArrayList<ListNodeElement> children = new ArrayList<ListNodeElement>();
	/**
	 * The parent is held only as a string id, not as an object reference, so nothing here ties it
	 * to the node whose children list holds this one.
	 */
	private String parentId;
	private boolean leafNode;
	private boolean expanded;
	private boolean dragToCanvas;
	private boolean childrenNotRead;
	private boolean hasModelChanges;
	private boolean copy;
	private String treeIcon;
	private String widgetType;
	private String userID;
	private ConnectedEquipment[] connectedElements;
	private EquipmentMeasurement[] measurements;
	private EntityKpiInstances[] kpiInstances;

	/**
	 * Adds a child at the end of the children.
	 */
	public void addChild(ListNodeElement child) {
		// setChildren may have stored null, and rebuilding the list here keeps the add below from
		// throwing a NullPointerException in that case.
		if (children == null) {
			children = new ArrayList<ListNodeElement>();
		}
		// Appends with no check for null or for a child already present, so the same node can be
		// added twice and then appears twice.
		children.add(child);
	}

	public ListNodeElementInfo getInfo() {
		return info;
	}

	public void setInfo(ListNodeElementInfo info) {
		this.info = info;
	}

	public ArrayList<ListNodeElement> getChildren() {
		return children;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up in this node, and null
	 * is accepted.
	 */
	public void setChildren(ArrayList<ListNodeElement> children) {
		this.children = children;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public boolean isLeafNode() {
		return leafNode;
	}

	public void setLeafNode(boolean leafNode) {
		this.leafNode = leafNode;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isDragToCanvas() {
		return dragToCanvas;
	}

	public void setDragToCanvas(boolean dragToCanvas) {
		this.dragToCanvas = dragToCanvas;
	}

	public boolean isChildrenNotRead() {
		return childrenNotRead;
	}

	public void setChildrenNotRead(boolean childrenNotRead) {
		this.childrenNotRead = childrenNotRead;
	}

	public boolean isHasModelChanges() {
		return hasModelChanges;
	}

	public void setHasModelChanges(boolean hasModelChanges) {
		this.hasModelChanges = hasModelChanges;
	}

	public boolean isCopy() {
		return copy;
	}

	public void setCopy(boolean copy) {
		this.copy = copy;
	}

	public String getTreeIcon() {
		return treeIcon;
	}

	public void setTreeIcon(String treeIcon) {
		this.treeIcon = treeIcon;
	}

	public String getWidgetType() {
		return widgetType;
	}

	public void setWidgetType(String widgetType) {
		this.widgetType = widgetType;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public ConnectedEquipment[] getConnectedElements() {
		return connectedElements;
	}

	public void setConnectedElements(ConnectedEquipment[] connectedElements) {
		this.connectedElements = connectedElements;
	}

	public EquipmentMeasurement[] getMeasurements() {
		return measurements;
	}

	public void setMeasurements(EquipmentMeasurement[] measurements) {
		this.measurements = measurements;
	}

	public EntityKpiInstances[] getKpiInstances() {
		return kpiInstances;
	}

	public void setKpiInstances(EntityKpiInstances[] kpiInstances) {
		this.kpiInstances = kpiInstances;
	}
}
