/*
 * Carries a user name identity: the name, the password bytes and the name of an encryption
 * algorithm. JAXB binds it to XML after the base token's elements, in the listed order. Each part
 * is an optional wrapped element, kept as given.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the UserNameIdentityToken type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserNameIdentityToken", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "userName",
    "password",
    "encryptionAlgorithm"
})
public class UserNameIdentityToken
    extends UserIdentityToken
{

    @XmlElementRef(name = "UserName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> userName;

    // JAXB writes a byte[] as base64 text. The getter returns the same wrapper and array, so
    // changes made to that array show in this token.
    @XmlElementRef(name = "Password", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> password;

    // A null field leaves EncryptionAlgorithm out, while a nil JAXBElement sends the element with
    // no value.
    @XmlElementRef(name = "EncryptionAlgorithm", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> encryptionAlgorithm;

    public JAXBElement<String> getUserName() {
        return userName;
    }

    public void setUserName(JAXBElement<String> value) {
        this.userName = value;
    }

    public JAXBElement<byte[]> getPassword() {
        return password;
    }

    public void setPassword(JAXBElement<byte[]> value) {
        this.password = value;
    }

    public JAXBElement<String> getEncryptionAlgorithm() {
        return encryptionAlgorithm;
    }

    public void setEncryptionAlgorithm(JAXBElement<String> value) {
        this.encryptionAlgorithm = value;
    }

}
