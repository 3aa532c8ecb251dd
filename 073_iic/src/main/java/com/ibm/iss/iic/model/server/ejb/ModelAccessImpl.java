/*
 * Provides a stateless session bean, also published as a web service, through which role-checked
 * callers run SPARQL queries and updates against the model store, look up a resource id, and
 * delete by URI. Each public method builds a fresh ModelServerContext from the injected session
 * context, JMS notification factory and destination, JDBC handler bean and property cache, then
 * hands the work to SparqlUpdateUtility or to the context's query helper. Query and update text is
 * normalized to NFC and, when read or write auditing is on, recorded with the caller's name before
 * it runs. A query naming a graph that a route maps to another server is forwarded there.
 * Otherwise non-admin callers get a security-rewritten query that is parse-checked before it runs
 * locally.
 */
package com.ibm.iss.iic.model.server.ejb;

import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.QueryParseException;
import com.ibm.iss.iic.audit.AuditLogger;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ModelServerUtility;
import com.ibm.iss.iic.model.server.RemoteModelServerManager;
import com.ibm.iss.iic.model.server.ejb.internal.JDBCHandlerQueryAccess;
import com.ibm.iss.iic.model.server.jfs.JfsUtility;
import com.ibm.iss.iic.model.server.sparql.SparqlPreHandler;
import com.ibm.iss.iic.model.server.sparql.SparqlUpdateUtility;
import com.ibm.iss.iic.model.server.store.IQueryHelper;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.cache.DistributedObjectCache;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.annotation.security.DeclareRoles;
import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@Stateless
@DeclareRoles(value = {"iicsystemAdmin", "modelserverAdmin",
		"modelserverWrite", "modelserverRead"})
@WebService(
	targetNamespace = "http://ibm.com/iss/iic/model/server/ejb/ModelAccess/",
	serviceName = "ModelAccessWebService",
	portName = "ModelAccessWebServicePort")
public class ModelAccessImpl implements ModelAccess, RemoteModelServer {

	public static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of IBM\n\n" +
			"IBM Integrated Information Core PID 5724-Y59\n\n" +
			"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"IBM Corp.\n\n";

	private static String CLASSNAME = ModelAccessImpl.class.getName();
	// Tied to the model server message bundle, so codes passed as messages, such as CDIMS0250I,
	// are looked up as bundle keys.
	private static Logger logger
		= Logger.getLogger(CLASSNAME,
							ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

	// Shared property cache, passed both to each AuditLogger and to each ModelServerContext.
	@Resource
	private DistributedObjectCache iicProperties;

	/**
	 * Allow retrieval of the user detail of the caller (caller security context)
	 */
	@Resource
	private SessionContext context;

	@Resource
	private ConnectionFactory jmsNotificationConnectionFactory;

	@Resource
	private Destination jmsNotificationDestination;

	// Injected by bean name and handed to every ModelServerContext this bean builds.
	@EJB(beanName="JDBCHandlerQueryAccessImpl")
    private JDBCHandlerQueryAccess jdbcHandler;
	
	@Resource
	private WorkManager workManager;

	// SUPPORTS joins the caller's transaction if there is one and otherwise runs without one.
	@RolesAllowed({"iicsystemAdmin", "modelserverAdmin", "modelserverWrite"})
	@TransactionAttribute(TransactionAttributeType.SUPPORTS)
	@WebMethod(operationName="update", action="update")
	public String update(
							@WebParam(name="sparqlUpdate") String sparqlUpdate)
					throws ModelAccessException {

		// Replaced by whatever processModify returns; the "false" default is only a placeholder
		// until then.
		String result = Boolean.FALSE.toString();
		String METHOD = "update";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sparqlUpdate });
		}

		// Check model is valid
		if (sparqlUpdate == null) {
			ModelAccessException modelAccessException =
					new ModelAccessException("CDIMS0228I");
			logger.throwing(CLASSNAME, METHOD, modelAccessException);
			throw modelAccessException;
		}

		// The permission check runs on this context before normalization, auditing and the update
		// itself.
		ModelServerContext modelServerContext = getModelServerContext();

		// Check permissions to update
		modelServerContext.updatePermitted();

		// canonicalize Sparql Query to ensure equivalence matching.
		sparqlUpdate = Normalizer.normalize(sparqlUpdate, Normalizer.Form.NFC);

		// Audit - who, what, where, why
		AuditLogger al = new AuditLogger(context, iicProperties);
		// Writes are audited only when both the global audit flag and the write-audit flag are on;
		// the normalized text is recorded with the fixed place "MS" and the principal's name.
		if (al.isAuditEnabled() && al.isAuditWritesEnabled()) {
        	Map<String,String> inputMap = new HashMap<String,String>();
    		inputMap.put("audit_what", sparqlUpdate);
    		inputMap.put("audit_where", "MS");
    		inputMap.put("audit_why", "update");
    		inputMap.put("audit_who", context.getCallerPrincipal().getName());

    		al.audit(inputMap);
		}
		
		// A new utility is built for each call, and its result string is returned unchanged.
		SparqlUpdateUtility sparqlUpdateUtility =
				new SparqlUpdateUtility(modelServerContext, context);
		result = sparqlUpdateUtility.processModify(sparqlUpdate);

		if (logger.isLoggable(Level.FINE))
			logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMS0250I");

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}

		return result;
	}


	// REQUIRED starts a transaction when the caller has none, so the existence check and the final
	// query share one.
	@RolesAllowed({"iicsystemAdmin", "modelserverAdmin", "modelserverWrite", "modelserverRead"})
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod(operationName="query", action="query")
	public String query(@WebParam(name="sparql") String sparql)
			throws ModelAccessException {
		final String METHOD = "query";
		String resultString = null;
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sparql });
		}

		// Only null or empty text is rejected here; whitespace-only text goes on to the parser.
		if (sparql == null || sparql.isEmpty()) {
			ModelAccessException modelAccessException =
					new ModelAccessException("CDIMS0284I");
			logger.throwing(CLASSNAME, METHOD, modelAccessException);
			throw modelAccessException;
		}
		
		// canonicalize Sparql Query to ensure equivalence matching.
		sparql = Normalizer.normalize(sparql, Normalizer.Form.NFC);

		// get model server context
		ModelServerContext modelServerContext = getModelServerContext();
		// Taken once so the same helper serves the graph existence check and the final local
		// query.
		IQueryHelper queryHelper = modelServerContext.getQueryHelper();
		
		// Audit - who, what, where, why
		AuditLogger al = new AuditLogger(context, iicProperties);
		// Read auditing records the normalized text as sent, before any pre-handler rewrite or
		// security rewrite.
		if (al.isAuditEnabled() && al.isAuditReadsEnabled()) {
        	Map<String,String> inputMap = new HashMap<String,String>();
    		inputMap.put("audit_what", sparql);
    		inputMap.put("audit_where", "MS");
    		inputMap.put("audit_why", "query");
    		inputMap.put("audit_who", context.getCallerPrincipal().getName());


    		al.audit(inputMap);
		}
		
		SparqlPreHandler newSparql = new SparqlPreHandler(sparql);
		// handle() reports whether the text was rewritten, and only then is the rewritten text
		// fetched and decoded.
		boolean hasChanged = newSparql.handle();
		if (hasChanged) {
			sparql = newSparql.getSparqlQuery();
			// Sparql query might contain special characters and need to use UTF-8
			if (sparql != null) {
				// URL-decoding is applied only when the pre-handler rewrote the query. An
				// unchanged query is passed on as the caller sent it. The caller's own '+' is
				// escaped first, so that the decoding gives it back instead of a space.
				try {
					// For example, a rewritten "a+b%3F" becomes "a%2Bb%3F" and decodes to "a+b?".
					// If the charset were missing, the undecoded text would be kept.
					sparql = URLDecoder.decode(sparql.replace("+", "%2B"), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					//That should never happen, and since we can not respond to it
					//If ever, just ignore 
				}
			}
		}
		// The graph name is read whether or not the query was rewritten; null means no named
		// graph, and routing is skipped.
		String namedGraph = newSparql.getGraphName();
		if(namedGraph != null){
			RemoteModelServerManager remoteModelServer = new RemoteModelServerManager(getModelServerContext());
			// A null map means no route exists for this graph.
			Map<String, String> serverInfo = remoteModelServer.getServerInfoForRoute(namedGraph);
			if(serverInfo != null){
				// The forwarded result returns at once, skipping the local security rewrite, parse
				// check and timing.
				String resultStr = remoteModelServer.query(serverInfo, sparql);
				if (logger.isLoggable(Level.FINER)) {
					logger.exiting(CLASSNAME, METHOD, resultStr);
				}
				return resultStr;
			}
			// the graph is not in the route, check if the namedGraph is valid, e.g StorageArea URI
			String SPARQL = new StringBuilder("SELECT ?uri WHERE { ?uri a <").append(
					"http://jazz.net/xmlns/foundation/1.0/StorageArea").append(
						">; <").append("http://jazz.net/xmlns/foundation/1.0/frontsideURL").append("> '").append(
								namedGraph.replace("\\", "\\\\").replace("'", "\\'")).append("' . } LIMIT 1").toString();
			// The lookup matches a storage area whose frontsideURL equals the graph name.
			// Backslashes are escaped before quotes so the added escapes are not doubled, e.g. a'b
			// gives a\'b and a\b gives a\\b. The two-argument query returns a parsed result rather
			// than text.
			Sparql askResult = queryHelper.query(SPARQL, false);
			boolean hasValue = false;
			if(askResult != null){
				List<Result> results = askResult.getResults().getResult();
				// The graph counts as existing only when the first result row carries at least one
				// binding.
				if(results!= null && results.size() > 0 &&
						results.get(0).getBinding() != null &&
						results.get(0).getBinding().size() > 0)
				hasValue = true;
			}
			// An unknown graph is logged as severe and rejected. A known local graph only logs a
			// warning and falls through to the local query with the graph name still in it.
			if(!hasValue){
				// if it doesn't exist, throw exception
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0361E",
						new Object[] { namedGraph });
				throw new ModelAccessException(
						"CDIMS0361E", new Object[] { namedGraph });
			} else {
				// it exists in the model of this model server, do nothing
				logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0351W", namedGraph);
			}
		}

		// Timing starts after routing, so it covers the security rewrite, the parse check and
		// execution.
		long startTime = System.currentTimeMillis();

		// Admin callers run their query as given; every other caller's query is rewritten by the
		// security utility.
		if (!modelServerContext.isCallerAdmin()) {
			sparql = ModelServerUtility.getSecuritySparqlQuery(modelServerContext, sparql);
		}

		// check sparql query string
		try {
			// Parsing the final text catches errors from both the caller and the security rewrite;
			// the parser's message becomes the exception message.
			QueryFactory.create(sparql);
		} catch (QueryParseException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());
		}        

		// The single-argument form returns the result already as a string.
		resultString = queryHelper.query(sparql);

		
		if (logger.isLoggable(Level.FINE)) {
			long endTime = System.currentTimeMillis();
			long elapse = endTime - startTime;     
			logger.logp(Level.FINE, CLASSNAME, METHOD,
				new StringBuilder("Query took ").append(elapse).append(" ms.").toString());
 
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, resultString);
		}

		return resultString;
	}

	// Limited to the two admin roles and kept off the web service; no normalization, audit,
	// pre-handling or routing is done here.
	@RolesAllowed({"iicsystemAdmin", "modelserverAdmin"})
	@TransactionAttribute(TransactionAttributeType.REQUIRED)
	@WebMethod(exclude=true)
	public String queryWithUsername(String sparql, String user)
			throws ModelAccessException {

		final String METHOD = "query";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sparql });
		}

		// Both the query and the user must be non-empty, and both failures share the message code
		// used by query.
		if (sparql == null || sparql.isEmpty() || user == null || user.isEmpty()) {
			ModelAccessException modelAccessException =
					new ModelAccessException("CDIMS0284I");
			logger.throwing(CLASSNAME, METHOD, modelAccessException);
			throw modelAccessException;
		}

		long startTime = System.currentTimeMillis();
		String resultString = null;

		ModelServerContext modelServerContext = getModelServerContext();
		// Setting the user on this fresh context makes the security rewrite apply to the named
		// user instead of the caller, and the rewrite is always applied, even though only admins
		// can call this method.
		modelServerContext.setUser(user);

		sparql = ModelServerUtility.getSecuritySparqlQuery(modelServerContext, sparql);

		// A null result leaves the returned string null.
		Sparql queryResult = modelServerContext.getQueryHelper().query(sparql, false);
        if (queryResult != null) {
	        resultString = SparqlUtility.sparqlToString(queryResult);
        }
        
        if (logger.isLoggable(Level.FINE)) {
        	long endTime = System.currentTimeMillis();
        	long recordsReturned = 0;
        	if (queryResult != null) {
	        	Results results = queryResult.getResults();
	        	if (results != null) {
	        		// The row count is worked out only when FINE logging is on, and it stays 0 if
	        		// there are no results.
	        		recordsReturned = results.getResult().size();
	        	}
        	}
        	long elapse = endTime - startTime;
        	logger.logp(Level.FINE, CLASSNAME, METHOD,
        		new StringBuilder("Query took ")
        		.append(elapse)
        		.append(" ms and returned ")
        		.append(recordsReturned)
        		.append(" results.").toString());
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, resultString);
        }

        return resultString;
	}

	/*
	 * For internal use, do not expose as a webservice
	 */
	@RolesAllowed({"iicsystemAdmin", "modelserverAdmin", "modelserverWrite", "modelserverRead"})
	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	@WebMethod(exclude=true)
	public String getResourceId(String uri)
			throws ModelAccessException {

		String METHOD = "getResourceId";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { uri });
		}

		// Unlike query, whitespace-only input is rejected here because of the trim.
		if (uri == null || uri.trim().equals("")) {
			ModelAccessException modelAccessException =
					new ModelAccessException("CDIMS0234E");
			logger.throwing(CLASSNAME, METHOD, modelAccessException);
			throw modelAccessException;
		}

		String resourceId = "";

		SparqlUpdateUtility sparqlUpdateUtility =
				new SparqlUpdateUtility(getModelServerContext(), context);
		resourceId = sparqlUpdateUtility.getResourceId(uri);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, resourceId);
		}

		return resourceId;
	}

	// Each call returns a new context with its own JfsUtility, so callers within one method do not
	// share context state.
	private ModelServerContext getModelServerContext()
			throws ModelAccessException {

		return new ModelServerContext(	context,
										jmsNotificationConnectionFactory,
										jmsNotificationDestination,
										jdbcHandler,
										new JfsUtility(),
										iicProperties,
										true);
	}
	
	@RolesAllowed({"iicsystemAdmin", "modelserverAdmin", "modelserverWrite"})
	@TransactionAttribute(TransactionAttributeType.SUPPORTS)
	@WebMethod(exclude=true)
	public boolean deleteByUri(String uri)
			throws ModelAccessException {

		String METHOD = "deleteByUri";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { uri });
		}

		boolean result = false;
		
		SparqlUpdateUtility sparqlUpdateUtility =
				new SparqlUpdateUtility(getModelServerContext(), context);
		result = sparqlUpdateUtility.processDeleteByUri(uri);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, result);
		}

		return result;
	}
}
