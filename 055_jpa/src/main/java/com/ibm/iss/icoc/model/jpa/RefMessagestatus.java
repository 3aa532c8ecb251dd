/*
 * Maps rows of the REF_MESSAGESTATUS table to an int id and a status string, and declares three
 * named JPQL queries: lookup by status text, lookup by id, and a full list. Equality and hashing
 * use both fields, so two instances match only when the id and the text both agree.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_MESSAGESTATUS")
@NamedQueries( {
	// Callers must bind the :messagestatus parameter before running this query;
	// getRefMessagestatus below needs no parameter and returns rows sorted by messagestatusid in
	// ascending order.
	@NamedQuery(name = "getRefMessagestatusByMessagestatus", query = "SELECT r FROM RefMessagestatus r WHERE r.messagestatus = :messagestatus"),
	@NamedQuery(name = "getRefMessagestatusByMessagestatusid", query = "SELECT r FROM RefMessagestatus r WHERE r.messagestatusid = :messagestatusid"),
	@NamedQuery(name = "getRefMessagestatus", query = "SELECT r FROM RefMessagestatus r ORDER BY r.messagestatusid" ) })
public class RefMessagestatus implements Serializable {
	private static final long serialVersionUID = 1L;

	// Because @Id sits on a field, the provider uses field access and reads and writes these
	// fields directly instead of calling the setters; an id that was never set stays 0.
	@Id
	private int messagestatusid;

	private String messagestatus;

	public RefMessagestatus() {

		super();
	}

	public int getMessagestatusid() {

		return this.messagestatusid;
	}

	public void setMessagestatusid(int messagestatusid) {

		this.messagestatusid = messagestatusid;
	}

	public String getMessagestatus() {

		return this.messagestatus;
	}

	public void setMessagestatus(String messagestatus) {

		this.messagestatus = messagestatus;
	}

	@Override
	public int hashCode() {

		// Example: id 3 with a null status gives 31*1+0 = 31, then 31*31+3 = 964.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.messagestatus == null) ? 0 : this.messagestatus.hashCode());
		result = prime * result + this.messagestatusid;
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
		RefMessagestatus other = (RefMessagestatus) obj;
		if (this.messagestatus == null) {
			if (other.messagestatus != null)
				return false;
		} else if (!this.messagestatus.equals(other.messagestatus))
			return false;
		if (this.messagestatusid != other.messagestatusid)
			return false;
		return true;
	}

	@Override
	public String toString() {

		return "RefMessagestatus [messagestatusid=" + this.messagestatusid + ", messagestatus=" + this.messagestatus
				+ "]";
	}

}
