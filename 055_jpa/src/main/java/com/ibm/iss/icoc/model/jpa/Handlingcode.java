/*
 * Maps one row of the HANDLINGCODE table to a JPA entity linked to a parent Capalert through the
 * CAPALERTID column. The named queries select codes by alert key, by value, by id, or return them
 * all. equals and hashCode cover the id, the value and the parent alert.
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
 * Data model for table HANDLINGCODE
 *
 */
@Entity
@NamedQueries(
    {
        // The caller binds the alert's key under capalert_capalertid. The query navigates the
        // relation, so a code with no alert never matches.
        @NamedQuery( name="getHandlingcodeByCapalert", query="SELECT h FROM Handlingcode h WHERE h.capalert.capalertid = :capalert_capalertid" ),
        @NamedQuery( name="getHandlingcodeByValue", query="SELECT h FROM Handlingcode h WHERE h.value = :value" ),
        @NamedQuery( name="getHandlingcodeByHandlingcodeid", query="SELECT h FROM Handlingcode h WHERE h.handlingcodeid = :handlingcodeid" ),
        @NamedQuery( name="getHandlingcode", query="SELECT h FROM Handlingcode h" )
    }
    )
public class Handlingcode implements Serializable {
    private static final long serialVersionUID = 1L;

    // The key is a String with no generator, so it must be set before the code is persisted.
    @Id
    private String  handlingcodeid;
    private String  value;
    
    // This is the owning side of the link: setCapalert controls what is written to the CAPALERTID
    // column.
    @ManyToOne
    @JoinColumn(name="CAPALERTID")
    private Capalert capalert;

    public String getHandlingcodeid() {
        return handlingcodeid;
    }

    public void setHandlingcodeid(String handlingcodeid) {
        this.handlingcodeid = handlingcodeid;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Capalert getCapalert() {
        return capalert;
    }

    public void setCapalert(Capalert capalert) {
        this.capalert = capalert;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The parent enters through Capalert.hashCode, so this hash depends on how the alert
        // hashes itself. Changing any of the three fields moves the hash, so a code must not be
        // changed while held in a hash-based set.
        result = prime * result + ((capalert == null) ? 0 : capalert.hashCode());
        result = prime * result + ((handlingcodeid == null) ? 0 : handlingcodeid.hashCode());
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
        Handlingcode other = (Handlingcode) obj;
        // The parent is compared through Capalert.equals, not by its id, and a null alert matches
        // only another null alert.
        if (capalert == null) {
            if (other.capalert != null)
                return false;
        } else if (!capalert.equals(other.capalert))
            return false;
        if (handlingcodeid == null) {
            if (other.handlingcodeid != null)
                return false;
        } else if (!handlingcodeid.equals(other.handlingcodeid))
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
        // The alert is shown only by its id, so printing a code never calls Capalert.toString.
        return "Handlingcode [handlingcodeid=" + handlingcodeid + ", value=" + value + ", capalert="
               + ((capalert != null) ? capalert.getCapalertid() : "null")
               + "]";
    }
}
