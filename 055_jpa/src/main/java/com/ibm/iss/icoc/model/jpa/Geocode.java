package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Data model for table GEOCODE: a named geographic code (value name and value) of a CAP area.
 *
 */
@Entity
public class Geocode implements Serializable {
    private static final long serialVersionUID = 1L;

    // No generator is declared, so geocodeid must be set before the entity is persisted.
    @Id
    private String  geocodeid;
    private String  valuename;
    // VALUE is an SQL keyword, so the column name is delimited.
    @Column(name="\"VALUE\"")
    private String  value;

    // Owning side of Caparea.geocodes; the CAPAREAID foreign key is written from this field.
    @ManyToOne
    @JoinColumn(name="CAPAREAID")
    private Caparea caparea;

    public String getGeocodeid() {
        return geocodeid;
    }

    public void setGeocodeid(String geocodeid) {
        this.geocodeid = geocodeid;
    }

    public String getValuename() {
        return valuename;
    }

    public void setValuename(String valuename) {
        this.valuename = valuename;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Caparea getCaparea() {
        return caparea;
    }

    public void setCaparea(Caparea caparea) {
        this.caparea = caparea;
    }

    // Only the area's id is printed, which keeps Caparea.toString from looping when it prints its
    // geocodes.
    @Override
    public String toString() {
        return "Geocode [geocodeid=" + geocodeid + ", valuename=" + valuename + ", value=" + value
                + ", caparea=" + ((caparea != null) ? caparea.getCapareaid() : "null") + "]";
    }
}
