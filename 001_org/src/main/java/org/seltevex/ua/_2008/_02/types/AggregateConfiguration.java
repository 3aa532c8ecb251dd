/*
 * Holds settings for aggregate computation as five optional plain elements: three Boolean flags
 * and two percentages. With FIELD access, JAXB fills the fields directly in propOrder sequence. No
 * field is nillable, so each null field is omitted on output.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the AggregateConfiguration type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AggregateConfiguration", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "useServerCapabilitiesDefaults",
    "treatUncertainAsBad",
    "percentDataBad",
    "percentDataGood",
    "useSlopedExtrapolation"
})
public class AggregateConfiguration {

    @XmlElement(name = "UseServerCapabilitiesDefaults")
    protected Boolean useServerCapabilitiesDefaults;

    @XmlElement(name = "TreatUncertainAsBad")
    protected Boolean treatUncertainAsBad;

    // xs:unsignedByte covers 0 to 255, beyond the -128 to 127 of Java byte, so Short carries it;
    // for example, 200 fits here but would overflow a byte. The setter stores any Short, including
    // values outside 0 to 255.
    @XmlElement(name = "PercentDataBad")
    @XmlSchemaType(name = "unsignedByte")
    protected Short percentDataBad;

    // Uses the same unsignedByte mapping as percentDataBad; the class does not relate the two
    // percentages to each other.
    @XmlElement(name = "PercentDataGood")
    @XmlSchemaType(name = "unsignedByte")
    protected Short percentDataGood;

    @XmlElement(name = "UseSlopedExtrapolation")
    protected Boolean useSlopedExtrapolation;

    // Returns the Boolean itself, so callers must handle null before unboxing.
    public Boolean isUseServerCapabilitiesDefaults() {
        return useServerCapabilitiesDefaults;
    }

    public void setUseServerCapabilitiesDefaults(Boolean value) {
        this.useServerCapabilitiesDefaults = value;
    }

    public Boolean isTreatUncertainAsBad() {
        return treatUncertainAsBad;
    }

    public void setTreatUncertainAsBad(Boolean value) {
        this.treatUncertainAsBad = value;
    }

    public Short getPercentDataBad() {
        return percentDataBad;
    }

    public void setPercentDataBad(Short value) {
        this.percentDataBad = value;
    }

    public Short getPercentDataGood() {
        return percentDataGood;
    }

    public void setPercentDataGood(Short value) {
        this.percentDataGood = value;
    }

    public Boolean isUseSlopedExtrapolation() {
        return useSlopedExtrapolation;
    }

    public void setUseSlopedExtrapolation(Boolean value) {
        this.useSlopedExtrapolation = value;
    }

}
