package com.ibm.iss.trans.model;

/**
 * A traffic event: the name and location description every kind of event carries.
 */
public class Event {

    private String name;
    private String locationDescription;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }
}
