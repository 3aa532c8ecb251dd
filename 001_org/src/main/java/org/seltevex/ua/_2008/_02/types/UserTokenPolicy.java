/*
 * Describes one kind of user token: an id, the token type, the type and issuer endpoint of issued
 * tokens, and a security policy URI. JAXB maps it to XML in the propOrder sequence. It has no base
 * class, so these five elements are its whole content.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the UserTokenPolicy type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserTokenPolicy", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "policyId",
    "tokenType",
    "issuedTokenType",
    "issuerEndpointUrl",
    "securityPolicyUri"
})
public class UserTokenPolicy {

    @XmlElementRef(name = "PolicyId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> policyId;

    // A plain element holding the enum, whose XML text is the enum's value; for example,
    // USER_NAME_1 is written as UserName_1. A null value omits the element.
    @XmlElement(name = "TokenType")
    protected UserTokenType tokenType;

    // issuedTokenType and issuerEndpointUrl are separate optional elements, and nothing here
    // checks them against tokenType.
    @XmlElementRef(name = "IssuedTokenType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> issuedTokenType;

    @XmlElementRef(name = "IssuerEndpointUrl", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> issuerEndpointUrl;

    // As with the other wrapped fields, a null value omits SecurityPolicyUri.
    @XmlElementRef(name = "SecurityPolicyUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> securityPolicyUri;

    public JAXBElement<String> getPolicyId() {
        return policyId;
    }

    public void setPolicyId(JAXBElement<String> value) {
        this.policyId = value;
    }

    // May return null when TokenType was absent from the XML.
    public UserTokenType getTokenType() {
        return tokenType;
    }

    public void setTokenType(UserTokenType value) {
        this.tokenType = value;
    }

    public JAXBElement<String> getIssuedTokenType() {
        return issuedTokenType;
    }

    public void setIssuedTokenType(JAXBElement<String> value) {
        this.issuedTokenType = value;
    }

    public JAXBElement<String> getIssuerEndpointUrl() {
        return issuerEndpointUrl;
    }

    public void setIssuerEndpointUrl(JAXBElement<String> value) {
        this.issuerEndpointUrl = value;
    }

    public JAXBElement<String> getSecurityPolicyUri() {
        return securityPolicyUri;
    }

    public void setSecurityPolicyUri(JAXBElement<String> value) {
        this.securityPolicyUri = value;
    }

}
