/*
 * Maps a polygon row that holds one string value and a link to the Caparea it belongs to, with
 * named queries that fetch polygons by id, by value, by owning area, or all at once. Equality and
 * hashing include the linked Caparea, so their results also depend on that class's own equals and
 * hashCode.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

@Entity
@NamedQueries({
    // Navigates the relation to filter on the linked area's capareaid, so callers bind the area's
    // id, not a Caparea object, to caparea_capareaid. A polygon with no linked area cannot satisfy
    // this comparison.
    @NamedQuery(name = "getPolygonByCaparea", query = "SELECT p FROM Polygon p WHERE p.caparea.capareaid = :caparea_capareaid"),
    @NamedQuery(name = "getPolygonByValue", query = "SELECT p FROM Polygon p WHERE p.value = :value"),
    @NamedQuery(name = "getPolygonByPolygonid", query = "SELECT p FROM Polygon p WHERE p.polygonid = :polygonid"),
    @NamedQuery(name = "getPolygon", query = "SELECT p FROM Polygon p")})
public class Polygon implements Serializable {

  private static final long serialVersionUID = 1L;
  // Application-assigned string key, since no generator is declared.
  @Id
  private String polygonid;
  private String value;
  // Many polygons can point at one Caparea, and the foreign key lives in this entity's CAPAREAID
  // column.
  @ManyToOne
  @JoinColumn(name = "CAPAREAID")
  private Caparea caparea;

  public String getPolygonid() {
    return polygonid;
  }

  public void setPolygonid(String polygonid) {
    this.polygonid = polygonid;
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
    result = prime * result
        + ((caparea == null) ? 0 : caparea.hashCode());
    result = prime * result
        + ((polygonid == null) ? 0 : polygonid.hashCode());
    result = prime * result
        + ((value == null) ? 0 : value.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    Polygon other = (Polygon) obj;
    if (caparea == null) {
      if (other.caparea != null) {
        return false;
      }
    } else if (!caparea.equals(other.caparea)) {
      return false;
    }
    if (polygonid == null) {
      if (other.polygonid != null) {
        return false;
      }
    } else if (!polygonid.equals(other.polygonid)) {
      return false;
    }
    if (value == null) {
      if (other.value != null) {
        return false;
      }
    } else if (!value.equals(other.value)) {
      return false;
    }
    return true;
  }
    

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("Polygon [polygonid=");
    builder.append(polygonid);
    builder.append(", value=");
    builder.append(value);
    builder.append(", caparea=");
    // Prints only the linked area's id rather than the whole Caparea, keeping the output to this
    // entity's own data; with no linked area it prints null.
    builder.append(caparea != null ? caparea.getCapareaid() : "null");
    builder.append("]");
    return builder.toString();
  }
}
