/*
 * Maps an application type row to a JPA entity with a uid key, a name, a description and a status,
 * linked many-to-many to application categories and to review types. The named queries find types
 * by field or by category uid, and the last one keeps only types with at least one review type.
 * This entity owns the category link through its join table, while the review-type link is owned
 * by the applicationTypes field of ReviewType. The nested comparator sorts by name through
 * compareTo.
 */
package com.ibm.iss.asset.permitting.jpa.entity;

import com.ibm.iss.asset.permitting.jpa.jsonSerializer.ReferencedApplicationCategorySerializer;
import com.ibm.iss.asset.permitting.jpa.jsonSerializer.ReferencedReviewTypeSerializer;
import com.ibm.iss.asset.permitting.jpa.listeners.ApplicationTypeListener;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * The persistent class for the APPLICATION_TYPE database table.
 * 
 */
@Entity
@Table(name = "APPLICATION_TYPE")
@NamedQueries({ 
  // JPA looks these queries up by their exact name strings; getApplicationTypeOrdered sorts by
  // uid, not by name as compareTo does.
  @NamedQuery(name = "getApplicationType", query = "SELECT a FROM ApplicationType a"),
  @NamedQuery(name = "getApplicationTypeOrdered", query = "SELECT a FROM ApplicationType a ORDER BY a.uid"),
  @NamedQuery(name = "getApplicationTypeByName", query = "SELECT a FROM ApplicationType a WHERE a.name = :name"),
  @NamedQuery(name = "getApplicationTypeByDescription", query = "SELECT a FROM ApplicationType a WHERE a.description = :description"), 
  @NamedQuery(name = "getApplicationTypeByStatus", query = "SELECT a FROM ApplicationType a WHERE a.status = :status"),
  @NamedQuery(name = "getApplicationTypeByApplicationCategoryUid", query = "SELECT a FROM ApplicationType a JOIN a.applicationCategories c WHERE c.uid = :uid"),
  @NamedQuery(name = "getApplicationTypesWithReviewTypesByApplicationCategoryUid", query = 
      "SELECT a FROM ApplicationType a JOIN a.applicationCategories c "
    + "WHERE c.uid = :uid "
    + "AND a.reviewTypes IS NOT EMPTY")
})
@EntityListeners({ ApplicationTypeListener.class })
public class ApplicationType implements Serializable {
  //----------------------------------------------------------- Constants
  public static final String    COPYRIGHT    = "Permitting_1.0\n\nLicensed Materials - Property of Example Corp.\n\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n"; //$NON-NLS-1$
  private static final long     serialVersionUID = 1L;
  
  //----------------------------------------------------------- ApplicationTypeOrderComparator
  public static class ApplicationTypeOrderComparator implements Comparator<ApplicationType> {
    /**
     * Delegates to compareTo, so it throws NullPointerException when either type or either name is
     * null.
     */
    @Override
    public int compare(ApplicationType object1, ApplicationType object2) {
      return object1.compareTo(object2);
    }
  }

  //----------------------------------------------------------- Persistent members
  @Id 
  private String              uid;
  private String              description;
  private String              name;
  private short               status;

  // Owning side: each join table row pairs APPLICATION_TYPE_UID with APPLICATION_CATEGORY_UID, and
  // only merge and refresh pass on to categories, while persist and remove do not.
  @ManyToMany(cascade = { CascadeType.MERGE, CascadeType.REFRESH })
  @JoinTable(name = "APPLICATION_CATEGORY_X_APPLICATION_TYPE", joinColumns = { @JoinColumn(name = "APPLICATION_TYPE_UID") }, inverseJoinColumns = { @JoinColumn(name = "APPLICATION_CATEGORY_UID") })
  private Set<ApplicationCategory> applicationCategories = new HashSet<ApplicationCategory>();

  // Inverse side, so JPA stores the link only from the ReviewType side, and adding a review type
  // here alone is not written to the database.
  @ManyToMany(mappedBy = "applicationTypes")
  private Set<ReviewType>     reviewTypes = new HashSet<ReviewType>();

  //----------------------------------------------------------- Getters and setters
  /**
   * @return the uid
   */
  public String getUid() {
    return this.uid;
  }

  /**
   * @param uid 
   *            the uid to set
   */
  public void setUid(String uid) {
    this.uid = uid;
  }

  /**
   * @return the description
   */
  public String getDescription() {
    return this.description;
  }

  /**
   * @param description 
   *            the description to set
   */
  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * @return the name
   */
  public String getName() {
    return this.name;
  }

  /**
   * @param name 
   *            the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * @return the status
   */
  public short getStatus() {
    return this.status;
  }

  /**
   * @param status 
   *            the status to set
   */
  public void setStatus(short status) {
    this.status = status;
  }

  /**
   * @return the applicationCategories
   */
  @JsonSerialize(using = ReferencedApplicationCategorySerializer.class, include=Inclusion.NON_NULL)
  public Set<ApplicationCategory> getApplicationCategories() {
    // Returns the field itself, so changing the returned set changes this entity; a null set is
    // left out of the JSON, and entries are written by the named serializer.
    return this.applicationCategories; 
  }
  
  /**
   * @param applicationCategories 
   *            the applicationCategories to set
   */
  public void setApplicationCategories(Set<ApplicationCategory> applicationCategories) {
    // Replaces the set reference; passing null makes the getter return null and drops the field
    // from JSON.
    this.applicationCategories = applicationCategories;
  }

  /**
   * @return the reviewTypes
   */
  @JsonSerialize(using = ReferencedReviewTypeSerializer.class, include = Inclusion.NON_NULL)
  public Set<ReviewType> getReviewTypes() {
    return reviewTypes;
  }

  /**
   * @param reviewTypes 
   *            the reviewTypes to set
   */
  public void setReviewTypes(Set<ReviewType> reviewTypes) {
    // Changing this set alters the Java object only, since ReviewType owns the mapping.
    this.reviewTypes = reviewTypes;
  }

  //----------------------------------------------------------- Other methods
  /**
   * Orders application types by name.
   */
  public int compareTo(ApplicationType object) {
    // String.compareTo is case-sensitive and compares UTF-16 units, so "Zoning" sorts before
    // "building" because 'Z' is 0x5A and 'b' is 0x62.
    return this.name.compareTo(object.name);
  }

}
