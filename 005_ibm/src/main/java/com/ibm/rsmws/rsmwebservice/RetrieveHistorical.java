package com.ibm.rsmws.rsmwebservice;

import com.ibm.gs.xml.obj.XmlRetrieveHistoricalRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding is by field, so JAXB reads and writes the field directly and these accessors add no
 * behaviour. The empty type name makes the type anonymous inside retrieveHistorical.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "retrieveHistoricalRequest"
})
@XmlRootElement(name = "retrieveHistorical")
public class RetrieveHistorical {

    // Not nillable, so a null request is left out when marshalled instead of being sent as a nil
    // element.
    @XmlElement(required = true)
    protected XmlRetrieveHistoricalRequest retrieveHistoricalRequest;

    /**
     * Gets the value of the retrieveHistoricalRequest property.
     * 
     * @return
     *     possible object is
     *     {@link XmlRetrieveHistoricalRequest }
     *     
     */
    public XmlRetrieveHistoricalRequest getRetrieveHistoricalRequest() {
        return retrieveHistoricalRequest;
    }

    /**
     * Sets the value of the retrieveHistoricalRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link XmlRetrieveHistoricalRequest }
     *     
     */
    public void setRetrieveHistoricalRequest(XmlRetrieveHistoricalRequest value) {
        this.retrieveHistoricalRequest = value;
    }

}
