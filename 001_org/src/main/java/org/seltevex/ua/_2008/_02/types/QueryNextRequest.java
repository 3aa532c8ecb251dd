/*
 * Carries a follow-up query request: a request header, a release flag and the continuation point
 * bytes. JAXB binds these directly from the fields, in the order requestHeader,
 * releaseContinuationPoint, continuationPoint.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the QueryNextRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryNextRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "releaseContinuationPoint",
    "continuationPoint"
})
public class QueryNextRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // A plain Boolean rather than a JAXBElement, so null simply drops the element and there is no
    // way to send an explicit nil for it.
    @XmlElement(name = "ReleaseContinuationPoint")
    protected Boolean releaseContinuationPoint;

    @XmlElementRef(name = "ContinuationPoint", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> continuationPoint;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    // Returns the Boolean wrapper, so code that unboxes it in an if statement gets a
    // NullPointerException when the element was absent.
    public Boolean isReleaseContinuationPoint() {
        return releaseContinuationPoint;
    }

    public void setReleaseContinuationPoint(Boolean value) {
        this.releaseContinuationPoint = value;
    }

    public JAXBElement<byte[]> getContinuationPoint() {
        return continuationPoint;
    }

    public void setContinuationPoint(JAXBElement<byte[]> value) {
        this.continuationPoint = value;
    }

}
