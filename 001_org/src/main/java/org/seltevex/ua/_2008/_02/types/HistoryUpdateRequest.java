/*
 * Holds a history update request for JAXB: the request header and then a list of update details.
 * Both are in JAXBElement wrappers, so each may be absent or nil. The accessors store and return
 * the wrappers unchanged.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the HistoryUpdateRequest type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryUpdateRequest", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "requestHeader",
    "historyUpdateDetails"
})
public class HistoryUpdateRequest {

    @XmlElementRef(name = "RequestHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<RequestHeader> requestHeader;

    // The details are a list of generic ExtensionObject values, so several kinds of update detail
    // can share one request without this field naming a HistoryUpdateDetails subclass.
    @XmlElementRef(name = "HistoryUpdateDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfExtensionObject> historyUpdateDetails;

    public JAXBElement<RequestHeader> getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(JAXBElement<RequestHeader> value) {
        this.requestHeader = value;
    }

    public JAXBElement<ListOfExtensionObject> getHistoryUpdateDetails() {
        return historyUpdateDetails;
    }

    public void setHistoryUpdateDetails(JAXBElement<ListOfExtensionObject> value) {
        this.historyUpdateDetails = value;
    }

}
