/*
 * Describes an endpoint as a JAXB-bound XML type: URL, server application description, certificate
 * bytes, security mode, policy URI, user token policies, transport profile URI and security level,
 * marshalled in propOrder order. Most fields are JAXBElement wrappers that tell an omitted element
 * from a nil one. SecurityMode and securityLevel are plain values, so for them null only means
 * absent. The accessors hold no logic and copy nothing, so the certificate byte array is shared
 * with whoever set it.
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
 * Binding of the EndpointDescription type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EndpointDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "endpointUrl",
    "server",
    "serverCertificate",
    "securityMode",
    "securityPolicyUri",
    "userIdentityTokens",
    "transportProfileUri",
    "securityLevel"
})
public class EndpointDescription {

    @XmlElementRef(name = "EndpointUrl", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> endpointUrl;

    @XmlElementRef(name = "Server", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ApplicationDescription> server;

    // The certificate is carried as raw bytes, which JAXB maps to base64Binary by default. Changes
    // made to the array after it is set affect what is later marshalled.
    @XmlElementRef(name = "ServerCertificate", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> serverCertificate;

    // The mode is held as the enum itself with no wrapper, so it can be absent (null) but never
    // nil.
    @XmlElement(name = "SecurityMode")
    protected MessageSecurityMode securityMode;

    @XmlElementRef(name = "SecurityPolicyUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> securityPolicyUri;

    @XmlElementRef(name = "UserIdentityTokens", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfUserTokenPolicy> userIdentityTokens;

    @XmlElementRef(name = "TransportProfileUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> transportProfileUri;

    // unsignedByte is bound to Short because Java's byte is signed, and valid values run from 0 to
    // 255. For example, 200 fits in a Short but would wrap to -56 in a byte. The setter does not
    // check the range.
    @XmlElement(name = "SecurityLevel")
    @XmlSchemaType(name = "unsignedByte")
    protected Short securityLevel;

    public JAXBElement<String> getEndpointUrl() {
        return endpointUrl;
    }

    public void setEndpointUrl(JAXBElement<String> value) {
        this.endpointUrl = value;
    }

    public JAXBElement<ApplicationDescription> getServer() {
        return server;
    }

    public void setServer(JAXBElement<ApplicationDescription> value) {
        this.server = value;
    }

    public JAXBElement<byte[]> getServerCertificate() {
        return serverCertificate;
    }

    public void setServerCertificate(JAXBElement<byte[]> value) {
        this.serverCertificate = value;
    }

    public MessageSecurityMode getSecurityMode() {
        return securityMode;
    }

    public void setSecurityMode(MessageSecurityMode value) {
        this.securityMode = value;
    }

    public JAXBElement<String> getSecurityPolicyUri() {
        return securityPolicyUri;
    }

    public void setSecurityPolicyUri(JAXBElement<String> value) {
        this.securityPolicyUri = value;
    }

    public JAXBElement<ListOfUserTokenPolicy> getUserIdentityTokens() {
        return userIdentityTokens;
    }

    public void setUserIdentityTokens(JAXBElement<ListOfUserTokenPolicy> value) {
        this.userIdentityTokens = value;
    }

    public JAXBElement<String> getTransportProfileUri() {
        return transportProfileUri;
    }

    public void setTransportProfileUri(JAXBElement<String> value) {
        this.transportProfileUri = value;
    }

    public Short getSecurityLevel() {
        return securityLevel;
    }

    public void setSecurityLevel(Short value) {
        this.securityLevel = value;
    }

}
