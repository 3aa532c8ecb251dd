package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfNodeTypeDescription type of the Types namespace: a sequence of NodeTypeDescription elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfNodeTypeDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "nodeTypeDescription"
})
public class ListOfNodeTypeDescription {

    @XmlElement(name = "NodeTypeDescription", nillable = true)
    protected List<NodeTypeDescription> nodeTypeDescription;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<NodeTypeDescription> getNodeTypeDescription() {
        if (nodeTypeDescription == null) {
            nodeTypeDescription = new ArrayList<NodeTypeDescription>();
        }
        return this.nodeTypeDescription;
    }

}
