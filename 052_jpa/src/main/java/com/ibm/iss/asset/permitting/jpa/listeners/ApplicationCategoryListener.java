/*
 * Before the JPA provider inserts or updates an application category, this listener adds the
 * category to the category set of each of its application types. Both sides of that many-to-many
 * link then reference each other in memory.
 */
package com.ibm.iss.asset.permitting.jpa.listeners;

import com.ibm.iss.asset.permitting.jpa.entity.ApplicationCategory;
import com.ibm.iss.asset.permitting.jpa.entity.ApplicationType;

import java.util.HashSet;

import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

public class ApplicationCategoryListener {

	static public final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Northwind\n\n\n(C) Copyright Northwind Ltd. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Ltd.\n\n";

	public ApplicationCategoryListener() {
	}

	@PreUpdate
	@PrePersist
	public void update(Object object) {
		// The parameter is Object, so other entity types passed here are ignored.
		if (object instanceof ApplicationCategory) {
			ApplicationCategory applicationCategory = (ApplicationCategory) object;

			if (applicationCategory.getApplicationTypes() != null) {
				for (ApplicationType at : applicationCategory.getApplicationTypes()) {
					// A type whose category set is still null gets a new HashSet first, so the add
					// cannot throw.
					if (at.getApplicationCategories() == null) {
						at.setApplicationCategories(new HashSet<ApplicationCategory>());
					}
					at.getApplicationCategories().add(applicationCategory);
				}
			}
		}
	}

}
