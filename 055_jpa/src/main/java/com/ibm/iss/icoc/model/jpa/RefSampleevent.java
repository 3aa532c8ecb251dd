/*
 * Maps rows of the REF_SAMPLEEVENTS table to an int sampleid and four strings: category, kpilink,
 * sampleevent and samplename. Named JPQL queries fetch rows by any single column, return every
 * row, or return the distinct category values on their own. equals and hashCode include all five
 * fields, so any difference in text makes two instances unequal. toString prints every field,
 * which is useful when logging query results.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "REF_SAMPLEEVENTS")
@NamedQueries( {
	// This query uses a constructor expression, so it returns plain String values rather than
	// entities. DISTINCT removes repeated categories, and the results are sorted alphabetically by
	// category. The remaining lookups return whole entities; each needs a bound parameter of the
	// same name, except getRefSampleevent, which has no ORDER BY.
	@NamedQuery(name = "getAllSampleEventCategories", query = "SELECT DISTINCT new java.lang.String(r.category) FROM RefSampleevent r ORDER BY r.category"),
	@NamedQuery(name = "getRefSampleeventBySamplename", query = "SELECT r FROM RefSampleevent r WHERE r.samplename = :samplename"),
	@NamedQuery(name = "getRefSampleeventBySampleevent", query = "SELECT r FROM RefSampleevent r WHERE r.sampleevent = :sampleevent"),
	@NamedQuery(name = "getRefSampleeventByKpilink", query = "SELECT r FROM RefSampleevent r WHERE r.kpilink = :kpilink"),
	@NamedQuery(name = "getRefSampleeventByCategory", query = "SELECT r FROM RefSampleevent r WHERE r.category = :category"),
	@NamedQuery(name = "getRefSampleeventBySampleid", query = "SELECT r FROM RefSampleevent r WHERE r.sampleid = :sampleid"),
	@NamedQuery(name = "getRefSampleevent", query = "SELECT r FROM RefSampleevent r" ) })
public class RefSampleevent implements Serializable {
	private static final long serialVersionUID = 1L;

	// Field placement of @Id makes persistence read and write these five fields directly. Column
	// names default to the field names, because no field carries @Column.
	@Id
	private int sampleid;

	private String category;

	private String kpilink;

	private String sampleevent;

	private String samplename;

	public RefSampleevent() {

		super();
	}

	public int getSampleid() {

		return this.sampleid;
	}

	public void setSampleid(int sampleid) {

		this.sampleid = sampleid;
	}

	public String getCategory() {

		return this.category;
	}

	public void setCategory(String category) {

		this.category = category;
	}

	public String getKpilink() {

		return this.kpilink;
	}

	public void setKpilink(String kpilink) {

		this.kpilink = kpilink;
	}

	public String getSampleevent() {

		return this.sampleevent;
	}

	public void setSampleevent(String sampleevent) {

		this.sampleevent = sampleevent;
	}

	public String getSamplename() {

		return this.samplename;
	}

	public void setSamplename(String samplename) {

		this.samplename = samplename;
	}

	@Override
	public int hashCode() {

		// The id is folded in between the strings, in the order category, kpilink, sampleevent,
		// sampleid, samplename. Example: all strings null and id 4 give 31, then 961, then 29791,
		// then 29791*31+4 = 923525, then 923525*31 = 28629275.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.category == null) ? 0 : this.category.hashCode());
		result = prime * result + ((this.kpilink == null) ? 0 : this.kpilink.hashCode());
		result = prime * result + ((this.sampleevent == null) ? 0 : this.sampleevent.hashCode());
		result = prime * result + this.sampleid;
		result = prime * result + ((this.samplename == null) ? 0 : this.samplename.hashCode());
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
		// The cast is safe here, because the getClass check above has already returned false for
		// any other type. The fields are then compared one by one, and the method returns false at
		// the first mismatch.
		RefSampleevent other = (RefSampleevent) obj;
		if (this.category == null) {
			if (other.category != null)
				return false;
		} else if (!this.category.equals(other.category))
			return false;
		if (this.kpilink == null) {
			if (other.kpilink != null)
				return false;
		} else if (!this.kpilink.equals(other.kpilink))
			return false;
		if (this.sampleevent == null) {
			if (other.sampleevent != null)
				return false;
		} else if (!this.sampleevent.equals(other.sampleevent))
			return false;
		if (this.sampleid != other.sampleid)
			return false;
		if (this.samplename == null) {
			if (other.samplename != null)
				return false;
		} else if (!this.samplename.equals(other.samplename))
			return false;
		return true;
	}

	@Override
	public String toString() {

		return "RefSampleevent [sampleid=" + this.sampleid + ", category=" + this.category + ", kpilink="
				+ this.kpilink + ", sampleevent=" + this.sampleevent + ", samplename=" + this.samplename + "]";
	}

}
