package mirotec.iifmahsdaadapter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import mirotec.ItemIdList;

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
 *         &lt;element name="itemIds" type="{http://MiroTec}ItemIdList"/>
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
    "itemIds"
})
@XmlRootElement(name = "getListOfItemIdsResponse")
public class GetListOfItemIdsResponse {

    // Required plus nillable means a null itemIds is written as an explicit nil element. On the
    // receiving side, getItemIds can return null even for a successful response.
    @XmlElement(required = true, nillable = true)
    protected ItemIdList itemIds;

    /**
     * Gets the value of the itemIds property.
     * 
     * @return
     *     possible object is
     *     {@link ItemIdList }
     *     
     */
    public ItemIdList getItemIds() {
        return itemIds;
    }

    /**
     * Sets the value of the itemIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link ItemIdList }
     *     
     */
    public void setItemIds(ItemIdList value) {
        this.itemIds = value;
    }

}
