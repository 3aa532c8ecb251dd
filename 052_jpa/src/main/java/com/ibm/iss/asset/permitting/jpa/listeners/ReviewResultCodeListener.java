/*
 * Before a review result code is inserted or updated, this listener adds it to the result-code set
 * of each review type it lists. That fills in the many-to-many association from the review-type
 * end.
 */
package com.ibm.iss.asset.permitting.jpa.listeners;

import com.ibm.iss.asset.permitting.jpa.entity.ReviewResultCode;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewType;

import java.util.HashSet;

import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

public class ReviewResultCodeListener {

	static public final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Northwind\n\n\n(C) Copyright Northwind Ltd. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Ltd.\n\n";

	public ReviewResultCodeListener() {
	}

	@PreUpdate
	@PrePersist
	public void update(Object object) {
		// The type check makes this callback ignore any other entity it receives.
		if (object instanceof ReviewResultCode) {
			ReviewResultCode reviewResultCode = (ReviewResultCode) object;

			if (reviewResultCode.getReviewTypes() != null) {
				for (ReviewType rt : reviewResultCode.getReviewTypes()) {
					// A review type with no result-code set yet gets a new HashSet, so the add has
					// a target.
					if (rt.getReviewResultCodes() == null) {
						rt.setReviewResultCodes(new HashSet<ReviewResultCode>());
					}
					rt.getReviewResultCodes().add(reviewResultCode);
				}
			}
		}
	}

}
