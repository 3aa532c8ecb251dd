package com.ibm.iss.iic.das.adapter.sparql;

import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;

import java.util.ArrayList;
import java.util.List;

/**
 * What the SPARQL queries and updates of the data access server share: the prefixes they declare and
 * the model server they run on (the bean com.ibm.iss.iic.model.server.ejb.ModelAccess).
 */
public abstract class AbstractSparql {

	static final String MODEL_ACCESS = "com.ibm.iss.iic.model.server.ejb.ModelAccess";

	private final List<String> prefixes = new ArrayList<String>();

	/**
	 * Declares a prefix, given as "name:&lt;iri&gt;".
	 */
	public void addPrefix(String prefix) {
		int colon = prefix.indexOf(':');
		prefixes.add("PREFIX " + prefix.substring(0, colon + 1) + " " + prefix.substring(colon + 1).trim());
	}

	/**
	 * The PREFIX lines of the declared prefixes.
	 */
	protected String getPrefixes() {
		StringBuilder sb = new StringBuilder();
		for (String prefix : prefixes) {
			sb.append(prefix).append('\n');
		}
		return sb.toString();
	}

	static ModelAccess getModelAccess() throws Exception {
		return (ModelAccess) ResourceLocator.singleton().getEJBRemoteInterface(MODEL_ACCESS, ModelAccess.class);
	}

	/**
	 * Joins statements into one group: a statement that starts with white space holds only a
	 * predicate and object of the subject before it (";"), the others start a new triple (".").
	 */
	static String join(List<String> statements) {
		StringBuilder sb = new StringBuilder();
		for (String statement : statements) {
			if (sb.length() > 0) {
				sb.append(Character.isWhitespace(statement.charAt(0)) ? " ;" : " .\n");
			}
			sb.append(statement);
		}
		return sb.toString();
	}
}
