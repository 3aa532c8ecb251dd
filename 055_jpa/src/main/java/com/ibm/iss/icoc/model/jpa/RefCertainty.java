/*
 * Maps the REF_CERTAINTY lookup table, which pairs one integer id with one certainty label. Named
 * queries find a row by label or by id, or list all rows in id order. equals and hashCode cover
 * both fields, and toString prints them with the id first.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_CERTAINTY")
@NamedQueries({
    @NamedQuery(name = "getRefCertaintyByCertainty", query = "SELECT r FROM RefCertainty r WHERE r.certainty = :certainty"),
    @NamedQuery(name = "getRefCertaintyByCertaintyid", query = "SELECT r FROM RefCertainty r WHERE r.certaintyid = :certaintyid"),
    @NamedQuery(name = "getRefCertainty", query = "SELECT r FROM RefCertainty r ORDER BY r.certaintyid")})
public class RefCertainty implements Serializable {

  private static final long serialVersionUID = 1L;
  // Primitive int key, so an instance whose id has not been set holds 0 rather than null. No
  // generator is declared.
  @Id
  private int certaintyid;
  private String certainty;

  public int getCertaintyid() {
    return certaintyid;
  }

  public void setCertaintyid(int certaintyid) {
    this.certaintyid = certaintyid;
  }

  public String getCertainty() {
    return certainty;
  }

  public void setCertainty(String certainty) {
    this.certainty = certainty;
  }

  // Example: with certainty null and certaintyid 2, the first step gives 31*1 + 0 = 31 and the
  // second gives 31*31 + 2 = 963. A non-null label adds 31 times its String hash before the id is
  // added.
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    result = prime * result
        + ((certainty == null) ? 0 : certainty.hashCode());
    result = prime * result + certaintyid;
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
    RefCertainty other = (RefCertainty) obj;
    if (certainty == null) {
      if (other.certainty != null) {
        return false;
      }
    } else if (!certainty.equals(other.certainty)) {
      return false;
    }
    if (certaintyid != other.certaintyid) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("RefCertainty [certaintyid=");
    builder.append(certaintyid);
    builder.append(", certainty=");
    builder.append(certainty);
    builder.append("]");
    return builder.toString();
  }
}
