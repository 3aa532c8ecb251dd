package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Elements are written in the order channelId, tokenId, createdAt, revisedLifetime.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChannelSecurityToken", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "channelId",
    "tokenId",
    "createdAt",
    "revisedLifetime"
})
public class ChannelSecurityToken {

    // An unsignedInt runs from 0 to 4294967295, which overflows int, so Long holds it. For
    // example, 3000000000 fits here but not in an Integer. Null omits the element.
    @XmlElement(name = "ChannelId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long channelId;
    // Same unsignedInt mapping as channelId; only values up to 4294967295 fit the schema type.
    @XmlElement(name = "TokenId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long tokenId;
    // No schema type is given, so the text is produced from the calendar's own fields. Fields left
    // unset on the calendar are left out of the text.
    @XmlElement(name = "CreatedAt")
    protected XMLGregorianCalendar createdAt;
    // Also an unsignedInt held in a Long. Null omits the element rather than sending 0.
    @XmlElement(name = "RevisedLifetime")
    @XmlSchemaType(name = "unsignedInt")
    protected Long revisedLifetime;

    /**
     * Gets the value of the channelId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getChannelId() {
        return channelId;
    }

    /**
     * Sets the value of the channelId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setChannelId(Long value) {
        this.channelId = value;
    }

    /**
     * Gets the value of the tokenId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getTokenId() {
        return tokenId;
    }

    /**
     * Sets the value of the tokenId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setTokenId(Long value) {
        this.tokenId = value;
    }

    /**
     * Gets the value of the createdAt property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreatedAt() {
        return createdAt;
    }

    /**
     * Sets the value of the createdAt property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCreatedAt(XMLGregorianCalendar value) {
        this.createdAt = value;
    }

    /**
     * Gets the value of the revisedLifetime property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getRevisedLifetime() {
        return revisedLifetime;
    }

    /**
     * Sets the value of the revisedLifetime property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setRevisedLifetime(Long value) {
        this.revisedLifetime = value;
    }

}
