package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfDeleteReferencesItem type of the Types namespace: a sequence of DeleteReferencesItem elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfDeleteReferencesItem", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "deleteReferencesItem"
})
public class ListOfDeleteReferencesItem {

    @XmlElement(name = "DeleteReferencesItem", nillable = true)
    protected List<DeleteReferencesItem> deleteReferencesItem;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<DeleteReferencesItem> getDeleteReferencesItem() {
        if (deleteReferencesItem == null) {
            deleteReferencesItem = new ArrayList<DeleteReferencesItem>();
        }
        return this.deleteReferencesItem;
    }

}
