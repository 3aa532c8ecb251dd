/*
 * Maps rows of the REF_MESSAGETYPE table to an int id and three strings: icon, iconswf and
 * messagetype. Named JPQL queries select rows by any one of those columns or list them all in id
 * order. equals and hashCode cover all four fields, so entities with the same id but different
 * text are not equal. toString prints every field, in the order they are declared.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_MESSAGETYPE")
@NamedQueries( {
	// Each lookup compares one column with a parameter of the same name, which callers must bind.
	// getRefMessagetype takes no parameter and sorts by messagetypeid in ascending order.
	@NamedQuery(name = "getRefMessagetypeByIconswf", query = "SELECT r FROM RefMessagetype r WHERE r.iconswf = :iconswf"),
	@NamedQuery(name = "getRefMessagetypeByIcon", query = "SELECT r FROM RefMessagetype r WHERE r.icon = :icon"),
	@NamedQuery(name = "getRefMessagetypeByMessagetype", query = "SELECT r FROM RefMessagetype r WHERE r.messagetype = :messagetype"),
	@NamedQuery(name = "getRefMessagetypeByMessagetypeid", query = "SELECT r FROM RefMessagetype r WHERE r.messagetypeid = :messagetypeid"),
	@NamedQuery(name = "getRefMessagetype", query = "SELECT r FROM RefMessagetype r ORDER BY r.messagetypeid" ) })
public class RefMessagetype implements Serializable {
	private static final long serialVersionUID = 1L;

	// Field-level @Id gives field access, so persistence bypasses the setters. Unmapped-looking
	// fields such as icon and iconswf still become columns under their own names, because they
	// carry no @Transient.
	@Id
	private int messagetypeid;

	private String icon;

	private String iconswf;

	private String messagetype;

	public RefMessagetype() {

		super();
	}

	public int getMessagetypeid() {

		return this.messagetypeid;
	}

	public void setMessagetypeid(int messagetypeid) {

		this.messagetypeid = messagetypeid;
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

	public String getMessagetype() {

		return this.messagetype;
	}

	public void setMessagetype(String messagetype) {

		this.messagetype = messagetype;
	}

	@Override
	public int hashCode() {

		// Fields are folded in a fixed order: icon, iconswf, messagetype, then the id. Example:
		// all strings null and id 2 give 31, then 961, then 29791, then 29791*31+2 = 923523.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.icon == null) ? 0 : this.icon.hashCode());
		result = prime * result + ((this.iconswf == null) ? 0 : this.iconswf.hashCode());
		result = prime * result + ((this.messagetype == null) ? 0 : this.messagetype.hashCode());
		result = prime * result + this.messagetypeid;
		return result;
	}

	@Override
	public boolean equals(Object obj) {

		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact runtime classes must match, so an instance of a subclass never equals a plain
		// RefMessagetype, even when every field is the same.
		if (getClass() != obj.getClass())
			return false;
		RefMessagetype other = (RefMessagetype) obj;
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
		if (this.messagetype == null) {
			if (other.messagetype != null)
				return false;
		} else if (!this.messagetype.equals(other.messagetype))
			return false;
		if (this.messagetypeid != other.messagetypeid)
			return false;
		return true;
	}

	@Override
	public String toString() {

		return "RefMessagetype [messagetypeid=" + this.messagetypeid + ", icon=" + this.icon + ", iconswf="
				+ this.iconswf + ", messagetype=" + this.messagetype + "]";
	}

}
