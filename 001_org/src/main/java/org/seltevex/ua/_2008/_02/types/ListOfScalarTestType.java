package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfScalarTestType type of the Types namespace: a sequence of ScalarTestType elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfScalarTestType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "scalarTestType"
})
public class ListOfScalarTestType {

    @XmlElement(name = "ScalarTestType", nillable = true)
    protected List<ScalarTestType> scalarTestType;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<ScalarTestType> getScalarTestType() {
        if (scalarTestType == null) {
            scalarTestType = new ArrayList<ScalarTestType>();
        }
        return this.scalarTestType;
    }

}
