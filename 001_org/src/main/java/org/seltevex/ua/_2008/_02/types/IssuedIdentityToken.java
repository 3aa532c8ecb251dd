/*
 * Extends UserIdentityToken with token bytes and an encryption algorithm name. JAXB writes them
 * after the inherited elements, in the order token data, then algorithm. Both are JAXBElement
 * wrappers, so either can be absent or nil, and the accessors do not check them.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the IssuedIdentityToken type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IssuedIdentityToken", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "tokenData",
    "encryptionAlgorithm"
})
public class IssuedIdentityToken
    extends UserIdentityToken
{

    // JAXB writes the byte array as base64 text. The class neither inspects the bytes nor links
    // them to the algorithm name below.
    @XmlElementRef(name = "TokenData", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> tokenData;

    @XmlElementRef(name = "EncryptionAlgorithm", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> encryptionAlgorithm;

    public JAXBElement<byte[]> getTokenData() {
        return tokenData;
    }

    public void setTokenData(JAXBElement<byte[]> value) {
        this.tokenData = value;
    }

    public JAXBElement<String> getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    public void setEncryptionAlgorithm(JAXBElement<String> value) {
        this.encryptionAlgorithm = value;
    }

}
