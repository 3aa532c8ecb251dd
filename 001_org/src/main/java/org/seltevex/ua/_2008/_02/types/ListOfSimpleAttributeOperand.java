package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfSimpleAttributeOperand type of the Types namespace: a sequence of SimpleAttributeOperand elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfSimpleAttributeOperand", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "simpleAttributeOperand"
})
public class ListOfSimpleAttributeOperand {

    @XmlElement(name = "SimpleAttributeOperand", nillable = true)
    protected List<SimpleAttributeOperand> simpleAttributeOperand;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<SimpleAttributeOperand> getSimpleAttributeOperand() {
        if (simpleAttributeOperand == null) {
            simpleAttributeOperand = new ArrayList<SimpleAttributeOperand>();
        }
        return this.simpleAttributeOperand;
    }

}
