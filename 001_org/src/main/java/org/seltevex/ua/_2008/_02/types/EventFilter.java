/*
 * Extends MonitoringFilter with the select clauses and where clause of an event filter, as a
 * JAXB-bound XML type. When marshalling, JAXB writes the superclass's properties before these two,
 * whose own order is fixed by propOrder. Both fields are JAXBElement wrappers that are set and
 * read as given.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the EventFilter type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventFilter", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "selectClauses",
    "whereClause"
})
public class EventFilter
    extends MonitoringFilter
{

    @XmlElementRef(name = "SelectClauses", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfSimpleAttributeOperand> selectClauses;

    // The where clause is a single ContentFilter, while the select clauses are a list; either may
    // be null (omitted) or a nil wrapper.
    @XmlElementRef(name = "WhereClause", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ContentFilter> whereClause;

    public JAXBElement<ListOfSimpleAttributeOperand> getSelectClauses() {
        return selectClauses;
    }

    public void setSelectClauses(JAXBElement<ListOfSimpleAttributeOperand> value) {
        this.selectClauses = value;
    }

    public JAXBElement<ContentFilter> getWhereClause() {
        return whereClause;
    }

    public void setWhereClause(JAXBElement<ContentFilter> value) {
        this.whereClause = value;
    }

}
