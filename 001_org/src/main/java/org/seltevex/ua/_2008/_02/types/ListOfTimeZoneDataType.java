package org.seltevex.ua._2008._02.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ListOfTimeZoneDataType type of the Types namespace: a sequence of TimeZoneDataType elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ListOfTimeZoneDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "timeZoneDataType"
})
public class ListOfTimeZoneDataType {

    @XmlElement(name = "TimeZoneDataType", nillable = true)
    protected List<TimeZoneDataType> timeZoneDataType;

    /**
     * The live list, created on first use; callers add to it directly.
     * 
     */
    public List<TimeZoneDataType> getTimeZoneDataType() {
        if (timeZoneDataType == null) {
            timeZoneDataType = new ArrayList<TimeZoneDataType>();
        }
        return this.timeZoneDataType;
    }

}
