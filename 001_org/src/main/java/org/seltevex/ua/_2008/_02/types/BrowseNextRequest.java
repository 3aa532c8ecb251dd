/*
 * Carries a request header, a release flag and a list of continuation points as one JAXB-bound
 * element. JAXB fills and reads the fields in the propOrder sequence, and the accessors pass the
 * same objects through without copying.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the BrowseNextRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BrowseNextRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "releaseContinuationPoints",
    "continuationPoints"
})
public class BrowseNextRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Boxed so that null means the element is left out of the output, which is distinct from an
    // explicit false.
    @XmlElement(name = "ReleaseContinuationPoints")
    protected Boolean releaseContinuationPoints;

    // A null field drops ContinuationPoints from the output, while a JAXBElement whose nil flag is
    // set writes it as a nil element instead.
    @XmlElementRef(name = "ContinuationPoints", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfByteString> continuationPoints;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public Boolean isReleaseContinuationPoints() {
        return releaseContinuationPoints;
    }

    public void setReleaseContinuationPoints(Boolean value) {
        this.releaseContinuationPoints = value;
    }

    // Returns the stored wrapper itself, so changing its value through it changes this request
    // too.
    public JAXBElement<ListOfByteString> getContinuationPoints() {
        return continuationPoints;
    }

    public void setContinuationPoints(JAXBElement<ListOfByteString> value) {
        this.continuationPoints = value;
    }

}
