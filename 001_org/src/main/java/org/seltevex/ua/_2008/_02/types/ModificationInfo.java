/*
 * Records one history modification: when it happened, which HistoryUpdateType it was, and the user
 * name, marshalled in that order. The time and the update type are plain nullable fields, while
 * the user name is a JAXBElement so an explicit nil can be told apart from an absent element.
 */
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
 * Binding of the ModificationInfo type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModificationInfo", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "modificationTime",
    "updateType",
    "userName"
})
public class ModificationInfo {

    // Kept as an XMLGregorianCalendar mapped to xs:dateTime, so whether a time zone was given and
    // any fractional seconds are kept as parsed.
    @XmlElement(name = "ModificationTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modificationTime;

    @XmlElement(name = "UpdateType")
    protected HistoryUpdateType updateType;

    // Setting a JAXBElement whose isNil is true writes a nil UserName element, while setting null
    // omits the element entirely.
    @XmlElementRef(name = "UserName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> userName;

    public XMLGregorianCalendar getModificationTime() {
        return modificationTime;
    }

    public void setModificationTime(XMLGregorianCalendar value) {
        this.modificationTime = value;
    }

    public HistoryUpdateType getUpdateType() {
        return updateType;
    }

    public void setUpdateType(HistoryUpdateType value) {
        this.updateType = value;
    }

    public JAXBElement<String> getUserName() {
        return userName;
    }

    public void setUserName(JAXBElement<String> value) {
        this.userName = value;
    }

}
