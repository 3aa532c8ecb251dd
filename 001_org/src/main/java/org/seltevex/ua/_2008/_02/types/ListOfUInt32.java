package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfUInt32 type of the Types namespace: a sequence of UInt32 elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfUInt32", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "uInt32"
})
public class ListOfUInt32 {

    @XmlElement(name = "UInt32")
    @XmlSchemaType(name = "unsignedInt")
    protected List<Long> uInt32;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Long> getUInt32() {
        if (uInt32 == null) {
            uInt32 = new ArrayList<Long>();
        }
        return this.uInt32;
    }

}
