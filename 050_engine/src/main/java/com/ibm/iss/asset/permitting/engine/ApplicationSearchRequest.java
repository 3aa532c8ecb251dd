package com.ibm.iss.asset.permitting.engine;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/*
 * Encapsulates parameters that can be used to narrow down the search result for permit applications
 * 
 */
public class ApplicationSearchRequest {
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of IBM\n\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	/**
	 * These four start null; each is stored as given by its setter, with no check.
	 */
	private String applicationCategory = null;
	private String applicationType = null;
	private String reviewType = null;
	private String reviewResultCode = null;
	private Timestamp startDateTime;
	private Timestamp endDateTime;

	/**
	 * Each code field above has a separate *Name field. Setting one never changes the other, so
	 * callers keep each pair in step themselves.
	 */
	private String applicationCategoryName;
	private String applicationTypeName;
	private String reviewTypeName;
	private String reviewResultCodeName;

	// No Start Date will be set to this value
	private static final String EARLIEST_START_DATE = "1/1/0001 12:00:00 AM";

	// No End Date will be set to this value.
	private static final String LATEST_END_DATE   = "12/31/2099 12:00:00 AM";

	private static final String START_DATE_PATTERN = "MM/dd/yyyy HH:mm:ss aaa";
	/**
	 * One formatter is shared by every instance. It parses in the JVM default time zone, so the
	 * instants of the default bounds depend on that setting.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat(START_DATE_PATTERN);
	
	// Offset in seconds used for the fallback end date when LATEST_END_DATE cannot be parsed;
	// multiplied by 1000 in long arithmetic
	private static final int ONE_HUNDRED_YEARS_IN_SECS = 3153600;

	/**
	 * Constructor
	 * 
	 * Sets the default values for the startDate and endDate based on the constants declared above.
	 */
	public ApplicationSearchRequest() {
		super();

		// If either parse throws, both bounds take their fallbacks together, so a parsed start is
		// never paired with a fallback end.
		try {
			synchronized (sdf) {
				startDateTime = new Timestamp(sdf.parse(EARLIEST_START_DATE).getTime());
				endDateTime   = new Timestamp(sdf.parse(LATEST_END_DATE).getTime());
			}
		} catch (Exception ex) {
			// The fallback start is the Unix epoch, far later than the EARLIEST_START_DATE bound.
			startDateTime = new Timestamp(0);
			// The fallback end is computed from the clock at construction, so it differs between
			// instances.
			endDateTime   = new Timestamp(System.currentTimeMillis() + ONE_HUNDRED_YEARS_IN_SECS * 1000L);
		}
		
	}

	public String getApplicationCategory() {
		return this.applicationCategory;
	}

	public void setApplicationCategory(String category) {
		this.applicationCategory = category;
	}

	public String getApplicationType() {
		return this.applicationType;
	}

	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}

	public String getReviewType() {
		return this.reviewType;
	}

	public void setReviewType(String reviewType) {
		this.reviewType = reviewType;
	}

	public String getReviewResultCode() {
		return this.reviewResultCode;
	}

	public void setReviewResultCode(String reviewResultCode) {
		this.reviewResultCode = reviewResultCode;
	}

	public Timestamp getStartDateTime() {
		return this.startDateTime;
	}

	/**
	 * Verifies that the startDate is not null and otherwise sets it to EARLIEST_START_DATE
	 * 
	 * @param startDateTime
	 */
	public void setStartDateTime(Timestamp startDateTime) {
		// Null never reaches the field. It is replaced by the EARLIEST_START_DATE bound, so
		// getStartDateTime never returns null.
		if (startDateTime != null) {
			// Keeps the caller's Timestamp itself. Timestamp is mutable, so later changes to it
			// show here.
			this.startDateTime = startDateTime;
		} else {
			try {
				synchronized (sdf) {
					this.startDateTime = new Timestamp(sdf.parse(EARLIEST_START_DATE).getTime());
				}
			} catch (Exception ex) {
				this.startDateTime = new Timestamp(0);
			}
		}
	}

	public Timestamp getEndDateTime() {
		return this.endDateTime;
	}

	/**
	 * Verifies that the endDate is not null and otherwise sets it to LATEST_END_DATE
	 * 
	 * @param endDateTime
	 */
	public void setEndDateTime(Timestamp endDateTime) {
		// As for the start, null is replaced by the LATEST_END_DATE bound, and getEndDateTime
		// never returns null.
		if (endDateTime != null) {
			this.endDateTime = endDateTime;
		} else {
			try {
				synchronized (sdf) {
					this.endDateTime = new Timestamp(sdf.parse(LATEST_END_DATE).getTime());
				}
			} catch (Exception ex) {
				this.endDateTime = new Timestamp(System.currentTimeMillis() + ONE_HUNDRED_YEARS_IN_SECS * 1000L);
			}
		}
	}

	public String getApplicationTypeName() {
		return applicationTypeName;
	}

	public void setApplicationTypeName(String applicationTypeName) {
		this.applicationTypeName = applicationTypeName;
	}

	public String getReviewTypeName() {
		return reviewTypeName;
	}

	public void setReviewTypeName(String reviewTypeName) {
		this.reviewTypeName = reviewTypeName;
	}

	public String getReviewResultCodeName() {
		return reviewResultCodeName;
	}

	public void setReviewResultCodeName(String reviewResultCodeName) {
		this.reviewResultCodeName = reviewResultCodeName;
	}

	public String getApplicationCategoryName() {
		return applicationCategoryName;
	}

	public void setApplicationCategoryName(String applicationCategoryName) {
		this.applicationCategoryName = applicationCategoryName;
	}
}
