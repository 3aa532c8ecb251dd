/*
 * Maps rows of the REF_URGENCY table to an int urgencyid and an urgency string, with named JPQL
 * queries that look up a row by text or by id, or list all rows in id order. equals and hashCode
 * use both fields.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_URGENCY")
@NamedQueries( {
	// Callers bind :urgency or :urgencyid. getRefUrgency takes no parameter and returns rows in
	// ascending urgencyid order.
	@NamedQuery(name = "getRefUrgencyByUrgency", query = "SELECT r FROM RefUrgency r WHERE r.urgency = :urgency"),
	@NamedQuery(name = "getRefUrgencyByUrgencyid", query = "SELECT r FROM RefUrgency r WHERE r.urgencyid = :urgencyid"),
	@NamedQuery(name = "getRefUrgency", query = "SELECT r FROM RefUrgency r ORDER BY r.urgencyid" ) })
public class RefUrgency implements Serializable {
	private static final long serialVersionUID = 1L;

	// The field-level @Id gives field access, so urgencyid is filled directly from the row and
	// defaults to 0 before that.
	@Id
	private int urgencyid;

	private String urgency;

	public RefUrgency() {

		super();
	}

	public int getUrgencyid() {

		return this.urgencyid;
	}

	public void setUrgencyid(int urgencyid) {

		this.urgencyid = urgencyid;
	}

	public String getUrgency() {

		return this.urgency;
	}

	public void setUrgency(String urgency) {

		this.urgency = urgency;
	}

	@Override
	public int hashCode() {

		// Example: urgency null and id 2 give 31, then 31*31+2 = 963.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.urgency == null) ? 0 : this.urgency.hashCode());
		result = prime * result + this.urgencyid;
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
		RefUrgency other = (RefUrgency) obj;
		if (this.urgency == null) {
			if (other.urgency != null)
				return false;
		} else if (!this.urgency.equals(other.urgency))
			return false;
		if (this.urgencyid != other.urgencyid)
			return false;
		return true;
	}

	@Override
	public String toString() {

		return "RefUrgency [urgencyid=" + this.urgencyid + ", urgency=" + this.urgency + "]";
	}

}
