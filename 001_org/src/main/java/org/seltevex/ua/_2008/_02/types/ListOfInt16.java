package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfInt16 type of the Types namespace: a sequence of Int16 elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfInt16", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "int16"
})
public class ListOfInt16 {

    @XmlElement(name = "Int16")
    protected List<Short> int16;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Short> getInt16() {
        if (int16 == null) {
            int16 = new ArrayList<Short>();
        }
        return this.int16;
    }

}
