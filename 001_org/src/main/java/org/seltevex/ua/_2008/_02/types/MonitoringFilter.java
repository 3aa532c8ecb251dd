/*
 * Empty base type for monitoring filters; @XmlSeeAlso registers its subclasses with any
 * JAXBContext that includes it.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the MonitoringFilter type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonitoringFilter", namespace = "http://seltevex.org/UA/2008/02/Types.xsd")
@XmlSeeAlso({
    // Listing these here lets JAXB marshal a subclass instance with an xsi:type and unmarshal it
    // back to that subclass.
    AggregateFilter.class,
    DataChangeFilter.class,
    EventFilter.class
})
public class MonitoringFilter {

}
