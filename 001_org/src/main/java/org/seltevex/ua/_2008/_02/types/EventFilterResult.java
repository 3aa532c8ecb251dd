/*
 * Extends MonitoringFilterResult with the outcome of an event filter as a JAXB-bound XML type:
 * status codes and diagnostic infos for the select clauses, and a ContentFilterResult for the
 * where clause. JAXB reads the fields directly and writes the inherited properties first, then
 * these three in propOrder order.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the EventFilterResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventFilterResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "selectClauseResults",
    "selectClauseDiagnosticInfos",
    "whereClauseResult"
})
public class EventFilterResult
    extends MonitoringFilterResult
{

    // The select clause results and their diagnostic infos are two separate lists. The class does
    // not tie their lengths to each other, so readers must not assume they match in size.
    @XmlElementRef(name = "SelectClauseResults", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfStatusCode> selectClauseResults;

    @XmlElementRef(name = "SelectClauseDiagnosticInfos", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDiagnosticInfo> selectClauseDiagnosticInfos;

    // A null field omits the where clause result entirely, which differs from a nil wrapper.
    @XmlElementRef(name = "WhereClauseResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ContentFilterResult> whereClauseResult;

    public JAXBElement<ListOfStatusCode> getSelectClauseResults() {
        return selectClauseResults;
    }

    public void setSelectClauseResults(JAXBElement<ListOfStatusCode> value) {
        this.selectClauseResults = value;
    }

    public JAXBElement<ListOfDiagnosticInfo> getSelectClauseDiagnosticInfos() {
        return selectClauseDiagnosticInfos;
    }

    public void setSelectClauseDiagnosticInfos(JAXBElement<ListOfDiagnosticInfo> value) {
        this.selectClauseDiagnosticInfos = value;
    }

    public JAXBElement<ContentFilterResult> getWhereClauseResult() {
        return whereClauseResult;
    }

    public void setWhereClauseResult(JAXBElement<ContentFilterResult> value) {
        this.whereClauseResult = value;
    }

}
