package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfByte type of the Types namespace: a sequence of Byte elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfByte", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "_byte"
})
public class ListOfByte {

    @XmlElement(name = "Byte")
    @XmlSchemaType(name = "unsignedByte")
    protected List<Short> _byte;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Short> getByte() {
        if (_byte == null) {
            _byte = new ArrayList<Short>();
        }
        return this._byte;
    }

}
