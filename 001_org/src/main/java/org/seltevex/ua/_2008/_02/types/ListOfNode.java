package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfNode type of the Types namespace: a sequence of Node elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "node"
})
public class ListOfNode {

    @XmlElement(name = "Node", nillable = true)
    protected List<Node> node;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Node> getNode() {
        if (node == null) {
            node = new ArrayList<Node>();
        }
        return this.node;
    }

}
