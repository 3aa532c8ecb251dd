/*
 * Pairs two unsigned 32-bit counters, TotalCount then ErrorCount, as nullable Longs;
 * SessionDiagnosticsDataType holds one of these for each service counter.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ServiceCounterDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceCounterDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "totalCount",
    "errorCount"
})
public class ServiceCounterDataType {

    @XmlElement(name = "TotalCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long totalCount;

    // Not derived from totalCount and not checked against it, so an errorCount larger than
    // totalCount is stored as given.
    @XmlElement(name = "ErrorCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long errorCount;

    // Returns null when TotalCount was absent, which is not a count of zero.
    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long value) {
        this.totalCount = value;
    }

    public Long getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(Long value) {
        this.errorCount = value;
    }

}
