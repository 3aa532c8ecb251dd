/*
 * Holds the six parts of a first query answer as a JAXB-bound value object: a header, the returned
 * data sets, a continuation point, per-item parsing results, diagnostics and a filter result.
 * Field access is used, so JAXB reads and writes the fields directly, and the getters and setters
 * serve only other Java code. Each field wraps its value in a JAXBElement. A null field means the
 * element is left out when marshalled, while a JAXBElement can still carry an explicitly nil
 * element. The propOrder list fixes the order of the child elements and must name every field
 * exactly as declared.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the QueryFirstResponse type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryFirstResponse", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "responseHeader",
    "queryDataSets",
    "continuationPoint",
    "parsingResults",
    "diagnosticInfos",
    "filterResult"
})
public class QueryFirstResponse {

    // The header is written first because it heads propOrder; renaming this field without changing
    // propOrder makes JAXB context creation fail.
    @XmlElementRef(name = "ResponseHeader", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ResponseHeader> responseHeader;

    @XmlElementRef(name = "QueryDataSets", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfQueryDataSet> queryDataSets;

    // Raw bytes, which JAXB writes as base64Binary by default; the array sits by reference inside
    // the JAXBElement, so changing it after setting changes what is marshalled.
    @XmlElementRef(name = "ContinuationPoint", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<byte[]> continuationPoint;

    @XmlElementRef(name = "ParsingResults", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfParsingResult> parsingResults;

    @XmlElementRef(name = "DiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> diagnosticInfos;

    @XmlElementRef(name = "FilterResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ContentFilterResult> filterResult;

    // Returns the stored wrapper itself, not a copy, or null when the element was absent on input.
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

    public JAXBElement<byte[]> getContinuationPoint() {
        return continuationPoint;
    }

    public void setContinuationPoint(JAXBElement<byte[]> value) {
        this.continuationPoint = value;
    }

    public JAXBElement<ListOfParsingResult> getParsingResults() {
        return parsingResults;
    }

    public void setParsingResults(JAXBElement<ListOfParsingResult> value) {
        this.parsingResults = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getDiagnosticInfos() {
        return diagnosticInfos;
    }

    public void setDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.diagnosticInfos = value;
    }

    public JAXBElement<ContentFilterResult> getFilterResult() {
        return filterResult;
    }

    public void setFilterResult(JAXBElement<ContentFilterResult> value) {
        this.filterResult = value;
    }

}
