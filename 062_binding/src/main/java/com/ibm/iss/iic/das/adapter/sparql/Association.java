package com.ibm.iss.iic.das.adapter.sparql;

/**
 * One step of a trim path: the property that links an upper item to the item below it. A name
 * starting with "^" is followed the other way (the lower item holds the property).
 */
public class Association {

	private final String associationName;

	public Association(String associationName) {
		this.associationName = associationName.trim();
	}

	public String getAssociationName() {
		return associationName;
	}

	/**
	 * The statement that binds the upper item's variable to the item below it.
	 */
	public String getQueryString(String upperVariable, String lowerUri) {
		if (associationName.startsWith("^")) {
			return lowerUri + " " + associationName.substring(1) + " " + upperVariable;
		}
		return upperVariable + " " + associationName + " " + lowerUri;
	}
}
