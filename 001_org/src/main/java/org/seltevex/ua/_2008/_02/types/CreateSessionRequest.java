/*
 * Carries what a client sends to open a session: a header, its own description, server and
 * endpoint strings, a session name, nonce and certificate bytes, a requested timeout and a cap on
 * response size. JAXB reads and writes the fields directly, in the propOrder sequence, so
 * reordering that list changes the XML element order. Strings and byte arrays are wrapped in
 * JAXBElement, so an element can be absent (null field) or present but nil (a wrapper with a null
 * value).
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the CreateSessionRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateSessionRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "clientDescription",
    "serverUri",
    "endpointUrl",
    "sessionName",
    "clientNonce",
    "clientCertificate",
    "requestedSessionTimeout",
    "maxResponseMessageSize"
})
public class CreateSessionRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    @XmlElementRef(name = "ClientDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ApplicationDescription> clientDescription;

    // Each string member is its own wrapper, and the wrapper's name decides the tag that is
    // written. A wrapper built for ServerUri but stored in endpointUrl would still be written as
    // ServerUri.
    @XmlElementRef(name = "ServerUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> serverUri;

    @XmlElementRef(name = "EndpointUrl", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> endpointUrl;

    @XmlElementRef(name = "SessionName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> sessionName;

    // JAXB maps byte[] to base64Binary by default. The array is kept by reference, so changes the
    // caller makes to it after setting show up when the request is marshalled.
    @XmlElementRef(name = "ClientNonce", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> clientNonce;

    @XmlElementRef(name = "ClientCertificate", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> clientCertificate;

    // Double rather than double so the element can be absent, in which case the field is null.
    // Unboxing the getter's result to double when the element was missing throws
    // NullPointerException.
    @XmlElement(name = "RequestedSessionTimeout")
    protected Double requestedSessionTimeout;

    // Long holds the unsignedInt range of 0 to 4294967295. The setter stores any Long, including
    // values outside that range.
    @XmlElement(name = "MaxResponseMessageSize")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxResponseMessageSize;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ApplicationDescription> getClientDescription() {
        return clientDescription;
    }

    public void setClientDescription(JAXBElement<ApplicationDescription> value) {
        this.clientDescription = value;
    }

    public JAXBElement<String> getServerUri() {
        return serverUri;
    }

    public void setServerUri(JAXBElement<String> value) {
        this.serverUri = value;
    }

    public JAXBElement<String> getEndpointUrl() {
        return endpointUrl;
    }

    public void setEndpointUrl(JAXBElement<String> value) {
        this.endpointUrl = value;
    }

    public JAXBElement<String> getSessionName() {
        return sessionName;
    }

    public void setSessionName(JAXBElement<String> value) {
        this.sessionName = value;
    }

    // Returns the wrapper whose value is the same array instance that was unmarshalled or set, so
    // writing into that array alters this request.
    public JAXBElement<byte[]> getClientNonce() {
        return clientNonce;
    }

    public void setClientNonce(JAXBElement<byte[]> value) {
        this.clientNonce = value;
    }

    public JAXBElement<byte[]> getClientCertificate() {
        return clientCertificate;
    }

    public void setClientCertificate(JAXBElement<byte[]> value) {
        this.clientCertificate = value;
    }

    public Double getRequestedSessionTimeout() {
        return requestedSessionTimeout;
    }

    public void setRequestedSessionTimeout(Double value) {
        this.requestedSessionTimeout = value;
    }

    public Long getMaxResponseMessageSize() {
        return maxResponseMessageSize;
    }

    public void setMaxResponseMessageSize(Long value) {
        this.maxResponseMessageSize = value;
    }

}
