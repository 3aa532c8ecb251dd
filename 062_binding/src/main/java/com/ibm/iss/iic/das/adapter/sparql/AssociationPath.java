package com.ibm.iss.iic.das.adapter.sparql;

import java.util.ArrayList;
import java.util.List;

/**
 * A trim path: associations separated by "," or "/" (outside &lt;...&gt; IRIs), from the top item
 * (layer 0) down to the item the measurement belongs to (the last layer).
 */
public class AssociationPath {

	private final List<Association> associations = new ArrayList<Association>();

	public AssociationPath(String trimPath) {
		if (trimPath != null) {
			StringBuilder name = new StringBuilder();
			boolean inIri = false;
			for (char c : (trimPath + ",").toCharArray()) {
				inIri = c == '<' || (inIri && c != '>');
				if (!inIri && (c == ',' || c == '/')) {
					if (name.toString().trim().length() > 0) {
						associations.add(new Association(name.toString()));
					}
					name.setLength(0);
				} else {
					name.append(c);
				}
			}
		}
	}

	/**
	 * The last layer; -1 for an empty path.
	 */
	public int getMaxLayer() {
		return associations.size() - 1;
	}

	public Association getAssociation(int layer) {
		return associations.get(layer);
	}
}
