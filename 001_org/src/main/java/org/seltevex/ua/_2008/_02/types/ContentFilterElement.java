/*
 * Maps one ContentFilterElement, an operator plus an optional list of operands, written as
 * FilterOperator then FilterOperands in the order fixed by propOrder. JAXB binds the two fields
 * directly, and the accessors simply hand them in and out.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentFilterElement", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "filterOperator",
    "filterOperands"
})
public class ContentFilterElement {

    // Held as a reference, so null leaves the FilterOperator element out.
    @XmlElement(name = "FilterOperator")
    protected FilterOperator filterOperator;
    // Wrapped so that an absent operand list (null field) differs from one that is present but
    // nil.
    @XmlElementRef(name = "FilterOperands", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfExtensionObject> filterOperands;

    public FilterOperator getFilterOperator() {
        return filterOperator;
    }

    public void setFilterOperator(FilterOperator value) {
        this.filterOperator = value;
    }

    public JAXBElement<ListOfExtensionObject> getFilterOperands() {
        return filterOperands;
    }

    public void setFilterOperands(JAXBElement<ListOfExtensionObject> value) {
        this.filterOperands = value;
    }

}
