package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeSession complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeSession"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="subscriptionHandle" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "FieldMayBeFinal", "WeakerAccess", "PMD.UnnecessaryConstructor",
        "PMD.VariableNamingConventions", "PMD.ImplicitFunctionalInterface", "PMD.FieldDeclarationsShouldBeAtStartOfClass",
        "SpellCheckingInspection"})
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeSession", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
        "subscriptionHandle"
})
public class RemoveSession implements Serializable {

    // This is a primitive long because the schema element is required, so an unset handle is sent
    // as 0 rather than omitted. With FIELD access the field name is the element name and must
    // match the propOrder entry.
    protected long subscriptionHandle;

    /**
     * Gets the value of the subscriptionHandle property.
     * 
     */
    public long getSubscriptionHandle() {
        return subscriptionHandle;
    }

    /**
     * Sets the value of the subscriptionHandle property.
     * 
     */
    public void setSubscriptionHandle(long value) {
        // No range check is made, so any long, including 0 or a negative value, is sent as given.
        this.subscriptionHandle = value;
    }

}
