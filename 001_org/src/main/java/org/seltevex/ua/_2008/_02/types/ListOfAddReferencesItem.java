package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfAddReferencesItem type of the Types namespace: a sequence of AddReferencesItem elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfAddReferencesItem", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "addReferencesItem"
})
public class ListOfAddReferencesItem {

    @XmlElement(name = "AddReferencesItem", nillable = true)
    protected List<AddReferencesItem> addReferencesItem;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<AddReferencesItem> getAddReferencesItem() {
        if (addReferencesItem == null) {
            addReferencesItem = new ArrayList<AddReferencesItem>();
        }
        return this.addReferencesItem;
    }

}
