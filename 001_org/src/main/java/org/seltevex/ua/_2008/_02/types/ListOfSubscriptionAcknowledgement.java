package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfSubscriptionAcknowledgement type of the Types namespace: a sequence of SubscriptionAcknowledgement elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfSubscriptionAcknowledgement", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "subscriptionAcknowledgement"
})
public class ListOfSubscriptionAcknowledgement {

    @XmlElement(name = "SubscriptionAcknowledgement", nillable = true)
    protected List<SubscriptionAcknowledgement> subscriptionAcknowledgement;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<SubscriptionAcknowledgement> getSubscriptionAcknowledgement() {
        if (subscriptionAcknowledgement == null) {
            subscriptionAcknowledgement = new ArrayList<SubscriptionAcknowledgement>();
        }
        return this.subscriptionAcknowledgement;
    }

}
