package mirotec.iifmahsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mirotec.HSDAReadOut;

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
 *         &lt;element name="readOut" type="{http://MiroTec}HSDAReadOut"/>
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
    "readOut"
})
@XmlRootElement(name = "readResponse")
public class ReadResponse {

    // Required plus nillable means readOut can arrive as an explicit nil element. getReadOut then
    // returns null, so callers must check it before reading fields.
    @XmlElement(required = true, nillable = true)
    protected HSDAReadOut readOut;

    /**
     * Gets the value of the readOut property.
     * 
     * @return
     *     possible object is
     *     {@link HSDAReadOut }
     *     
     */
    public HSDAReadOut getReadOut() {
        return readOut;
    }

    /**
     * Sets the value of the readOut property.
     * 
     * @param value
     *     allowed object is
     *     {@link HSDAReadOut }
     *     
     */
    public void setReadOut(HSDAReadOut value) {
        this.readOut = value;
    }

}
