/*
 * Binds the RegisteredServer structure as eight child elements in the propOrder sequence. String,
 * list and localized-text parts are wrapped in JAXBElement, while the enum and the flag are held
 * as plain nullable objects. JAXB accesses the fields directly, so renaming a field means updating
 * propOrder as well, or JAXB rejects the class when it builds its context. The getters and setters
 * store and return references as they are, with no validation or copying.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the RegisteredServer type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisteredServer", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "serverUri",
    "productUri",
    "serverNames",
    "serverType",
    "gatewayServerUri",
    "discoveryUrls",
    "semaphoreFilePath",
    "isOnline"
})
public class RegisteredServer {

    @XmlElementRef(name = "ServerUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> serverUri;

    @XmlElementRef(name = "ProductUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> productUri;

    @XmlElementRef(name = "ServerNames", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfLocalizedText> serverNames;

    // Unlike the wrapped fields, serverType is a bare enum reference: null drops the ServerType
    // element entirely, and this field has no way to express a nil element.
    @XmlElement(name = "ServerType")
    protected ApplicationType serverType;

    @XmlElementRef(name = "GatewayServerUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> gatewayServerUri;

    @XmlElementRef(name = "DiscoveryUrls", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfString> discoveryUrls;

    @XmlElementRef(name = "SemaphoreFilePath", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> semaphoreFilePath;

    // Boolean rather than boolean, so that the element can be absent; a null here is omitted on
    // output rather than written as false.
    @XmlElement(name = "IsOnline")
    protected Boolean isOnline;

    // Returns the live wrapper, so callers that change its value through setValue change this
    // object as well.
    public JAXBElement<String> getServerUri() {
        return serverUri;
    }

    public void setServerUri(JAXBElement<String> value) {
        this.serverUri = value;
    }

    public JAXBElement<String> getProductUri() {
        return productUri;
    }

    public void setProductUri(JAXBElement<String> value) {
        this.productUri = value;
    }

    public JAXBElement<ListOfLocalizedText> getServerNames() {
        return serverNames;
    }

    public void setServerNames(JAXBElement<ListOfLocalizedText> value) {
        this.serverNames = value;
    }

    public ApplicationType getServerType() {
        return serverType;
    }

    public void setServerType(ApplicationType value) {
        this.serverType = value;
    }

    public JAXBElement<String> getGatewayServerUri() {
        return gatewayServerUri;
    }

    public void setGatewayServerUri(JAXBElement<String> value) {
        this.gatewayServerUri = value;
    }

    public JAXBElement<ListOfString> getDiscoveryUrls() {
        return discoveryUrls;
    }

    public void setDiscoveryUrls(JAXBElement<ListOfString> value) {
        this.discoveryUrls = value;
    }

    public JAXBElement<String> getSemaphoreFilePath() {
        return semaphoreFilePath;
    }

    public void setSemaphoreFilePath(JAXBElement<String> value) {
        this.semaphoreFilePath = value;
    }

    // Returns the boxed value, which may be null; auto-unboxing it, as in if
    // (server.isIsOnline()), throws NullPointerException when the element was not present.
    public Boolean isIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean value) {
        this.isOnline = value;
    }

}
