/*
 * Carries a get-endpoints request through JAXB: request header, endpoint URL, locale ids and
 * profile URIs, marshalled in that order from the fields themselves because access is FIELD. The
 * propOrder entries must match the field names exactly, so renaming a field without updating the
 * list makes JAXB reject the class when the context is built. Every field is a JAXBElement, so
 * null means the element is omitted and a nil wrapper means an explicit xsi:nil.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the GetEndpointsRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetEndpointsRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "endpointUrl",
    "localeIds",
    "profileUris"
})
public class GetEndpointsRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    @XmlElementRef(name = "EndpointUrl", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> endpointUrl;

    @XmlElementRef(name = "LocaleIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfString> localeIds;

    // This has the same ListOfString type as localeIds. In the XML only the element name on the
    // JAXBElement tells the two apart.
    @XmlElementRef(name = "ProfileUris", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfString> profileUris;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<String> getEndpointUrl() {
        return endpointUrl;
    }

    public void setEndpointUrl(JAXBElement<String> value) {
        this.endpointUrl = value;
    }

    public JAXBElement<ListOfString> getLocaleIds() {
        return localeIds;
    }

    public void setLocaleIds(JAXBElement<ListOfString> value) {
        this.localeIds = value;
    }

    public JAXBElement<ListOfString> getProfileUris() {
        return profileUris;
    }

    public void setProfileUris(JAXBElement<ListOfString> value) {
        this.profileUris = value;
    }

}
