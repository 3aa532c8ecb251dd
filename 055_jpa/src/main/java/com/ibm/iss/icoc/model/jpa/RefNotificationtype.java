/*
 * Maps rows of the REF_NOTIFICATIONTYPE table to an int id and a notificationtype string. It
 * declares named JPQL queries that look up a row by text or by id, or return every row. equals and
 * hashCode both use the two fields, so the two methods stay consistent with each other.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_NOTIFICATIONTYPE")
@NamedQueries( {
	@NamedQuery(name = "getRefNotificationtypeByNotificationtype", query = "SELECT r FROM RefNotificationtype r WHERE r.notificationtype = :notificationtype"),
	@NamedQuery(name = "getRefNotificationtypeByNotificationtypeid", query = "SELECT r FROM RefNotificationtype r WHERE r.notificationtypeid = :notificationtypeid"),
	@NamedQuery(name = "getRefNotificationtype", query = "SELECT r FROM RefNotificationtype r" ) })
public class RefNotificationtype implements Serializable {
	private static final long serialVersionUID = 1L;

	// The field-level @Id selects field access for the whole entity. A new instance has id 0 until
	// setNotificationtypeid is called or the provider loads a row into it.
	@Id
	private int notificationtypeid;

	private String notificationtype;

	public RefNotificationtype() {

		super();
	}

	public int getNotificationtypeid() {

		return this.notificationtypeid;
	}

	public void setNotificationtypeid(int notificationtypeid) {

		this.notificationtypeid = notificationtypeid;
	}

	public String getNotificationtype() {

		return this.notificationtype;
	}

	public void setNotificationtype(String notificationtype) {

		this.notificationtype = notificationtype;
	}

	@Override
	public int hashCode() {

		// Example: a null notificationtype and id 1 give 31*1+0 = 31, then 31*31+1 = 962.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.notificationtype == null) ? 0 : this.notificationtype.hashCode());
		result = prime * result + this.notificationtypeid;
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
		RefNotificationtype other = (RefNotificationtype) obj;
		// A null notificationtype equals only another null one; this check avoids calling equals
		// on null.
		if (this.notificationtype == null) {
			if (other.notificationtype != null)
				return false;
		} else if (!this.notificationtype.equals(other.notificationtype))
			return false;
		if (this.notificationtypeid != other.notificationtypeid)
			return false;
		return true;
	}

	@Override
	public String toString() {

		return "RefNotificationtype [notificationtypeid=" + this.notificationtypeid + ", notificationtype="
				+ this.notificationtype + "]";
	}

}
