/*
 * Maps rows of the REF_SEVERITY table to an int severityid and three strings: icon, iconswf and
 * severity. Named JPQL queries find a row by any one of those columns or list all rows in id
 * order. equals and hashCode compare all four fields together, so they stay consistent for use in
 * hash-based collections.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_SEVERITY")
@NamedQueries( {
	// Each single-column lookup needs its matching named parameter bound before it runs.
	// getRefSeverity sorts by severityid in ascending order, so callers can rely on a stable
	// order.
	@NamedQuery(name = "getRefSeverityBySeverity", query = "SELECT r FROM RefSeverity r WHERE r.severity = :severity"),
	@NamedQuery(name = "getRefSeverityByIconswf", query = "SELECT r FROM RefSeverity r WHERE r.iconswf = :iconswf"),
	@NamedQuery(name = "getRefSeverityByIcon", query = "SELECT r FROM RefSeverity r WHERE r.icon = :icon"),
	@NamedQuery(name = "getRefSeverityBySeverityid", query = "SELECT r FROM RefSeverity r WHERE r.severityid = :severityid"),
	@NamedQuery(name = "getRefSeverity", query = "SELECT r FROM RefSeverity r ORDER BY r.severityid" ) })
public class RefSeverity implements Serializable {
	private static final long serialVersionUID = 1L;

	// With @Id on the field, the provider uses field access for every attribute, and the setters
	// are not called during loading. A fresh instance has severityid 0.
	@Id
	private int severityid;

	private String icon;

	private String iconswf;

	private String severity;

	public RefSeverity() {

		super();
	}

	public int getSeverityid() {

		return this.severityid;
	}

	public void setSeverityid(int severityid) {

		this.severityid = severityid;
	}

	public String getIcon() {

		return this.icon;
	}

	public void setIcon(String icon) {

		this.icon = icon;
	}

	public String getIconswf() {

		return this.iconswf;
	}

	public void setIconswf(String iconswf) {

		this.iconswf = iconswf;
	}

	public String getSeverity() {

		return this.severity;
	}

	public void setSeverity(String severity) {

		this.severity = severity;
	}

	@Override
	public int hashCode() {

		// Order of folding: icon, iconswf, severity, then the id. Example: all strings null and id
		// 1 give 31, 961, 29791, then 29791*31+1 = 923522.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.icon == null) ? 0 : this.icon.hashCode());
		result = prime * result + ((this.iconswf == null) ? 0 : this.iconswf.hashCode());
		result = prime * result + ((this.severity == null) ? 0 : this.severity.hashCode());
		result = prime * result + this.severityid;
		return result;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An instance of a subclass, or of any other class, is never equal to this one, even when
		// its fields match.
		if (getClass() != obj.getClass())
			return false;
		RefSeverity other = (RefSeverity) obj;
		if (this.icon == null) {
			if (other.icon != null)
				return false;
		} else if (!this.icon.equals(other.icon))
			return false;
		if (this.iconswf == null) {
			if (other.iconswf != null)
				return false;
		} else if (!this.iconswf.equals(other.iconswf))
			return false;
		if (this.severity == null) {
			if (other.severity != null)
				return false;
		} else if (!this.severity.equals(other.severity))
			return false;
		if (this.severityid != other.severityid)
			return false;
		return true;
	}

	@Override
	public String toString() {

		return "RefSeverity [severityid=" + this.severityid + ", icon=" + this.icon + ", iconswf=" + this.iconswf
				+ ", severity=" + this.severity + "]";
	}

}
