/*
 * Holds a get-endpoints response for JAXB: the response header followed by the list of endpoint
 * descriptions, in that propOrder. Both fields are JAXBElement wrappers, so each can be absent
 * (null), nil, or present, and the accessors only store and return them.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the GetEndpointsResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEndpointsResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "endpoints"
})
public class GetEndpointsResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // All endpoints share one wrapper, so a null field and a wrapper with an empty list are
    // separate states.
    @XmlElementRef(name = "Endpoints", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfEndpointDescription> endpoints;

    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    public JAXBElement<ListOfEndpointDescription> getEndpoints() {
        return endpoints;
    }

    public void setEndpoints(JAXBElement<ListOfEndpointDescription> value) {
        this.endpoints = value;
    }

}
