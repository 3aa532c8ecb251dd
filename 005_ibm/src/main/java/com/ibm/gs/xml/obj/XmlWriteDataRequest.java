/*
 * Describes one value to write: the target instance ID and ID type, the property, an int type code
 * and the value as a string, marshalled in that order.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlWriteDataRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "instanceID",
    "instanceIDType",
    "property",
    "type",
    "value"
})
public class XmlWriteDataRequest {

    // Every object field here is required and nillable, so a null still produces its element,
    // marked nil, and the element order stays fixed.
    @XmlElement(required = true, nillable = true)
    protected String instanceID;
    @XmlElement(required = true, nillable = true)
    protected InstanceIDTypeValues instanceIDType;
    @XmlElement(required = true, nillable = true)
    protected String property;
    // A primitive, so it defaults to 0 and is always written, even when the caller never sets it.
    protected int type;
    // The value always travels as a string. Any conversion based on type has to happen outside
    // this class.
    @XmlElement(required = true, nillable = true)
    protected String value;
    
    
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
    
    public int getType() {
        return type;
    }
    
    public void setType(int value) {
        this.type = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
