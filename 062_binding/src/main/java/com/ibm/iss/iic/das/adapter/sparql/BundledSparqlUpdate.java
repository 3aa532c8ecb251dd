package com.ibm.iss.iic.das.adapter.sparql;

import java.util.ArrayList;
import java.util.List;

/**
 * Many updates sent to the model server in one request: groups of triples to delete, then groups
 * to insert (DELETE DATA, then INSERT DATA).
 */
public class BundledSparqlUpdate extends AbstractSparql {

	private final List<String> deleteBundles = new ArrayList<String>();

	private final List<String> insertBundles = new ArrayList<String>();

	public void addDeleteBundle(List<String> statements) {
		if (statements != null && !statements.isEmpty()) {
			deleteBundles.add(join(statements));
		}
	}

	public void addInsertBundle(List<String> statements) {
		if (statements != null && !statements.isEmpty()) {
			insertBundles.add(join(statements));
		}
	}

	public String toString() {
		return getPrefixes() + update(joinBundles(deleteBundles), joinBundles(insertBundles));
	}

	private static String joinBundles(List<String> bundles) {
		StringBuilder sb = new StringBuilder();
		for (String bundle : bundles) {
			sb.append(sb.length() > 0 ? " .\n" : "").append(bundle);
		}
		return sb.toString();
	}

	static String update(String deletes, String inserts) {
		StringBuilder sb = new StringBuilder();
		if (deletes.length() > 0) {
			sb.append("DELETE DATA {\n").append(deletes).append(" .\n}\n");
		}
		if (inserts.length() > 0) {
			sb.append("INSERT DATA {\n").append(inserts).append(" .\n}\n");
		}
		return sb.toString();
	}

	/**
	 * Sends the bundled updates, if there are any, and forgets them.
	 */
	public void execute() throws Exception {
		if (deleteBundles.isEmpty() && insertBundles.isEmpty()) {
			return;
		}
		String update = toString();
		deleteBundles.clear();
		insertBundles.clear();
		getModelAccess().update(update);
	}
}
