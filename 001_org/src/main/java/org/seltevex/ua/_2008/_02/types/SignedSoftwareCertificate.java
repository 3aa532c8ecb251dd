/*
 * Pairs encoded certificate bytes with a signature over them as a JAXB field-bound value, written
 * as CertificateData then Signature in that order. Each member is a JAXBElement, which lets a
 * caller tell an absent element (null field) apart from one present but nil, and neither setter
 * checks its argument.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the SignedSoftwareCertificate type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignedSoftwareCertificate", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "certificateData",
    "signature"
})
public class SignedSoftwareCertificate {

    // The wrapped byte array travels as base64 text under JAXB's standard byte[] mapping; the
    // class itself does not check that the signature matches these bytes.
    @XmlElementRef(name = "CertificateData", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> certificateData;

    @XmlElementRef(name = "Signature", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> signature;

    public JAXBElement<byte[]> getCertificateData() {
        return certificateData;
    }

    public void setCertificateData(JAXBElement<byte[]> value) {
        this.certificateData = value;
    }

    public JAXBElement<byte[]> getSignature() {
        return signature;
    }

    public void setSignature(JAXBElement<byte[]> value) {
        this.signature = value;
    }

}
