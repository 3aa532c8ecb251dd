/*
 * Maps rows of the REF_RESPONSETYPE table to an int id and a responsetype string. Three named JPQL
 * queries look up a row by text or by id, or list all rows in id order. equals and hashCode cover
 * both fields.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_RESPONSETYPE")
@NamedQueries( {
	// Callers bind :responsetype for the text lookup or :responsetypeid for the id lookup.
	// getRefResponsetype needs no parameter and sorts by id in ascending order.
	@NamedQuery(name = "getRefResponsetypeByResponsetype", query = "SELECT r FROM RefResponsetype r WHERE r.responsetype = :responsetype"),
	@NamedQuery(name = "getRefResponsetypeByResponsetypeid", query = "SELECT r FROM RefResponsetype r WHERE r.responsetypeid = :responsetypeid"),
	@NamedQuery(name = "getRefResponsetype", query = "SELECT r FROM RefResponsetype r ORDER BY r.responsetypeid" ) })
public class RefResponsetype implements Serializable {
	private static final long serialVersionUID = 1L;

	// @Id on the field gives field access, so the provider sets responsetypeid directly. The int
	// id defaults to 0 until it is assigned.
	@Id
	private int responsetypeid;

	private String responsetype;

	public RefResponsetype() {

		super();
	}

	public int getResponsetypeid() {

		return this.responsetypeid;
	}

	public void setResponsetypeid(int responsetypeid) {

		this.responsetypeid = responsetypeid;
	}

	public String getResponsetype() {

		return this.responsetype;
	}

	public void setResponsetype(String responsetype) {

		this.responsetype = responsetype;
	}

	@Override
	public int hashCode() {

		// Example: responsetype null and id 7 give 31, then 31*31+7 = 968.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.responsetype == null) ? 0 : this.responsetype.hashCode());
		result = prime * result + this.responsetypeid;
		return result;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing with getClass() means only objects whose runtime class is exactly
		// RefResponsetype can be equal.
		if (getClass() != obj.getClass())
			return false;
		RefResponsetype other = (RefResponsetype) obj;
		if (this.responsetype == null) {
			if (other.responsetype != null)
				return false;
		} else if (!this.responsetype.equals(other.responsetype))
			return false;
		if (this.responsetypeid != other.responsetypeid)
			return false;
		return true;
	}

	@Override
	public String toString() {

		return "RefResponsetype [responsetypeid=" + this.responsetypeid + ", responsetype=" + this.responsetype + "]";
	}

}
