package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfIdType type of the Types namespace: a sequence of IdType elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfIdType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "idType"
})
public class ListOfIdType {

    @XmlElement(name = "IdType")
    protected List<IdType> idType;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<IdType> getIdType() {
        if (idType == null) {
            idType = new ArrayList<IdType>();
        }
        return this.idType;
    }

}
