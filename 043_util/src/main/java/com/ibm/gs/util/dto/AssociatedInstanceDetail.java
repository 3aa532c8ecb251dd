/*
 * Pairs one association URI with the instance details reached through it, using plain getters and
 * setters that do no checks.
 */
package com.ibm.gs.util.dto;

public class AssociatedInstanceDetail {

	/** the association */
	private String associationURI;

	/** the instances reached through the association */
	private InstanceDetail[] associatedInstances;

	/**
	 * Gives back the stored array itself, not a copy, so a caller's changes to its elements show
	 * here.
	 */
	public InstanceDetail[] getAssociatedInstances() {
		return associatedInstances;
	}

	public void setAssociatedInstances(InstanceDetail[] associatedInstances) {
		this.associatedInstances = associatedInstances;
	}

	public String getAssociationURI() {
		return associationURI;
	}

	public void setAssociationURI(String associationURI) {
		this.associationURI = associationURI;
	}
}
