/*
 * Holds one data value: an int quality code, a timestamp string, an int type code and the value
 * itself as a string, marshalled in that order.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlOPCDataValue", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "opcQuality",
    "opcTimestamp",
    "type",
    "opcvalue"
})
public class XmlOPCDataValue {

    // Primitive ints such as opcQuality and type default to 0 and are always written, because they
    // cannot be null.
    protected int opcQuality;
    // The timestamp is kept as plain text. Nothing here parses it or checks its format.
    @XmlElement(required = true)
    protected String opcTimestamp;
    protected int type;
    @XmlElement(required = true)
    protected String opcvalue;
    
    public int getOpcQuality() {
        return opcQuality;
    }

    public void setOpcQuality(int value) {
        this.opcQuality = value;
    }

    public String getOpcTimestamp() {
        return opcTimestamp;
    }

    public void setOpcTimestamp(String value) {
        this.opcTimestamp = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int value) {
        this.type = value;
    }

    public String getOpcvalue() {
        return opcvalue;
    }

    public void setOpcvalue(String value) {
        this.opcvalue = value;
    }
}
