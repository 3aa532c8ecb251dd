package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfInt64 type of the Types namespace: a sequence of Int64 elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfInt64", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "int64"
})
public class ListOfInt64 {

    @XmlElement(name = "Int64")
    protected List<Long> int64;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Long> getInt64() {
        if (int64 == null) {
            int64 = new ArrayList<Long>();
        }
        return this.int64;
    }

}
