package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlWriteCurrentData", namespace = "http://ws.federator.das.iic.iss.ibm.com", propOrder = {
    "writeDataRequests"
})
public class XmlWriteCurrentData implements Serializable
{

    // Nillable, so a null list is still written, as an element marked xsi:nil="true", instead of
    // being dropped. Readers must handle null as well as an empty list.
    @XmlElement(namespace = "http://ws.federator.das.iic.iss.ibm.com", required = true, nillable = true)
    protected ArrayOfXmlWriteDataRequest writeDataRequests;

    /**
     * Gets the value of the writeDataRequests property.
     *
     * @return
     *     possible object is
     *     {@link ArrayOfXmlWriteDataRequest }
     *
     */
    public ArrayOfXmlWriteDataRequest getWriteDataRequests() {
        return writeDataRequests;
    }

    /**
     * Sets the value of the writeDataRequests property.
     *
     * @param value
     *     allowed object is
     *     {@link ArrayOfXmlWriteDataRequest }
     *
     */
    public void setWriteDataRequests(ArrayOfXmlWriteDataRequest value) {
        this.writeDataRequests = value;
    }

}
