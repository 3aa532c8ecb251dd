/*
 * Holds a pair of optional doubles, written as Low then High, bound to XML by JAXB field access.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the Range type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Range", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "low",
    "high"
})
public class Range {

    // Nothing in this class checks that low is not above high; either value may be null, which
    // leaves its element out of the XML.
    @XmlElement(name = "Low")
    protected Double low;

    @XmlElement(name = "High")
    protected Double high;

    public Double getLow() {
        return low;
    }

    public void setLow(Double value) {
        this.low = value;
    }

    public Double getHigh() {
        return high;
    }

    public void setHigh(Double value) {
        this.high = value;
    }

}
