/*
 * Three-part composite key for Dsadapterprops: adapter id, category and property name. Keys are
 * equal only when all three strings match, and the hash mixes the same three fields so equal keys
 * hash alike.
 */
package com.ibm.iss.iic.adapter.configuration.domain;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class DsadapterpropsPK implements Serializable {
  
	private String adapterid;
	private String category;
	private String name;
	private static final long serialVersionUID = 1L;
	
	public DsadapterpropsPK() {
		super();
	}
	
	public String getAdapterid() {
		return this.adapterid;
	}

	public void setAdapterid(String adapterid) {
		this.adapterid = adapterid;
	}

	public String getCategory() {
		return this.category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public boolean equals(Object other) {
		if (other == this) 
			return true;
		
		if (!(other instanceof DsadapterpropsPK))
			return false;
		
		DsadapterpropsPK otherPK = (DsadapterpropsPK) other;
		// Checks run adapter id, then category, then name, and the first mismatch ends the
		// comparison.
		if (this.adapterid.equals(otherPK.adapterid) && 
				this.category.equals(otherPK.category) &&
				this.name.equals(otherPK.name))
			return true;
			
		return false;
	}
	
	public int hashCode() {
		final int prime = 31;
		int result = 17;
		// Folding three fields from 17 gives 506447 + 961*h(adapterid) + 31*h(category) + h(name),
		// so swapping the category and name values changes the hash.
		result = prime * result + this.adapterid.hashCode();
		result = prime * result + this.category.hashCode();
		result = prime * result + this.name.hashCode();
		return result;
	}
}
