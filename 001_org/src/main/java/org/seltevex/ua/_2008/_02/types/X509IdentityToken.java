package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Identifies a user by a X509v3 certificate.
 *       
 * <p>Java class for X509IdentityToken complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="X509IdentityToken"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://seltevex.org/UA/2008/02/Types.xsd}UserIdentityToken"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CertificateData" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "X509IdentityToken", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "certificateData"
})
public class X509IdentityToken
    extends UserIdentityToken
{

    // base64Binary maps to byte[], and JAXB encodes the bytes as base64 on output and decodes them
    // on input. PolicyId from UserIdentityToken is written first. Null omits CertificateData.
    @XmlElementRef(name = "CertificateData", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> certificateData;

    /**
     * Gets the value of the certificateData property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public JAXBElement<byte[]> getCertificateData() {
        // Returns the stored wrapper, and the byte array inside it is the same array, so writing
        // to it changes this token.
        return certificateData;
    }

    /**
     * Sets the value of the certificateData property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     *     
     */
    public void setCertificateData(JAXBElement<byte[]> value) {
        this.certificateData = value;
    }

}
