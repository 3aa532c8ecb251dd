package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly, so logic added to the setters is skipped when
 * unmarshalling. Children are written in propOrder order, Field1 before Field2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompositeTestType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "field1",
    "field2"
})
public class CompositeTestType {

    // JAXBElement lets a null field (element left out) be told apart from an element that is
    // present but marked nil.
    @XmlElementRef(name = "Field1", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ScalarTestType> field1;
    @XmlElementRef(name = "Field2", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ArrayTestType> field2;

    /**
     * Gets the value of the field1 property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ScalarTestType }{@code >}
     *     
     */
    public JAXBElement<ScalarTestType> getField1() {
        // Returns the stored wrapper itself, so changing it changes this object.
        return field1;
    }

    /**
     * Sets the value of the field1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ScalarTestType }{@code >}
     *     
     */
    public void setField1(JAXBElement<ScalarTestType> value) {
        this.field1 = value;
    }

    /**
     * Gets the value of the field2 property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ArrayTestType }{@code >}
     *     
     */
    public JAXBElement<ArrayTestType> getField2() {
        return field2;
    }

    /**
     * Sets the value of the field2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ArrayTestType }{@code >}
     *     
     */
    public void setField2(JAXBElement<ArrayTestType> value) {
        this.field2 = value;
    }

}
