package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * The path is held as one Elements entry wrapping a ListOfRelativePathElement, not as a Java
 * collection on this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelativePath", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "elements"
})
public class RelativePath {

    // A null reference leaves Elements out of the XML, and one marked nil is written as nil. The
    // getter hands back the stored wrapper itself.
    @XmlElementRef(name = "Elements", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfRelativePathElement> elements;

    /**
     * Gets the value of the elements property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfRelativePathElement }{@code >}
     *     
     */
    public JAXBElement<ListOfRelativePathElement> getElements() {
        return elements;
    }

    /**
     * Sets the value of the elements property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfRelativePathElement }{@code >}
     *     
     */
    public void setElements(JAXBElement<ListOfRelativePathElement> value) {
        this.elements = value;
    }

}
