package mirotec.iifmahsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mirotec.HSDAWriteIn;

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
 *         &lt;element name="writeIn" type="{http://MiroTec}HSDAWriteIn"/>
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
    "writeIn"
})
@XmlRootElement(name = "write")
public class Write {

    // Required plus nillable means a null writeIn is sent as an explicit nil element, never
    // omitted. The wrapper itself always carries exactly one writeIn.
    @XmlElement(required = true, nillable = true)
    protected HSDAWriteIn writeIn;

    /**
     * Gets the value of the writeIn property.
     * 
     * @return
     *     possible object is
     *     {@link HSDAWriteIn }
     *     
     */
    public HSDAWriteIn getWriteIn() {
        return writeIn;
    }

    /**
     * Sets the value of the writeIn property.
     * 
     * @param value
     *     allowed object is
     *     {@link HSDAWriteIn }
     *     
     */
    public void setWriteIn(HSDAWriteIn value) {
        this.writeIn = value;
    }

}
