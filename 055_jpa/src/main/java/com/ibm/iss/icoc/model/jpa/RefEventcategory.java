/*
 * Maps the REF_EVENTCATEGORY lookup table: an integer id, an event category label, an event group
 * string and two icon references held in icon and iconswf. Named queries look up rows by any
 * single column or list them all ordered by id. equals, hashCode and toString use all five fields,
 * so two instances with the same id but a different icon are unequal.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_EVENTCATEGORY")
@NamedQueries({
    // Each by-column query matches one value exactly and has no ORDER BY. Rows that share a value,
    // such as the same eventgroup, therefore come back in whatever order the database returns;
    // only getRefEventcategory fixes an order.
    @NamedQuery(name = "getRefEventcategoryByIconswf", query = "SELECT r FROM RefEventcategory r WHERE r.iconswf = :iconswf"),
    @NamedQuery(name = "getRefEventcategoryByIcon", query = "SELECT r FROM RefEventcategory r WHERE r.icon = :icon"),
    @NamedQuery(name = "getRefEventcategoryByEventgroup", query = "SELECT r FROM RefEventcategory r WHERE r.eventgroup = :eventgroup"),
    @NamedQuery(name = "getRefEventcategoryByEventcategory", query = "SELECT r FROM RefEventcategory r WHERE r.eventcategory = :eventcategory"),
    @NamedQuery(name = "getRefEventcategoryByEventcategoryid", query = "SELECT r FROM RefEventcategory r WHERE r.eventcategoryid = :eventcategoryid"),
    @NamedQuery(name = "getRefEventcategory", query = "SELECT r FROM RefEventcategory r ORDER BY r.eventcategoryid")})
public class RefEventcategory implements Serializable {

  private static final long serialVersionUID = 1L;
  // Primitive int key that defaults to 0 before it is set. It is application-assigned, because no
  // generator is declared.
  @Id
  private int eventcategoryid;
  private String eventcategory;
  private String eventgroup;
  private String icon;
  private String iconswf;

  public int getEventcategoryid() {
    return eventcategoryid;
  }

  public void setEventcategoryid(int eventcategoryid) {
    this.eventcategoryid = eventcategoryid;
  }

  public String getEventcategory() {
    return eventcategory;
  }

  public void setEventcategory(String eventcategory) {
    this.eventcategory = eventcategory;
  }

  public String getEventgroup() {
    return eventgroup;
  }

  public void setEventgroup(String eventgroup) {
    this.eventgroup = eventgroup;
  }

  public String getIcon() {
    return icon;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public String getIconswf() {
    return iconswf;
  }

  public void setIconswf(String iconswf) {
    this.iconswf = iconswf;
  }

  // The hash takes the fields in this order: eventcategory, id, eventgroup, icon, iconswf. With
  // all strings null and id 4, the steps give 31, then 31*31 + 4 = 965, then 965*31 = 29915,
  // 29915*31 = 927365 and 927365*31 = 28748315.
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result
        + ((eventcategory == null) ? 0 : eventcategory.hashCode());
    result = prime * result + eventcategoryid;
    result = prime * result
        + ((eventgroup == null) ? 0 : eventgroup.hashCode());
    result = prime * result
        + ((icon == null) ? 0 : icon.hashCode());
    result = prime * result
        + ((iconswf == null) ? 0 : iconswf.hashCode());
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
    RefEventcategory other = (RefEventcategory) obj;
    if (eventcategory == null) {
      if (other.eventcategory != null) {
        return false;
      }
    } else if (!eventcategory.equals(other.eventcategory)) {
      return false;
    }
    // The int id is compared with !=, because a primitive has no equals method; the string fields
    // around it use the null-safe pattern.
    if (eventcategoryid != other.eventcategoryid) {
      return false;
    }
    if (eventgroup == null) {
      if (other.eventgroup != null) {
        return false;
      }
    } else if (!eventgroup.equals(other.eventgroup)) {
      return false;
    }
    if (icon == null) {
      if (other.icon != null) {
        return false;
      }
    } else if (!icon.equals(other.icon)) {
      return false;
    }
    if (iconswf == null) {
      if (other.iconswf != null) {
        return false;
      }
    } else if (!iconswf.equals(other.iconswf)) {
      return false;
    }
    return true;
  }

  // Lists the id first, although equals and hashCode start from eventcategory; the order here
  // affects only the text.
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("RefEventcategory [eventcategoryid=");
    builder.append(eventcategoryid);
    builder.append(", eventcategory=");
    builder.append(eventcategory);
    builder.append(", eventgroup=");
    builder.append(eventgroup);
    builder.append(", icon=");
    builder.append(icon);
    builder.append(", iconswf=");
    builder.append(iconswf);
    builder.append("]");
    return builder.toString();
  }
}
