package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfDeleteNodesItem type of the Types namespace: a sequence of DeleteNodesItem elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfDeleteNodesItem", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "deleteNodesItem"
})
public class ListOfDeleteNodesItem {

    @XmlElement(name = "DeleteNodesItem", nillable = true)
    protected List<DeleteNodesItem> deleteNodesItem;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<DeleteNodesItem> getDeleteNodesItem() {
        if (deleteNodesItem == null) {
            deleteNodesItem = new ArrayList<DeleteNodesItem>();
        }
        return this.deleteNodesItem;
    }

}
