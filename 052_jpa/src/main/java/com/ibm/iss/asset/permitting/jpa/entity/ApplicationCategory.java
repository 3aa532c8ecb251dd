/*
 * Maps one row of the APPLICATION_CATEGORY table to a persistent object, with named queries that
 * load all categories, all of them in uid order, or those matching a name, description or status.
 * Its uid comes from a database sequence, and its link to application types is owned by the
 * ApplicationType side. A nested comparator sorts categories by name through compareTo, and the
 * type set is written to JSON by a dedicated serializer.
 */
package com.ibm.iss.asset.permitting.jpa.entity;

import com.ibm.iss.asset.permitting.jpa.jsonSerializer.ReferencedApplicationTypeSerializer;
import com.ibm.iss.asset.permitting.jpa.listeners.ApplicationCategoryListener;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Entity bean for APPLICATION_CATEGORY entity
 *
 */
@Entity
@NamedQueries({
	// Callers look these queries up by their string names, so renaming one means changing each
	// caller's string too, and the compiler will not catch a mismatch.
	@NamedQuery(name="getApplicationCategory", query="SELECT a FROM ApplicationCategory a"),
	@NamedQuery(name="getApplicationCategoryOrdered", query="SELECT a FROM ApplicationCategory a ORDER BY a.uid"),
	@NamedQuery(name="getApplicationCategoryByName", query="SELECT a FROM ApplicationCategory a WHERE a.name = :name"),
	@NamedQuery(name="getApplicationCategoryByDescription", query="SELECT a FROM ApplicationCategory a WHERE a.description = :description"),
	@NamedQuery(name="getApplicationCategoryByStatus", query="SELECT a FROM ApplicationCategory a WHERE a.status = :status")
})
@Table(name="APPLICATION_CATEGORY")
@EntityListeners(value={ApplicationCategoryListener.class})
public class ApplicationCategory implements Serializable {
	
	public static final String COPYRIGHT = 
			"Permitting_1.0\n\n" +
					"Licensed Materials - Property of Example Vendor\n\n\n" +
					"(C) Copyright Example Vendor 2012 All Rights Reserved\n\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with\n" +
					"Example Vendor.\n\n";



	// Ids are drawn from the PO_SEQ sequence, so a new instance has uid 0 until the provider
	// assigns one when it is persisted.
	@SequenceGenerator(name="APPLICATION_CATEGORY_UID_GENERATOR", sequenceName="PO_SEQ")
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="APPLICATION_CATEGORY_UID_GENERATOR")
	@Id
	private int uid;

	// Fields without a Column annotation map, by JPA default, to a column with the field's own
	// name.
	private String description;

	@Column(name="IMPL_CLASS_NAME")
	private String implClassName;

	@Column(name="EXTERNAL_NAME")
	private String externalName;

	private String name;

	// getApplicationCategoryByStatus matches this value exactly, and this class gives its numbers
	// no fixed meaning.
	private short status;

	//bi-directional many-to-many association to ApplicationType
	@ManyToMany(mappedBy="applicationCategories")
	private Set<ApplicationType> applicationTypes = new HashSet<ApplicationType>();

	private static final long serialVersionUID = 1L;

	public ApplicationCategory() {
	}

	public int getUid() {
		return this.uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getImplClassName() {
		return this.implClassName;
	}

	public void setImplClassName(String implClassName) {
		this.implClassName = implClassName;
	}

	public String getExternalName() {
		return this.externalName;
	}

	public void setExternalName(String externalName) {
		this.externalName = externalName;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public short getStatus() {
		return this.status;
	}

	public void setStatus(short status) {
		this.status = status;
	}
	
	static public class ApplicationCategoryOrderComparator implements Comparator<ApplicationCategory>{

		public ApplicationCategoryOrderComparator() {
			super();
		}

		/**
		 * Sorts by name, unlike getApplicationCategoryOrdered, which sorts by uid. A null name on
		 * either category throws NullPointerException.
		 */
		public int compare(ApplicationCategory o1, ApplicationCategory o2) {
			return o1.compareTo(o2);
		}
	}

	/**
	 * Returns the set of {@link ApplicationType} for the category
	 * 
	 * @return set of {@link ApplicationType}
	 */
	@JsonSerialize(using=ReferencedApplicationTypeSerializer.class, include=JsonSerialize.Inclusion.NON_NULL)
	public Set<ApplicationType> getApplicationTypes() {
		// Returns the live set rather than a copy, so a caller's edits change this entity's
		// collection directly.
		return this.applicationTypes;
	}

	// The association is mapped by ApplicationType, so only changes made on that side are written
	// to the join table. Replacing or editing this set alone is not persisted.
	public void setApplicationTypes(Set<ApplicationType> applicationTypes) {
		this.applicationTypes = applicationTypes;
	}

	// Uses case-sensitive String ordering, so "Zoning" sorts before "building" because 'Z' (90) is
	// below 'b' (98).
	public int compareTo(ApplicationCategory category) {
		return getName().compareTo(category.getName());
	}
	

}
