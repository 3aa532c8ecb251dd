/*
 * Maps the REF_HANDLINGCODE lookup table, which holds an integer id, a handling code label and two
 * icon references. Named queries fetch a row by any one column or list all rows in id order. Only
 * getters and setters are defined, so equals and hashCode fall back to Object identity. Two
 * instances loaded in different persistence contexts with the same id therefore compare unequal.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_HANDLINGCODE")
@NamedQueries({
    @NamedQuery(name = "getRefHandlingcodeByIconswf", query = "SELECT r FROM RefHandlingcode r WHERE r.iconswf = :iconswf"),
    @NamedQuery(name = "getRefHandlingcodeByIcon", query = "SELECT r FROM RefHandlingcode r WHERE r.icon = :icon"),
    @NamedQuery(name = "getRefHandlingcodeByHandlingcode", query = "SELECT r FROM RefHandlingcode r WHERE r.handlingcode = :handlingcode"),
    @NamedQuery(name = "getRefHandlingcodeByHandlingcodeid", query = "SELECT r FROM RefHandlingcode r WHERE r.handlingcodeid = :handlingcodeid"),
    @NamedQuery(name = "getRefHandlingcode", query = "SELECT r FROM RefHandlingcode r ORDER BY r.handlingcodeid")})
public class RefHandlingcode implements Serializable {

  private static final long serialVersionUID = 1L;
  // Primitive int key, 0 until it is assigned; no generator is declared.
  @Id
  private int handlingcodeid;
  private String handlingcode;
  private String icon;
  private String iconswf;

  public int getHandlingcodeid() {
    return handlingcodeid;
  }

  public void setHandlingcodeid(int handlingcodeid) {
    this.handlingcodeid = handlingcodeid;
  }

  public String getHandlingcode() {
    return handlingcode;
  }

  public void setHandlingcode(String handlingcode) {
    this.handlingcode = handlingcode;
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
}
