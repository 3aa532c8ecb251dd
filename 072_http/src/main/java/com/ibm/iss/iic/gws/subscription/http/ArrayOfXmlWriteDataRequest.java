package com.ibm.iss.iic.gws.subscription.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfXmlWriteDataRequest complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfXmlWriteDataRequest", namespace = "http://ws.federator.das.iic.iss.ibm.com", propOrder = {
    "xmlWriteDataRequest"
})
public class ArrayOfXmlWriteDataRequest implements Serializable {

    // Element name and namespace must match the schema exactly. This namespace has no trailing
    // slash, unlike the operation wrappers. nillable lets null entries travel as nil elements.
    @XmlElement(name = "XmlWriteDataRequest", namespace = "http://ws.federator.das.iic.iss.ibm.com", nillable = true)
    protected List<XmlWriteDataRequest> xmlWriteDataRequest;

    /**
     * Gets the value of the xmlWriteDataRequest property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is why
     * there is not a <CODE>set</CODE> method for the xmlWriteDataRequest property.
     *
     * <p>For example, to add a new item, do as follows:
     *
     * <pre>
     * getXmlWriteDataRequest().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link XmlWriteDataRequest }
     *
     *
     */
    public List<XmlWriteDataRequest> getXmlWriteDataRequest() {
        // The list is created lazily, so this getter never returns null, even when nothing was
        // unmarshalled.
        if (xmlWriteDataRequest == null) {
            xmlWriteDataRequest = new ArrayList<XmlWriteDataRequest>();
        }
        return this.xmlWriteDataRequest;
    }

}
