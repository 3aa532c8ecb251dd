/*
 * Stages RDF resource and ontology changes for one transaction and writes them to the
 * IIC.CDI_URI_RESOURCE table at commit, then starts a JFS reindex and waits for it.
 * resourceInsert, resourceDelete, storeOntology and deleteOntology read stored RDF through
 * getResource and merge or subtract the given Jena model. They serialize the result to RDF/XML and
 * queue it as a positional parameter list in addUris, updateUris, deletedResources or deleteUris,
 * raising notifications as they go. The methods that build storage-area keys call getStorage
 * first, because it sets the shared storageName field and records the area for reindexing.
 * commitTx turns pending deletes into updates, flushes the queues in 500-row batches, reindexes
 * the touched areas and polls until indexing ends or the timeout runs out.
 */
package com.ibm.iss.iic.model.server.jena;

import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.ResIterator;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ModelServerUtility;
import com.ibm.iss.iic.model.server.NotificationType;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.jdbc.JDBCqueryUtility;
import com.ibm.iss.iic.model.server.jfs.JfsImportTransactionWorker;
import com.ibm.iss.iic.model.server.jfs.JfsUtility;
import com.ibm.iss.iic.model.server.store.ModelLoader;
import com.ibm.iss.iic.model.server.store.StoreManager;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JenaStoreManager extends StoreManager{

	static final String CLASSNAME = JenaStoreManager.class.getName();
	/**
	 * Message keys such as CDIMS0175E passed to logp are resolved through the model server message
	 * bundle.
	 */
	static final Logger logger = Logger.getLogger(CLASSNAME,ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	
	/**
	 * Change set identifier saved by beginTx; rollbackTx reads it back from the transaction
	 * handler when this field is still null.
	 */
	private String changeSet;
	/**
	 * Distinct storage area names touched in this transaction, in first-touch order; commitTx
	 * passes them to the JFS reindex.
	 */
	private final List<String> storageList = new ArrayList<String>();
	/**
	 * Overwritten by every getStorage call, so it holds the area of the subject or ontology
	 * processed most recently; callers read it right after calling getStorage.
	 */
	String storageName;

	private WorkManager workManager = null;
	
	/**
	 * Work items inspected by checkStatus for a worker exception.
	 */
	private List<WorkItem>  transactions = new ArrayList<WorkItem>();
	/**
	 * Set up in the constructor with the same repository server that commitTx reports in
	 * transaction status updates; used for rollback, reindex and index status polling.
	 */
	private JfsUtility jfsUtility;
	private String repositoryServer = null;
	
	/**
	 * Pending UPDATE rows; each value is [RDF reader, URI, RESOURCE_URI], in the order of the
	 * parameters of the UPDATE statement in updateUriResourceTable.
	 */
	private Map<String, List<Object>> updateUris = new HashMap<String, List<Object>>();
	
	/**
	 * Passes the shared transaction state to StoreManager, then initializes the JFS helper before
	 * the work manager is stored.
	 */
	public JenaStoreManager(ModelServerContext modelContext, 
			boolean ontology, 
			long transactionId, 
			TransactionDBHandler transactionHandler,
			WorkManager workManager,
			ModelLoader modelLoader, 
			String repositoryServer) throws ModelAccessException {
		super(modelContext, ontology, transactionId, transactionHandler, modelLoader);
		this.repositoryServer = repositoryServer;
		
		jfsUtility = new JfsUtility();
		jfsUtility.init(modelContext, repositoryServer);

		this.workManager = workManager;
	}
	

	/**
	 * Merges the given model into the stored resource named index and queues the merged RDF/XML as
	 * an insert or update. When OWL reasoning is on, it also queues an inferred copy under
	 * index_inf.
	 */
	public void resourceInsert(final String index, Model model)  throws ModelAccessException{
		String METHOD = "resourceInsert";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD, new Object[]{index, model});
		}
		
		// The first subject's namespace selects the storage area and the XML base, so the model
		// must contain at least one subject.
		Resource subjectUri = model.listSubjects().next();
		
		// Truncate literals longer than the indexable length.
		// Subject URIs may not contain a comma.
		int length = -1;
		// A length of zero or less turns off both truncation and the comma check below.
		if((length = modelContext.getIndexableLiteralLength()) > 0){

			StmtIterator it = model.listStatements();
			List<Statement> toTruncate = null;
			while(it.hasNext()){
				Statement stmt = it.next();
				
				// Checked for each statement, so a comma in any subject of the model, not only the
				// first, raises CDIMS0175E.
				if(stmt.getSubject().getURI().contains(",")){
					logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0175E",
							new Object[]{stmt.getSubject().getURI()});
					throw(new ModelAccessException("CDIMS0175E",
							new Object[]{stmt.getSubject().getURI()}));
				}
				
				if(stmt.getObject().isLiteral() && stmt.getLiteral() != null){
					Literal literal = stmt.getLiteral();
					String literalValue = literal.getString();
					if(literalValue != null && literalValue.length() > length){
						// Offending statements are collected here and changed only after the scan,
						// so the model is not modified while its statement iterator is open.
						if(toTruncate == null){
							toTruncate = new ArrayList<Statement>();
						}
						toTruncate.add(stmt);
					}
				}
			}

			if(toTruncate != null){
				Iterator<Statement> iterator = toTruncate.iterator();
				while(iterator.hasNext()){
					Statement stmt = iterator.next();
					Literal literal = stmt.getLiteral();
					// Example: with length 5, "abcdefgh" is stored as "abcde".
					String newLiteralValue = literal.getString().substring(0,length);
					// The replacement literal keeps the original language tag.
					Literal newLiteral = model.createLiteral(newLiteralValue, literal.getLanguage());
					stmt.changeObject(newLiteral);
					
					logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0178W",
							new Object[]{length,stmt.getSubject().getURI(),stmt.getPredicate().getURI()});
				}
			}
		}
		
		// Sets storageName, which the keys built below depend on.
		getStorage(subjectUri.getNameSpace());
		
		// A delete staged earlier in this transaction already holds the reduced model; taking it
		// out of deletedResources builds on that version and drops the separate pending update.
		List<String> existingElement = deletedResources.remove(storageName + "/" + index);
		if (existingElement == null) {
			existingElement = getResource(storageName, index);	
		}
		
		String etag = null;
		
		if(existingElement != null && existingElement.size() > 0) {
		// If it already exists
			etag = existingElement.get(0);		
			// Element 0 is the placeholder etag and element 1 the stored RDF text.
			Model existingModel = modelLoader.read(existingElement.get(1), null, ontology, null);
			
			List<Resource> subjects = model.listSubjects().toList();
			for(Resource subject:subjects){
				// Subjects already in the stored model are reported as updates; new subjects are
				// reported as inserts with their associated URIs.
				if(existingModel.containsResource(subject)){
					addNotification(NotificationType.UPDATE, subject.getURI(), null, false);
				} else {
					addNotification(NotificationType.INSERT, subject.getURI(), null, false);
					
					addNotificationForAssociatedUris(model, existingModel, subject);
				}
			}
			
			// Existing statements are added to the incoming model, so the stored result is the
			// union of both.
			model.add(existingModel);
			// Subjects that resourceDelete removed completely have their saved type statements
			// restored if the merged model contains their first subject again.
			for (Model deletedModel : deletedSubjects) {
				if (model.containsResource(deletedModel.listSubjects().next()))
					model.add(deletedModel);
			}
			
		} else {
			List<Resource> subjects = model.listSubjects().toList();
			for(Resource subject:subjects){
				addNotificationForAssociatedUris(model, null, subject);
				addNotification(NotificationType.INSERT, subject.getURI(), null, false);
			}
		}
		
		// Validation runs on the merged model, not only on the incoming statements.
		if(modelContext.isValidationEnabled()){
			owlReasoner.validate(model,modelContext.isEnumerationValidationEnabled());
		}
		
		// store as XML
		final String xml = ModelLoader.writeXml(model, subjectUri.getNameSpace(), ontology);
		// A non-null etag means a row exists, so an UPDATE entry [RDF, URI, RESOURCE_URI] is
		// queued.
		if (etag != null) {
			List<Object> uriEntry = new ArrayList<Object>();
			uriEntry.add(new BufferedReader(new StringReader(xml)));
			uriEntry.add(index);
			uriEntry.add(storageName+'/'+index);
			updateUris.put(storageName + "/" + index, uriEntry);
		} else {
			// New row: [URI, RESOURCE_URI, XML_BASE, ONTOLOGY, RDF], with the storage area as
			// XML_BASE and 0 marking a non-ontology resource.
			List<Object> uriEntry = new ArrayList<Object>();
			uriEntry.add(index);
			uriEntry.add(storageName+'/'+index);
			uriEntry.add(storageName);
			uriEntry.add(0);
			uriEntry.add(new BufferedReader(new StringReader(xml)));
			addUris.put(storageName + "/" + index, uriEntry);
		}
		
		//********************OWL Reasoning*****************************//
		if(modelContext.isOwlReasoning()){
			String etagInf = null;
			
			// The inferred copy follows the same exists/insert logic under the key suffixed with
			// _inf, including cancelling a pending delete of it.
			existingElement = deletedResources.remove(storageName + "/" + index + "_inf");
			if (existingElement == null) {
				existingElement = getResource(storageName, index + "_inf");
			}
			if(existingElement != null && existingElement.size() > 0) {
			// If it already exists
				etagInf = existingElement.get(0);
			}
			// Inference runs on the merged model, so the inferred copy covers old and new
			// statements.
			model = owlReasoner.inference(model);
			// store as XML
			String infXml = ModelLoader.writeXml(model, subjectUri.getNameSpace(), ontology);
			// The inferred model is emptied and closed once serialized; only infXml is used after
			// this point.
			model.removeAll();
			model.close();
			
			if (etagInf != null) {
				List<Object> uriEntry = new ArrayList<Object>();
				uriEntry.add(new BufferedReader(new StringReader(infXml)));
				uriEntry.add(index + "_inf");
				uriEntry.add(storageName+'/'+index + "_inf");
				updateUris.put(storageName + "/" + index + "_inf", uriEntry);
			} else {
				List<Object> uriEntry = new ArrayList<Object>();
				uriEntry.add(index + "_inf");
				uriEntry.add(storageName+'/'+index + "_inf");
				uriEntry.add(storageName);
				uriEntry.add(0);
				uriEntry.add(new BufferedReader(new StringReader(infXml)));
				addUris.put(storageName + "/" + index + "_inf", uriEntry);
			}
		}
		//*************************************************//

		if(logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD);
		}
	}	
	
	/**
	 * Returns [\"1\", rdf] when a row matches URI = index and RESOURCE_URI = storageName/index,
	 * otherwise null. Callers check the size and read element 1 for the RDF.
	 */
	private List<String> getResource(String storageName, String index) throws ModelAccessException{		
		List<String> existingElement = null;
		
		String SQL = "SELECT RDF FROM IIC.CDI_URI_RESOURCE WHERE URI = ? AND RESOURCE_URI = ?";
		List<String> parameters = new ArrayList<String>();
		parameters.add(index);
		parameters.add(storageName + '/' + index);
		String rdf = this.modelContext.getJDBCHandlerQueryAccess().getFile(SQL, parameters);
		if(rdf != null){
			existingElement = new ArrayList<String>();
			existingElement.add("1");
			existingElement.add(rdf);
		}
		return existingElement;
	}	
	
	/**
	 * Resolves the storage area name for a namespace or ontology URI into the storageName field
	 * and adds it to storageList once.
	 */
	void getStorage(String subject) throws ModelAccessException{
		storageName = ModelServerUtility.getStorageAreaName(subject, ontology);
		ModelServerUtility.getStorageAreaUrl(subject, ontology);

		
		if(!storageList.contains(storageName)){
			storageList.add(storageName);
		}
		
	}	
	
	/**
	 * Returns the live list, so the caller sees areas added later.
	 */
	public List<String> getStorageAreaList() {
		return storageList;
	}
	
	/**
	 * Looks up the stored resource path for the subject and keeps the part after the last '/'; for
	 * example, "area/res1" yields "res1". Here it is called only after uriExists returns true.
	 */
	private String getResourceName(String subject){
		String resourceName = uriMap.get(subject);
		resourceName = resourceName.substring(resourceName.lastIndexOf('/') + 1);
		return resourceName;
	}

	
	/**
	 * Stages an ontology document as an insert or update keyed by the ontology URI and refreshes
	 * the ontology timestamp.
	 */
	public void storeOntology(String ontologyName, InputStream inputStream, String fileFormat) throws ModelAccessException{
		String METHOD = "storeOntology";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD, new Object[]{ontologyName, inputStream, fileFormat});
		}
		getStorage(ontologyName);
		String ontologyString = ontologyToString(inputStream, fileFormat);
		String resourceName = ModelServerUtility.createResourceName(ontologyName);
		List<String> existingElement = null;

		// For a known URI, the existing resource name is reused. If its row cannot be read, the
		// table entries for that URI are deleted, so the ontology is inserted again as new.
		if(uriExists(ontologyName)){			
			resourceName = getResourceName(ontologyName);
			storageName = ModelServerUtility.getStorageAreaName(ontologyName, ontology);
			existingElement = getResource(storageName, resourceName);
			if(existingElement == null || existingElement.size() == 0){
				JDBCqueryUtility queryUtility = new JDBCqueryUtility(modelContext);
				List<String> owlList = new ArrayList<String>();
				owlList.add(ontologyName);
				queryUtility.deleteUriResourceByUriList(owlList);
			}
		}

		// getResource returns two elements when a row is found, so a size above one means the
		// ontology is stored and only its RDF is replaced.
		if(existingElement!=null && existingElement.size() > 1){
			List<Object> uriEntry = new ArrayList<Object>();
			uriEntry.add(new BufferedReader(new StringReader(ontologyString)));
			uriEntry.add(ontologyName);
			uriEntry.add(storageName+'/'+resourceName);
			addNotification(NotificationType.UPDATE, ontologyName, null, true);
			updateUris.put(ontologyName,uriEntry);
		} else {
			List<Object> uriEntry = new ArrayList<Object>();
			uriEntry.add(ontologyName);
			uriEntry.add(storageName+'/'+resourceName);
			// The ontology URI is the XML_BASE, and 1 marks the row as an ontology.
			uriEntry.add(ontologyName);
			uriEntry.add(1);
			uriEntry.add(new BufferedReader(new StringReader(ontologyString)));
			addUris.put(ontologyName,uriEntry);
			addNotification(NotificationType.INSERT, ontologyName, null, true);
		}
		
		setOntologyTimestamp();
		if(logger.isLoggable(Level.FINER)){
		logger.exiting(CLASSNAME, METHOD);
		}
	}
	
	/**
	 * Does nothing for a URI that is not known. Otherwise it queues the row deletion and cancels
	 * any insert of the same URI staged earlier in this transaction.
	 */
	public void deleteOntology(String uri) throws ModelAccessException{
		String METHOD = "deleteOntology";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD, new Object[]{uri});
		}

		if(uriExists(uri)){
			addNotification(NotificationType.DELETE, uri, null, true);
			deleteUris.add(uri);
			setOntologyTimestamp();
			if(addUris.containsKey(uri)){
				addUris.remove(uri);
			}
		}
		if(logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD);
		}
	}	

	/**
	 * Returns the ontology as RDF/XML text. RDF/XML input is read as UTF-8 text. Any other format
	 * is parsed with the model loader and written out again as RDF/XML. An IOException is rethrown
	 * as CDIMS0287E.
	 */
	private String ontologyToString(InputStream inputStream, String fileFormat) throws ModelAccessException{
		String METHOD = "ontologyToString";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD, new Object[]{inputStream, fileFormat});
		}
		
		String inputString = null;
		
		try {
			if(fileFormat.equals("RDF/XML")){
				BufferedReader in = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
				StringBuffer buffer = new StringBuffer();
				String line = "";
				while((line = in.readLine()) != null) {
					buffer.append(line);
					// Each line, including the last, is ended with "\n", whatever line ending the
					// input used.
					buffer.append("\n");
				}
				inputString = buffer.toString();
			} else {
				inputStream.mark(Integer.MAX_VALUE);
				Model model = modelLoader.read(inputStream, null, true, fileFormat);
				inputString = ModelLoader.writeXml(model, null, true);
			}
		} catch (IOException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);			
			throw new ModelAccessException("CDIMS0287E",
					new Object[] {e.getMessage()});
		}
		
		if(logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, inputString);
		}
		
		return inputString;
	}
	
	/**
	 * Groups the statements of each subject into one model per namespace and resource name.
	 * Subjects that resolve to the same resource name in a namespace share a model.
	 */
	public Map<String, Map<String, Model>> getNamespaceModels(Model rdfModel) {
		String METHOD = "getNamespaceModels";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD, rdfModel);
		}
		
		Map<String, Map<String, Model>> namespaceMap = new HashMap<String, Map<String, Model>>();
		
		ResIterator resIterator = rdfModel.listSubjects();
		while (resIterator.hasNext()) {			
			Resource resource = resIterator.next();
			String index = ModelServerUtility.getResourceName(modelContext, resource.getURI());
			String namespace = resource.getNameSpace();
			Map<String, Model> resourceMap = namespaceMap.get(namespace);
			if (resourceMap == null) {
				resourceMap = new HashMap<String, Model>();
				namespaceMap.put(namespace, resourceMap);
			}
			Model model = resourceMap.get(index);
			if (model == null) {
				model = ModelFactory.createDefaultModel();
				resourceMap.put(index, model);
			}
			model.add(resource.listProperties());			
		}
		resIterator.close();		
		
		if(logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, namespaceMap);
		}
		
		return namespaceMap;
	}

    /**
     * Records the current changeSet against this transaction so that rollbackTx can recover it.
     */
    public void beginTx() throws ModelAccessException{		
    	transactionHandler.setChangeUri(transactionId, changeSet);    	
	}

	/**
	 * Rolls back the JFS change set, taken from the field or else from the transaction handler. If
	 * neither has one, nothing is rolled back.
	 */
	public void rollbackTx() throws ModelAccessException{
		
		if (changeSet == null){
			changeSet = transactionHandler.getChangeUri(transactionId);
		}
		
		if(changeSet != null){
			jfsUtility.rollbackChangeSet(changeSet);
		}
	}
	
	/**
	 * Flushes all staged changes to the table, reindexes the touched storage areas and returns how
	 * many index items were still pending when polling stopped. A timeout of -1 waits without
	 * limit.
	 */
	public long commitTx(long timeout) throws ModelAccessException{
		String METHOD = "commitTx";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD);
		}
		
		validateDeletedResources();
		
		// Each staged delete becomes an UPDATE entry: element 1 is the reduced RDF, element 3 the
		// index used as URI, and the deletedResources key the RESOURCE_URI. It is filed in
		// updateUris under the bare index.
		for(Map.Entry<String, List<String>> deletedResource : deletedResources.entrySet()){
			List<Object> transaction = new ArrayList<Object>();
			transaction.add(new BufferedReader(new StringReader(deletedResource.getValue().get(1))));		
			transaction.add(deletedResource.getValue().get(3));
			transaction.add(deletedResource.getKey());		
			updateUris.put(deletedResource.getValue().get(3),transaction);
		}
		
		transactionHandler.updateTransaction(transactionId,repositoryServer,TransactionStatus.STARTED, "Updating URI to resource table");		
		updateUriResourceTable();
		
		if(logger.isLoggable(Level.FINE)){
			logger.logp(Level.FINE, CLASSNAME, METHOD, "Start reindex of JFS");		
		}
		
		transactionHandler.updateTransaction(transactionId,repositoryServer,TransactionStatus.REINDEX,"Reindexing store");		
		jfsUtility.reindex(this.getStorageAreaList());
		
		long remaining = 0l;
		// Up to ten attempts. Success sets the counter to -10, and the loop test then leaves it at
		// -11. Ten failures leave it at -1, which is above -10 and triggers the warning.
		int indexExceptionRetryNum = 10; 
		// The seconds budget is set once, so it is shared by all retry attempts.
		long indexTimeoutSeconds = timeout;
		while(indexExceptionRetryNum-- > 0){
			try{
				remaining = jfsUtility.getIndexStatus();				
				while( remaining > 0){
					// Example: with timeout 3 and indexing never ending, the test passes at 3, 2
					// and 1 and breaks at 0, allowing three one-second sleeps. A timeout of 0
					// stops polling at once.
					if(timeout != -1 && indexTimeoutSeconds-- <= 0){
						break;
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						// Restores the interrupt flag and stops waiting; the last remaining count
						// is still returned.
						Thread.currentThread().interrupt();
						break;
					}
					remaining = jfsUtility.getIndexStatus();
					transactionHandler.updateTransaction(transactionId,repositoryServer,TransactionStatus.REINDEX,"Reindexing store remaining:" + remaining);
				}
				transactionHandler.updateTransaction(transactionId,repositoryServer,TransactionStatus.REINDEX,"Finish reindexing store");
				indexExceptionRetryNum = -10;
			} catch(ModelAccessException e){
				if(logger.isLoggable(Level.FINE)){
					logger.logp(Level.FINE, CLASSNAME, METHOD, "Exception when reindex:" + e.getMessage());		
				}				
			}
			
		}
		
		if(indexExceptionRetryNum > -10){
			logger.logp(Level.WARNING, CLASSNAME, METHOD, "Exception met when get index status, possibly influence query result.");
		}
		
		if(logger.isLoggable(Level.FINE)){
			logger.logp(Level.FINE, CLASSNAME, METHOD, "Finished reindex of JFS");
		}
		
		if(logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD, remaining);
		}
		return remaining;
	}
	
	/**
	 * Rethrows the first ModelAccessException recorded by a finished import worker. A
	 * WorkException from getResult is logged and wrapped as CDIMS0163E.
	 */
	public void checkStatus() throws ModelAccessException {
		String METHOD = "checkStatus";
		try {
			for (WorkItem workItem : transactions) {
				Work work = workItem.getResult();
				// Items with a null result are skipped.
				if (work == null)
					continue;
				ModelAccessException exception = ((JfsImportTransactionWorker) work).getException();
				if (exception != null)
					throw (exception);
			}
		} catch (WorkException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0163E", e.getMessage());
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0163E", new Object[]{e.getMessage()});
		}
	}
		
	/**
	 * Removes the statements in deleteModel from the stored resource and stages the reduced RDF in
	 * deletedResources. commitTx writes it as an update. Nothing is staged if the resource row
	 * does not exist.
	 */
	public void resourceDelete(
			String index, 
			Model deleteModel) throws ModelAccessException {
		String METHOD = "resourceDelete";
		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD, new Object[]{index, deleteModel});
		}
		
		Resource subjectUri = deleteModel.listSubjects().next();

		if(subjectUri.getURI().contains(",")){
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0175E",
					new Object[]{subjectUri.getURI()});
			throw(new ModelAccessException("CDIMS0175E",
					new Object[]{subjectUri.getURI()}));
		}
		
		// Truncate literals longer than the indexable length.
		int length = -1;
		// Literals are truncated the same way resourceInsert truncates them before storing, so the
		// delete statements match the stored values.
		if((length = modelContext.getIndexableLiteralLength()) > 0){

			StmtIterator it = deleteModel.listStatements();
			List<Statement> toTruncate = null;
			while(it.hasNext()){
				Statement stmt = it.next();
				
				if(stmt.getObject().isLiteral() && stmt.getLiteral() != null){
					Literal literal = stmt.getLiteral();
					String literalValue = literal.getString();
					if(literalValue != null && literalValue.length() > length){
						if(toTruncate == null){
							toTruncate = new ArrayList<Statement>();
						}
						toTruncate.add(stmt);
					}
				}
			}
			
			if(toTruncate != null){
				Iterator<Statement> iterator = toTruncate.iterator();
				while(iterator.hasNext()){
					Statement stmt = iterator.next();
					Literal literal = stmt.getLiteral();
					String newLiteralValue = literal.getString().substring(0,length);
					Literal newLiteral = deleteModel.createLiteral(newLiteralValue, literal.getLanguage());
					stmt.changeObject(newLiteral);
					logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0178W",
							new Object[]{length,subjectUri.getURI(),stmt.getPredicate().getURI()});
				}
			}
		}
				
		getStorage(subjectUri.getNameSpace());

		// Reads the table directly; deletes staged earlier in this transaction are not consulted
		// here.
		List<String> existingElement = getResource(storageName, index);

		Property typePredicate = deleteModel.getProperty("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");
		if(existingElement != null && existingElement.size() > 0) { 
			// only delete if resource exists
			
			List<Resource> deleteSubjects = deleteModel.listSubjects().toList();
			for(Resource subject:deleteSubjects){
				// Associated-URI notifications are raised for every subject named in the delete
				// model.
				addNotificationForAssociatedUris(deleteModel, null, subject);			
			}

			// get model
			String etag = existingElement.get(0);		
			Model model = modelLoader.read(existingElement.get(1), null, ontology, null);

			// rdf:type statements are taken out of the delete model, so types are never removed
			// directly; they go only with a subject that has nothing else left.
			deleteModel.removeAll(null,typePredicate,null);
			// remove delete model
			model = model.remove(deleteModel);
			
			Iterator<Resource> subjects = model.listSubjects().toList().iterator();
			StmtIterator properties = null;
			
			// subjects left with only type statements are removed entirely
			while(subjects.hasNext()){
				// A subject left with only type statements is removed entirely. Its type
				// statements are kept in deletedSubjects, so a later insert in this transaction
				// can restore them.
				Resource subject = subjects.next();
				properties = subject.listProperties(); 
				boolean found = false;
				while(properties.hasNext()){
					Statement statement = properties.next();
					if(!statement.getPredicate().getURI().equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type")){
						found = true;
						break;
					}
				}
				properties.close();

				if(!found){
					Model tmpModel = ModelFactory.createDefaultModel();
					tmpModel.add(subject.listProperties());
					model.removeAll(subject, null, null);
					deletedSubjects.add(tmpModel);
					addNotification(NotificationType.DELETE, subject.getURI(), null, false);
				} else if (deleteModel.containsResource(subject)) {
					addNotification(NotificationType.UPDATE, subject.getURI(), null, false);
				}
			}
			
			// store as XML
			String xml = ModelLoader.writeXml(model, subjectUri.getNameSpace(), ontology);
			// The entry becomes [etag, xml, storageName, index], the layout commitTx reads.
			existingElement.set(1, xml);
			existingElement.add(2, storageName);
			existingElement.add(3, index);
			deletedResources.put(storageName + "/" + index, existingElement);
			
			if(modelContext.isOwlReasoning()){
				// The inferred copy is regenerated from the reduced model only if an _inf row
				// exists, and it is staged in the same four-element layout.
				existingElement = getResource(storageName, index + "_inf");
				
				if(existingElement != null){
					model = owlReasoner.inference(model);
					// store as XML
					xml = ModelLoader.writeXml(model, subjectUri.getNameSpace(), ontology);
					model.removeAll();
					model.close();
					
					existingElement.set(0,"*");
					existingElement.set(1, xml);
					existingElement.add(2, storageName);
					existingElement.add(3, index + "_inf");
					deletedResources.put(storageName + "/" + index + "_inf", existingElement);
				}
			}
		}
		
		if(logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	/**
	 * Returns the stored RDF of an ontology, looked up with the URI as both URI and index in its
	 * ontology storage area, or null if no row exists.
	 */
	public String getOntology(String uri) throws ModelAccessException {
		String result = null;
		String storageName = ModelServerUtility.getStorageAreaName(uri, true);
		List<String> resource = getResource(storageName, uri);
		if (resource != null && resource.size() > 1) {
			result = resource.get(1);
		}
		return result;
	}

	/**
	 * Runs inserts, then updates, then deletions. Each queue is cleared once it has been flushed,
	 * and a DELETE notification is raised for each deleted URI.
	 */
	public void updateUriResourceTable() throws ModelAccessException {
		String METHOD = "updateUriResourceTable";

		if(logger.isLoggable(Level.FINER)){
			logger.entering(CLASSNAME, METHOD);
		}
		
		List<List<Object>> uriList = new ArrayList<List<Object>>();
		List<List<Object>> values = new ArrayList<List<Object>>();
		values.addAll(addUris.values());
		while(values.size() > 0) {
			// Splits the rows into batches of at most 500; for example, 1201 rows go as 500, 500
			// and 201.
			while ((uriList.size() < 500) && (values.size() > 0))
				uriList.add(values.remove(0));
			if (uriList.size() > 0)
				modelContext.getJDBCHandlerQueryAccess().updateBatch("INSERT INTO IIC.CDI_URI_RESOURCE (URI, RESOURCE_URI, XML_BASE, ONTOLOGY,RDF) VALUES(?,?,?,?,?)", uriList);
			uriList.clear();
		}
		addUris.clear();

		// values is empty again at this point, so it now holds only the update rows.
		values.addAll(updateUris.values());
		while(values.size() > 0) {
			while ((uriList.size() < 500) && (values.size() > 0))
				uriList.add(values.remove(0));
			if (uriList.size() > 0)
				modelContext.getJDBCHandlerQueryAccess().updateBatch("UPDATE IIC.CDI_URI_RESOURCE SET RDF = ? WHERE URI = ? AND RESOURCE_URI = ?", uriList);
			uriList.clear();
		}
		updateUris.clear();
		
		JDBCqueryUtility queryUtility = new JDBCqueryUtility(modelContext);
		queryUtility.deleteUriResourceByUriList(deleteUris);
		for(String subjectUri:deleteUris){
			addNotification(NotificationType.DELETE, subjectUri, null, true);
		}
		deleteUris.clear();
		if(logger.isLoggable(Level.FINER)){
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	
}
