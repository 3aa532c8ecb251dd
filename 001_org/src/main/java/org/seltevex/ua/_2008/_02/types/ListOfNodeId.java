package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfNodeId type of the Types namespace: a sequence of NodeId elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfNodeId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeId"
})
public class ListOfNodeId {

    @XmlElement(name = "NodeId", nillable = true)
    protected List<NodeId> nodeId;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<NodeId> getNodeId() {
        if (nodeId == null) {
            nodeId = new ArrayList<NodeId>();
        }
        return this.nodeId;
    }

}
