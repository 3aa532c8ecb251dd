/*
 * Binds one BrowsePathResult: a status code and a wrapped list of targets, which JAXB reads and
 * writes straight through the fields in propOrder order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the BrowsePathResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BrowsePathResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "targets"
})
public class BrowsePathResult {

    // A plain @XmlElement rather than a JAXBElement, so there is no nil flag here; null simply
    // leaves StatusCode out.
    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    @XmlElementRef(name = "Targets", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfBrowsePathTarget> targets;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    // Null means the Targets element was absent, whereas a nil or empty list arrives as a wrapper
    // instead.
    public JAXBElement<ListOfBrowsePathTarget> getTargets() {
        return targets;
    }

    public void setTargets(JAXBElement<ListOfBrowsePathTarget> value) {
        this.targets = value;
    }

}
