/*
 * Maps one row of the CAPAREA table to a JPA entity that sits under a Capinfo parent and is the
 * inverse side of three child lists: Circle, Geocode and Polygon rows. The named queries select
 * areas by one column each, or return all areas. hashCode, equals and toString go into the
 * children only as far as they need to. Circles and polygons count only by size, and Circle's own
 * methods reach back to the area, so the path from a circle to its area stops after one step.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

/**
 * Data model for table CAPAREA.
 *
 */
@Entity
@NamedQueries(
    {
        // Each query binds one named parameter under exactly the name after the colon. This one
        // reads through the capinfo relation on its key, so an area with no parent never matches.
        @NamedQuery( name="getCapareaByCapinfo", query="SELECT c FROM Caparea c WHERE c.capinfo.capinfoid = :capinfo_capinfoid" ),
        @NamedQuery( name="getCapareaByCeiling", query="SELECT c FROM Caparea c WHERE c.ceiling = :ceiling" ),
        @NamedQuery( name="getCapareaByAreadesc", query="SELECT c FROM Caparea c WHERE c.areadesc = :areadesc" ),
        @NamedQuery( name="getCapareaByAltitude", query="SELECT c FROM Caparea c WHERE c.altitude = :altitude" ),
        @NamedQuery( name="getCapareaByCapareaid", query="SELECT c FROM Caparea c WHERE c.capareaid = :capareaid" ),
        @NamedQuery( name="getCaparea", query="SELECT c FROM Caparea c" )
    }
    )
public class Caparea implements Serializable {
    private static final long serialVersionUID = 1L;

    // The key is a String with no generator, so the caller must assign capareaid before
    // persisting.
    @Id
    private String          capareaid;
    // Altitude and ceiling are held as text, so the altitude and ceiling queries match exact
    // strings, not numeric ranges.
    private String          altitude;
    private String          areadesc;
    private String          ceiling;
    
    // This is the owning side of the link: this field fills the CAPINFOID column, so setCapinfo
    // decides which parent is stored.
    @ManyToOne
    @JoinColumn(name="CAPINFOID")
    private Capinfo         capinfo;
    
    // This is the inverse side, mapped by Circle.caparea. Adding a circle here without calling its
    // setCaparea stores no link. The list stays null until it is set or loaded, and equals and
    // hashCode allow for that.
    @OneToMany(mappedBy="caparea")
    private List<Circle>    circles;
    
    @OneToMany(mappedBy="caparea")
    private List<Geocode>   geocodes;
    
    @OneToMany(mappedBy="caparea")
    private List<Polygon>   polygons;
    
    public String getCapareaid() {
        return capareaid;
    }

    public void setCapareaid(String capareaid) {
        this.capareaid = capareaid;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getAreadesc() {
        return areadesc;
    }

    public void setAreadesc(String areadesc) {
        this.areadesc = areadesc;
    }

    public String getCeiling() {
        return ceiling;
    }

    public void setCeiling(String ceiling) {
        this.ceiling = ceiling;
    }

    public Capinfo getCapinfo() {
        return capinfo;
    }

    public void setCapinfo(Capinfo capinfo) {
        this.capinfo = capinfo;
    }

    public List<Circle> getCircles() {
        return circles;
    }

    public void setCircles(List<Circle> circles) {
        this.circles = circles;
    }

    public List<Geocode> getGeocodes() {
        return geocodes;
    }

    public void setGeocodes(List<Geocode> geocodes) {
        this.geocodes = geocodes;
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public void setPolygons(List<Polygon> polygons) {
        this.polygons = polygons;
    }

    // Only the sizes of circles and polygons are used, because Circle.hashCode calls this method
    // through its caparea, so hashing each circle would recurse without end. Null fields count as
    // 0. Any setter, or a change in the number of children, moves the hash, so an area held in a
    // hash-based set must not be changed while it is there.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((altitude == null) ? 0 : altitude.hashCode());
        result = prime * result + ((areadesc == null) ? 0 : areadesc.hashCode());
        result = prime * result + ((capareaid == null) ? 0 : capareaid.hashCode());
        result = prime * result + ((capinfo == null) ? 0 : capinfo.hashCode());
        result = prime * result + ((ceiling == null) ? 0 : ceiling.hashCode());
        result = prime * result + ((circles == null) ? 0 : circles.size());
        result = prime * result + ((geocodes == null) ? 0 : geocodes.hashCode());
        result = prime * result + ((polygons == null) ? 0 : polygons.size());
        return result;
    }

    // Every field and child list must match, circles and polygons by count only since each refers
    // back to this area, so two copies of one row with different loaded
    // children are unequal. Because of the getClass test, a subclass instance never equals a
    // Caparea.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Caparea other = (Caparea) obj;
        if (altitude == null) {
            if (other.altitude != null)
                return false;
        } else if (!altitude.equals(other.altitude))
            return false;
        if (areadesc == null) {
            if (other.areadesc != null)
                return false;
        } else if (!areadesc.equals(other.areadesc))
            return false;
        if (capareaid == null) {
            if (other.capareaid != null)
                return false;
        } else if (!capareaid.equals(other.capareaid))
            return false;
        if (capinfo == null) {
            if (other.capinfo != null)
                return false;
        } else if (!capinfo.equals(other.capinfo))
            return false;
        if (ceiling == null) {
            if (other.ceiling != null)
                return false;
        } else if (!ceiling.equals(other.ceiling))
            return false;
        // Two null lists match, but a null list never matches a loaded one, even when the loaded
        // list is empty.
        if (circles == null) {
            if (other.circles != null)
                return false;
        } else if (other.circles == null || circles.size() != other.circles.size())
            return false;
        if (geocodes == null) {
            if (other.geocodes != null)
                return false;
        } else if (!geocodes.equals(other.geocodes))
            return false;
        if (polygons == null) {
            if (other.polygons != null)
                return false;
        } else if (other.polygons == null || polygons.size() != other.polygons.size())
            return false;
        return true;
    }

    // The parent is shown only by its id. Each circle prints through Circle.toString, which shows
    // this area only by id, so printing stops instead of looping.
    @Override
    public String toString() {
        return "Caparea [capareaid=" + capareaid + ", altitude=" + altitude + ", areadesc="
               + areadesc + ", ceiling=" + ceiling + ", capinfo=" 
               + ((capinfo != null) ? capinfo.getCapinfoid() : "null")
               + ", circles=" + circles+ ", geocodes=" + geocodes + ", polygons=" + polygons + "]";
    }
}
