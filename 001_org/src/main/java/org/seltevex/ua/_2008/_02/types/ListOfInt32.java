package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfInt32 type of the Types namespace: a sequence of Int32 elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfInt32", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "int32"
})
public class ListOfInt32 {

    @XmlElement(name = "Int32")
    protected List<Integer> int32;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Integer> getInt32() {
        if (int32 == null) {
            int32 = new ArrayList<Integer>();
        }
        return this.int32;
    }

}
