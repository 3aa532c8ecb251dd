package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfAddNodesItem type of the Types namespace: a sequence of AddNodesItem elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfAddNodesItem", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "addNodesItem"
})
public class ListOfAddNodesItem {

    @XmlElement(name = "AddNodesItem", nillable = true)
    protected List<AddNodesItem> addNodesItem;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<AddNodesItem> getAddNodesItem() {
        if (addNodesItem == null) {
            addNodesItem = new ArrayList<AddNodesItem>();
        }
        return this.addNodesItem;
    }

}
