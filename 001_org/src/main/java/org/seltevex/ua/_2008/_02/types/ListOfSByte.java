package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfSByte type of the Types namespace: a sequence of SByte elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfSByte", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "sByte"
})
public class ListOfSByte {

    @XmlElement(name = "SByte")
    protected List<Byte> sByte;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Byte> getSByte() {
        if (sByte == null) {
            sByte = new ArrayList<Byte>();
        }
        return this.sByte;
    }

}
