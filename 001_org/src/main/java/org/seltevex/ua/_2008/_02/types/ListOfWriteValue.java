package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfWriteValue type of the Types namespace: a sequence of WriteValue elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfWriteValue", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "writeValue"
})
public class ListOfWriteValue {

    @XmlElement(name = "WriteValue", nillable = true)
    protected List<WriteValue> writeValue;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<WriteValue> getWriteValue() {
        if (writeValue == null) {
            writeValue = new ArrayList<WriteValue>();
        }
        return this.writeValue;
    }

}
