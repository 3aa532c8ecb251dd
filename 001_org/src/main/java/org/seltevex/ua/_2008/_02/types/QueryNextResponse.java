/*
 * Binds a follow-up query response with three optional parts: a response header, more data sets
 * and a revised continuation point. JAXB reads and writes the fields directly, in propOrder order.
 * Each field is a JAXBElement, so an absent element (null field) can be told apart from a nil one.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the QueryNextResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryNextResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "queryDataSets",
    "revisedContinuationPoint"
})
public class QueryNextResponse {

    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    @XmlElementRef(name = "QueryDataSets", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfQueryDataSet> queryDataSets;

    // Read and written under the element name RevisedContinuationPoint, not ContinuationPoint as
    // in QueryNextRequest, so the two byte fields do not map to the same XML element.
    @XmlElementRef(name = "RevisedContinuationPoint", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> revisedContinuationPoint;

    public JAXBElement<ResponseHeader> getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(JAXBElement<ResponseHeader> value) {
        this.responseHeader = value;
    }

    public JAXBElement<ListOfQueryDataSet> getQueryDataSets() {
        return queryDataSets;
    }

    public void setQueryDataSets(JAXBElement<ListOfQueryDataSet> value) {
        this.queryDataSets = value;
    }

    // Returns the wrapper itself; the byte array is reached through getValue and is not copied.
    public JAXBElement<byte[]> getRevisedContinuationPoint() {
        return revisedContinuationPoint;
    }

    public void setRevisedContinuationPoint(JAXBElement<byte[]> value) {
        this.revisedContinuationPoint = value;
    }

}
