/*
 * Three-part composite key for the template entity, made of an adapter type, a property category
 * and a property name. Each field maps to an explicit column, and equality and hashing use all
 * three so the provider can look rows up by value.
 */
package com.ibm.iss.iic.adapter.configuration.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DsadaptertemplatedbPK implements Serializable {
  
	/**
	 * Explicit column names replace the default field-derived names, so the key is read from
	 * ADAPTER_TYPE, PROPERTY_CATEGORY and PROPERTY_NAME.
	 */
	@Column(name="ADAPTER_TYPE")
	private String adapterType;
	
	@Column(name="PROPERTY_CATEGORY")
	private String propertyCategory;
	
	@Column(name="PROPERTY_NAME")
	private String propertyName;
	
	private static final long serialVersionUID = 1L;
	
	public DsadaptertemplatedbPK() {
		super();
	}
	
	public String getAdapterType() {
		return this.adapterType;
	}

	public void setAdapterType(String adapterType) {
		this.adapterType = adapterType;
	}

	public String getPropertyCategory() {
		return this.propertyCategory;
	}

	public void setPropertyCategory(String propertyCategory) {
		this.propertyCategory = propertyCategory;
	}

	public String getPropertyName() {
		return this.propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	
	public boolean equals(Object other) {
		if (other == this) 
			return true;
		
		if (!(other instanceof DsadaptertemplatedbPK))
			return false;
		
		DsadaptertemplatedbPK otherPK = (DsadaptertemplatedbPK) other;
		if (this.adapterType.equals(otherPK.adapterType) && 
				this.propertyCategory.equals(otherPK.propertyCategory) &&
				this.propertyName.equals(otherPK.propertyName))
			return true;
			
		return false;
	}
	
	public int hashCode() {
		final int prime = 31;
		int result = 17;
		// Same fold as the other keys: 506447 + 961*h(adapterType) + 31*h(propertyCategory) +
		// h(propertyName).
		result = prime * result + this.adapterType.hashCode();
		result = prime * result + this.propertyCategory.hashCode();
		result = prime * result + this.propertyName.hashCode();
		return result;
	}
}
