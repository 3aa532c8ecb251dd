/*
 * JAXB binding of the ActivateSession request body, holding six elements of the Types namespace,
 * each wrapped in a JAXBElement that carries the element name along with its value. Field access
 * binds the fields directly, and propOrder fixes the order in which the elements are written and
 * read, so reordering the fields alone does not change the XML. The accessors only read or replace
 * the wrapper reference.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ActivateSessionRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivateSessionRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "clientSignature",
    "clientSoftwareCertificates",
    "localeIds",
    "userIdentityToken",
    "userTokenSignature"
})
public class ActivateSessionRequest {

    // XmlElementRef with type JAXBElement makes JAXB resolve the element through its declared
    // element name, so a value set here must be a JAXBElement built with the matching name; a null
    // field means no RequestHeader element is written.
    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    @XmlElementRef(name = "ClientSignature", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<SignatureData> clientSignature;

    @XmlElementRef(name = "ClientSoftwareCertificates", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfSignedSoftwareCertificate> clientSoftwareCertificates;

    @XmlElementRef(name = "LocaleIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfString> localeIds;

    // Typed as ExtensionObject, so the concrete identity token travels inside this generic wrapper
    // rather than as a typed field.
    @XmlElementRef(name = "UserIdentityToken", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExtensionObject> userIdentityToken;

    // A second SignatureData element, kept separate from clientSignature and placed last by
    // propOrder.
    @XmlElementRef(name = "UserTokenSignature", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<SignatureData> userTokenSignature;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    // Replaces the wrapper outright; passing null drops the element from the next marshalled
    // message.
    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<SignatureData> getClientSignature() {
        return clientSignature;
    }

    public void setClientSignature(JAXBElement<SignatureData> value) {
        this.clientSignature = value;
    }

    public JAXBElement<ListOfSignedSoftwareCertificate> getClientSoftwareCertificates() {
        return clientSoftwareCertificates;
    }

    public void setClientSoftwareCertificates(JAXBElement<ListOfSignedSoftwareCertificate> value) {
        this.clientSoftwareCertificates = value;
    }

    public JAXBElement<ListOfString> getLocaleIds() {
        return localeIds;
    }

    public void setLocaleIds(JAXBElement<ListOfString> value) {
        this.localeIds = value;
    }

    public JAXBElement<ExtensionObject> getUserIdentityToken() {
        return userIdentityToken;
    }

    public void setUserIdentityToken(JAXBElement<ExtensionObject> value) {
        this.userIdentityToken = value;
    }

    public JAXBElement<SignatureData> getUserTokenSignature() {
        return userTokenSignature;
    }

    public void setUserTokenSignature(JAXBElement<SignatureData> value) {
        this.userTokenSignature = value;
    }

}
