package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The start and end times of a historical data request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlTimeStartEnd", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "startTime",
    "endTime"
})
public class XmlTimeStartEnd {

    @XmlElement(required = true)
    protected String startTime;
    @XmlElement(required = true)
    protected String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String value) {
        this.startTime = value;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String value) {
        this.endTime = value;
    }

}
