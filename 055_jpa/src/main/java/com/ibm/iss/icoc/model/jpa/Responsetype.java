/*
 * Maps a response type row with a String id and a value, and links each row to one Capinfo through
 * the CAPINFOID foreign key. Named JPQL queries find rows by the linked Capinfo's id, by value or
 * by id, or list them all. The entity has no @Table annotation, so it uses the default table name
 * derived from the entity name. equals and hashCode include the linked Capinfo, so their results
 * depend on Capinfo's own equals and hashCode.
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
@NamedQueries( { @NamedQuery(name = "getResponsetypeByCapinfo", query = "SELECT r FROM Responsetype r WHERE r.capinfo.capinfoid = :capinfo_capinfoid"),
	@NamedQuery(name = "getResponsetypeByValue", query = "SELECT r FROM Responsetype r WHERE r.value = :value"),
	@NamedQuery(name = "getResponsetypeByResponsetypeid", query = "SELECT r FROM Responsetype r WHERE r.responsetypeid = :responsetypeid"),
	@NamedQuery(name = "getResponsetype", query = "SELECT r FROM Responsetype r" ) })
public class Responsetype implements Serializable {
	private static final long serialVersionUID = 1L;

	// The id is a String here, unlike the int ids of the REF_ entities. A new instance therefore
	// has a null id until one is set.
	@Id
	private String responsetypeid;

	private String value;

	// Many rows of this entity may point to the same Capinfo; the relation is stored in the
	// CAPINFOID column of this entity's table.
	@ManyToOne
	@JoinColumn(name = "CAPINFOID")
	private Capinfo capinfo;

	public Responsetype() {

		super();
	}

	public String getResponsetypeid() {

		return this.responsetypeid;
	}

	public void setResponsetypeid(String responsetypeid) {

		this.responsetypeid = responsetypeid;
	}

	public String getValue() {

		return this.value;
	}

	public void setValue(String value) {

		this.value = value;
	}

	public Capinfo getCapinfo() {

		return this.capinfo;
	}

	public void setCapinfo(Capinfo capinfo) {

		this.capinfo = capinfo;
	}

	@Override
	public int hashCode() {

		final int prime = 31;
		int result = 1;
		// A null capinfo, id or value each adds 0 in place of a hash. Example: all three null give
		// 31, then 961, then 29791.
		result = prime * result + ((this.capinfo == null) ? 0 : this.capinfo.hashCode());
		result = prime * result + ((this.responsetypeid == null) ? 0 : this.responsetypeid.hashCode());
		result = prime * result + ((this.value == null) ? 0 : this.value.hashCode());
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
		Responsetype other = (Responsetype) obj;
		// Comparing capinfo calls Capinfo.equals, so two response types are equal only if their
		// linked Capinfo objects are equal by that method.
		if (this.capinfo == null) {
			if (other.capinfo != null)
				return false;
		} else if (!this.capinfo.equals(other.capinfo))
			return false;
		if (this.responsetypeid == null) {
			if (other.responsetypeid != null)
				return false;
		} else if (!this.responsetypeid.equals(other.responsetypeid))
			return false;
		if (this.value == null) {
			if (other.value != null)
				return false;
		} else if (!this.value.equals(other.value))
			return false;
		return true;
	}

	@Override
	public String toString() {

		// Only the linked Capinfo's id is printed, not the whole object; when capinfo is null, the
		// literal text null is printed instead.
		return "Responsetype [responsetypeid=" + this.responsetypeid + ", value=" + this.value + ", capinfo="
				+ ((this.capinfo != null) ? this.capinfo.getCapinfoid() : "null") + "]";
	}

}
