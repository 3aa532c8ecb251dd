package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfExpandedNodeId type of the Types namespace: a sequence of ExpandedNodeId elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfExpandedNodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "expandedNodeId"
})
public class ListOfExpandedNodeId {

    @XmlElement(name = "ExpandedNodeId", nillable = true)
    protected List<ExpandedNodeId> expandedNodeId;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ExpandedNodeId> getExpandedNodeId() {
        if (expandedNodeId == null) {
            expandedNodeId = new ArrayList<ExpandedNodeId>();
        }
        return this.expandedNodeId;
    }

}
