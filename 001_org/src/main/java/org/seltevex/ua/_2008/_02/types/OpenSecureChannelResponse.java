/*
 * Holds the reply to an OpenSecureChannel request: response header, server protocol version, the
 * issued channel security token and a server nonce. All four fields are bound by JAXB directly in
 * that order, and the accessors neither copy nor check what they store.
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
 * Binding of the OpenSecureChannelResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OpenSecureChannelResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "serverProtocolVersion",
    "securityToken",
    "serverNonce"
})
public class OpenSecureChannelResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // Long covers the full xs:unsignedInt range; a null value omits ServerProtocolVersion.
    @XmlElement(name = "ServerProtocolVersion")
    @XmlSchemaType(name = "unsignedInt")
    protected Long serverProtocolVersion;

    // The token is wrapped in JAXBElement so nil can be sent distinct from leaving the element
    // out.
    @XmlElementRef(name = "SecurityToken", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ChannelSecurityToken> securityToken;

    // byte[] marshals as base64 text; getServerNonce returns the same array instance that was set,
    // so changes to it show in this object.
    @XmlElementRef(name = "ServerNonce", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> serverNonce;

    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    public Long getServerProtocolVersion() {
        return serverProtocolVersion;
    }

    public void setServerProtocolVersion(Long value) {
        this.serverProtocolVersion = value;
    }

    public JAXBElement<ChannelSecurityToken> getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(JAXBElement<ChannelSecurityToken> value) {
        this.securityToken = value;
    }

    public JAXBElement<byte[]> getServerNonce() {
        return serverNonce;
    }

    public void setServerNonce(JAXBElement<byte[]> value) {
        this.serverNonce = value;
    }

}
