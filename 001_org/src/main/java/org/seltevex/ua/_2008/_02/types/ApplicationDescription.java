/*
 * Describes an application: its application and product URIs, a localized name, its
 * ApplicationType, a gateway server URI, a discovery profile URI and a list of discovery URLs.
 * JAXB reads and writes the fields directly in propOrder sequence, which must list each field name
 * exactly or JAXB context creation fails. Six of the seven fields are JAXBElement wrappers
 * resolved by element name and namespace, so each can be absent, nil or present. applicationType
 * is a plain enum element.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ApplicationDescription type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApplicationDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "applicationUri",
    "productUri",
    "applicationName",
    "applicationType",
    "gatewayServerUri",
    "discoveryProfileUri",
    "discoveryUrls"
})
public class ApplicationDescription {

    @XmlElementRef(name = "ApplicationUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> applicationUri;

    @XmlElementRef(name = "ProductUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> productUri;

    // Carries the LocalizedText type rather than a bare String.
    @XmlElementRef(name = "ApplicationName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<LocalizedText> applicationName;

    // Marshalled as the enum's XmlEnumValue literal, so for example CLIENT_1 becomes Client_1;
    // null omits the element.
    @XmlElement(name = "ApplicationType")
    protected ApplicationType applicationType;

    @XmlElementRef(name = "GatewayServerUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> gatewayServerUri;

    @XmlElementRef(name = "DiscoveryProfileUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> discoveryProfileUri;

    // All discovery URLs sit in one ListOfString wrapper; null leaves DiscoveryUrls out entirely.
    @XmlElementRef(name = "DiscoveryUrls", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfString> discoveryUrls;

    public JAXBElement<String> getApplicationUri() {
        return applicationUri;
    }

    public void setApplicationUri(JAXBElement<String> value) {
        this.applicationUri = value;
    }

    public JAXBElement<String> getProductUri() {
        return productUri;
    }

    public void setProductUri(JAXBElement<String> value) {
        this.productUri = value;
    }

    public JAXBElement<LocalizedText> getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(JAXBElement<LocalizedText> value) {
        this.applicationName = value;
    }

    public ApplicationType getApplicationType() {
        return applicationType;
    }

    // Accepts null, which removes the element from the next marshalled output.
    public void setApplicationType(ApplicationType value) {
        this.applicationType = value;
    }

    public JAXBElement<String> getGatewayServerUri() {
        return gatewayServerUri;
    }

    public void setGatewayServerUri(JAXBElement<String> value) {
        this.gatewayServerUri = value;
    }

    public JAXBElement<String> getDiscoveryProfileUri() {
        return discoveryProfileUri;
    }

    public void setDiscoveryProfileUri(JAXBElement<String> value) {
        this.discoveryProfileUri = value;
    }

    public JAXBElement<ListOfString> getDiscoveryUrls() {
        return discoveryUrls;
    }

    public void setDiscoveryUrls(JAXBElement<ListOfString> value) {
        this.discoveryUrls = value;
    }

}
