package com.ibm.iss.iic.das.adapter.sparql;

import com.ibm.iss.iic.model.sparql.result.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT query of several independent patterns, each an alternative (UNION) that binds its own
 * variables, so that one query looks up many items: each result row holds the variables of one
 * pattern.
 */
public class BundledSparqlQuery extends AbstractSparql {

	private final List<String> variables = new ArrayList<String>();

	private final List<String> patterns = new ArrayList<String>();

	public void addSelectVariables(String variable) {
		variables.add(variable);
	}

	public void addQueryStatements(String statement) {
		List<String> statements = new ArrayList<String>();
		statements.add(statement);
		addQueryStatements(statements);
	}

	public void addQueryStatements(List<String> statements) {
		patterns.add(join(statements));
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(getPrefixes()).append("SELECT");
		for (String variable : variables) {
			sb.append(' ').append(variable);
		}
		sb.append(" WHERE {\n");
		for (int i = 0; i < patterns.size(); i++) {
			sb.append(i == 0 ? "  { " : "  UNION { ").append(patterns.get(i)).append(" }\n");
		}
		return sb.append("}").toString();
	}

	/**
	 * Runs the query; no results when it holds no pattern.
	 */
	public List<Result> execute() throws Exception {
		if (patterns.isEmpty()) {
			return new ArrayList<Result>();
		}
		return SparqlQuery.execute(toString());
	}

	public void clear() {
		variables.clear();
		patterns.clear();
	}
}
