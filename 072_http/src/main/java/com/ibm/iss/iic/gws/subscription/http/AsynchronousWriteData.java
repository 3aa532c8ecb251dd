package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for asynchronousWriteData complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "asynchronousWriteData", namespace = "http://ws.federator.das.iic.iss.ibm.com/", propOrder = {
    "sessionHandle",
    "writeList"
})
public class AsynchronousWriteData implements Serializable {

    // Bound directly as a field and written before writeList, per propOrder. Reordering propOrder
    // changes the XML sequence.
    protected long sessionHandle;
    // Null when the writeList element is absent, while a missing sessionHandle silently becomes 0.
    protected XmlWriteCurrentData writeList;

    /**
     * Gets the value of the sessionHandle property.
     *
     */
    public long getSessionHandle() {
        return sessionHandle;
    }

    /**
     * Sets the value of the sessionHandle property.
     *
     */
    public void setSessionHandle(long value) {
        this.sessionHandle = value;
    }

    /**
     * Gets the value of the writeList property.
     *
     * @return possible object is {@link XmlWriteCurrentData }
     *
     */
    public XmlWriteCurrentData getWriteList() {
        return writeList;
    }

    /**
     * Sets the value of the writeList property.
     *
     * @param value allowed object is {@link XmlWriteCurrentData }
     *
     */
    public void setWriteList(XmlWriteCurrentData value) {
        this.writeList = value;
    }

}
