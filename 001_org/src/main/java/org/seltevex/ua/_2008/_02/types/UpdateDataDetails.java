package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         <BR>Used to update the value or Status Code (or both) or a set of historical values.</BR>
 *       
 * <p>Java class for UpdateDataDetails complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UpdateDataDetails"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://seltevex.org/UA/2008/02/Types.xsd}HistoryUpdateDetails"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="PerformInsertReplace" type="{http://seltevex.org/UA/2008/02/Types.xsd}PerformUpdateType" minOccurs="0"/&gt;
 *         &lt;element name="UpdateValues" type="{http://seltevex.org/UA/2008/02/Types.xsd}ListOfDataValue" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateDataDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "performInsertReplace",
    "updateValues"
})
public class UpdateDataDetails
    extends HistoryUpdateDetails
{

    // The fields of HistoryUpdateDetails are written first, because JAXB places superclass
    // properties before those listed in this propOrder. PerformInsertReplace is a plain element,
    // so null omits it.
    @XmlElement(name = "PerformInsertReplace")
    protected PerformUpdateType performInsertReplace;
    // Wrapped element reference. Null omits UpdateValues, and a wrapper marked nil writes xsi:nil.
    // The name and namespace must match a registered element declaration.
    @XmlElementRef(name = "UpdateValues", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfDataValue> updateValues;

    /**
     * Gets the value of the performInsertReplace property.
     * 
     * @return
     *     possible object is
     *     {@link PerformUpdateType }
     *     
     */
    public PerformUpdateType getPerformInsertReplace() {
        return performInsertReplace;
    }

    /**
     * Sets the value of the performInsertReplace property.
     * 
     * @param value
     *     allowed object is
     *     {@link PerformUpdateType }
     *     
     */
    public void setPerformInsertReplace(PerformUpdateType value) {
        // No check ties the update type to the values, so any combination is stored.
        this.performInsertReplace = value;
    }

    /**
     * Gets the value of the updateValues property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link ListOfDataValue }{@code >}
     *     
     */
    public JAXBElement<ListOfDataValue> getUpdateValues() {
        // Returns the stored wrapper, so edits to the list inside it change this object.
        return updateValues;
    }

    /**
     * Sets the value of the updateValues property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link ListOfDataValue }{@code >}
     *     
     */
    public void setUpdateValues(JAXBElement<ListOfDataValue> value) {
        this.updateValues = value;
    }

}
