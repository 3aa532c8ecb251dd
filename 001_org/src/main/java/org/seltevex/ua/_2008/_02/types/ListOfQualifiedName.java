package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfQualifiedName type of the Types namespace: a sequence of QualifiedName elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfQualifiedName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "qualifiedName"
})
public class ListOfQualifiedName {

    @XmlElement(name = "QualifiedName", nillable = true)
    protected List<QualifiedName> qualifiedName;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<QualifiedName> getQualifiedName() {
        if (qualifiedName == null) {
            qualifiedName = new ArrayList<QualifiedName>();
        }
        return this.qualifiedName;
    }

}
