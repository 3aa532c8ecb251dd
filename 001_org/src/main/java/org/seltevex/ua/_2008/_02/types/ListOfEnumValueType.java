package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfEnumValueType type of the Types namespace: a sequence of EnumValueType elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfEnumValueType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "enumValueType"
})
public class ListOfEnumValueType {

    @XmlElement(name = "EnumValueType", nillable = true)
    protected List<EnumValueType> enumValueType;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<EnumValueType> getEnumValueType() {
        if (enumValueType == null) {
            enumValueType = new ArrayList<EnumValueType>();
        }
        return this.enumValueType;
    }

}
