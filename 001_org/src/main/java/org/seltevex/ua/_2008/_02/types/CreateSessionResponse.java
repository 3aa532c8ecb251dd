/*
 * Holds a server's answer to session creation: a header, two NodeId identifiers, a revised
 * timeout, a nonce, a certificate, endpoint and software certificate lists, a signature and a
 * request size cap. Members are written in the propOrder sequence. Access is by field, so JAXB
 * bypasses the accessors, and the accessors add no checks. Eight of the ten members are
 * JAXBElement wrappers, which keep absent and nil apart; the two numbers are plain boxed fields,
 * where null simply omits the element.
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
 * Binding of the CreateSessionResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateSessionResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "sessionId",
    "authenticationToken",
    "revisedSessionTimeout",
    "serverNonce",
    "serverCertificate",
    "serverEndpoints",
    "serverSoftwareCertificates",
    "serverSignature",
    "maxRequestMessageSize"
})
public class CreateSessionResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // sessionId and authenticationToken share the NodeId type but are separate fields with
    // separate element names, and nothing copies one into the other.
    @XmlElementRef(name = "SessionId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> sessionId;

    @XmlElementRef(name = "AuthenticationToken", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> authenticationToken;

    // A null Double omits the element, so callers check for null before unboxing.
    @XmlElement(name = "RevisedSessionTimeout")
    protected Double revisedSessionTimeout;

    // The nonce and certificate are byte arrays held inside wrappers by reference. No copy is made
    // on get or set, so a caller that reuses an array changes what this response marshals.
    @XmlElementRef(name = "ServerNonce", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> serverNonce;

    @XmlElementRef(name = "ServerCertificate", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> serverCertificate;

    // The endpoint and software certificate members are separate wrappers. A wrapper holding a
    // list, a wrapper with a null value (written as nil) and a null field (omitted) are three
    // distinct states.
    @XmlElementRef(name = "ServerEndpoints", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfEndpointDescription> serverEndpoints;

    @XmlElementRef(name = "ServerSoftwareCertificates", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfSignedSoftwareCertificate> serverSoftwareCertificates;

    // The signature is stored as delivered; this class computes and verifies nothing over the
    // nonce or the certificate.
    @XmlElementRef(name = "ServerSignature", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<SignatureData> serverSignature;

    // unsignedInt maps to Long to fit the range 0 to 4294967295, and the setter performs no range
    // check.
    @XmlElement(name = "MaxRequestMessageSize")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxRequestMessageSize;

    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    public JAXBElement<NodeId> getSessionId() {
        return sessionId;
    }

    public void setSessionId(JAXBElement<NodeId> value) {
        this.sessionId = value;
    }

    public JAXBElement<NodeId> getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(JAXBElement<NodeId> value) {
        this.authenticationToken = value;
    }

    public Double getRevisedSessionTimeout() {
        return revisedSessionTimeout;
    }

    public void setRevisedSessionTimeout(Double value) {
        this.revisedSessionTimeout = value;
    }

    public JAXBElement<byte[]> getServerNonce() {
        return serverNonce;
    }

    public void setServerNonce(JAXBElement<byte[]> value) {
        this.serverNonce = value;
    }

    public JAXBElement<byte[]> getServerCertificate() {
        return serverCertificate;
    }

    public void setServerCertificate(JAXBElement<byte[]> value) {
        this.serverCertificate = value;
    }

    public JAXBElement<ListOfEndpointDescription> getServerEndpoints() {
        return serverEndpoints;
    }

    public void setServerEndpoints(JAXBElement<ListOfEndpointDescription> value) {
        this.serverEndpoints = value;
    }

    public JAXBElement<ListOfSignedSoftwareCertificate> getServerSoftwareCertificates() {
        return serverSoftwareCertificates;
    }

    public void setServerSoftwareCertificates(JAXBElement<ListOfSignedSoftwareCertificate> value) {
        this.serverSoftwareCertificates = value;
    }

    // Returns the live wrapper, so replacing its value through JAXBElement.setValue changes this
    // response without going through the setter.
    public JAXBElement<SignatureData> getServerSignature() {
        return serverSignature;
    }

    public void setServerSignature(JAXBElement<SignatureData> value) {
        this.serverSignature = value;
    }

    public Long getMaxRequestMessageSize() {
        return maxRequestMessageSize;
    }

    public void setMaxRequestMessageSize(Long value) {
        this.maxRequestMessageSize = value;
    }

}
