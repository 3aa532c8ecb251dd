/*
 * Describes one current-data request as four elements written in the order instanceID,
 * instanceIDType, property, subscribe. The instanceIDType value, INSTANCEURI or PATH, says how the
 * instanceID string is to be read.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlCurrentDataRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceID",
    "instanceIDType",
    "property",
    "subscribe"
})
public class XmlCurrentDataRequest {

    // Marking the element required only makes it mandatory in a generated schema. The setter still
    // accepts null, and a null value is simply left out when marshalling.
    @XmlElement(required = true)
    protected String instanceID;
    @XmlElement(required = true)
    protected InstanceIDTypeValues instanceIDType;
    @XmlElement(required = true)
    protected String property;
    // A primitive has no null, so this element is always written. It reads as 0 when the element
    // is absent from the input.
    protected int subscribe;

    public String getInstanceID() {
        return instanceID;
    }

    public void setInstanceID(String value) {
        this.instanceID = value;
    }

    public InstanceIDTypeValues getInstanceIDType() {
        return instanceIDType;
    }

    public void setInstanceIDType(InstanceIDTypeValues value) {
        this.instanceIDType = value;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String value) {
        this.property = value;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int value) {
        this.subscribe = value;
    }

}
