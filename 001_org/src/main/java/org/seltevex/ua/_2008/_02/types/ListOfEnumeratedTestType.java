package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfEnumeratedTestType type of the Types namespace: a sequence of EnumeratedTestType elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfEnumeratedTestType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "enumeratedTestType"
})
public class ListOfEnumeratedTestType {

    @XmlElement(name = "EnumeratedTestType")
    protected List<EnumeratedTestType> enumeratedTestType;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<EnumeratedTestType> getEnumeratedTestType() {
        if (enumeratedTestType == null) {
            enumeratedTestType = new ArrayList<EnumeratedTestType>();
        }
        return this.enumeratedTestType;
    }

}
