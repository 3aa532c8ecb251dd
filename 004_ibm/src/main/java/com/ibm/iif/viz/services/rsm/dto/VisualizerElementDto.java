package com.ibm.iif.viz.services.rsm.dto;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An object of this class is a Data Transfer Object
 * that contains information about a resource brought
 * into the RSM Visualizer.
 * 
 * @see ConnectedPrimaryElementDto
 */
public class VisualizerElementDto implements Serializable 
{
    /**
     * java.util.logging.Logger is not Serializable, so the field is transient and restored in
     * readObject.
     */
    transient Logger m_log = getLog();
    
    private Logger getLog() 
    {
        return Logger.getLogger( this.getClass().getName() );
    }
    
    // the logger is transient, so it is recreated after deserialization
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
    {
        // Field initializers do not run during deserialization, so the logger has to be rebuilt
        // after the default fields are read.
        in.defaultReadObject();
        this.m_log = getLog();
    }
    
    private static final long serialVersionUID = 1L;
	private ResourceInfoDto m_info;
    private boolean	m_expanded;
	private String	m_parentId;
    private String m_treeIcon;
    private boolean m_dragToCanvas;
    private boolean m_leafNode;
    
    /**
     * Raw list that is expected to hold only ConnectedPrimaryElementDto. Any other element type
     * makes getConnectedElements throw ArrayStoreException.
     */
    private List m_connectedElements = new ArrayList();

    public String toString(){
        StringBuffer buffer = new StringBuffer("VisualizerElementDto ");
        buffer.append( "info = "); buffer.append(m_info); 
        buffer.append(", parentId = "); buffer.append(m_parentId);  
        buffer.append(", leaf = "); buffer.append(m_leafNode);  
        buffer.append(", expanded = "); buffer.append(m_expanded);  
        buffer.append(", treeIcon = "); buffer.append(m_treeIcon); 
        buffer.append("\nconnectedElements = |");
        Iterator iter = m_connectedElements.iterator();
        while (iter.hasNext()) 
        {
            buffer.append("| "); buffer.append(iter.next());
        }
        buffer.append("||");
        return buffer.toString();
    }
    
    /**
     * The returned array is separate from the list, so editing the array does not change this
     * element.
     */
    public ConnectedPrimaryElementDto[] getConnectedElements()
    {
        return (ConnectedPrimaryElementDto[])m_connectedElements.toArray(new ConnectedPrimaryElementDto[0]);
    }

    /**
     * Returns the live list. Changes made through it apply directly to this element.
     */
    public List getConnectedElementList()
    {
        return m_connectedElements;
    }

	public void addConnectedElement(ConnectedPrimaryElementDto connectedElement)
    {
        // The logged size includes the element just added.
        m_connectedElements.add(connectedElement);
        if ( m_log.isLoggable( Level.FINE ) )
        {
            m_log.fine("now have "+m_connectedElements.size()+" added "+connectedElement.getConnectedToId());
        }
    }

    /**
     * Appends the given elements to the connected elements.
     */
    public void setConnectedElements(ConnectedPrimaryElementDto[] connectedElementArray)
    {
        // Existing entries are kept and duplicates are not filtered. A null array is not accepted.
        for(int i=0; i<connectedElementArray.length; i++ )
        {
            m_connectedElements.add(connectedElementArray[i]);
        }
    }
    
    /**
     * Whether the node can be dragged from the tree to the canvas.
     */
    public boolean isDragToCanvas()
    {
        return m_dragToCanvas;
    }

	public void setDragToCanvas( boolean dragToCanvas )
    {
        m_dragToCanvas = dragToCanvas;
    }

    /**
     * The argument is discarded. The widget type is always derived from the info's type.
     */
    public void setWidgetType(String type) 
    {
// ignore
    }
    
    /**
     * @return the resource type in lower case without spaces
     */
    public String getWidgetType()
    {
        // Requires info and its type to be non-null. Only spaces are removed, so "Circuit Breaker"
        // becomes "circuitbreaker" (lowercased in the default locale).
        String type = m_info.getType();
        if ( m_log.isLoggable( Level.FINE ) ){}
        m_log.fine("type "+type);
        String widgetType = type.toLowerCase().replaceAll(" ", "");
        if ( m_log.isLoggable( Level.FINE ) ){}
        m_log.fine("widgetType "+widgetType);
        return widgetType;
    }

    /**
     * Replaces the connected elements with the given list.
     */
    public void setConnectedElements(List elements)
    {
        // Stores the given list by reference, so later additions also appear in the caller's list.
        m_connectedElements = elements;
    }

    /**
     *  Returns ResourceInfoDto for the node. 
     *  
     *  @see setInfo()
     *  
     *  @return ResourceInfoDto for the node.
     */
    public ResourceInfoDto getInfo() 
    {
        return m_info;
    }

	public void setInfo(ResourceInfoDto info)
    {
        m_info = info;
    }

	public String getTreeIcon()
    {
        return m_treeIcon;
    }

	public void setTreeIcon( String treeIcon )
    {
        m_treeIcon = treeIcon;
    }

    /**
     * Returns "true" if node is a leaf node; otherwise "false". 
     *  
     * @return Returns "true" node is a leaf node; otherwise "false". 
     */
    public boolean isLeafNode()
    {
        return m_leafNode;
    }

    /**
     * Set value indicating is node is a leaf node.
     * @param leaf "true" if node is a leaf node; otherwise "false".
     *  
     */
    public void setLeafNode(boolean leaf)
    {
        m_leafNode = leaf;
    }

	public boolean isExpanded()
    {
        return m_expanded;
    }

	public void setExpanded(boolean expanded)
    {
        m_expanded = expanded;
    }

	public String getParentId()
    {
        return m_parentId;
    }

	public void setParentId(String parentId)
    {
        m_parentId = parentId;
    }

	/**
	 * Every element is included in the connection chain.
	 */
	public boolean isIncludeInConnectionChain()
	{
		return true;
	}
	
	/**
	 * Primary exactly when no tree icon is set. An empty icon string counts as not primary.
	 */
	public boolean isPrimaryEquipment()
	{
	    if (m_treeIcon == null)
	    {
	        return true;
	    }
	    
	    return false;
	}
	
	
}
