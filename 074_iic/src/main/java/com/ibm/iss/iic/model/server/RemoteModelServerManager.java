/*
 * Finds which remote server serves a namespace by running SPARQL SELECT queries against the local
 * model through the context's query helper. It then sends work to that server's model adapter
 * bean, which it looks up by JNDI name. getServerInfo and getServerInfoForRoute build a query that
 * fixes the namespace and a fedmode literal, and getServerInfoBySparql turns the first matching
 * row into a map keyed by the RemoteServer property URIs. update, rollback, query and sparqlUpdate
 * take such a map, so a caller resolves the server first and passes the map in. getResourceId and
 * getResourceIdJena do both steps themselves and then parse the adapter's RDF reply; the only
 * shared state is the injected context, and each adapter call does a fresh JNDI lookup.
 */
package com.ibm.iss.iic.model.server;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.ibm.iss.iic.model.adapter.ejb.ModelAdapterRemote;
import com.ibm.iss.iic.model.adapter.utils.ModelAdapterException;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.internal.rdf.OwlLoadOperation;
import com.ibm.iss.iic.model.server.internal.rdf.RdfModel;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Sparql;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks up remote server information in the local model and forwards update,
 * read, rollback, query and SPARQL update requests to the remote model
 * adapters found through JNDI.
 */
public class RemoteModelServerManager {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";

    /**
     * Every logp, entering and exiting call passes this as the source class, so all trace records
     * name this class.
     */
    private static final String CLASSNAME = RemoteModelServerManager.class.getName();
    private static final Logger logger = Logger.getLogger(CLASSNAME);

    /**
     * Supplies the query helper that getServerInfoBySparql and listNamespaces use to run their
     * server lookup queries against the local model.
     */
    private ModelServerContext modelContext;
    
    /**
     * This is where the model server context is injected.
     */
    public RemoteModelServerManager(ModelServerContext modelContext) {
        this.modelContext = modelContext;
    }
    
    /**
     * Sends RDF content to the remote server described by connectionParms under the given
     * transaction and returns the adapter's long result unchanged. The map needs the name, type
     * and jndiname keys that getServerInfoBySparql writes, and a null map is rejected before any
     * JNDI lookup takes place.
     */
    public long update(Map<String, String> connectionParms, String rdfFileContent, long transactionId) throws ModelAccessException {
    	final String METHOD = "update";    	
    	// The FINER check keeps the argument array from being built when tracing is off.
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASSNAME, METHOD, new Object[] { connectionParms, rdfFileContent } );
    	}
    	
    	long result = -1;
    	
    	if (connectionParms == null) {
        	throw new ModelAccessException("No server info to invoke model adapter.");
        }
    	
    	// The server name is handed to the adapter as the server ID, while jndiname selects which
    	// adapter bean is called.
    	String serverID = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.name");
    	String type = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.type");
		String jndiname = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.jndiname");
		ModelAdapterRemote modelAdapter = getModelAdapter(type,jndiname);
		try {
			result = modelAdapter.update(serverID, rdfFileContent, transactionId);
		} catch (ModelAdapterException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());			
		}
		    	
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, new Long(result));
		}
		
		return result; 	
    }
    
    public Map<String,String> getServerInfo(String namespace) throws ModelAccessException {
    	final String METHOD = "getServerInfo";    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASSNAME, METHOD, new Object[] { namespace } );
    	}
    	
        StringBuilder serverQueryStringBuilder = new StringBuilder();
        // The semicolons chain all five predicates onto the one ?subject, so a server matches only
        // if it has every property. Namespace and fedmode are fixed literals, while name, type and
        // jndiname are captured as variables.
        serverQueryStringBuilder.append("SELECT * WHERE{  ?subject ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.namespace").append("> ");
        // The namespace is escaped so that a quote or backslash inside it cannot end the
        // single-quoted literal early and change the query.
        serverQueryStringBuilder.append("'").append(escapeSparqlLiteral(namespace)).append("'; \n");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.name").append(">");
        serverQueryStringBuilder.append("  \t\t?name  ;\n");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.type").append(">");
        serverQueryStringBuilder.append("  \t\t?type  ;\n");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.jndiname").append(">");
        serverQueryStringBuilder.append("  \t\t?jndiname  ;\n");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.fedmode").append(">");
        // The closing dot and brace end the pattern, and only servers whose fedmode is 'replicate'
        // are matched here.
        serverQueryStringBuilder.append("\t\t\t'").append("replicate").append("' . }");
        
        String serverQuery = serverQueryStringBuilder.toString();
        
        Map<String,String> serverInfoMap = getServerInfoBySparql(serverQuery);
        
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, new Object[] { serverInfoMap } );
		}
		
		return serverInfoMap; 	
    }
    
    
    /**
     * Does the same lookup as getServerInfo but for a server whose fedmode is 'route', returning
     * null when none matches. Its trace records use the method name getServerInfoByGraph.
     */
    public Map<String,String> getServerInfoForRoute(String namespace) throws ModelAccessException {
    	final String METHOD = "getServerInfoByGraph";    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASSNAME, METHOD, new Object[] { namespace } );
    	}
    	
        StringBuilder serverQueryStringBuilder = new StringBuilder();
        serverQueryStringBuilder.append("SELECT * WHERE{  ?subject ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.namespace").append("> ");
        // Most fragments here have no newline, but the spaces and tabs still separate the tokens,
        // so the pattern keeps the same shape as in getServerInfo.
        serverQueryStringBuilder.append("'").append(escapeSparqlLiteral(namespace)).append("'; ");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.name").append(">");
        serverQueryStringBuilder.append("  \t\t?name  ;");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.type").append(">");
        serverQueryStringBuilder.append("  \t\t?type  ;");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.jndiname").append(">");
        serverQueryStringBuilder.append("  \t\t?jndiname  ;\n");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.fedmode").append(">");
        serverQueryStringBuilder.append("\t\t\t'").append("route").append("' . }");
        
        String serverQuery = serverQueryStringBuilder.toString();
        
        Map<String,String> serverInfoMap = getServerInfoBySparql(serverQuery);
        
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, new Object[] { serverInfoMap } );
		}
		
		return serverInfoMap; 	
    }
    
    // Escapes a value for use inside a single-quoted SPARQL literal.
    private static String escapeSparqlLiteral(String value) {
        // A null value passes through as null, and StringBuilder.append then writes it as the text
        // null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, because the reverse order would also
        // double the backslash just added in front of each quote. Example: a'b\c becomes a'b\\c,
        // then a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }
    
    /**
     * Runs the query and converts the first result row into a map keyed by the RemoteServer name,
     * type and jndiname URIs, which are the keys that update, rollback, query and sparqlUpdate
     * read. Returns null if the result list is null or empty.
     */
    private Map<String,String> getServerInfoBySparql(String serverQuery) throws ModelAccessException {
        final String METHOD = "getServerInfoBySparql";    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASSNAME, METHOD, new Object[] { serverQuery } );
    	}
    	
    	Map<String,String> serverInfoMap = null;
        Sparql queryResult = modelContext.getQueryHelper().query(serverQuery, false);
        List<Result> resultList = queryResult.getResults().getResult();
        String type = null;
        String jndiname = null;
        if ( resultList != null ) {
            // Only the first result is used.
            for ( Iterator iterator = resultList.iterator(); iterator.hasNext(); ) {
                Result result = (Result) iterator.next();
                // A row without a name binding stores an empty string, while a missing type or
                // jndiname stays null in the map.
                String serverName = "";
                List<Binding> bindingList = result.getBinding();
                for ( Binding binding : bindingList ) {
                    // Bindings are matched by variable name, so their order does not matter, and
                    // other variables such as subject are ignored.
                    if ( binding.getName().equals("name") ) {
                        serverName = binding.getLiteral().getContent();
                    } else if ( binding.getName().equals("type") ) {
                        type = binding.getLiteral().getContent();                    	
                    } else if ( binding.getName().equals("jndiname") ) {
                        jndiname = binding.getLiteral().getContent();
                    }
                }
                
                // The map is only created once a row is seen, which is how an empty result leads
                // to a null return.
                if ( serverInfoMap == null ) {
                	serverInfoMap = new HashMap<String,String>();
                }
                
          	    serverInfoMap.put("http://ibm.com/iss/iic/model#RemoteServer.name", serverName);
        	    serverInfoMap.put("http://ibm.com/iss/iic/model#RemoteServer.type", type);
        	    serverInfoMap.put("http://ibm.com/iss/iic/model#RemoteServer.jndiname", jndiname);
        	    
        	    if(logger.isLoggable(Level.FINER)){
        	    	logger.logp(Level.FINER, CLASSNAME, METHOD, "http://ibm.com/iss/iic/model#RemoteServer.name" + ":" + serverInfoMap.get("http://ibm.com/iss/iic/model#RemoteServer.name"));
        	    	logger.logp(Level.FINER, CLASSNAME, METHOD, "http://ibm.com/iss/iic/model#RemoteServer.type" + ":" + serverInfoMap.get("http://ibm.com/iss/iic/model#RemoteServer.type"));
        	    	logger.logp(Level.FINER, CLASSNAME, METHOD, "http://ibm.com/iss/iic/model#RemoteServer.jndiname" + ":" + serverInfoMap.get("http://ibm.com/iss/iic/model#RemoteServer.jndiname"));      	    	
        	    }
            	
                break;
            }
        }
        
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, new Object[] {serverInfoMap});
		}
		
		return serverInfoMap;
        	    
    }
    
    /**
     * Resolves the server for the uri's namespace through getServerInfo, asks its adapter to read
     * that uri with the single property rdf:ID for the given rdfType, and loads the reply with
     * OwlLoadOperation. Returns null when no replicating server is found or when the reply is null
     * or blank.
     */
    public RdfModel getResourceId(String uri, String rdfType) throws ModelAccessException {
    	final String METHOD = "getResourceId";    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASSNAME, METHOD, new Object[] { uri,rdfType } );
    	}

    	RdfModel rdfModel = null;
    	// The namespace derived from the uri is the value matched against RemoteServer.namespace
    	// in the lookup query.
    	String namespace = ModelServerUtility.getXmlBase(uri);
    	Map<String,String> connectionParms = getServerInfo(namespace);
    	if (connectionParms != null) {
	    	String serverID = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.name");
	    	String type = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.type");
			String jndiname = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.jndiname");
			ModelAdapterRemote modelAdapter = getModelAdapter(type,jndiname);
			// The request maps each resource URI to the property URIs wanted from it; here that is
			// one URI with one property.
			Map<String, List<String>> request = new HashMap<String, List<String>>();
			List<String> propertyUris = new ArrayList<String>();
			propertyUris.add("rdf:ID");
			request.put(uri, propertyUris);
			try {
				String result = modelAdapter.read(serverID, request, rdfType);
				if (result != null && result.trim().length()>0) {
					// The reply is encoded as UTF-8, the encoding its XML declaration names.
					ByteArrayInputStream infobais = new ByteArrayInputStream(result.getBytes(Charset.forName("UTF-8")));
					OwlLoadOperation owlLoadOperation = new OwlLoadOperation();
					owlLoadOperation.setInputStream(infobais);
						
					rdfModel = owlLoadOperation.loadRdf();
				}
			} catch (ModelAdapterException e) {
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
				throw new ModelAccessException(e.getMessage());			
			}
    	}
		    	
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, new Object[] { rdfModel } );
		}
		
		return rdfModel;    	
    }
    
    /**
     * Works like getResourceId but parses the reply into a Jena model. It never returns null: with
     * no server or a blank reply, the freshly created empty model is returned.
     */
    public Model getResourceIdJena(String uri, String rdfType) throws ModelAccessException {
    	final String METHOD = "getResourceIdJena";    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASSNAME, METHOD, new Object[] { uri,rdfType } );
    	}
    	Model rdfModel = ModelFactory.createDefaultModel();
    	
    	String namespace = ModelServerUtility.getXmlBase(uri);
    	Map<String,String> connectionParms = getServerInfo(namespace);
    	if (connectionParms != null) {
	    	String serverID = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.name");
	    	String type = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.type");
			String jndiname = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.jndiname");
			ModelAdapterRemote modelAdapter = getModelAdapter(type,jndiname);
			Map<String, List<String>> request = new HashMap<String, List<String>>();
			List<String> propertyUris = new ArrayList<String>();
			propertyUris.add("rdf:ID");
			request.put(uri, propertyUris);
			try {
				String result = modelAdapter.read(serverID, request, rdfType);
				if (result != null && result.trim().length()>0) {
					ByteArrayInputStream infobais = new ByteArrayInputStream(result.getBytes(Charset.forName("UTF-8")));
						
					// Model.read without a language argument parses RDF/XML, and the namespace
					// serves as the base for resolving relative URIs in the reply.
					rdfModel.read(infobais, namespace);
				}
			} catch (ModelAdapterException e) {
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
				throw new ModelAccessException(e.getMessage());			
			}
    	}
		    	
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, new Object[] { rdfModel } );
		}
		
		return rdfModel;    	
    }
    
    /**
     * Every call creates a new InitialContext and looks up the adapter by jndiname; a naming
     * failure is logged and rethrown as a ModelAccessException.
     */
    private ModelAdapterRemote getModelAdapter(String type, String jndiname) throws ModelAccessException {
    	final String METHOD = "getModelAdapter";    
		ModelAdapterRemote modelAdapter = null;
		try {
			InitialContext initContext = new InitialContext();
			modelAdapter = (ModelAdapterRemote)initContext.lookup( jndiname );
		} catch (NamingException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());			
		}
		return modelAdapter;
    }
    
    /**
     * Asks the adapter to roll back the remote transaction remoteTransId and returns its long
     * result. It reads the same map keys as update and rejects a null map before the lookup.
     */
    public long rollback (Map<String, String> connectionParms, long remoteTransId) throws ModelAccessException {
    	final String METHOD = "rollback";    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASSNAME, METHOD, new Object[] { connectionParms, new Long(remoteTransId) } );
    	}
    	
    	long result = -1;
    	
    	if (connectionParms == null) {
        	throw new ModelAccessException("No server info to invoke model adapter.");
        }
    	
    	String serverID = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.name");
    	String type = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.type");
		String jndiname = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.jndiname");
		ModelAdapterRemote modelAdapter = getModelAdapter(type,jndiname);
		try {
			result = modelAdapter.rollback(serverID, remoteTransId);
		} catch (ModelAdapterException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(e.getMessage());			
		}
		    	
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, new Long(result));
		}
		
		return result; 	
    }
    
    /**
     * Passes a SPARQL query string straight through to the remote server and returns the adapter's
     * reply text as it is. Unlike update and rollback, there is no catch here, so anything the
     * adapter throws propagates unchanged.
     */
    public String query(Map<String, String> connectionParms, String sparqlRequest) throws ModelAccessException  {
    	final String METHOD = "query";    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASSNAME, METHOD, new Object[] { connectionParms, sparqlRequest } );
    	}
    	
    	if (connectionParms == null) {
        	throw new ModelAccessException("No server info to invoke model adapter.");
        }
    	
    	String serverID = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.name");
    	String type = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.type");
		String jndiname = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.jndiname");
		ModelAdapterRemote modelAdapter = getModelAdapter(type,jndiname);
		
		String queryResult = modelAdapter.query(serverID,sparqlRequest);
		    	
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, queryResult);
		}
		
		return queryResult;
    }
    
    /**
     * Sends a SPARQL update to the remote server in the same way query does and returns the
     * adapter's reply string.
     */
    public String sparqlUpdate(Map<String, String> connectionParms, String sparqlRequest) throws ModelAccessException {
    	final String METHOD = "sparqlUpdate";    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASSNAME, METHOD, new Object[] { connectionParms, sparqlRequest } );
    	}
    	
    	if (connectionParms == null) {
        	throw new ModelAccessException("No server info to invoke model adapter.");
        }
    	
    	String serverID = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.name");
    	String type = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.type");
		String jndiname = connectionParms.get("http://ibm.com/iss/iic/model#RemoteServer.jndiname");
		ModelAdapterRemote modelAdapter = getModelAdapter(type,jndiname);
		
		String queryResult = modelAdapter.sparqlUpdate(serverID,sparqlRequest);
		    	
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, queryResult);
		}
		
		return queryResult;
    }

    /**
     * Lists every configured remote server in the local model rather than the one for a single
     * namespace. Each row binds namespace, name, type and jndiname, plus fedmode when present, and
     * the raw Sparql result is returned for the caller to walk.
     */
    public Sparql listNamespaces() throws ModelAccessException {
    	final String METHOD = "listNamespaces";    	
    	if (logger.isLoggable(Level.FINER)){
    		logger.entering(CLASSNAME, METHOD);
    	}

        StringBuilder serverQueryStringBuilder = new StringBuilder();
        serverQueryStringBuilder.append("SELECT * WHERE{  ?subject ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.namespace").append(">        ?namespace; \n");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.name").append(">");
        serverQueryStringBuilder.append("  \t\t?name  ;\n");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.type").append(">");
        serverQueryStringBuilder.append("  \t\t?type  ;\n");
        serverQueryStringBuilder.append("\t         ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.jndiname").append(">");
        serverQueryStringBuilder.append("  \t\t?jndiname  .\n");
        serverQueryStringBuilder.append("\t         ");
        // OPTIONAL keeps servers that have no fedmode, leaving ?fedmode unbound instead of
        // dropping the row.
        serverQueryStringBuilder.append("OPTIONAL { ?subject ");
        serverQueryStringBuilder.append("<").append("http://ibm.com/iss/iic/model#RemoteServer.fedmode").append(">");
        serverQueryStringBuilder.append("\t\t\t?fedmode . } } ");
        // In ascending order, rows with an unbound fedmode sort first and the rest follow by
        // value, for example 'replicate' before 'route'.
        serverQueryStringBuilder.append("ORDER BY ?fedmode");
        
        String serverQuery = serverQueryStringBuilder.toString();
        
        Sparql queryResult = modelContext.getQueryHelper().query(serverQuery, false);
        
		if (logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, queryResult);
		}
		
		return queryResult;
    	
    }
}
