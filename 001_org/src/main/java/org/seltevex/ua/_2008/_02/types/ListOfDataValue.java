package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfDataValue type of the Types namespace: a sequence of DataValue elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfDataValue", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "dataValue"
})
public class ListOfDataValue {

    @XmlElement(name = "DataValue", nillable = true)
    protected List<DataValue> dataValue;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<DataValue> getDataValue() {
        if (dataValue == null) {
            dataValue = new ArrayList<DataValue>();
        }
        return this.dataValue;
    }

}
