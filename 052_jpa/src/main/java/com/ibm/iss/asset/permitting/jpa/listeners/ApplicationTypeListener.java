/*
 * Before an application type is inserted or updated, this listener adds it to the type set of each
 * of its application categories and each of its review types. Each association has its own loop,
 * and a null collection on the type skips that loop.
 */
package com.ibm.iss.asset.permitting.jpa.listeners;

import com.ibm.iss.asset.permitting.jpa.entity.ApplicationCategory;
import com.ibm.iss.asset.permitting.jpa.entity.ApplicationType;
import com.ibm.iss.asset.permitting.jpa.entity.ReviewType;

import java.util.HashSet;

import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

public class ApplicationTypeListener {

	static public final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Northwind\n\n\n(C) Copyright Northwind Ltd. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Ltd.\n\n";

	/**
	 * JPA creates listener instances itself, so the class needs this public no-argument
	 * constructor.
	 */
	public ApplicationTypeListener() {
	}

	@PreUpdate
	@PrePersist
	public void update(Object object) {
		if (object instanceof ApplicationType) {
			ApplicationType applicationType = (ApplicationType) object;

			if (applicationType.getApplicationCategories() != null) {
				for (ApplicationCategory ac : applicationType.getApplicationCategories()) {
					// A null back-reference set is replaced with a new HashSet before adding, both
					// here and for review types below.
					if (ac.getApplicationTypes() == null) {
						ac.setApplicationTypes(new HashSet<ApplicationType>());
					}
					ac.getApplicationTypes().add(applicationType);
				}
			}

			if (applicationType.getReviewTypes() != null) {
				for (ReviewType rt : applicationType.getReviewTypes()) {
					if (rt.getApplicationTypes() == null) {
						rt.setApplicationTypes(new HashSet<ApplicationType>());
					}
					rt.getApplicationTypes().add(applicationType);
				}
			}
		}
	}

}
