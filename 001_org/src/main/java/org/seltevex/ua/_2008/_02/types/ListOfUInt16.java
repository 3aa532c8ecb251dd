package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfUInt16 type of the Types namespace: a sequence of UInt16 elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfUInt16", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "uInt16"
})
public class ListOfUInt16 {

    @XmlElement(name = "UInt16")
    @XmlSchemaType(name = "unsignedShort")
    protected List<Integer> uInt16;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Integer> getUInt16() {
        if (uInt16 == null) {
            uInt16 = new ArrayList<Integer>();
        }
        return this.uInt16;
    }

}
