package com.ibm.iss.iic.das.adapter.sparql;

/**
 * Makes queries with the prefixes of the suite's model (rdf, owl, rdfs, cim, xsd).
 */
public class SparqlUtilities {

	private SparqlUtilities() {
	}

	public static SparqlQuery getSparqlQuery() {
		SparqlQuery query = new SparqlQuery();
		query.addPrefix("rdf:<http://www.w3.org/1999/02/22-rdf-syntax-ns#>");
		query.addPrefix("owl:<http://www.w3.org/2002/07/owl#>");
		query.addPrefix("rdfs:<http://www.w3.org/2000/01/rdf-schema#>");
		query.addPrefix("cim:<http://iec.ch/TC57/CIM-generic#>");
		query.addPrefix("xsd:<http://www.w3.org/2001/XMLSchema#>");
		return query;
	}
}
