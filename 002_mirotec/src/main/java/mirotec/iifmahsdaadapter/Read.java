package mirotec.iifmahsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mirotec.HSDAReadIn;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="readIn" type="{http://MiroTec}HSDAReadIn"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "readIn"
})
@XmlRootElement(name = "read")
public class Read {

    // Required plus nillable means a null readIn is sent as an explicit nil element, never
    // omitted. The service therefore always receives a readIn element, possibly empty.
    @XmlElement(required = true, nillable = true)
    protected HSDAReadIn readIn;

    /**
     * Gets the value of the readIn property.
     * 
     * @return
     *     possible object is
     *     {@link HSDAReadIn }
     *     
     */
    public HSDAReadIn getReadIn() {
        return readIn;
    }

    /**
     * Sets the value of the readIn property.
     * 
     * @param value
     *     allowed object is
     *     {@link HSDAReadIn }
     *     
     */
    public void setReadIn(HSDAReadIn value) {
        this.readIn = value;
    }

}
