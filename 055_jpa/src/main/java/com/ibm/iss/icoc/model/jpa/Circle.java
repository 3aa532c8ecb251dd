/*
 * Maps one row of the CIRCLE table to a JPA entity that belongs to a Caparea through the CAPAREAID
 * column, which Caparea's circles list is mapped by. The named queries find circles by area key,
 * by value, by id, or return all of them. equals, hashCode and toString all take the parent area
 * into account.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * Data model for table CIRCLE.
 *
 */
@Entity
@NamedQueries(
    {
        // The caller binds the area's key under caparea_capareaid. The query reads through the
        // relation, so a circle with no area never matches.
        @NamedQuery( name="getCircleByCaparea", query="SELECT c FROM Circle c WHERE c.caparea.capareaid = :caparea_capareaid" ),
        @NamedQuery( name="getCircleByValue", query="SELECT c FROM Circle c WHERE c.value = :value" ),
        @NamedQuery( name="getCircleByCircleid", query="SELECT c FROM Circle c WHERE c.circleid = :circleid" ),
        @NamedQuery( name="getCircle", query="SELECT c FROM Circle c" )
    }
    )
public class Circle implements Serializable {
    private static final long serialVersionUID = 1L;

    // The key is assigned by the caller, because there is no generator.
    @Id
    private String  circleid;
    private String  value;
    
    // This field, not Caparea.circles, writes CAPAREAID, so setCaparea is what actually links a
    // circle to its area.
    @ManyToOne
    @JoinColumn(name="CAPAREAID")
    private Caparea caparea;

    public String getCircleid() {
        return circleid;
    }

    public void setCircleid(String circleid) {
        this.circleid = circleid;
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

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The whole area's hash is folded in. This terminates because Caparea.hashCode counts its
        // circles instead of hashing them. A change to the area's fields or to its circle count
        // therefore changes this circle's hash too.
        result = prime * result + ((caparea == null) ? 0 : caparea.hashCode());
        result = prime * result + ((circleid == null) ? 0 : circleid.hashCode());
        result = prime * result + ((value == null) ? 0 : value.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Circle other = (Circle) obj;
        // Caparea.equals compares circle lists by size only, so this comparison never calls back
        // into Circle.equals.
        if (caparea == null) {
            if (other.caparea != null)
                return false;
        } else if (!caparea.equals(other.caparea))
            return false;
        if (circleid == null) {
            if (other.circleid != null)
                return false;
        } else if (!circleid.equals(other.circleid))
            return false;
        if (value == null) {
            if (other.value != null)
                return false;
        } else if (!value.equals(other.value))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // The area is shown only by its id, which keeps Caparea.toString from printing this circle
        // again.
        return "Circle [circleid=" + circleid + ", value=" + value + ", caparea=" 
                + ((caparea != null) ? caparea.getCapareaid() : "null")
                + "]";
    }    
}
