package com.ibm.iss.iic.model.server.sparql;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryException;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.SortCondition;
import com.hp.hpl.jena.sparql.syntax.Element;
import com.hp.hpl.jena.sparql.syntax.ElementGroup;
import com.ibm.ffdc.Manager;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This pre-handler processes the initial sparql query:
 * 1) It records the named graph the query refers to and rejects queries
 *   that declare a default graph.
 * 2) For a DESCRIBE query with constant URIs, an additional variable named
 *   "_sub" + System.currentTimeMillis() is added for each URI.
 *
 */
public class SparqlPreHandler {
    public static final String COPYRIGHT =
    	"\n\n" +
        "Licensed Materials - Property of IBM\n\n" +

        "IBM Integrated Information Core PID 5724-Y59\n\n" +

        "(C) Copyright IBM Corp. " +
        "2011" +
        ", All Rights Reserved\n\n" +

        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";
	private static String CLASSNAME = SparqlPreHandler.class.getName();
	private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

	private String sparqlQuery = null;
	private String graphName = null;
	
	/**
	 * Constructor
	 * 
	 * @param sparqlQuery
	 */
	public SparqlPreHandler(String sparqlQuery){
		this.sparqlQuery = sparqlQuery;
	}
	
	/**
	 * Actual pre processing of the initial sparql query
	 * 
	 * @return true if the query has changed, otherwise false
	 * @throws ModelAccessException
	 */
	public boolean handle() throws ModelAccessException{
		final String METHOD = "handle";
		
		if (logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD);
		}
		
		boolean hasChanged = false;
		
		// parse into jena query
		Query initialQuery;
		try{
			// Parse failures are logged and rethrown as ModelAccessException CDIMS0182E, carrying
			// the query and the parser message.
			initialQuery = QueryFactory.create(sparqlQuery);
			
		}catch(QueryException e){
			Manager.Ffdc.log(e, this, METHOD, "CDIMS0182E", new Object[]{sparqlQuery});
			logger.logp(Level.SEVERE, CLASSNAME, "handle", "CDIMS0182E", new Object[]{sparqlQuery, e.getMessage()});
			throw new ModelAccessException("CDIMS0182E", new Object[]{sparqlQuery, e.getMessage()});
		}
		
		// get name graph
		List<String> graphNamed = initialQuery.getNamedGraphURIs();
		if (graphNamed != null && !graphNamed.isEmpty()){
			// Only the first FROM NAMED graph is kept. Further ones only cause the CDIMS0350W
			// warning.
			graphName = graphNamed.get(0);
			if (graphNamed.size() > 1){
				logger.logp(Level.WARNING, CLASSNAME, "handle", "CDIMS0350W", graphName);
			}
		}
		// return an error if a default graph exist
		List<String> graphDefault = initialQuery.getGraphURIs();
		// Any FROM clause rejects the query. This check runs after graphName is set, so graphName
		// may hold a value even when this throws.
		if (graphDefault != null && graphDefault.size() > 0){
			logger.logp(Level.SEVERE, CLASSNAME, "handle", "CDIMS0349E", graphDefault.get(0));
			throw new ModelAccessException("CDIMS0349E");
		}
		
		List<Node> constantUris = null;
		if (initialQuery.getQueryType() == Query.QueryTypeDescribe){
			// Only DESCRIBE queries carry constant URIs, as in DESCRIBE <uri>.
			constantUris = initialQuery.getResultURIs();
		}
		
		if (graphName != null || (constantUris != null && !constantUris.isEmpty())){		
			hasChanged = true;
			// The rewritten query keeps the result variables but drops the FROM NAMED
			// declarations. The graph stays available through getGraphName.
			// The caller's own '%' is escaped in the rewritten query, so that the caller's
			// decoding of it gives the '%' back unchanged.
			Query resultQuery = cloneExcept(QueryFactory.create(sparqlQuery.replace("%", "%25")), true, false);
			if (constantUris != null && !constantUris.isEmpty()){
				// distinguishes the variables of URIs handled within the same millisecond
				int uriIndex = 0;
				for (Node uri : constantUris){
					// add to the sparql query as "FILTER (?_sub1136927880170_0 = <uri>)"
					final String subject = "_sub" + System.currentTimeMillis() + "_" + uriIndex;
					final String pred = "<http://www.w3.org/1999/02/22-rdf-syntax-ns#type>";
					final String obj = "_type" + System.currentTimeMillis() + "_" + uriIndex;
					uriIndex++;
					// Binds a fresh variable to a resource that has some rdf:type and fixes it to
					// the URI. A URI without any rdf:type triple therefore matches nothing.
					String newSparqlLine = "{ ?" + subject + " " + pred + " ?" + obj + ". " +
								  "FILTER ( ?" + subject + "=<" + uri.toString().replace("%", "%25") + "> ) }";
					
					// create another sub group of the whole query					
					ElementGroup root = (ElementGroup) resultQuery.getQueryPattern();
					// A DESCRIBE without WHERE has no pattern, so the first new group becomes the
					// root.
					if (root == null){
						root = (ElementGroup) QueryFactory.createElement(newSparqlLine);
						resultQuery.setQueryPattern(root);
					}else{
						Element newSparqlLineElement = QueryFactory.createElement(newSparqlLine);
						root.addElement(newSparqlLineElement);
						
					}
					resultQuery.addResultVar(subject); // limit return value
				}
			}

			// hasChanged is true whenever this branch runs, even if only the named graph was
			// removed.
			sparqlQuery = resultQuery.toString();
			if (logger.isLoggable(Level.FINE)){
				logger.logp(Level.FINE, CLASSNAME, "handle", sparqlQuery);
			}
		}
		
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, hasChanged);
		}
		return hasChanged;
	}
	
	/**
	 * Getter
	 * 
	 * @return
	 */
    public String getSparqlQuery() {
    	return sparqlQuery;
    }
	
	/**
     * Getter of which named graph the sparql query refers to
     * 
	 * @return graph name
	 */
	public String getGraphName() {
		return graphName;
	}
	
	/**
	 * This function is used to clone the whole pattern of the query; the result variables
	 * and the named graph declarations are copied only when requested.
	 * 
	 * @param initialQuery
	 * @param hasVar
	 * @param hasGraph
	 * @return
	 */
	private Query cloneExcept(Query initialQuery, boolean hasVar, boolean hasGraph){
		// Default graphs are never copied. Result variables are copied only when hasVar is true,
		// and named graphs only when hasGraph is true.
		Query resultQuery = QueryFactory.make();
		
		resultQuery.setQueryType(initialQuery.getQueryType());

		if (initialQuery.getQueryPattern() != null){
			resultQuery.setQueryPattern(initialQuery.getQueryPattern());
		}
		if (initialQuery.isDistinct()){
			resultQuery.setDistinct(true);
		}
		if (initialQuery.isStrict()){
			resultQuery.setStrict(true);
		}
		if (initialQuery.getGroupBy() != null){
			try{
				resultQuery.getGroupBy().addAll(initialQuery.getGroupBy());
			}catch(Exception e){
				// skip
			}
		}
		// Copied without a check, so an unset limit or offset stays unset.
		resultQuery.setLimit(initialQuery.getLimit());
		resultQuery.setOffset(initialQuery.getOffset());
		if (initialQuery.getOrderBy() != null)
		{
			for ( Iterator iter = initialQuery.getOrderBy().iterator() ; iter.hasNext() ; )
			{
				SortCondition sc = (SortCondition)iter.next() ;
				resultQuery.addOrderBy(sc) ;
			}
		}
		if (initialQuery.getPrefixMapping() != null){
			resultQuery.setPrefixMapping(initialQuery.getPrefixMapping());
		}
		if (initialQuery.getSyntax() != null){
			resultQuery.setSyntax(initialQuery.getSyntax());
		}
		if (initialQuery.getConstructTemplate() != null){
			resultQuery.setConstructTemplate(initialQuery.getConstructTemplate());
		}
		
		// copy other variables
		if (hasVar && initialQuery.getResultVars() != null){
			for (String varName : initialQuery.getResultVars()){
				resultQuery.addResultVar(varName);
			}
		}
		
		if (hasGraph && initialQuery.getNamedGraphURIs() != null){
			for (String graphName : initialQuery.getNamedGraphURIs()){
				resultQuery.addGraphURI(graphName);
			}
		}
		
		return resultQuery;
	}

}
