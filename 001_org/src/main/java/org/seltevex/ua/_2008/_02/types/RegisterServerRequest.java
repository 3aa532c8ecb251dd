/*
 * A JAXB-bound holder of two optional child elements, a RequestHeader and then a RegisteredServer,
 * in the order fixed by propOrder. JAXB reads and writes the fields directly, so the accessors
 * serve only application code. A null field means the element is left out when marshalling, while
 * a JAXBElement wrapper can also carry an explicit nil.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the RegisterServerRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RegisterServerRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "server"
})
public class RegisterServerRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    @XmlElementRef(name = "Server", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RegisteredServer> server;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    // Returns the stored wrapper itself, so calling setValue on it changes this request's server
    // data too.
    public JAXBElement<RegisteredServer> getServer() {
        return server;
    }

    public void setServer(JAXBElement<RegisteredServer> value) {
        this.server = value;
    }

}
