/*
 * Holds the six fields of an OpenSecureChannel request: header, client protocol version, request
 * type, security mode, client nonce and requested lifetime. JAXB fills and writes the fields in
 * that propOrder sequence; the accessors just read and replace them without checks.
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
 * Binding of the OpenSecureChannelRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpenSecureChannelRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "clientProtocolVersion",
    "requestType",
    "securityMode",
    "clientNonce",
    "requestedLifetime"
})
public class OpenSecureChannelRequest {

    // Nil and absent stay distinct through the JAXBElement wrapper; null omits the header.
    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // Long for the unsignedInt range 0 to 4294967295; null leaves the element out.
    @XmlElement(name = "ClientProtocolVersion")
    @XmlSchemaType(name = "unsignedInt")
    protected Long clientProtocolVersion;

    // Both this and SecurityMode are enum-bound, so only the literals those enums declare can be
    // written.
    @XmlElement(name = "RequestType")
    protected SecurityTokenRequestType requestType;

    @XmlElement(name = "SecurityMode")
    protected MessageSecurityMode securityMode;

    // The nonce bytes travel as base64 text, JAXB's default form for byte[]; the array inside the
    // JAXBElement is shared, not copied, by these accessors.
    @XmlElementRef(name = "ClientNonce", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> clientNonce;

    // Unsigned 32-bit value held in a Long; the setter does not reject values above 4294967295 or
    // below 0.
    @XmlElement(name = "RequestedLifetime")
    @XmlSchemaType(name = "unsignedInt")
    protected Long requestedLifetime;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public Long getClientProtocolVersion() {
        return clientProtocolVersion;
    }

    public void setClientProtocolVersion(Long value) {
        this.clientProtocolVersion = value;
    }

    public SecurityTokenRequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(SecurityTokenRequestType value) {
        this.requestType = value;
    }

    public MessageSecurityMode getSecurityMode() {
        return securityMode;
    }

    public void setSecurityMode(MessageSecurityMode value) {
        this.securityMode = value;
    }

    public JAXBElement<byte[]> getClientNonce() {
        return clientNonce;
    }

    public void setClientNonce(JAXBElement<byte[]> value) {
        this.clientNonce = value;
    }

    public Long getRequestedLifetime() {
        return requestedLifetime;
    }

    public void setRequestedLifetime(Long value) {
        this.requestedLifetime = value;
    }

}
