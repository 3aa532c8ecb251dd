/*
 * Maps each row of REF_EVENTTYPE to an entity keyed by an int, holding an event type with its
 * category, certainty, severity, urgency and message values and the icon and iconswf strings it
 * comes with. Each named query matches one field by equality, and getRefEventtype reads all rows
 * ordered by eventtypeid, so callers get a stable order. The class has no links to other entities
 * and no logic beyond getters and setters; each field maps to the column of its own name.
 */
package com.ibm.iss.icoc.model.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Reference row of REF_EVENTTYPE: an event type with the CAP values and icons it is shown with.
 */
@Entity
@Table(name = "REF_EVENTTYPE")
@NamedQueries( {
	// Because eventtypeid is the key, this query returns at most one row; every other lookup here
	// may return several, since nothing shown makes those columns unique.
	@NamedQuery( name="getRefEventtypeByEventtypeid", query="SELECT r FROM RefEventtype r WHERE r.eventtypeid = :eventtypeid" ),
	@NamedQuery( name="getRefEventtypeByCategory", query="SELECT r FROM RefEventtype r WHERE r.category = :category" ),
	@NamedQuery( name="getRefEventtypeByCertainty", query="SELECT r FROM RefEventtype r WHERE r.certainty = :certainty" ),
	@NamedQuery( name="getRefEventtypeByDescription", query="SELECT r FROM RefEventtype r WHERE r.description = :description" ),
	@NamedQuery( name="getRefEventtypeByEventtype", query="SELECT r FROM RefEventtype r WHERE r.eventtype = :eventtype" ),
	@NamedQuery( name="getRefEventtypeByHeadline", query="SELECT r FROM RefEventtype r WHERE r.headline = :headline" ),
	@NamedQuery( name="getRefEventtypeByIcon", query="SELECT r FROM RefEventtype r WHERE r.icon = :icon" ),
	@NamedQuery( name="getRefEventtypeByIconswf", query="SELECT r FROM RefEventtype r WHERE r.iconswf = :iconswf" ),
	@NamedQuery( name="getRefEventtypeByMessagescope", query="SELECT r FROM RefEventtype r WHERE r.messagescope = :messagescope" ),
	@NamedQuery( name="getRefEventtypeByMessagestatus", query="SELECT r FROM RefEventtype r WHERE r.messagestatus = :messagestatus" ),
	@NamedQuery( name="getRefEventtypeByMessagetype", query="SELECT r FROM RefEventtype r WHERE r.messagetype = :messagetype" ),
	@NamedQuery( name="getRefEventtypeByResourcebundle", query="SELECT r FROM RefEventtype r WHERE r.resourcebundle = :resourcebundle" ),
	@NamedQuery( name="getRefEventtypeByRestriction", query="SELECT r FROM RefEventtype r WHERE r.restriction = :restriction" ),
	@NamedQuery( name="getRefEventtypeBySeverity", query="SELECT r FROM RefEventtype r WHERE r.severity = :severity" ),
	@NamedQuery( name="getRefEventtypeByUrgency", query="SELECT r FROM RefEventtype r WHERE r.urgency = :urgency" ),
	@NamedQuery( name="getRefEventtypeByWeb", query="SELECT r FROM RefEventtype r WHERE r.web = :web" ),
	@NamedQuery( name="getRefEventtype", query="SELECT r FROM RefEventtype r ORDER BY r.eventtypeid" ) })
public class RefEventtype implements Serializable {
	// Fixed serial version; changing it breaks reading instances serialized with the old value.
	private static final long serialVersionUID = 1L;

	// The key is a primitive int, so a new instance has id 0 until it is set.
	@Id
	private int eventtypeid;

	// Category, certainty, severity and urgency are plain strings with no check against a set of
	// allowed values, so any text stored in the row comes back as is.
	private String category;

	private String certainty;

	private String description;

	private String eventtype;

	private String headline;

	// icon and iconswf are held and queried as independent strings; setting one does not change
	// the other.
	private String icon;

	private String iconswf;

	private String messagescope;

	private String messagestatus;

	private String messagetype;

	// resourcebundle is matched exactly by getRefEventtypeByResourcebundle, so case and
	// surrounding spaces count.
	private String resourcebundle;

	private String restriction;

	private String severity;

	private String urgency;

	private String web;

	public int getEventtypeid() {
	    return eventtypeid;
	}

	// Two instances left at the default key 0 share one primary key, so only one of them can be
	// persisted; set a distinct id before persist.
	public void setEventtypeid(int eventtypeid) {
	    this.eventtypeid = eventtypeid;
	}

	public String getCategory() {
	    return category;
	}

	public void setCategory(String category) {
	    this.category = category;
	}

	public String getCertainty() {
	    return certainty;
	}

	public void setCertainty(String certainty) {
	    this.certainty = certainty;
	}

	public String getDescription() {
	    return description;
	}

	public void setDescription(String description) {
	    this.description = description;
	}

	// eventtype is a column apart from the numeric key, so getRefEventtypeByEventtype and
	// getRefEventtypeByEventtypeid look up different fields.
	public String getEventtype() {
	    return eventtype;
	}

	public void setEventtype(String eventtype) {
	    this.eventtype = eventtype;
	}

	public String getHeadline() {
	    return headline;
	}

	public void setHeadline(String headline) {
	    this.headline = headline;
	}

	public String getIcon() {
	    return icon;
	}

	public void setIcon(String icon) {
	    this.icon = icon;
	}

	public String getIconswf() {
	    return iconswf;
	}

	public void setIconswf(String iconswf) {
	    this.iconswf = iconswf;
	}

	public String getMessagescope() {
	    return messagescope;
	}

	public void setMessagescope(String messagescope) {
	    this.messagescope = messagescope;
	}

	public String getMessagestatus() {
	    return messagestatus;
	}

	public void setMessagestatus(String messagestatus) {
	    this.messagestatus = messagestatus;
	}

	public String getMessagetype() {
	    return messagetype;
	}

	public void setMessagetype(String messagetype) {
	    this.messagetype = messagetype;
	}

	public String getResourcebundle() {
	    return resourcebundle;
	}

	public void setResourcebundle(String resourcebundle) {
	    this.resourcebundle = resourcebundle;
	}

	public String getRestriction() {
	    return restriction;
	}

	public void setRestriction(String restriction) {
	    this.restriction = restriction;
	}

	public String getSeverity() {
	    return severity;
	}

	public void setSeverity(String severity) {
	    this.severity = severity;
	}

	public String getUrgency() {
	    return urgency;
	}

	public void setUrgency(String urgency) {
	    this.urgency = urgency;
	}

	// web, like every text field here, is null when its column is null; the getter returns it with
	// no default.
	public String getWeb() {
	    return web;
	}

	public void setWeb(String web) {
	    this.web = web;
	}
}
