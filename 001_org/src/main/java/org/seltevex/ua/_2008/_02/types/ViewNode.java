package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Represents a wrapper type that is used as the content type for a View node.
 *       
 * <p>Java class for ViewNode complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ViewNode"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://seltevex.org/UA/2008/02/Types.xsd}Node"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ContainsNoLoops" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/&gt;
 *         &lt;element name="EventNotifier" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewNode", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "containsNoLoops",
    "eventNotifier"
})
public class ViewNode
    extends Node
{

    // Node's elements are written before these, because JAXB orders superclass properties first.
    // Boxed Boolean, so null can omit ContainsNoLoops rather than write false.
    @XmlElement(name = "ContainsNoLoops")
    protected Boolean containsNoLoops;
    // Short, not Byte, because unsignedByte spans 0 to 255 and Byte stops at 127; 200 would not
    // fit. The setter accepts any Short without a range check.
    @XmlElement(name = "EventNotifier")
    @XmlSchemaType(name = "unsignedByte")
    protected Short eventNotifier;

    /**
     * Gets the value of the containsNoLoops property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isContainsNoLoops() {
        // Returns null when ContainsNoLoops was absent; unboxing it directly then throws
        // NullPointerException.
        return containsNoLoops;
    }

    /**
     * Sets the value of the containsNoLoops property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setContainsNoLoops(Boolean value) {
        this.containsNoLoops = value;
    }

    /**
     * Gets the value of the eventNotifier property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getEventNotifier() {
        return eventNotifier;
    }

    /**
     * Sets the value of the eventNotifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setEventNotifier(Short value) {
        this.eventNotifier = value;
    }

}
