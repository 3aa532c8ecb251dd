/*
 * Names one subscription and one sequence number as a JAXB-bound pair, written SubscriptionId then
 * SequenceNumber. Both are unsigned 32-bit schema values held in Long.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the SubscriptionAcknowledgement type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscriptionAcknowledgement", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "subscriptionId",
    "sequenceNumber"
})
public class SubscriptionAcknowledgement {

    // Long is used since xs:unsignedInt reaches 4294967295, past Java int; the setter does not
    // reject negatives or larger values.
    @XmlElement(name = "SubscriptionId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long subscriptionId;

    @XmlElement(name = "SequenceNumber")
    @XmlSchemaType(name = "unsignedInt")
    protected Long sequenceNumber;

    public Long getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Long value) {
        this.subscriptionId = value;
    }

    public Long getSequenceNumber() {
        return sequenceNumber;
    }

    // Stores the value unchecked, so range rules are left to callers.
    public void setSequenceNumber(Long value) {
        this.sequenceNumber = value;
    }

}
