package com.ibm.iss.iic.model.server.store;

import com.hp.hpl.jena.rdf.model.Model;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.sparql.result.Sparql;

import java.util.Map;

/**
 * Interface to handle queries with two requirements GRAPH_SPEC : 1: return string only GRAPH_TRANS: 2:
 * return results and fill StatementsFormater for Translation
 * 
 */
public interface IQueryHelper
{

	/**
	 * Query to know how many results satisfies the query. The real values are obtained from lazy resultset
	 * 
	 * @param query
	 *            The query to execute
	 * @param ontology
	 *            true if the ontology is to be queried
	 * @return a sparql.Result result set of hits
	 * @throws ModelAccessException
	 */
	public Sparql query(String query, boolean ontology) throws ModelAccessException;

	/**
	 * Query to obtain an XML response including results but also different information related to the query.
	 * 
	 * @param query
	 *            The query to execute
	 * @return the XML response
	 * @throws ModelAccessException
	 */
	public String query(String query) throws ModelAccessException;

	/**
	 * Reads the statements of the repository into the given Jena model.
	 * Statements are not filtered, therefore, it possible to add duplicates to the model.
	 * 
	 * @param exportModel
	 *            the model that receives the statements
	 * @param xmlBase
	 * @throws ModelAccessException
	 */
	public void getRdfStatementsJena(Model exportModel, String xmlBase) throws ModelAccessException;

	/**
	 * Returns a list of existing graphs
	 * 
	 * @return Sparql result listing the graphs
	 * @throws ModelAccessException
	 */
	public Sparql listGraphs() throws ModelAccessException;

	/**
	 * Check if there is existing ontology for given information
	 * 
	 * @param data
	 * @return true if there is an existing ontology
	 * @throws ModelAccessException
	 *             if there is any error occurs during connection and query
	 * @throws IllegalArgumentException
	 *             if given info is not enough to check the existence of ontology
	 */
	public boolean ontologyExists(Map<String, String> data) throws ModelAccessException;
}
