/*
 * Holds one permit application as plain properties, with no checks: text fields, three
 * java.sql.Timestamp values, a geometry kind, one Review, lists of Area, bookmark strings and
 * nested applications, and a string map of further attributes. Every field starts null except
 * extendedAttributes, which starts as an empty HashMap. Getters return the stored objects and
 * setters keep the references they are given, so a list, map or timestamp that the caller changes
 * also changes this application.
 */
package com.ibm.iss.asset.permitting.engine;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Represents a permit application: what a search returns and what the location, bookmark and
 * review updates carry.
 */
public class Application {

	/**
	 * The kind of geometry the areas of an application describe.
	 */
	public static enum GEOMETRY_TYPES {
		POLYGON, LINE, POINT, UNKNOWN
	}

	private String key;
	private String name;
	private String status;
	private String processingState;
	private String comments;
	private String applicationCategory;
	private String applicationType;
	private String lastModifiedBy;
	private Timestamp startDateTime;
	private Timestamp endDateTime;
	private Timestamp lastModifiedAt;
	/**
	 * Null until set, which is a different state from the UNKNOWN constant, so code that switches
	 * on it has to check for null first.
	 */
	private GEOMETRY_TYPES geometryType;
	private Review review;
	private List<Area> areas;
	private List<String> bookmarks;
	/**
	 * Each entry is a full Application with its own areas, review and related list, so the
	 * structure can nest to any depth.
	 */
	private List<Application> relatedApplications;
	/**
	 * This is the only field with a starting value, so a new application's getExtendedAttributes
	 * returns an empty map that can be filled directly.
	 */
	private Map<String, String> extendedAttributes = new HashMap<String, String>();

	public Application() {
		super();
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProcessingState() {
		return processingState;
	}

	public void setProcessingState(String processingState) {
		this.processingState = processingState;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getApplicationCategory() {
		return applicationCategory;
	}

	public void setApplicationCategory(String applicationCategory) {
		this.applicationCategory = applicationCategory;
	}

	public String getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public Timestamp getStartDateTime() {
		return startDateTime;
	}

	public void setStartDateTime(Timestamp startDateTime) {
		this.startDateTime = startDateTime;
	}

	public Timestamp getEndDateTime() {
		return endDateTime;
	}

	public void setEndDateTime(Timestamp endDateTime) {
		this.endDateTime = endDateTime;
	}

	public Timestamp getLastModifiedAt() {
		return lastModifiedAt;
	}

	public void setLastModifiedAt(Timestamp lastModifiedAt) {
		this.lastModifiedAt = lastModifiedAt;
	}

	public GEOMETRY_TYPES getGeometryType() {
		return geometryType;
	}

	public void setGeometryType(GEOMETRY_TYPES geometryType) {
		this.geometryType = geometryType;
	}

	public Review getReview() {
		return review;
	}

	public void setReview(Review review) {
		this.review = review;
	}

	public List<Area> getAreas() {
		return areas;
	}

	public void setAreas(List<Area> areas) {
		this.areas = areas;
	}

	public List<String> getBookmarks() {
		return bookmarks;
	}

	public void setBookmarks(List<String> bookmarks) {
		this.bookmarks = bookmarks;
	}

	/**
	 * Appends one bookmark, starting the list when there is none.
	 */
	public void addBookmark(String bookmark) {
		// Creating the list here lets a new application take bookmarks without a call to
		// setBookmarks. A list passed to setBookmarks is appended to in place, so an unmodifiable
		// one throws UnsupportedOperationException.
		if (bookmarks == null) {
			bookmarks = new ArrayList<String>();
		}
		bookmarks.add(bookmark);
	}

	public List<Application> getRelatedApplications() {
		return relatedApplications;
	}

	public void setRelatedApplications(List<Application> relatedApplications) {
		this.relatedApplications = relatedApplications;
	}

	public Map<String, String> getExtendedAttributes() {
		return extendedAttributes;
	}

	/**
	 * Null is accepted and replaces the starting map, after which getExtendedAttributes returns
	 * null.
	 */
	public void setExtendedAttributes(Map<String, String> extendedAttributes) {
		this.extendedAttributes = extendedAttributes;
	}
}
