package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A measurement of a well, as getMeasurements returns it: its name, mrid, description and alias.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlMeasurement", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "name",
    "mrid",
    "description",
    "alias"
})
public class XmlMeasurement {

    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String mrid;
    @XmlElement(required = true)
    protected String description;
    @XmlElement(required = true)
    protected String alias;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getMrid() {
        return mrid;
    }

    public void setMrid(String value) {
        this.mrid = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String value) {
        this.alias = value;
    }

}
