package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * 
 *         <BR>Defines the view to browse.</BR>
 *       
 * <p>Java class for ViewDescription complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ViewDescription"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ViewId" type="{http://seltevex.org/UA/2008/02/Types.xsd}NodeId" minOccurs="0"/&gt;
 *         &lt;element name="Timestamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="ViewVersion" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "viewId",
    "timestamp",
    "viewVersion"
})
public class ViewDescription {

    // Null omits ViewId, while a wrapper marked nil writes it with xsi:nil. The name and namespace
    // must match a registered element declaration.
    @XmlElementRef(name = "ViewId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> viewId;
    // xs:dateTime maps to XMLGregorianCalendar, which keeps the timezone and fractional seconds as
    // read; a value without a timezone stays without one. Null omits Timestamp.
    @XmlElement(name = "Timestamp")
    protected XMLGregorianCalendar timestamp;
    // Long because unsignedInt runs up to 4294967295, past Integer's 2147483647. There is no range
    // check, so a negative or larger value is stored as given.
    @XmlElement(name = "ViewVersion")
    @XmlSchemaType(name = "unsignedInt")
    protected Long viewVersion;

    /**
     * Gets the value of the viewId property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *     
     */
    public JAXBElement<NodeId> getViewId() {
        return viewId;
    }

    /**
     * Sets the value of the viewId property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link NodeId }{@code >}
     *     
     */
    public void setViewId(JAXBElement<NodeId> value) {
        this.viewId = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTimestamp() {
        // Returns the stored calendar itself. XMLGregorianCalendar is mutable, so changes to it
        // alter this description.
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

    /**
     * Gets the value of the viewVersion property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getViewVersion() {
        return viewVersion;
    }

    /**
     * Sets the value of the viewVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setViewVersion(Long value) {
        this.viewVersion = value;
    }

}
