package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfArrayTestType type of the Types namespace: a sequence of ArrayTestType elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfArrayTestType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "arrayTestType"
})
public class ListOfArrayTestType {

    @XmlElement(name = "ArrayTestType", nillable = true)
    protected List<ArrayTestType> arrayTestType;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ArrayTestType> getArrayTestType() {
        if (arrayTestType == null) {
            arrayTestType = new ArrayList<ArrayTestType>();
        }
        return this.arrayTestType;
    }

}
