/*
 * Holds the key, type, result code, comments and last-change details of one review as plain
 * properties that all start null. Getters and setters pass the stored objects through without
 * copying them.
 */
package com.ibm.iss.asset.permitting.engine;

import java.sql.Timestamp;

/*
 * Represents the review of a permit application.
 */
public class Review {

	private String key;
	private String type;
	private String resultCode;
	private String comments;
	private String lastModifiedBy;
	/**
	 * A java.sql.Timestamp is mutable and is kept as given, so changing the passed object later
	 * also changes this review's value.
	 */
	private Timestamp lastModifiedAt;

	public Review() {
		super();
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public Timestamp getLastModifiedAt() {
		return lastModifiedAt;
	}

	public void setLastModifiedAt(Timestamp lastModifiedAt) {
		this.lastModifiedAt = lastModifiedAt;
	}
}
