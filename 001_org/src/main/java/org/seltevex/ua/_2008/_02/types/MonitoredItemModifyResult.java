/*
 * Reports the result of modifying one monitored item, with the same fields as the creation result
 * minus the item id. Fields are bound directly by JAXB in propOrder sequence, and null fields are
 * left out. Accessors only get and set, with no validation.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the MonitoredItemModifyResult type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonitoredItemModifyResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "statusCode",
    "revisedSamplingInterval",
    "revisedQueueSize",
    "filterResult"
})
public class MonitoredItemModifyResult {

    // Plain element with no JAXBElement wrapper, so null is the only way to express "not present".
    @XmlElement(name = "StatusCode")
    protected StatusCode statusCode;

    @XmlElement(name = "RevisedSamplingInterval")
    protected Double revisedSamplingInterval;

    @XmlElement(name = "RevisedQueueSize")
    @XmlSchemaType(name = "unsignedInt")
    protected Long revisedQueueSize;

    // Generic ExtensionObject holder, so the concrete filter result type is not fixed by this
    // class.
    @XmlElementRef(name = "FilterResult", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ExtensionObject> filterResult;

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCode value) {
        this.statusCode = value;
    }

    public Double getRevisedSamplingInterval() {
        return revisedSamplingInterval;
    }

    public void setRevisedSamplingInterval(Double value) {
        this.revisedSamplingInterval = value;
    }

    public Long getRevisedQueueSize() {
        return revisedQueueSize;
    }

    public void setRevisedQueueSize(Long value) {
        this.revisedQueueSize = value;
    }

    public JAXBElement<ExtensionObject> getFilterResult() {
        return filterResult;
    }

    public void setFilterResult(JAXBElement<ExtensionObject> value) {
        this.filterResult = value;
    }

}
