package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfReferenceNode type of the Types namespace: a sequence of ReferenceNode elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfReferenceNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "referenceNode"
})
public class ListOfReferenceNode {

    @XmlElement(name = "ReferenceNode", nillable = true)
    protected List<ReferenceNode> referenceNode;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ReferenceNode> getReferenceNode() {
        if (referenceNode == null) {
            referenceNode = new ArrayList<ReferenceNode>();
        }
        return this.referenceNode;
    }

}
