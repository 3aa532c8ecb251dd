package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfNodeReference type of the Types namespace: a sequence of NodeReference elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfNodeReference", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeReference"
})
public class ListOfNodeReference {

    @XmlElement(name = "NodeReference", nillable = true)
    protected List<NodeReference> nodeReference;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<NodeReference> getNodeReference() {
        if (nodeReference == null) {
            nodeReference = new ArrayList<NodeReference>();
        }
        return this.nodeReference;
    }

}
