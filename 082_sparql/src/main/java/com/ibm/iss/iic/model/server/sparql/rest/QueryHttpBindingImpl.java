/*
 * Answers SPARQL queries at /sparql for the four listed roles, returning XML or RDF, or SPARQL
 * JSON, depending on the media type the client accepts. Each GET handler delegates to its matching
 * POST handler, so all requests follow one path. That path rejects any graph URI parameters
 * through processQuery, looks up the ModelAccess bean through JNDI on first use, and runs the
 * query. The JSON path then parses the XML result into Sparql objects and rebuilds it as JSON.
 * Lookup, query and conversion failures all surface as QueryRequestRefusedFault.
 */
package com.ibm.iss.iic.model.server.sparql.rest;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.sparql.soap.MalformedQueryFault;
import com.ibm.iss.iic.model.server.sparql.soap.QueryRequestRefusedFault;
import com.ibm.iss.iic.model.server.sparql.types.MalformedQuery;
import com.ibm.iss.iic.model.server.sparql.types.ObjectFactory;
import com.ibm.iss.iic.model.server.sparql.types.QueryRequestRefused;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Head;
import com.ibm.iss.iic.model.sparql.result.Link;
import com.ibm.iss.iic.model.sparql.result.Literal;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.iss.iic.model.sparql.result.Variable;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.security.RolesAllowed;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.xml.bind.JAXBException;

@Path("/sparql")
public class QueryHttpBindingImpl {
	
	/**
	 * Passed as the source class to every entering, exiting and logp call.
	 */
	private final static String CLASSNAME = QueryHttpBindingImpl.class.getName();
	/**
	 * Because the logger is bound to the message bundle, message keys such as "CDIMS0354E" passed
	 * to logp are resolved through that bundle.
	 */
	private final static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	/**
	 * Null until the first request calls getModelAccess; after that the cached reference is reused
	 * by every handler on this instance.
	 */
	private ModelAccess modelAccess;
	/**
	 * Form-encoded POST for XML or RDF clients; returns the model server's result string
	 * unchanged, and also serves queryGet.
	 */
	@POST
	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin", "modelserverWrite", "modelserverRead" })
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	@Produces("application/sparql-results+xml, application/rdf+xml")
	public String queryPost(@FormParam("query") String query, 
			@FormParam("default-graph-uri") List<String> defaultGraphUri, 
			@FormParam("named-graph-uri") List<String> namedGraphUri) throws QueryRequestRefusedFault, MalformedQueryFault {
		final String methodName="query @POST";
		// The FINER check avoids building the argument array when tracing is off.
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, methodName, new Object[]{query, defaultGraphUri, namedGraphUri});
		ObjectFactory fac=new ObjectFactory();
		// The graph parameter check runs before the bean lookup, so a request carrying graph URIs
		// fails with MalformedQueryFault even if the model server is unreachable.
		processQuery(defaultGraphUri, namedGraphUri);
		
		String resultString="";
		// getModelAccess either sets the field or throws, so modelAccess is non-null on the next
		// line.
		if(modelAccess==null)
			getModelAccess();
		try {
			resultString=modelAccess.query(query);
		} catch (ModelAccessException me) {
			logger.severe("Exception got when process query : "+me.getMessage());
			QueryRequestRefused qrr=fac.createQueryRequestRefused();
			qrr.setFaultDetails(me.getMessage());
			throw new QueryRequestRefusedFault(me.getMessage(), qrr);
		}
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, methodName, resultString);
		return resultString;
	}
	
	/**
	 * JSON variant: takes the same steps as queryPost, then converts the XML result with
	 * toJsonString.
	 */
	@POST
	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin", "modelserverWrite", "modelserverRead" })
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	@Produces("application/sparql-results+json")
	public String queryPostJson(@FormParam("query") String query, 
			@FormParam("default-graph-uri") List<String> defaultGraphUri, 
			@FormParam("named-graph-uri") List<String> namedGraphUri) throws QueryRequestRefusedFault, MalformedQueryFault {
		final String methodName="query @POST";
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, methodName, new Object[]{query, defaultGraphUri, namedGraphUri});
		ObjectFactory fac=new ObjectFactory();
		processQuery(defaultGraphUri, namedGraphUri);
		
		String resultString="";
		if(modelAccess==null)
			getModelAccess();
		try {
			resultString=modelAccess.query(query);
			// A ModelAccessException thrown inside toJsonString is also caught by the first
			// handler below. JAXB and IO failures are refused in the same way.
			resultString=toJsonString(resultString);
		} catch (ModelAccessException me) {
			logger.severe("Exception got when process query : "+me.getMessage());
			QueryRequestRefused qrr=fac.createQueryRequestRefused();
			qrr.setFaultDetails(me.getMessage());
			throw new QueryRequestRefusedFault(me.getMessage(), qrr);
		} catch (JAXBException e) {
			logger.logp(Level.SEVERE, CLASSNAME, "queryPostJson", "Exception got when process query : "+e.getMessage(), e);
			QueryRequestRefused qrr=fac.createQueryRequestRefused();
			qrr.setFaultDetails(e.getMessage());
			throw new QueryRequestRefusedFault(e.getMessage(), qrr);
		} catch (IOException e) {
			logger.logp(Level.SEVERE, CLASSNAME, "queryPostJson", "Exception got when process query : "+e.getMessage(), e);
			QueryRequestRefused qrr=fac.createQueryRequestRefused();
			qrr.setFaultDetails(e.getMessage());
			throw new QueryRequestRefusedFault(e.getMessage(), qrr);
		}
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, methodName, resultString);
		return resultString;
	}
	
	/**
	 * Rebuilds a parsed SPARQL XML result in SPARQL JSON form. For example, a variable x bound to
	 * uri a becomes
	 * {"head":{"vars":["x"]},"results":{"bindings":[{"x":{"type":"uri","value":"a"}}]}}.
	 */
	private String toJsonString(String resultString) throws ModelAccessException, JAXBException, IOException{
		JSONObject jsonResult = new JSONObject();
		
		Sparql sparqlResult = SparqlUtility.parseSparql(resultString);
		Head head = sparqlResult.getHead();
		// Without a head, no "head" key is written. With a head, the "link" and "vars" keys are
		// left out rather than written as empty arrays when their lists are null or empty.
		if(head != null){
			JSONObject headJson = new JSONObject();
			jsonResult.put("head", headJson);
			List<Link> links = head.getLink();
			if(links != null && links.size() > 0){
				JSONArray linkJson = new JSONArray();
				headJson.put("link", linkJson);
				for(Link link : links){
					linkJson.add(link.getHref());
				}
			}
			List<Variable> variables = head.getVariable();
			if(variables != null && variables.size() > 0){
				JSONArray variableJson = new JSONArray();
				headJson.put("vars", variableJson);
				for(Variable variable : variables){
					variableJson.add(variable.getName());
				}
			}
		}
		
		// A non-null boolean marks an ASK result, so only "boolean" is written and any results
		// element is skipped.
		if(sparqlResult.isBoolean() != null){
			jsonResult.put("boolean", sparqlResult.isBoolean());
		} else {
			Results results = sparqlResult.getResults();
			// With no result rows, the "results" key is omitted entirely instead of holding empty
			// bindings.
			if(results != null && results.getResult() != null &&
					results.getResult().size() > 0){
				JSONObject resultsJson = new JSONObject();
				jsonResult.put("results", resultsJson);
				JSONArray bindingsJson = new JSONArray();
				resultsJson.put("bindings", bindingsJson);
				for(Result result : results.getResult()){
					JSONObject bindingJson = new JSONObject();
					bindingsJson.add(bindingJson);
					for(Binding binding : result.getBinding()){
						// The checks run in order: bnode, then uri. Any binding with neither is
						// written as a literal.
						if(binding.getBnode() != null){
							JSONObject bnodeJson = new JSONObject();
							bnodeJson.put("type", "bnode");
							bnodeJson.put("value", binding.getBnode());
							bindingJson.put(binding.getName(), bnodeJson);
						} else if(binding.getUri() != null){
							JSONObject uriJson = new JSONObject();
							uriJson.put("type", "uri");
							uriJson.put("value", binding.getUri());
							bindingJson.put(binding.getName(), uriJson);
						} else {
							JSONObject literalJson = new JSONObject();
							literalJson.put("type", "literal");
							Literal literal = binding.getLiteral();
							literalJson.put("value", literal.getContent());
							
							// "datatype" and "xml:lang" are added only when the literal carries
							// them.
							if(literal.getDatatype() != null){
								literalJson.put("datatype", literal.getDatatype());
							}
							if(literal.getLang() != null){
								literalJson.put("xml:lang", literal.getLang());
							}
							
							// Each binding is stored under its variable name inside the row
							// object.
							bindingJson.put(binding.getName(), literalJson);
						}
					}
				}
			}
		}
		
		resultString = jsonResult.serialize(true);
		return resultString;
	}
	
	/**
	 * Looks up the bean by its interface name and narrows it for remote access. On a
	 * NamingException the fault text is the naming message; on a null result the text is the key
	 * itself. In both cases the details are "CDIMS0354E".
	 */
	private void getModelAccess() throws QueryRequestRefusedFault{
		final String methodName="getModelAccess";
		try {
			InitialContext context = new InitialContext();
			Object obj=context.lookup("com.ibm.iss.iic.model.server.ejb.ModelAccess");
			modelAccess=(ModelAccess)PortableRemoteObject.narrow(obj, ModelAccess.class);
		} catch (NamingException e) {
			ObjectFactory fac=new ObjectFactory();
			logger.logp(Level.SEVERE, CLASSNAME, methodName, "CDIMS0354E", e);
			QueryRequestRefused qrr=fac.createQueryRequestRefused();
			qrr.setFaultDetails("CDIMS0354E");
			throw new QueryRequestRefusedFault(e.getMessage(), qrr);
		}
		// A lookup that yields null leaves the field null after narrowing. This check ensures the
		// caller never goes on with a null reference.
		if(modelAccess==null){
			ObjectFactory fac=new ObjectFactory();
			logger.logp(Level.SEVERE, CLASSNAME, methodName, "CDIMS0354E");
			QueryRequestRefused qrr=fac.createQueryRequestRefused();
			qrr.setFaultDetails("CDIMS0354E");
			throw new QueryRequestRefusedFault(qrr.getFaultDetails(), qrr);
		}
	}
	/**
	 * Query-string GET that delegates to queryPost, so it applies the same checks and faults. At
	 * FINER, entry and exit are logged twice, once by each method.
	 */
	@GET
	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin", "modelserverWrite", "modelserverRead" })
	@Produces("application/sparql-results+xml, application/rdf+xml")
	public String queryGet(@QueryParam("query") String query, 
			@QueryParam("default-graph-uri") List<String> defaultGraphUri, 
			@QueryParam("named-graph-uri") List<String> namedGraphUri) throws QueryRequestRefusedFault, MalformedQueryFault {
		final String methodName="query @GET";
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, methodName, new Object[]{query, defaultGraphUri, namedGraphUri});
		String resultString = queryPost(query, defaultGraphUri, namedGraphUri);
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, methodName, resultString);
		return resultString;
	}
	
	/**
	 * Query-string GET for JSON clients that delegates to queryPostJson, with the same faults and
	 * double tracing.
	 */
	@GET
	@RolesAllowed({ "iicsystemAdmin", "modelserverAdmin", "modelserverWrite", "modelserverRead" })
	@Produces("application/sparql-results+json")
	public String queryGetJson(@QueryParam("query") String query, 
			@QueryParam("default-graph-uri") List<String> defaultGraphUri, 
			@QueryParam("named-graph-uri") List<String> namedGraphUri) throws QueryRequestRefusedFault, MalformedQueryFault {
		final String methodName="query @GET";
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASSNAME, methodName, new Object[]{query, defaultGraphUri, namedGraphUri});
		String resultString = queryPostJson(query, defaultGraphUri, namedGraphUri);
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASSNAME, methodName, resultString);
		return resultString;
	}
	
	/**
	 * A null or empty list passes; any non-empty list causes a MalformedQueryFault keyed
	 * "CDIMS0359E" and naming the parameter. default-graph-uri is checked first, so when both are
	 * present only that one is reported.
	 */
	private void processQuery(List<String> defaultGraphUri, List<String> namedGraphUri) throws MalformedQueryFault {
		final String methodName="processQuery";
		ObjectFactory fac=new ObjectFactory();
		//TODO now not support this 2 elements, just throw an exception
		if (defaultGraphUri!=null && defaultGraphUri.size()>0) {
			logger.logp(Level.SEVERE, CLASSNAME, methodName, "CDIMS0359E",  new String[]{"default-graph-uri"});
			MalformedQuery qrr=fac.createMalformedQuery();
			qrr.setFaultDetails("CDIMS0359E",  new String[]{"default-graph-uri"});
			throw new MalformedQueryFault(qrr.getFaultDetails(), qrr);
		}
		if (namedGraphUri!=null && namedGraphUri.size()>0) {
			logger.logp(Level.SEVERE, CLASSNAME, methodName, "CDIMS0359E",  new String[]{"named-graph-uri"});
			MalformedQuery qrr=fac.createMalformedQuery();
			qrr.setFaultDetails("CDIMS0359E",  new String[]{"named-graph-uri"});
			throw new MalformedQueryFault(qrr.getFaultDetails(), qrr);
		}
	}

}
