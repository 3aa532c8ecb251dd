/*
 * Holds one history read result for JAXB: a status code, a continuation point and the returned
 * history data, written in that order. The status code is a plain element that is omitted when
 * null. The other two are JAXBElement wrappers that can be absent or nil.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the HistoryReadResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HistoryReadResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "continuationPoint",
    "historyData"
})
public class HistoryReadResult {

    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    // JAXB binds byte[] to xsd:base64Binary, so the continuation point travels as base64 text.
    // This class never interprets its bytes.
    @XmlElementRef(name = "ContinuationPoint", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> continuationPoint;

    // Typed as the generic ExtensionObject, so no concrete history data type is bound through this
    // field directly.
    @XmlElementRef(name = "HistoryData", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExtensionObject> historyData;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    public JAXBElement<byte[]> getContinuationPoint() {
        return continuationPoint;
    }

    public void setContinuationPoint(JAXBElement<byte[]> value) {
        this.continuationPoint = value;
    }

    public JAXBElement<ExtensionObject> getHistoryData() {
        return historyData;
    }

    public void setHistoryData(JAXBElement<ExtensionObject> value) {
        this.historyData = value;
    }

}
