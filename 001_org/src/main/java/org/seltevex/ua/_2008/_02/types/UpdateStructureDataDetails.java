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
 * <p>Java class for UpdateStructureDataDetails complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UpdateStructureDataDetails"&gt;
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
@XmlType(name = "UpdateStructureDataDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "performInsertReplace",
    "updateValues"
})
public class UpdateStructureDataDetails
    extends HistoryUpdateDetails
{

    // Same element layout as UpdateDataDetails but a distinct schema type, so the xsi:type in the
    // XML tells the two apart. Inherited HistoryUpdateDetails fields come before these.
    @XmlElement(name = "PerformInsertReplace")
    protected PerformUpdateType performInsertReplace;
    // A null field omits UpdateValues, while a wrapper marked nil writes it with xsi:nil. The name
    // and namespace must match a registered element declaration.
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
        // Null omits PerformInsertReplace; no check links it to UpdateValues.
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
        // Returns the stored wrapper itself, so changes to its list alter this object.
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
