/*
 * Wraps a single value of any type for XML: Variant holds an optional Value element, and Value
 * holds one arbitrary child element.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the Variant type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variant", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "value"
})
public class Variant {

    // A null field omits the Value element, and a nil JAXBElement writes it as nil.
    @XmlElementRef(name = "Value", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<Variant.Value> value;

    public JAXBElement<Variant.Value> getValue() {
        return value;
    }

    public void setValue(JAXBElement<Variant.Value> value) {
        this.value = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Value {

        // With lax set, JAXB unmarshals a child it knows into its bound class and keeps an unknown
        // child as a DOM Element, so getAny may return either. The field holds a single child.
        @XmlAnyElement(lax = true)
        protected Object any;

        public Object getAny() {
            return any;
        }

        public void setAny(Object value) {
            this.any = value;
        }

    }

}
