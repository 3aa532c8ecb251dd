package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Identifies a user by an unspecified identifier.
 *         This is base type used to define more specific identity tokens.  
 *       
 * <p>Java class for UserIdentityToken complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UserIdentityToken"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="PolicyId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserIdentityToken", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "policyId"
})
@XmlSeeAlso({
    // Registers these subtypes with any JAXB context built from this class, so an xsi:type naming
    // one of them unmarshals to that subclass. A subtype left off this list is unknown unless it
    // is registered elsewhere.
    UserNameIdentityToken.class,
    AnonymousIdentityToken.class,
    IssuedIdentityToken.class,
    X509IdentityToken.class
})
public class UserIdentityToken {

    // PolicyId is the only element here, and subtypes add their elements after it. Null omits it,
    // and a wrapper marked nil writes xsi:nil.
    @XmlElementRef(name = "PolicyId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> policyId;

    /**
     * Gets the value of the policyId property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getPolicyId() {
        return policyId;
    }

    /**
     * Sets the value of the policyId property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setPolicyId(JAXBElement<String> value) {
        this.policyId = value;
    }

}
