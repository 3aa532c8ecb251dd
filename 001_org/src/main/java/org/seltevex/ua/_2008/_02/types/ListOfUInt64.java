package org.seltevex.ua._2008._02.types;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfUInt64 type of the Types namespace: a sequence of UInt64 elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfUInt64", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "uInt64"
})
public class ListOfUInt64 {

    @XmlElement(name = "UInt64")
    @XmlSchemaType(name = "unsignedLong")
    protected List<BigInteger> uInt64;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<BigInteger> getUInt64() {
        if (uInt64 == null) {
            uInt64 = new ArrayList<BigInteger>();
        }
        return this.uInt64;
    }

}
