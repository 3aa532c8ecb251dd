package com.ibm.iss.iic.das.adapter.sparql;

import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * A SELECT query built from its variables and the statements of its WHERE clause, run on the model
 * server.
 */
public class SparqlQuery extends AbstractSparql {

	private final List<String> variables = new ArrayList<String>();

	private final List<String> statements = new ArrayList<String>();

	public void addSelectVariables(String variable) {
		variables.add(variable);
	}

	public void addStatement(String statement) {
		statements.add(statement);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(getPrefixes()).append("SELECT");
		for (String variable : variables) {
			sb.append(' ').append(variable);
		}
		return sb.append(" WHERE {\n").append(join(statements)).append("\n}").toString();
	}

	/**
	 * The binding of the variable (named without "?") in the query's first result, or null.
	 */
	public Binding queryForSingleBinding(String variableName) throws Exception {
		for (Result result : execute(toString())) {
			for (Binding binding : result.getBinding()) {
				if (variableName.equals(binding.getName())) {
					return binding;
				}
			}
		}
		return null;
	}

	/**
	 * Runs a query on the model server: its results, none when it has none.
	 */
	public static List<Result> execute(String query) throws Exception {
		Sparql sparql = SparqlUtility.parseSparql(getModelAccess().query(query));
		if (sparql == null || sparql.getResults() == null) {
			return new ArrayList<Result>();
		}
		return sparql.getResults().getResult();
	}

	/**
	 * The query variable of a name: "?name".
	 */
	public static String queryVariable(String name) {
		return "?" + name;
	}

	/**
	 * A URI as a SPARQL term: "&lt;uri&gt;", unless it already is a term (bracketed, a variable, a
	 * blank node or a prefixed name).
	 */
	public static String completeURI(String uri) {
		if (uri == null || uri.startsWith("<") || uri.startsWith("?") || uri.startsWith("_:")) {
			return uri;
		}
		if (uri.indexOf("://") < 0 && !uri.startsWith("urn:") && uri.indexOf(':') > 0) {
			return uri;
		}
		return "<" + uri + ">";
	}
}
