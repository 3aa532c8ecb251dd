/*
 * Carries the security details of one session as a JAXB-bound object for the
 * SessionSecurityDiagnosticsDataType type in the Types namespace. JAXB reads and writes the fields
 * directly because of FIELD access, so the getters and setters hold no logic and do not change the
 * XML. Elements are written in propOrder order, and every field must be named there or building
 * the JAXBContext fails. All fields except securityMode are JAXBElement wrappers, so a null field
 * leaves the element out, while a set wrapper can still carry an element marked nil.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the SessionSecurityDiagnosticsDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionSecurityDiagnosticsDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "sessionId",
    "clientUserIdOfSession",
    "clientUserIdHistory",
    "authenticationMechanism",
    "encoding",
    "transportProtocol",
    "securityMode",
    "securityPolicyUri",
    "clientCertificate"
})
public class SessionSecurityDiagnosticsDataType {

    // With an element reference, the QName inside the JAXBElement decides which element is
    // written, so the wrapper should be named SessionId in the Types namespace.
    @XmlElementRef(name = "SessionId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> sessionId;

    @XmlElementRef(name = "ClientUserIdOfSession", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> clientUserIdOfSession;

    @XmlElementRef(name = "ClientUserIdHistory", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfString> clientUserIdHistory;

    // A null field drops the element, while a wrapper whose isNil() is true writes it as nil; the
    // two cases stay distinct on the wire.
    @XmlElementRef(name = "AuthenticationMechanism", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> authenticationMechanism;

    @XmlElementRef(name = "Encoding", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> encoding;

    @XmlElementRef(name = "TransportProtocol", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> transportProtocol;

    // A plain enum rather than a wrapper, so null simply omits SecurityMode and no nil form can be
    // expressed for it.
    @XmlElement(name = "SecurityMode")
    protected MessageSecurityMode securityMode;

    @XmlElementRef(name = "SecurityPolicyUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> securityPolicyUri;

    // JAXB maps byte[] to base64Binary by default, so the certificate bytes travel as base64 text.
    @XmlElementRef(name = "ClientCertificate", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> clientCertificate;

    // Returns the stored wrapper reference; callers unwrap it with getValue() after checking it is
    // non-null and, if they need to, isNil().
    public JAXBElement<NodeId> getSessionId() {
        return sessionId;
    }

    public void setSessionId(JAXBElement<NodeId> value) {
        this.sessionId = value;
    }

    public JAXBElement<String> getClientUserIdOfSession() {
        return clientUserIdOfSession;
    }

    public void setClientUserIdOfSession(JAXBElement<String> value) {
        this.clientUserIdOfSession = value;
    }

    public JAXBElement<ListOfString> getClientUserIdHistory() {
        return clientUserIdHistory;
    }

    public void setClientUserIdHistory(JAXBElement<ListOfString> value) {
        this.clientUserIdHistory = value;
    }

    public JAXBElement<String> getAuthenticationMechanism() {
        return authenticationMechanism;
    }

    public void setAuthenticationMechanism(JAXBElement<String> value) {
        this.authenticationMechanism = value;
    }

    public JAXBElement<String> getEncoding() {
        return encoding;
    }

    public void setEncoding(JAXBElement<String> value) {
        this.encoding = value;
    }

    public JAXBElement<String> getTransportProtocol() {
        return transportProtocol;
    }

    public void setTransportProtocol(JAXBElement<String> value) {
        this.transportProtocol = value;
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

    public JAXBElement<byte[]> getClientCertificate() {
        return clientCertificate;
    }

    // Stores the caller's wrapper as given, so later changes to that wrapper show up here too.
    public void setClientCertificate(JAXBElement<byte[]> value) {
        this.clientCertificate = value;
    }

}
