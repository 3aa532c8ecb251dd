package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfReadValueId type of the Types namespace: a sequence of ReadValueId elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfReadValueId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "readValueId"
})
public class ListOfReadValueId {

    @XmlElement(name = "ReadValueId", nillable = true)
    protected List<ReadValueId> readValueId;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ReadValueId> getReadValueId() {
        if (readValueId == null) {
            readValueId = new ArrayList<ReadValueId>();
        }
        return this.readValueId;
    }

}
