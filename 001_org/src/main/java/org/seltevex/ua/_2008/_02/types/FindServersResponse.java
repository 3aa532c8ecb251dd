/*
 * Holds a find-servers response for JAXB as two field-bound elements, the response header and then
 * the list of application descriptions, written in that propOrder. Both are JAXBElement wrappers,
 * so null means the element is absent, and the accessors return exactly the reference last set or
 * unmarshalled.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the FindServersResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindServersResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "servers"
})
public class FindServersResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    // The whole list sits in one wrapper, so a wrapper holding an empty list and a null field are
    // separate states.
    @XmlElementRef(name = "Servers", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfApplicationDescription> servers;

    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    public JAXBElement<ListOfApplicationDescription> getServers() {
        return servers;
    }

    public void setServers(JAXBElement<ListOfApplicationDescription> value) {
        this.servers = value;
    }

}
