/*
 * A HistoryUpdateDetails subtype giving a flag and a time range, written as IsDeleteModified,
 * StartTime, EndTime in that order. Each field is optional, and a null one is left out of the XML.
 * The accessors store and return values as given, without checks.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteRawModifiedDetails", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "isDeleteModified",
    "startTime",
    "endTime"
})
public class DeleteRawModifiedDetails
    extends HistoryUpdateDetails
{

    @XmlElement(name = "IsDeleteModified")
    protected Boolean isDeleteModified;
    // XMLGregorianCalendar is mutable and the setter keeps the caller's reference, so later
    // changes to that object show in this instance.
    @XmlElement(name = "StartTime")
    protected XMLGregorianCalendar startTime;
    @XmlElement(name = "EndTime")
    protected XMLGregorianCalendar endTime;

    public Boolean isIsDeleteModified() {
        return isDeleteModified;
    }

    public void setIsDeleteModified(Boolean value) {
        this.isDeleteModified = value;
    }

    public XMLGregorianCalendar getStartTime() {
        return startTime;
    }

    public void setStartTime(XMLGregorianCalendar value) {
        this.startTime = value;
    }

    public XMLGregorianCalendar getEndTime() {
        return endTime;
    }

    public void setEndTime(XMLGregorianCalendar value) {
        this.endTime = value;
    }

}
