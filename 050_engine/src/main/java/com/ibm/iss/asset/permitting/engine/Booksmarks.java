/*
 * Pairs an application category number and an application type with a bookmarks string. It is a
 * plain value object, built either empty or from all three values.
 */
package com.ibm.iss.asset.permitting.engine;

/*
 * Represents Booksmarks.
 *
 */
public class Booksmarks {
	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of IBM\n\n\n(C) Copyright IBM Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

	private int applicationCategory;
	private String applicationType;
	private String bookmarks;

	public Booksmarks() {
		super();

		// The no-argument constructor sets the category to -1, since an int field cannot be null
		// like the two String fields.
		applicationCategory = -1;
		applicationType = null;
		bookmarks = null;
	}

	/**
	 * Stores the three values as given, without checking them.
	 */
	public Booksmarks(int applicationCategory, String applicationType,  String bookmarks) {
		super();

		this.applicationCategory = applicationCategory;
		this.applicationType = applicationType;
		this.bookmarks = bookmarks;
	}

	public int getApplicationCategory() {
		return applicationCategory;
	}

	public void setApplicationCategory(int applicationCategory) {
		this.applicationCategory = applicationCategory;
	}

	public String getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}

	public String getBookmarks() {
		return bookmarks;
	}

	public void setBookmarks(String bookmarks) {
		this.bookmarks = bookmarks;
	}
}
