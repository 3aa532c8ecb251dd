/*
 * Applies SPARQL update requests to the model store, either by forwarding a whole request to a
 * routed remote server or by splitting it by namespace base and recording a local master
 * transaction. processModify parses the request, checks each base against known owl:Class IRIs,
 * stores the full difference model as an RDF/XML file transaction, sends per-base difference
 * models to remote servers through remoteModify, and then blocks until setStatus reports an
 * outcome or a timeout passes. The static waitingUpdates map ties each pending transaction id to
 * the instance waiting on it, so setStatus can reach that instance. getResourceId and
 * processDeleteByUri build SPARQL text from caller URIs after checkIriRef screens them, and use
 * processModify for their local writes.
 */
package com.ibm.iss.iic.model.server.sparql;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Statement;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ModelServerUtility;
import com.ibm.iss.iic.model.server.RemoteModelServerManager;
import com.ibm.iss.iic.model.server.TransactionPublisher;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.TransactionType;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.jfs.JfsServerConfig;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;
import com.ibm.iss.iic.model.sparql.result.Results;
import com.ibm.iss.iic.model.sparql.result.Sparql;
import com.ibm.iss.iic.model.sparql.result.SparqlUtility;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBContext;

public class SparqlUpdateUtility {

	private static String CLASSNAME = SparqlUpdateUtility.class.getName();

	/**
	 * The logger is bound to the model server message bundle, so the message ids passed to logp
	 * below are resolved through that bundle.
	 */
	private static Logger logger = Logger.getLogger(CLASSNAME,
			ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

	private final ModelServerContext modelServerContext;

	private SparqlUpdateDifferenceModel sparqlUpdateDifferenceModel;

	private RemoteModelServerManager remoteModelServerManager;

	private EJBContext context;

	private TransactionDBHandler transactionHandler;

	/**
	 * Stays null until setStatus is called; processModify reads it under this instance's monitor
	 * to tell a finished update from a timeout.
	 */
	private TransactionStatus status = null;
	
	/**
	 * Shared by all instances and guarded by synchronizing on the map itself; an entry exists only
	 * while processModify is waiting on that transaction.
	 */
	public static Map<Long, SparqlUpdateUtility> waitingUpdates = new HashMap<Long, SparqlUpdateUtility>();
	

	/**
	 * Each instance builds its own remote manager, difference model builder and transaction
	 * handler from the given context, so instances share no collaborators.
	 */
	public SparqlUpdateUtility(ModelServerContext modelServerContext, EJBContext context) throws ModelAccessException {
		this.modelServerContext = modelServerContext;
		this.context = context;

		remoteModelServerManager = new RemoteModelServerManager(modelServerContext);
		sparqlUpdateDifferenceModel = new SparqlUpdateDifferenceModel(modelServerContext);
		transactionHandler = new TransactionDBHandler(modelServerContext);
	}

	public String processModify(String sparqlUpdateRequest)
			throws ModelAccessException {
		final String METHOD = "processModify";

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sparqlUpdateRequest });
		} // if-then

		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMS0253I");
		} // if-then

		String result = null;
		SparqlUpdate sparqlUpdate = new SparqlUpdate(modelServerContext);
		sparqlUpdate.parse(sparqlUpdateRequest);

		// A named graph sends the request to one routed remote server as a single call; the local
		// path below runs only if no route exists or that call returned null.
		String updateGraph = sparqlUpdate.getGraphName();
		if (updateGraph != null) {
			RemoteModelServerManager remoteModelServer = new RemoteModelServerManager(modelServerContext);
			Map<String, String> serverInfo = remoteModelServer.getServerInfoForRoute(updateGraph);
			
			if (serverInfo == null) {
				// With no route the warning is logged and result stays null, so the request falls
				// through to the local transaction path.
				logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0351W", updateGraph);
			} // if-then-else
			else {
				// The remote server receives the request text with the graph clause taken out.
				String sparqlUpdateGraphRemoved = sparqlUpdate.getSparqlUpdateGraphRemoved();
				
				// Invoke "synchronous" remote SparqlUpdate
				result = remoteModelServer.sparqlUpdate(serverInfo, sparqlUpdateGraphRemoved);
			} // if-else
		} // if-then
		
		if (result == null) {
			Map<String, Model> requestDeleteModelMap = sparqlUpdate.getDeleteModelMap();
			Map<String, Model> requestInsertModelMap = sparqlUpdate.getInsertModelMap();
		
			// Throws ModelAccessException if any base does not prefix an existing owl:Class IRI,
			// so validation happens before any transaction row is written.
			HashSet<String> xmlBaseSet = getXmlBaseSet(requestDeleteModelMap,requestInsertModelMap); 
			boolean hasRemoteUpdate = false;
			// The master transaction is stored under whichever base the HashSet iterator yields
			// first; the request must produce at least one base, because next() on an empty set
			// throws NoSuchElementException.
			long transactionId = storeLocalTransaction(sparqlUpdate, xmlBaseSet.iterator().next());
			// These two lists are filled in step by remoteModify, so index i of each describes the
			// same started remote transaction; rollback depends on that pairing.
			List<Long> remoteTransIdList = new ArrayList<Long>(xmlBaseSet.size());
			List<Map<String, String>> serverCache = new ArrayList<Map<String, String>>(xmlBaseSet.size());
			String xmlBase = "";
		
			for (Iterator<String> it = xmlBaseSet.iterator(); it.hasNext();) {
				xmlBase = it.next();
				Model requestDeleteModel = requestDeleteModelMap.get(xmlBase);
				Model requestInsertModel = requestInsertModelMap.get(xmlBase);
				// Bases without remote server info are handled only by the local transaction and
				// send nothing remote.
				Map<String, String> serverInfoMap = remoteModelServerManager.getServerInfo(xmlBase);
				if (serverInfoMap != null) {
					remoteModify(transactionId, remoteTransIdList, serverCache, xmlBase, requestDeleteModel,
							requestInsertModel, serverInfoMap);
					hasRemoteUpdate = true;
				} // if-then
			} // for-loop
			
			// Registration comes before publishing and waiting, so a setStatus call made during
			// that time can find this instance.
			synchronized(waitingUpdates) {
				waitingUpdates.put(transactionId, this);
			} // synchronized
			
			// Only purely local updates are published; each discovery URI gets its own UPDATE
			// request for the same transaction id.
			if (!hasRemoteUpdate) {
				TransactionPublisher transactionPublisher = new TransactionPublisher(context, modelServerContext);
				JfsServerConfig jfsServerConfig = new JfsServerConfig();
				// init must run before the static getDiscoveryUriList call, which reads the
				// configuration it loads.
				jfsServerConfig.init(modelServerContext);
				List<String> discoveryList = JfsServerConfig.getDiscoveryUriList();
				for (String discoveryUri : discoveryList) {
					transactionPublisher.publishRequest(TransactionType.UPDATE, transactionId, discoveryUri,	null);
				} // for-loop
			} // if-then
			
			// Wait for callback from the dispatcher to see if the local DB has been updated.
			String timeoutStr = modelServerContext.getProperty("indexTimeoutSeconds", "45");
			// The value is held in milliseconds: the default 45000 matches the default property
			// "45", and a property of "30" gives 30 * 1000 = 30000. A value that does not parse
			// keeps 45000.
			int indexTimeoutSeconds = 45000;
			try {
				indexTimeoutSeconds = Integer.parseInt(timeoutStr) * 1000;
			} // try
			catch (Exception ex) {}
			
			synchronized (this) {
				try {
					// Time left is recomputed from a fixed deadline after every wake-up, so
					// wake-ups with status still null do not lengthen the total wait; an interrupt
					// ends the wait early with status unchanged.
					long deadline = System.currentTimeMillis() + indexTimeoutSeconds;
					long remaining = indexTimeoutSeconds;
					while (status == null && remaining > 0) {
						wait(remaining);
						remaining = deadline - System.currentTimeMillis();
					} // while
				} // try
				catch (InterruptedException ie) {}
			} // synchronized
			
			// The entry is removed whether the wait ended by status or by timeout, so a later
			// setStatus for this id cannot find this instance.
			synchronized(waitingUpdates) {
				waitingUpdates.remove(transactionId);
			} // synchronized

			// A timeout returns a load result carrying the transaction id and a started message,
			// not a boolean outcome.
			if (status == null) {
				String message = new StringBuilder("Transaction ID=").append(transactionId).append(" started with remote transaction.").toString();
				result = SparqlUtility.genLoadSparqlResult(true, transactionId, message);
			} // if-else
			else {
				// Only DISPATCHER_SUCCESS yields true; every other reported status yields false.
				if (status == TransactionStatus.DISPATCHER_SUCCESS) {
					result = SparqlUtility.getBooleanSparqlResult(true);
				} // if-then
				else {
					result = SparqlUtility.getBooleanSparqlResult(false);
				} // if-else
			} // if-else
		} // if-then

		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMS0256I");
		} // if-then

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[] { result });
		} // if-else

		return result;
	}

	private void remoteModify(long transactionId, List<Long> remoteTransIdList, List<Map<String, String>> serverCache,
			String xmlBase, Model requestDeleteModel, Model requestInsertModel, Map<String, String> serverInfoMap) throws ModelAccessException {
		final String METHOD = "remoteModify";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { transactionId, remoteTransIdList, serverCache, xmlBase, requestDeleteModel, requestInsertModel, serverInfoMap });
		} // if-then

		// Builds the RDF/XML difference document for just this base; it is also what gets logged
		// if the remote update fails.
		String tmpRdfModel = sparqlUpdateDifferenceModel.addDifferenceModelTitle(requestDeleteModel, requestInsertModel, xmlBase);
		// The master is set to REMOTE_START before the call, so a failed call is later overwritten
		// with FAILED by rollbackRemoteTransactions.
		transactionHandler.updateMasterTransaction(transactionId, TransactionStatus.REMOTE_START);
		long remoteTransId = -1;
		try {
			// A ModelAccessException is caught and logged, leaving remoteTransId at -1 so it takes
			// the rollback branch.
			remoteTransId = remoteModelServerManager.update(serverInfoMap, tmpRdfModel, transactionId);
		} catch (ModelAccessException gnce) {
			logger.logp(Level.WARNING, CLASSNAME, METHOD,
					"CDIMS0346W", new Object[] { gnce.getMessage() });
		} // try-catch
		// Rollback always throws, so one failed base ends the whole processModify call after
		// undoing the remote transactions already started.
		if (remoteTransId == -1) {
			rollbackRemoteTransactions(transactionId, remoteTransIdList, serverCache, tmpRdfModel);
		} // if-then
		else if (remoteTransId == 1) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "Successful return from synchronous adapter.");
			}
		} else {
			// Any other id is a started remote transaction: the id and its server info go in at
			// the same index and the link is stored in the transaction database.
			remoteTransIdList.add(remoteTransId);
			serverCache.add(serverInfoMap);
			transactionHandler.addTransLink(transactionId, remoteTransId, xmlBase);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMS0348I",
						new Object[] { transactionId, remoteTransId });
			} // if-then
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		} // if-then
	}

	private HashSet<String> getXmlBaseSet(Map<String, Model> requestDeleteModelMap,
			Map<String, Model> requestInsertModelMap) throws ModelAccessException {

		final String METHOD = "getXmlBaseSet";

		// Union of both key sets, so a base found in both delete and insert maps appears once;
		// delete keys {A} and insert keys {A, B} give {A, B}.
		HashSet<String> xmlBaseSet = new HashSet<String>();
		xmlBaseSet.addAll(requestDeleteModelMap.keySet());
		xmlBaseSet.addAll(requestInsertModelMap.keySet());

		for (Iterator it = xmlBaseSet.iterator(); it.hasNext();) {
			String xmlBase = (String) it.next();
			StringBuffer SPARQL = new StringBuffer();
			SPARQL.append("SELECT ?xml_base ");
			SPARQL.append("WHERE { ?xml_base a <http://www.w3.org/2002/07/owl#Class> . ");
			// The base goes into a case-insensitive regex anchored at the start, so it matches any
			// owl:Class IRI that begins with it; LIMIT 1 is enough because only existence matters.
			SPARQL.append("FILTER regex(str(?xml_base), \"^").append(xmlBase).append("\", \"i\")} ");
			SPARQL.append("LIMIT 1");
			Sparql sparql = modelServerContext.getQueryHelper().query(SPARQL.toString(), false);
			Results results = sparql.getResults();
			// Any base with no matching class stops the method with CDIMS0162E before later bases
			// are checked.
			if (results.getResult().size() == 0) {
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0162E");
				throw new ModelAccessException("CDIMS0162E");
			} // if-then
		} // for-loop
		return xmlBaseSet;
	}

	private void rollbackRemoteTransactions(long transactionId,
			List<Long> remoteTransIdList, List<Map<String, String>> serverCache, String tmpRdfModel)
			throws ModelAccessException {

		final String METHOD = "rollbackRemoteTransactions";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { transactionId,
					remoteTransIdList, serverCache, tmpRdfModel.substring(0, 100) });
		} // if-then

		// Pairs are read by shared index: each started remote transaction is rolled back on its
		// recorded server, then its link is removed.
		if (remoteTransIdList.size() != 0) {
			for (int i = 0; i < remoteTransIdList.size(); i++) {
				long startedRemoteTransId = remoteTransIdList.get(i);
				Map<String, String> startedServerMap = serverCache.get(i);
				remoteModelServerManager.rollback(startedServerMap,startedRemoteTransId);
				transactionHandler.rollbackTransactionLink(transactionId, startedRemoteTransId);
			} // for-loop
			transactionHandler.updateMasterTransaction(transactionId, TransactionStatus.FAILED);
		} // if-then
		else {
			// TODO Rollback this local Transaction
			transactionHandler.updateMasterTransaction(transactionId,  TransactionStatus.FAILED);
		} // if-else

		// Both branches mark the master FAILED, and the method always ends by throwing CDIMS0347E
		// with the first 100 characters of the difference model.
		logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0347E",
				new Object[] { transactionId, tmpRdfModel.substring(0, 100) });

		throw new ModelAccessException("CDIMS0347E",
				new Object[] { transactionId, tmpRdfModel.substring(0, 100) });
	}

	public String getResourceId(String uri)
			throws ModelAccessException {
		final String METHOD = "getResourceId";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { uri });
		} // if-then

		// Checked before the URI is pasted into the query text, where a '>' or space would end the
		// IRIREF.
		checkIriRef(uri);
		String resourceId = null;
		StringBuilder resourceIdQuery = new StringBuilder().append(
				"SELECT * WHERE{        <").append(uri).append(">  <").
				append("http://www.w3.org/1999/02/22-rdf-syntax-ns#type").append(">").
				append(" \t?type . ").
				append("   OPTIONAL {").
				append("       <").append(uri).append(">  <").
				append("http://ibm.com/iss/iic/model#ResourceID").append(">").
				append(" \t?resourceId . ").
				append("   }").
				append("}");
		// The type is required and the ResourceID is OPTIONAL, so a subject with a type but no id
		// still returns rows carrying only the type.
		Sparql queryResult =
				modelServerContext.getQueryHelper().query(resourceIdQuery.toString(), false);
		
		String type = null;
        List<Result> resultList = queryResult.getResults().getResult();
        if (resultList != null) {
        	for (Result result : resultList) {
        		List<Binding> bindingList = result.getBinding();
        		for (Binding binding : bindingList) {
        			// The first resourceId binding ends the search; the type kept is the last one
        			// seen before that point.
        			if (binding.getName().equals("resourceId")) {
        				resourceId = binding.getLiteral().getContent();
        				break;
        			} else if (binding.getName().equals("type")) {
        				type = binding.getUri();
        			}
        		} // for binding
        		if (resourceId != null) {
					break;
				} // if-then
        	} // for result
        } // if-then
        
        // With no local id but a known type, the id is fetched from a remote server for that type,
        // written to the local store, and then read back.
        if (resourceId == null && type != null) {
        	Model rdfModel = remoteModelServerManager.getResourceIdJena(uri, type);
        	// Add it to the local store
        	Statement statement = 
        			rdfModel.getResource(uri).getProperty(
        					rdfModel.getProperty("http://ibm.com/iss/iic/model#ResourceID"));
        	if (statement != null) {
        		StringBuilder stringBuilder = new StringBuilder("INSERT { ");
        		stringBuilder.append("<").append(uri).append("> ");
				stringBuilder.append("<").append("http://ibm.com/iss/iic/model#ResourceID").append("> ");
				// Backslashes are escaped first so the backslashes added by the later replacements
				// are not doubled; a"b becomes "a\"b" inside the literal.
				stringBuilder.append("\"").append(statement.getString().replace("\\", "\\\\").replace("\"", "\\\"")
						.replace("\n", "\\n").replace("\r", "\\r")).append("\" .");
				stringBuilder.append("}");
        		// The insert takes the full processModify path, including the wait for a status or
        		// the timeout, before the query is run again.
        		processModify(stringBuilder.toString());
        	} // if-then
        	// Re-process the query
        	queryResult =
    				modelServerContext.getQueryHelper().query(resourceIdQuery.toString(), false);
    		
            // The second pass looks only for resourceId, and the method returns null if the remote
            // model gave no ResourceID statement.
            resultList = queryResult.getResults().getResult();
            if (resultList != null) {
            	for (Result result : resultList) {
            		List<Binding> bindingList = result.getBinding();
            		for (Binding binding : bindingList) {
            			if (binding.getName().equals("resourceId")) {
            				resourceId = binding.getLiteral().getContent();
            				break;
            			} // if-then
            		} // for binding
            		if (resourceId != null) {
    					break;
    				} // if-then
            	} // for result
            } // if-then
        } // if-then

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[] { resourceId });
		} // if-then

		return resourceId;
	}

	public boolean processDeleteByUri(String uri) throws ModelAccessException {
		final String METHOD = "processDeleteByUri";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { uri });
		} // if-then

		// Rejects characters that would break out of the <...> IRIREF written into the DELETE or
		// SELECT text below.
		checkIriRef(uri);
		boolean result = false;
		long transactionId = 0;

		// The target server is chosen by the URI's base: no server info means a local delete,
		// otherwise a remote update.
		String xmlBase = ModelServerUtility.getXmlBase(uri);
		Map<String, String> serverInfoMap = remoteModelServerManager
				.getServerInfo(xmlBase);
		
		if (serverInfoMap == null) {
			StringBuilder updateQuery = new StringBuilder("DELETE { ");
			// Removes every triple with the URI as subject; the result is set to true without
			// checking the string processModify returns.
			updateQuery = updateQuery.append("<").append(uri).append("> ")
										.append("?obj ?pred. } WHERE { <").append(uri).append("> ?obj ?pred.}");
			processModify(updateQuery.toString());
			result = true;

			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASSNAME, METHOD,
						"CDIMS0254I");
			} // if-then
			
		} else {

			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASSNAME, METHOD,
						"Delete in the remote Server for the namespace " + xmlBase);
			}
			// %limit% and %offset% stay as placeholders for getRdfStatementsJena; only ?subject is
			// replaced here with the URI in angle brackets.
			String queryString = "SELECT " + " ?object " + "\n\t\tWHERE {"
					+ "\n   \t \t?subject ?_predicate ?object ." + "\n\n} LIMIT %limit%"
					+ "  OFFSET %offset%";
			queryString = queryString.replace("?subject", "<" + uri + ">");
			Model deleteRdfModel = retrieveStore(queryString, uri, xmlBase);
			// A null insert model makes this a delete-only difference document.
			String tmpRdfModel = sparqlUpdateDifferenceModel.addDifferenceModelTitle(deleteRdfModel, null, xmlBase);
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASSNAME, METHOD, tmpRdfModel);
			}
			// -1 is passed where processModify passes its master transaction id; any id above
			// zero, including the synchronous return of 1, counts as success.
			transactionId = remoteModelServerManager.update(serverInfoMap, tmpRdfModel, -1);
			if (transactionId > 0) {
				result = true;
			}
		}
		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMS0256I");
		} // if-then
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, new Object[] { result });
		} // if-else
		return result;
	}
	private Model retrieveStore(String queryString, String subject,
			String xmlBaseValue) throws ModelAccessException {

		final String METHOD = "retrieveStore";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { queryString, subject, xmlBaseValue });
		} // if-then

		// A new empty model is filled with the statements the query matches; subject and
		// xmlBaseValue are used only in the trace log.
		Model rdfModel = ModelFactory.createDefaultModel();
		modelServerContext.getQueryHelper().getRdfStatementsJena(rdfModel, queryString);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, rdfModel);
		} // if-then

		return rdfModel;
	}

	private long storeLocalTransaction(SparqlUpdate sparqlUpdate, String xmlBase)
			throws ModelAccessException {
		final String METHOD = "storeLocalTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { sparqlUpdate });
		} // if-then

		// The master row is created first so its id can own the file content stored below.
		long transactionId = transactionHandler
				.insertMasterTransaction(
						modelServerContext.getCurrentJavaEEUsername(), xmlBase,
						TransactionType.UPDATE, false);

		// Uses the request's complete delete and insert models, not the per-base maps, so the
		// stored file covers every base in one document.
		String wholeXML = sparqlUpdateDifferenceModel.addDifferenceModelTitle(sparqlUpdate.getDeleteModel(), sparqlUpdate.getInsertModel(), xmlBase);
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, CLASSNAME, METHOD, "CDIMS0345I", wholeXML);
		} // if-then

		Reader reader = new BufferedReader(new StringReader(wholeXML));
		String fileFormat = "RDF/XML";

		// The reader streams the document to the transaction handler as RDF/XML.
		transactionHandler.updateFileTransaction(transactionId,
				reader, fileFormat);

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, transactionId);
		} // if-then
		
		return transactionId;
	}
	
	/**
	 * Ensures the URI only contains characters allowed inside a SPARQL IRIREF (&lt;...&gt;).
	 */
	private static void checkIriRef(String uri) {
		// A null URI passes without checks.
		if (uri == null) {
			return;
		} // if-then
		for (int i = 0; i < uri.length(); i++) {
			char c = uri.charAt(i);
			if (c <= 0x20 || "<>\"{}|^`\\".indexOf(c) >= 0) {
				throw new IllegalArgumentException("Invalid IRI: " + uri);
			} // if-then
		} // for-loop
	}

	public void setStatus(TransactionStatus status) {
		// The notify wakes the thread waiting in processModify on this same monitor, and the while
		// loop there ends as soon as status is non-null.
		synchronized(this) {
			this.status = status;
			notify();
		} // synchronized
	}
}
