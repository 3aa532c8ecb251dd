/*
 * The callback runs before a RestObject is inserted or updated, but it only checks and casts the
 * argument. It leaves the entity and its associations as they were.
 */
package com.ibm.iss.asset.permitting.jpa.listeners;

import com.ibm.iss.asset.permitting.jpa.entity.RestObject;

import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;

public class RestObjectListener {

	static public final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Northwind\n\n\n(C) Copyright Northwind Ltd. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Ltd.\n\n";

	public RestObjectListener() {
	}

	@PreUpdate
	@PrePersist
	public void update(Object object) {
		if (object instanceof RestObject) {
			RestObject restObject = (RestObject) object;

		}
	}

}
