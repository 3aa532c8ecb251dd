/*
 * Carries a signature algorithm name and the raw signature bytes as an XML-bound value that JAXB
 * fills and reads through the fields directly, writing Algorithm before Signature as propOrder
 * requires. Both members are JAXBElement wrappers, so a null field leaves the element out, while a
 * wrapper can also stand for an element marked nil.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the SignatureData type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignatureData", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "algorithm",
    "signature"
})
public class SignatureData {

    @XmlElementRef(name = "Algorithm", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> algorithm;

    // JAXB's default mapping for byte[] writes the wrapped array as base64 text and decodes it
    // back on unmarshal.
    @XmlElementRef(name = "Signature", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> signature;

    public JAXBElement<String> getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(JAXBElement<String> value) {
        this.algorithm = value;
    }

    // Returns the wrapper held in the field itself, so changing its value changes this object.
    public JAXBElement<byte[]> getSignature() {
        return signature;
    }

    public void setSignature(JAXBElement<byte[]> value) {
        this.signature = value;
    }

}
