package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * The inherited HistoryReadDetails content is written first. propOrder names only the field
 * declared here and must match it by Java field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadAtTimeDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "reqTimes"
})
public class ReadAtTimeDetails
    extends HistoryReadDetails
{

    // A null reference omits ReqTimes entirely, while a JAXBElement marked nil writes an explicit
    // nil element, so the wrapper keeps those two cases apart.
    @XmlElementRef(name = "ReqTimes", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDateTime> reqTimes;

    /**
     * Gets the value of the reqTimes property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfDateTime }{@code >}
     *     
     */
    public JAXBElement<ListOfDateTime> getReqTimes() {
        return reqTimes;
    }

    /**
     * Sets the value of the reqTimes property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfDateTime }{@code >}
     *     
     */
    public void setReqTimes(JAXBElement<ListOfDateTime> value) {
        this.reqTimes = value;
    }

}
