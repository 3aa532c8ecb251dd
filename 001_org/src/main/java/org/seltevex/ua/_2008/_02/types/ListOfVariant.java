package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfVariant type of the Types namespace: a sequence of Variant elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfVariant", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "variant"
})
public class ListOfVariant {

    @XmlElement(name = "Variant", nillable = true)
    protected List<Variant> variant;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<Variant> getVariant() {
        if (variant == null) {
            variant = new ArrayList<Variant>();
        }
        return this.variant;
    }

}
