package com.ibm.frameworks.industrial.viz.services.rsm.dto;

import com.ibm.frameworks.industrial.viz.config.VisualizerConfiguration;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class holds the info for a resource (info) along with the resources
 * connections (connectedElements)
 *
 */
public class VisualizerElementDto implements Serializable {
	public static final String COPYRIGHT =    "\n\n" +
	"Licensed Materials - Property of IBM\n\n" +
	"IBM Integrated Information Core PID 5724-Y59IB\n\n" +
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with\n" +
	"IBM Corp.\n\n";
	private static final long serialVersionUID = 1L;
	// Not serialized; recreated in readObject after deserialization
	transient Logger logger = getLog();

	/**
	 * The resource bundle lets message keys such as "CDIVS0159T" be looked up as localized text by
	 * java.util.logging.
	 */
	private Logger getLog() {
		return Logger.getLogger(VisualizerElementDto.class.getCanonicalName(),
				"com.ibm.frameworks.industrial.viz.services.logging.log");
	}

	/**
	 * Without resetting logger here, it would be null after deserialization, and
	 * addConnectedElement would throw NullPointerException.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
	ClassNotFoundException {
		in.defaultReadObject();
		logger = getLog();
	}

	private ResourceInfoDto m_info;
	private boolean m_expanded;
	private String m_parentId;
	private String m_treeIcon;
	private boolean m_dragToCanvas;
	private boolean m_leafNode;
    /**
     * Raw list that is meant to hold only ConnectedPrimaryElementDto. getConnectedElements copies
     * it into a typed array, which fails if anything else is stored.
     */
    private List m_connectedElements = new ArrayList();

	/**
	 * For debugging
     *
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer(
		"VisualizerElementDto ");
		buffer.append("info = ");
		buffer.append(m_info);
		buffer.append(", parentId = ");
		buffer.append(m_parentId);
		buffer.append(", leaf = ");
		buffer.append(m_leafNode);
		buffer.append(", expanded = ");
		buffer.append(m_expanded);
		buffer.append(", treeIcon = ");
		buffer.append(m_treeIcon);
		// Output example: no elements gives "connectedElements = |||", and elements a and b give
		// "connectedElements = || a| b||".
		buffer.append("\nconnectedElements = |");

		for (Iterator iter = m_connectedElements.iterator(); iter.hasNext();) {
			buffer.append("| ");
			buffer.append(iter.next());
		}
		buffer.append("||");
		return buffer.toString();
	}

	public ConnectedPrimaryElementDto[] getConnectedElements() {
		return (ConnectedPrimaryElementDto[]) m_connectedElements
		.toArray(new ConnectedPrimaryElementDto[0]);
	}

	/**
	 * Returns the live list, so callers that add or remove entries change this element directly.
	 */
	public List getConnectedElementList() {
		return m_connectedElements;
	}


	/**
	 * @param connectedElement
	 */
	public void addConnectedElement(ConnectedPrimaryElementDto connectedElement) {
		m_connectedElements.add(connectedElement);
		if(logger.isLoggable(Level.FINE)){
			logger.log(Level.FINE,"CDIVS0159T", new Object[] { m_connectedElements.size(), connectedElement.getConnectedToId() });
		}
	}

	/**
	 *
	 *
	 * @param connectedElementArray
	 *            array of elements that are connected to this element
	 */
	public void setConnectedElements(
			ConnectedPrimaryElementDto[] connectedElementArray) {
		// Appends to the current list rather than replacing it, so calling this twice gives
		// duplicates. A null array throws NullPointerException.
		for (int i = 0; i < connectedElementArray.length; i++) {
			m_connectedElements.add(connectedElementArray[i]);
		}
	}

	public boolean isDragToCanvas() {
		return m_dragToCanvas;
	}

	/**
	 * @param dragToCanvas
	 */
	public void setDragToCanvas(boolean dragToCanvas) {
		m_dragToCanvas = dragToCanvas;
	}

	/**
	 * Does nothing; the widget type is derived from the info type.
	 *
	 * @param type
	 */
	public void setWidgetType(String type) {
	}

	/**
	 * @return the info type in lower case with spaces removed
	 */
	public String getWidgetType() {
		// Throws NullPointerException when info is unset or its type is null.
		String type = m_info.getType();

		if (logger.isLoggable(Level.FINE)) {
		}
		logger.log(Level.FINE,"CDIVS0121T", type);

		// strip out any spaces

		String widgetType = type.toLowerCase().replaceAll(" ", "");

		if (logger.isLoggable(Level.FINE)) {
			logger.log(Level.FINE,"CDIVS0160T", widgetType);
		}
		return widgetType;
	}

	/**
	 * @param list
	 */
	public void setConnectedElements(List list) {
		// Stores the caller's list itself rather than a copy. Later additions through
		// addConnectedElement therefore go into that same list.
		m_connectedElements = list;
	}

	/**
	 * @return Returns the info.
	 */
	public ResourceInfoDto getInfo() {
		return m_info;
	}

	/**
	 * @param info
	 *            The info to set.
	 */
	public void setInfo(ResourceInfoDto info) {
		m_info = info;
	}

	/**
	 * @return Returns the treeIcon.
	 */
	public String getTreeIcon() {
		return m_treeIcon;
	}

	/**
	 * @param treeIcon
	 *            The treeIcon to set.
	 */
	public void setTreeIcon(String treeIcon) {
		m_treeIcon = treeIcon;
	}

    /**
     * @return Returns the leafNode.
     */
    public boolean isLeafNode() {
        return m_leafNode;
    }

    /**
     * @param leafNode The leafNode to set.
     */
    public void setLeafNode(boolean leafNode) {
        m_leafNode = leafNode;
    }

	/**
	 * @return Returns the expanded.
	 */
	public boolean isExpanded() {
		return m_expanded;
	}

	/**
	 * @param expanded
	 *            The expanded to set.
	 */
	public void setExpanded(boolean expanded) {
		m_expanded = expanded;
	}

	/**
	 * @return Returns the parentId.
	 */
	public String getParentId() {
		return m_parentId;
	}

	/**
	 * @param parentId
	 *            The parentId to set.
	 */
	public void setParentId(String parentId) {
		m_parentId = parentId;
	}

	public boolean isIncludeInConnectionChain() {
		return VisualizerConfiguration.isSignificantConnectionElement(m_info);
	}

	/**
	 * True exactly when no tree icon has been set. Because treeIcon starts as null, new elements
	 * count as primary until setTreeIcon is called with a value.
	 */
	public boolean isPrimaryEquipment() {
		if ( m_treeIcon == null ) {
			return true;
		} else {
			return false;
		}
	}
}
