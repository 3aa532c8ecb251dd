/*
 * Binds a ContentFilter with one optional Elements child of type ListOfContentFilterElement; JAXB
 * reads and writes the field directly, and the accessors only hold the wrapper for callers.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentFilter", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "elements"
})
public class ContentFilter {

    // A null field leaves Elements out of the XML, while a JAXBElement marked nil writes it as a
    // nil element.
    @XmlElementRef(name = "Elements", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfContentFilterElement> elements;

    public JAXBElement<ListOfContentFilterElement> getElements() {
        return elements;
    }

    public void setElements(JAXBElement<ListOfContentFilterElement> value) {
        this.elements = value;
    }

}
