package com.ibm.iss.iic.modelserver.adapter.utils;

import com.ibm.iss.iic.model.adapter.utils.ModelAdapterException;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.TransactionType;
import com.ibm.iss.iic.model.server.ejb.ModelAccess;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.ejb.ModelManagement;
import com.ibm.iss.iic.model.server.internal.rdf.RdfModel;
import com.ibm.iss.iic.model.server.internal.rdf.RdfStatement;
import com.ibm.iss.iic.model.server.internal.rdf.writer.OWLWriter;
import com.ibm.iss.iic.model.server.internal.rdf.writer.OWLWriterImpl;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.bind.JAXBException;

/**
 * The ModelClient serves as a convenient utility that the model adapter client can leverage to access the model server
 *  
 */
public class ModelClient {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n\nNorthwind Integrated Information Core PID 5724-Y59\n\n" //$NON-NLS-1$
			+ "(C) Copyright Northwind Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
			+ //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\nNorthwind Corp.\n\n"; //$NON-NLS-1$

	private static String                      CLASSNAME = ModelClient.class.getName();
	private static Logger                      logger    = 
		Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

	ModelAccess modelAccess;
	ModelManagement modelManagement;
	InitialContext ic;
	String serverId;
	
	/**
	 * This field and jmsModelLoadQueue are set only by getUpstreamJms. The other eventNotify
	 * overloads send through their parameters instead.
	 */
	ConnectionFactory jmsModelLoadQCF;
	
	Destination jmsModelLoadQueue;
	
	/**
	 * Constructor
	 * 
	 * @param serverId -- the id of the server the content is loaded for
	 * @param modelAccess -- An ModelAccess instance used for the interacting with the model server
	 * @param modelManagement -- An ModelManagement instance used for loading content and rollback
	 *                                                                 
	 * @throws ModelAdapterException - An adapter exception will be thrown when the model adapter attempt
	 *    to interact with the Model server and the interaction results in an error.
	 */
	public ModelClient(String serverId, ModelAccess modelAccess, ModelManagement modelManagement)
			throws ModelAdapterException {
		final String METHODNAME = "ModelClient"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME,serverId);
		}
		
		// No argument is checked. With a null modelManagement, update and rollback return -1. With
		// a null modelAccess, read throws CDIMS0354E.
		this.serverId= serverId;
		this.modelAccess = modelAccess;
		this.modelManagement = modelManagement;
				
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME);
		}
	}
	
	/**
	 * Test the connection to the model server.  This accessor indicates to 
	 * the caller if it can access the mode server. 
	 * 
	 * @return boolean true if the model server is accessible, false otherwise
	 *  
	 */
	public boolean testConnection() throws ModelAdapterException
	{
		final String METHODNAME = "testConnection"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME);
		}
		boolean result = false;
		
		// Only checks that a ModelAccess was supplied. No call is made to the model server.
		if (modelAccess != null) {
			result = true;
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME, result);
		}
		return result;
	}
	
	/**
	 * Update (or load) a serialized RDF graph into the model. 
	 * 
	 * @param rdf -- the serialized RDf graph
	 * @return long -- the transaction id.
	 *                                                               
	 *  @throws ModelAdapterException - An adapter exception will be thrown when the model adapter attempt
	 *    to interact with the Model server and the interaction results in an error.
	 */
	public long update(String rdf) throws ModelAdapterException
	{
		final String METHODNAME = "update"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME,new Object[]{rdf});
		}
		
		// -1 is returned when no ModelManagement was supplied, so callers cannot tell this from a
		// response without a transaction id.
		long transactionResult = -1;
		if (modelManagement == null) {
			return transactionResult;
		}
			
		// The message URI is made unique only by the millisecond clock, so two updates in the same
		// millisecond get the same URI.
		String messageUri = new StringBuilder(
				"http://northwind.example/iss/iic/modelserver/adapter/update/").append(System.currentTimeMillis()).toString(); //$NON-NLS-1$
		String serverType = "ibm"; //$NON-NLS-1$
		
		String result = ""; //$NON-NLS-1$
		try {
			result = modelManagement.loadContent(rdf, messageUri, serverType, serverId, -1);
		} catch (ModelAccessException e) { 
			throw new ModelAdapterException(e.getMessage(), e);
		}
	
		// The loadContent response is parsed as a SPARQL result to extract the transaction id.
		transactionResult = getTransactionResult(result);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME, transactionResult);
		}
		
		return transactionResult;
	}
	
	/**
	 * read a sub graph from the model contains the nodes identified by the URI and properity URIs
	 * 
	 * @param request -- URIs to identify entity and their associated properties that caller interested in
	 * @return String -- the serialized RDf graph.
	 *                                                               
	 *  @throws ModelAdapterException - An adapter exception will be thrown when the model adapter attempt
	 *    to interact with the Model server and the interaction results in an error.
	 */
	public String read(Map<String,List<String>> request) throws ModelAdapterException
	{
		final String METHODNAME = "read"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME,new Object[]{request});
		}
		
		String rdfResult = ""; //$NON-NLS-1$
		// An empty request is rejected before any query is built, since an empty FILTER ( ) would
		// not be valid SPARQL.
		if (request == null || request.size() == 0) {
			String message = "CDIMS0353E"; //$NON-NLS-1$
			logger.severe(message);
			throw new ModelAdapterException(message);	
		}
		
		// secureQuery dereferences modelAccess without a check, so this guard must stay ahead of
		// handleSparql.
		if (modelAccess == null) {
			String message = "CDIMS0354E"; //$NON-NLS-1$
			logger.severe(message);
			throw new ModelAdapterException(message);	
		}
		
		String sparql = "SELECT ?subj ?pred ?obj WHERE{ ?subj ?pred ?obj . FILTER ( "; //$NON-NLS-1$
		String filterStr = ""; //$NON-NLS-1$
		for (String subjuri : request.keySet()) {
			List<String> mustHadPred = new ArrayList<String>();
			mustHadPred.add("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");
			if (!filterStr.equals(""))//$NON-NLS-1$
			{
				filterStr += " || "; //$NON-NLS-1$
			}
			filterStr +=" ?subj = <"+toIriRef(subjuri)+"> "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$    
			// add it to filtering string
			List<String> preduris = request.get(subjuri);
			// A null or empty predicate list adds no predicate clause, so every triple of that
			// subject matches.
			if (preduris != null && preduris.size() > 0) {
				String predStr = ""; //$NON-NLS-1$
				for (String preduri : preduris) {
					if (predStr.equals(""))//$NON-NLS-1$
					{
						predStr += " ( "; //$NON-NLS-1$
					} else {
						predStr += " || "; //$NON-NLS-1$
					}
					predStr +=" ?pred = <"+toIriRef(preduri)+"> "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
					// remove the URI from the must have sets as it is there in the list
					if (mustHadPred.contains(preduri)) {
						mustHadPred.remove(preduri);
					}
				}
				// add necessary "must" predicates
				if (mustHadPred.size() > 0) {
					// rdf:type is appended to every non-empty predicate group that does not request
					// it itself, so each returned subject still carries its type triples alongside
					// the requested properties.
					for (String mustPred : mustHadPred) {
						predStr += " || ?pred = <"+mustPred+"> "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
					}			
				}
				predStr += " ) "; //$NON-NLS-1$
				// && binds tighter than || in SPARQL, so each predicate group restricts only the
				// subject just before it. For {A:[p1], B:[]} the filter is ?subj = <A> && ( ?pred
				// = <p1> || ?pred = <rdf:type> ) || ?subj = <B>, which gives every predicate of B.
				filterStr += " && " + predStr; //$NON-NLS-1$
			}
		}
		// LIMIT 200 caps the triples across all requested subjects together. Only the first page
		// is fetched, so extra rows are silently dropped.
		sparql +=  filterStr + " ) } LIMIT 200 OFFSET 0";//$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, METHODNAME,
					new StringBuilder("Sparql gen: ").append(sparql).toString()); // $NON-NLS-1$	
		}
		
		rdfResult = handleSparql(sparql);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME, rdfResult);
		}
		return rdfResult;
	}
	
	/**
	 * read a sub graph from the model contains the nodes identified by the URIs
	 * 
	 * @param uris -- URIs to identify entities that caller interested in
	 * @return String -- the serialized RDf graph.
	 *                                                               
	 *  @throws ModelAdapterException - An adapter exception will be thrown when the model adapter attempt
	 *    to interact with the Model server and the interaction results in an error.
	 */
	public String read(String[] uris) throws ModelAdapterException
	{
		final String METHODNAME = "read"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME,new Object[]{uris});
		}
		
		String rdfResult = ""; //$NON-NLS-1$
		// An empty array is rejected because it would produce an empty FILTER expression.
		if (uris == null || uris.length == 0) {
			String message = "CDIMS0353E"; //$NON-NLS-1$
			logger.severe(message);
			throw new ModelAdapterException(message);	
		}
		
		if (modelAccess == null) {
			String message = "CDIMS0354E"; //$NON-NLS-1$
			logger.severe(message);
			throw new ModelAdapterException(message);	
		}
		
		String sparql = "SELECT ?subj ?pred ?obj WHERE{ ?subj ?pred ?obj . FILTER ( "; //$NON-NLS-1$
		String filterStr = ""; //$NON-NLS-1$
		for (String subjuri : uris) {
			if (!filterStr.equals(""))//$NON-NLS-1$
			{
				filterStr += " || "; //$NON-NLS-1$
			}
			filterStr +=" ?subj = <"+toIriRef(subjuri)+"> "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$        	
		}
		// This overload caps the result at 100 triples for all URIs together, half the limit of
		// the map-based read.
		sparql +=  filterStr + " ) } LIMIT 100 OFFSET 0";//$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, METHODNAME,
					new StringBuilder("Sparql gen: ").append(sparql).toString()); // $NON-NLS-1$	
		}
		
		rdfResult = handleSparql(sparql);
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME, rdfResult);
		}
		return rdfResult;		
	}
	
	/**
	 * notify the adapter that a event happens on the downstream system and the interested model content 
	 * is received via the event field values.  
	 * 
	 * @param event -- event field values in the form of a map
	 * @param jmsModelLoadQCF -- the JMS connector factory this adapter
	 * @param jmsModelLoadQueue -- the JMS Queue object of the adapter to load the content to model server       
	 * @return String -- always an empty string
	 *                                                               
	 *  @throws ModelAdapterException - An adapter exception will be thrown when the model adapter attempt
	 *    to interact with the Model server and the interaction results in an error.
	 */
	public String eventNotify(Map<String, Object> event, ConnectionFactory jmsModelLoadQCF, Destination jmsModelLoadQueue) 	
			throws ModelAdapterException {
		final String METHODNAME = "eventNotify"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME,new Object[]{event, jmsModelLoadQCF, jmsModelLoadQueue});
		}
		
		String rdfResult = ""; //$NON-NLS-1$
		
		// A null event map throws NullPointerException. An empty map sends nothing. The return
		// value is always the empty string.
		if (event.size() > 0) {
			MessagePublisher.sendMessage(jmsModelLoadQCF, jmsModelLoadQueue, event);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME, rdfResult);
		}
		
		return rdfResult;
	}
	
	/**
	 * notify the adapter that a event happens on the downstream system and the interested model content 
	 * is received via the rdfContent field.  
	 * 
	 * @param rdfContent -- the event field values in the form of a rdf string
	 * @param jmsModelLoadQCF -- the JMS connector factory this adapter
	 * @param jmsModelLoadQueue -- the JMS Queue object of the adapter to load the content to model server
	 * @return String -- the given rdfContent
	 *                                                               
	 *  @throws ModelAdapterException - An adapter exception will be thrown when the model adapter attempt
	 *    to interact with the Model server and the interaction results in an error.
	 */
	public String eventNotify(String rdfContent, ConnectionFactory jmsModelLoadQCF, 
			Destination jmsModelLoadQueue) 	throws ModelAdapterException {
		
		final String METHODNAME = "eventNotify"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME,new Object[]{rdfContent, jmsModelLoadQCF, jmsModelLoadQueue});
		}
		
		// A null rdfContent throws NullPointerException. Empty content sends no message but is
		// still returned.
		if (!rdfContent.isEmpty()) {
			MessagePublisher.sendMessage(jmsModelLoadQCF, jmsModelLoadQueue, TransactionType.UPDATE, rdfContent);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME, rdfContent);
		}
		return rdfContent;
	}
	
	/**
	 * notify the adapter that a event happens on the downstream system and the interested model content 
	 * is received via the rdfContent field.  This version of the eventNotify method will use the upstream
	 * JMS resources looked up with the given parameters. 
	 * 
	 * @param rdfContent -- the event field values in the form of a rdf string
	 * @param providerURL -- the JNDI provider URL of the upstream naming server
	 * @param jmsQCF -- the JNDI name of the upstream JMS connection factory
	 * @param jmsQueue -- the JNDI name of the upstream JMS queue
	 * @return String -- the given rdfContent
	 *                                                               
	 *  @throws ModelAdapterException - An adapter exception will be thrown when the model adapter attempt
	 *    to interact with the Model server and the interaction results in an error.
	 */
	public String eventNotify(String rdfContent, String providerURL, String jmsQCF, String jmsQueue) 	
			throws ModelAdapterException 
	{		
		final String METHODNAME = "eventNotify"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME,new Object[]{rdfContent, providerURL, jmsQCF, jmsQueue});
		}
		
		// The lookup runs on every call, even when rdfContent is empty. It replaces the factory
		// and queue held in the instance fields, which later calls to this overload then reuse.
		getUpstreamJms(providerURL, jmsQCF, jmsQueue);
		
		if (!rdfContent.isEmpty()) {
			MessagePublisher.sendMessage(jmsModelLoadQCF, jmsModelLoadQueue, TransactionType.UPDATE, rdfContent);
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME, rdfContent);
		}
		return rdfContent;
	}
	
	/**
	 * local post-processing for the returned SPARQL result for a read operation
	 * 
	 * @param sparql -- the SPARQL string to be executed
	 * @return String -- model adapter encapsulated RDF string
	 *                                                               
	 *  @throws ModelAdapterException - An adapter exception will be thrown when the model adapter attempt
	 *    to interact with the Model server and the interaction results in an error.
	 */
	private String handleSparql(String sparql) throws ModelAdapterException {
		String rdfResult = ""; //$NON-NLS-1$
		String xmlBase = ""; //$NON-NLS-1$
		RdfModel rdfModel = RdfModel.getRdfModelInstance(xmlBase);

		// parse the sparql
		String sparqlResult;
		Sparql sparqlObj = null;
		try {
			 sparqlResult = secureQuery(sparql);
		} catch (ModelAccessException e1) { 
			throw new ModelAdapterException(e1.getMessage(), e1);
		}
		try {
			sparqlObj = SparqlUtility.parseSparql(sparqlResult);
		} catch (JAXBException e) {
			logger.severe(e.getMessage());
			throw new ModelAdapterException(e.getMessage(), e);
		}

		// convert it to RDF statements
		RdfStatement stmt;
		Results results = sparqlObj.getResults();
		if (results != null){			
			List<Result> resultList = results.getResult();
			for(Result result:resultList){
				// construct RdfModel
				String subj = ""; //$NON-NLS-1$
				String pred = ""; //$NON-NLS-1$
				String obj = ""; //$NON-NLS-1$
				boolean isUri = false;
				// A binding missing from a result row leaves that position as the empty string. An
				// obj binding without a URI is read as a literal.
				for(Binding binding:result.getBinding()){
					if("subj".equals(binding.getName())) //$NON-NLS-1$
					{
						subj = binding.getUri();		
					}else if("pred".equals(binding.getName())) //$NON-NLS-1$
					{
						pred = binding.getUri();	
					}else if("obj".equals(binding.getName())) //$NON-NLS-1$
					{
						if (binding.getUri() != null) {
							obj = binding.getUri();
							isUri = true;
						} else {
							obj = binding.getLiteral().getContent();
							isUri = false;
						}
					}
				}
				stmt = null;
				if (isUri) {
					stmt = RdfStatement.create(subj, pred, obj);
				} else {
					// Every literal is re-created with an xsd:string datatype, whatever datatype
					// or language the query result carried.
					stmt = RdfStatement.create(subj, pred,
							"http://www.w3.org/2001/XMLSchema#string", obj); //$NON-NLS-1$
				}
				rdfModel.queueAdd(stmt);
			}
		}
	
		// Queued statements have to be committed before getStatements is read, or the
		// serialization sees an empty model.
		rdfModel.commitQueued();
		
		if(rdfModel !=null) {
			Set<RdfStatement> statements = rdfModel.getStatements();
			// An empty result gives an empty string rather than an empty RDF document.
			if(statements != null && statements.size() !=0)
			{
				OWLWriter writer = new OWLWriterImpl();
				OutputStream outputStream = new ByteArrayOutputStream();
				try {
					writer.saveToStream(rdfModel, outputStream);
					// decoded as UTF-8, the encoding the writer uses
					rdfResult = ((ByteArrayOutputStream) outputStream).toString("UTF-8");
				} catch (IOException e) {
					logger.severe(e.getMessage());
					throw new ModelAdapterException(e.getMessage(), e);
				}
			} else {
				rdfResult = ""; //$NON-NLS-1$
			}
		}
		
		return rdfResult;
	}
	
	/**
	 * Percent-encode the characters that may not appear inside a SPARQL IRIREF.
	 */
	private static String toIriRef(String uri) {
		// String.valueOf turns a null URI into the text "null", so the query gets the IRI <null>
		// instead of failing here.
		String value = String.valueOf(uri);
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Space, control characters at or below 0x20, and the listed IRIREF delimiters become
			// %XX with two uppercase hex digits, e.g. ' ' becomes %20 and '<' becomes %3C. All of
			// these are below 0x80, so the output is always two digits. Other characters,
			// including non-ASCII, pass through unchanged.
			if (c <= 0x20 || "<>\"{}|^`\\".indexOf(c) >= 0) { //$NON-NLS-1$
				sb.append('%').append(String.format("%02X", (int) c)); //$NON-NLS-1$
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * obtain the transaction id from the parse result of the SPARQL string. 
	 * 
	 * @param sparqlResult -- the SPARQL string
	 * @return long -- transaction id of the successful transaction, -1 if none is found
	 *                                                               
	 *  @throws ModelAdapterException - An adapter exception will be thrown when the model adapter attempt
	 *    to interact with the Model server and the interaction results in an error.
	 */
	private long getTransactionResult(String sparqlResult) throws ModelAdapterException {
		long value = -1;
		Sparql sparql;
		try {
			sparql = SparqlUtility.parseSparql(sparqlResult);
			// A null or empty result set yields -1, the same value that is returned when no model
			// management is configured.
			if(sparql == null || sparql.getResults() == null || sparql.getResults().getResult() == null || sparql.getResults().getResult().size() <= 0)
				return value;
			// Only the first result row is examined, and the first transactionId binding in it
			// wins.
			Result result = sparql.getResults().getResult().get(0);
			for(Binding binding:result.getBinding()){
				if(binding.getName().equals("transactionId")){ //$NON-NLS-1$
					String transactionId = binding.getLiteral().getContent();
					// A transactionId that is not numeric throws NumberFormatException, which is
					// not wrapped in ModelAdapterException.
					value = Long.valueOf(transactionId);
					break;
				}
			}
		} catch (JAXBException e) {
			throw new ModelAdapterException(e.getMessage());
		}
		return value;
	}
	
	/**
	 * wrap the SPARQL call to model server
	 * 
	 * @param request -- the SPARQL query string 
	 * @return String -- the query result
	 *                                                               
	 *  @throws ModelAccessException 
	 */
	public String secureQuery(final String request) throws ModelAccessException{
		final String METHOD_NAME = "secureQuery"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME,new Object[]{request});
		}
		// A null modelAccess throws NullPointerException here. The read methods check for it
		// first, but direct callers do not.
		String result = modelAccess.query(request);
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME, result);
		}
		return result;
	}
	
	/**
	 * wrap the SPARQL call of UPDATE to model server
	 * 
	 * @param request -- the SPARQL query string 
	 * @return String -- the query result
	 *                                                               
	 *  @throws ModelAccessException
	 *  
	 */
	public String secureUpdate(String request) throws ModelAccessException
	{
		final String METHOD_NAME = "secureUpdate"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD_NAME,new Object[]{request});
		}
		
		// As with secureQuery, modelAccess must be non-null.
		String result = modelAccess.update(request);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD_NAME, result);
		}
		return result;
	}
	
	/**     
	 * Look up the upstream JMS connection factory and queue through JNDI,
	 * using the naming server and names specified via parameters.
	 * @throws ModelAdapterException 
	 */
	private void getUpstreamJms(String providerURL, String jmsQCF, String jmsQueue) throws ModelAdapterException 
	{
		final String METHODNAME = "getUpstream"; //$NON-NLS-1$

		try {  
			Hashtable<String, String> props = new Hashtable<String, String>();
			props.put (Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
			props.put(Context.PROVIDER_URL, providerURL);
            props.put(Context.SECURITY_PRINCIPAL, "jmsuser");  
            props.put(Context.SECURITY_CREDENTIALS, "<password>");   
     
            InitialContext icUpstream = new InitialContext(props);
			try {
				jmsModelLoadQCF = (ConnectionFactory)icUpstream.lookup(jmsQCF);
				jmsModelLoadQueue = (Destination) icUpstream.lookup(jmsQueue);
			} finally {
				try {
					icUpstream.close();
				} catch (NamingException closeEx) {
					logger.logp(Level.FINE, CLASSNAME, METHODNAME, closeEx.getMessage());
				}
			}
		} catch (NamingException ne) {
			String msg	= "CDIMS0357E";
			// The NamingException message is passed as the parameter of the CDIMS0357E bundle
			// message.
			logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, msg, new Object[]{ne.getMessage()});
			throw new ModelAdapterException(msg, ne);
		}
	}

	
	/**
	 * Rollback the transaction
	 * 
	 * @param transactionId -- the id of the transaction which need to be rolled back
	 * @return long -- the rolled out transaction's id
	 *                                                               
	 *  @throws ModelAdapterException - An adapter exception will be thrown when the model adapter attempt
	 *    to interact with the Model server and the interaction results in an error.
	 */
	public long rollback(long transactionId ) throws ModelAdapterException
	{
		final String METHODNAME = "rollback"; //$NON-NLS-1$
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME,new Object[]{transactionId});
		}
		
		long transactionResult = -1;
		if (modelManagement == null) {
			return transactionResult;
		}
		
		String result = ""; //$NON-NLS-1$
		try {
			result = modelManagement.rollbackTransaction(transactionId);
		} catch (ModelAccessException e) {
			throw new ModelAdapterException(e.getMessage(), e);
		}
	
		// The rollback response is parsed the same way as an update response.
		transactionResult = getTransactionResult(result);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME, transactionResult);
		}
		
		return transactionResult;

	}

	/**
	 * Builds a one-statement model locally and prints its OWL serialization, without contacting
	 * the model server.
	 */
	public static void main(String[] args) {
		String xmlBase = ""; //$NON-NLS-1$
		RdfModel rdfModel = RdfModel.getRdfModelInstance(xmlBase);
		RdfStatement stmt = null;

		String subj = "http://northwind.example#enterprise1";
		String pred = "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";
		String obj = "http://iec.ch/TC57/CIM-generic#ISA95_Enterprise";
		
		stmt = RdfStatement.create(subj, pred, obj);
		rdfModel.queueAdd(stmt);

		rdfModel.commitQueued();
		String rdfResult = null;
		if (rdfModel != null) {
			Set<RdfStatement> statements = rdfModel.getStatements();
			if (statements != null && statements.size() != 0) {
				OWLWriter writer = new OWLWriterImpl();
				OutputStream outputStream = new ByteArrayOutputStream();
				try {
					writer.saveToStream(rdfModel, outputStream);
				} catch (IOException e) {
					logger.severe(e.getMessage());
				}
				rdfResult = outputStream.toString();
			} else {
				rdfResult = ""; //$NON-NLS-1$
			}
		}
		System.out.println(rdfResult);
	}
}
