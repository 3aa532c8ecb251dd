package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfByteString type of the Types namespace: a sequence of ByteString elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfByteString", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "byteString"
})
public class ListOfByteString {

    @XmlElement(name = "ByteString", nillable = true)
    protected List<byte[]> byteString;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<byte[]> getByteString() {
        if (byteString == null) {
            byteString = new ArrayList<byte[]>();
        }
        return this.byteString;
    }

}
