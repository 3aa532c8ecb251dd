/*
 * Before a review type is inserted or updated, this listener adds it to the review-type set of
 * each linked application type and each linked result code. It mirrors the application-type and
 * result-code listeners, so whichever entity is saved, both ends of the link get filled.
 */
package com.ibm.iss.asset.permitting.jpa.listeners;

import com.ibm.iss.asset.permitting.jpa.entity.ApplicationType;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewResultCode;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewType;

import java.util.HashSet;

import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

public class ReviewTypeListener {

	static public final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Northwind\n\n\n(C) Copyright Northwind Ltd. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Ltd.\n\n";

	public ReviewTypeListener() {
	}

	@PreUpdate
	@PrePersist
	public void update(Object object) {
		if (object instanceof ReviewType) {
			ReviewType reviewType = (ReviewType) object;

			if (reviewType.getApplicationTypes() != null) {
				for (ApplicationType at : reviewType.getApplicationTypes()) {
					// A null set on the other side is created as a HashSet before adding, here and
					// in the loop below.
					if (at.getReviewTypes() == null) {
						at.setReviewTypes(new HashSet<ReviewType>());
					}
					at.getReviewTypes().add(reviewType);
				}
			}

			if (reviewType.getReviewResultCodes() != null) {
				for (ReviewResultCode rrc : reviewType.getReviewResultCodes()) {
					if (rrc.getReviewTypes() == null) {
						rrc.setReviewTypes(new HashSet<ReviewType>());
					}
					rrc.getReviewTypes().add(reviewType);
				}
			}
		}
	}

}
