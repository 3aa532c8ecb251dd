package com.ibm.iss.iic.model.server.jfs;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handler for SRDF/XML store using JFS as the data access mechanism.
 */
public class JfsStoreManager extends StoreManager {

	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
	"Licensed Materials - Property of IBM\n\n" + //$NON-NLS-1$
	"IBM Integrated Information Core PID 5724-Y59\n\n" + //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
	"IBM Corp.\n\n"; //$NON-NLS-1$
	static final String CLASSNAME = JfsStoreManager.class.getName();
	static final Logger logger = Logger
			.getLogger(
					CLASSNAME,
					ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

	// Change set id
	private String changeSet;

	// Resources to be added in a commit
	// Key is the resource name, value is a list which includes store area name,
	// resource xml and optionally the etag
	final Map<String, List<String>> addTransactions = new HashMap<String, List<String>>();

	// Known storage areas in the JFS store
	private final List<String> storageList = new ArrayList<String>();

	// Current storage
	String storageName;

	/**
	 * When null, writes run on the calling thread instead of a worker.
	 */
	private WorkManager workManager = null;
	private List<WorkItem> transactions = new ArrayList<WorkItem>();
	private JfsUtility jfsUtility;

	private String repositoryServer = null;

	/**
	 * Typical constructor.
	 * 
	 * @param context
	 * @param ontology
	 * @param transactionId
	 * @param transactionHandler
	 * @param workManager
	 * @param modelLoader
	 * @param repositoryServer
	 * @throws ModelAccessException
	 */
	public JfsStoreManager(ModelServerContext context, boolean ontology,
			long transactionId, TransactionDBHandler transactionHandler,
			WorkManager workManager, ModelLoader modelLoader, String repositoryServer) throws ModelAccessException {

		super(context, ontology, transactionId, transactionHandler, modelLoader);
		this.repositoryServer = repositoryServer;
		jfsUtility = new JfsUtility();
		// jfsUtility is initialized before any store access made by this manager.
		jfsUtility.init(context, this.repositoryServer);
		this.workManager = workManager;
	}

	/**
	 * This method writes all resources that were added to a change set,
	 * either in a worker thread or on the calling thread when no work manager is set.
	 * 
	 * @return WorkItem
	 * @throws ModelAccessException
	 */
	private WorkItem createWorkItem() throws ModelAccessException {

		final String METHOD = "commit";
		if (logger.isLoggable(Level.FINER)) {

			logger.entering(CLASSNAME, METHOD);
		}
		WorkItem item = null;

		// With nothing pending, no work is started and null is returned. Callers keep only
		// non-null items.
		if (addTransactions.size() > 0) {

			if (workManager != null) {
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASSNAME, METHOD, "Starting transactionWorker");
				}

				// Start worker thread
				JfsImportTransactionWorker worker = new JfsImportTransactionWorker(modelContext, storageName,
						new HashMap<String, List<String>>(addTransactions), changeSet, jfsUtility);
				try {
					// The worker gets a copy of the pending map, so later inserts and the clear
					// below do not affect it.
					item = workManager.startWork(worker);
				} catch (Exception e) {
					logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0163E", e.getMessage());
					logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
					throw new ModelAccessException(
							"CDIMS0163E", new Object[] { e.getMessage() });
				}
			} else {
				// No work manager, run on client thread
				long start = 0;
				if (logger.isLoggable(Level.FINE)) {
					start = System.currentTimeMillis();
					logger.logp(Level.FINE, CLASSNAME, METHOD,
							"Starting commit"); //$NON-NLS-1$
				}
				jfsUtility.createResources(storageName, addTransactions, changeSet);
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASSNAME, METHOD,
							"Commit duration:" + (System.currentTimeMillis() - start)); //$NON-NLS-1$
				}
			}
			// Clearing is only possible because the worker was given a copy of the map, and the
			// inline path has already finished writing.
			addTransactions.clear();
		}


		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, item);
		}

		return item;

	}

	/**
	 * Insert a resource into JFS.<br>
	 * 
	 * Note: Any indexable literal is truncated if it exceeds indexableLiteralLength property.
	 * Content already stored for the resource is merged into the model before it is written.
	 * 
	 * @param index
	 * @param model
	 * @throws ModelAccessException
	 */
	@Override
	public void resourceInsert(String index, Model model) throws ModelAccessException {

		String METHOD = "resourceInsert";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { index, model });
		}

		// Check content for truncation
		Resource subjectUri = model.listSubjects().next();
		// A subject URI containing a comma is rejected before anything is merged or queued.
		for (Resource r : model.listSubjects().toList()) {
			if (r.getURI() != null && r.getURI().contains(",")) {
				logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0175E", new Object[] { r.getURI() });
				throw new ModelAccessException("CDIMS0175E", new Object[] { r.getURI() });
			}
		}
		int length = -1;
		// Truncation applies only when the configured length is positive; zero or a negative value
		// disables it. With length 5, "abcdefgh" becomes "abcde".
		if ((length = modelContext.getIndexableLiteralLength()) > 0) {

			StmtIterator it = model.listStatements();
			List<Statement> toTruncate = null;
			Statement stmt;
			while (it.hasNext()) {
				stmt = it.next();

				if (stmt.getObject().isLiteral() && stmt.getLiteral() != null) {
					Literal literal = stmt.getLiteral();
					String literalValue = literal.getString();

					if (literalValue != null && literalValue.length() > length) {
						// This literal should be truncated to conform to configuration
						if (toTruncate == null)
							toTruncate = new ArrayList<Statement>();

						// Statements are collected first and changed afterwards, because Jena does
						// not allow the model to be modified while its statement iterator is open.
						toTruncate.add(stmt);
					}
				}
			}

			if (toTruncate != null) {
				// Truncate the ones we've found
				for (Statement st : toTruncate) {

					Literal literal = st.getLiteral();
					String newLiteralValue = literal.getString().substring(0, length);
					// The language tag is kept. Only the lexical value is shortened.
					Literal newLiteral = model.createLiteral(newLiteralValue, literal.getLanguage());
					st.changeObject(newLiteral);

					logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0178W",
							new Object[] { length, st.getSubject().getURI(), st.getPredicate().getURI() });
				}
			}
		}

		// Sets the storageName field as a side effect. The lookup key and getResource below depend
		// on it.
		getStorage(subjectUri.getNameSpace());
		// A delete queued earlier in this transaction is taken back here. Its reduced XML and etag
		// are used instead of the stored copy, and commitTx will no longer write the delete
		// version. The key is storageName + "/" + index, so getStorage must run first.
		List<String> element = deletedResources.remove(storageName + "/" + index);
		if (element == null) {
			element = jfsUtility.getResource(storageName, index);
		}
		String etag = null;
		if (element != null && element.size() > 0) {
			etag = element.get(0);

			// Combine the statements from this model and the db model so that
			// statements from one aren't overwritten by the other
			Model existing = modelLoader.read(element.get(1), null, ontology, null);

			// Compare the two models as models, not XML text, and generate
			// notifications for listeners
			List<Resource> list = model.listSubjects().toList();
			for (Resource r : list) {
				// Generate notifications
				if (existing.containsResource(r)) {
					addNotification(NotificationType.UPDATE, r.getURI(), null, false);
				} else {
					addNotification(NotificationType.INSERT, r.getURI(), null, false);
					// Add notification for associated resources
					addNotificationForAssociatedUris(model, existing, r);
				}
			}

			// The merge must come after the notification loop. Once existing is added, every
			// subject would test as contained and be reported as an UPDATE.
			model.add(existing);

			// Re-add previously deleted subjects that are part of this model
			for (Model r : deletedSubjects) {
				// deletedSubjects holds subjects that an earlier delete left with only rdf:type
				// statements. They are restored when this model mentions the same subject again.
				if (model.containsResource(r.listSubjects().next())) {
					model.add(r);
				}
			}
		} else {
			// Add notification for associated resources
			List<Resource> list = model.listSubjects().toList();
			for (Resource r : list) {
				addNotificationForAssociatedUris(model, null, r);
				addNotification(NotificationType.INSERT, r.getURI(), null, false);
			}
		}

		// Validate resource
		if (modelContext.isValidationEnabled()) {
			owlReasoner.validate(model, modelContext.isEnumerationValidationEnabled());
		}
		String xml = ModelLoader.writeXml(model, subjectUri.getNameSpace(), ontology);
		List<String> map = new ArrayList<String>();
		map.add(storageName);
		map.add(xml);
		if (etag != null)
			map.add(etag);

		// The entry is [storageName, xml, etag]. The etag is present only when the resource was
		// already stored. A second insert of the same index before the next flush replaces the
		// first.
		addTransactions.put(index, map);

		if (modelContext.isOwlReasoning()) {
			String infEtag = null;
			// The inference result is stored as a separate resource, index + "_inf", in the same
			// storage area. The model at this point already includes the stored content, so the
			// inference covers the whole resource.
			element = deletedResources.remove(storageName + "/" + index + "_inf");
			if (element == null) {
				element = jfsUtility.getResource(storageName, index + "_inf");
			}
			if (element.size() > 0)
				infEtag = element.get(0);

			// Execute reasoning
			Model inferenceModelTemp = owlReasoner.inference(model);

			String infXml = ModelLoader.writeXml(inferenceModelTemp, subjectUri.getNameSpace(), ontology);
			// The temporary inference model is emptied and closed once it has been serialized.
			inferenceModelTemp.removeAll();
			inferenceModelTemp.close();

			map = new ArrayList<String>();
			map.add(storageName);
			map.add(infXml);
			if (infEtag != null)
				map.add(infEtag);

			addTransactions.put(index + "_inf", map);
		}

		// Flushes all pending writes right away, including those from earlier calls.
		addWorkItem();

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}

	}

	/**
	 * Creates a new store area for this resource if one does not already exist.
	 * 
	 * @param subject
	 * @throws ModelAccessException
	 */
	void getStorage(String subject) throws ModelAccessException {
		storageName = ModelServerUtility.getStorageAreaName(subject, ontology);
		String storageUrl = ModelServerUtility.getStorageAreaUrl(subject, ontology);
		// Each area is created at most once per manager. The list also decides which areas
		// commitTx reindexes.
		if (!storageList.contains(storageName)) {
			jfsUtility.createStorageArea(storageName, storageUrl);
			storageList.add(storageName);
		}
	}

	public List<String> getStorageAreaList() {
		return storageList;
	}

	/**
	 * @param subject
	 * @return the last path segment of the storage location mapped to the subject
	 */
	private String getResourceName(String subject) {
		String name = uriMap.get(subject);
		// For example, "areaA/ont_1" gives "ont_1". A value without '/' is returned whole, because
		// lastIndexOf gives -1.
		name = name.substring(name.lastIndexOf('/') + 1);
		return name;
	}

	/**
	 * Saves an ontology to the JFS store.
	 */
	@Override
	public void storeOntology(String ontologyUrl, InputStream is,
			String fileFormat) throws ModelAccessException {

		final String METHOD = "storeOntology";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { ontologyUrl, is,
					fileFormat });
		}

		getStorage(ontologyUrl);

		String ontologyString = ontologyToString(is, fileFormat);

		String resourceName = ModelServerUtility.createResourceName(ontologyUrl);

		List<String> etagStoreMap = null;
		if (uriExists(ontologyUrl)) {
			// Look up the stored resource; drop the stale URI rows if it is missing
			resourceName = getResourceName(ontologyUrl);
			storageName = ModelServerUtility.getStorageAreaName(ontologyUrl, ontology);
			etagStoreMap = jfsUtility.getResource(storageName, resourceName);
			// The URI table has a row but the store has no resource. The stale row is deleted, and
			// the ontology falls through to the new-ontology path.
			if (etagStoreMap == null || etagStoreMap.size() == 0) {
				JDBCqueryUtility jdbc = new JDBCqueryUtility(this.modelContext);
				List<String> uris = new ArrayList<String>();
				uris.add(ontologyUrl);
				jdbc.deleteUriResourceByUriList(uris);
			}
		}

		// Size above 1 means both etag and content were found. Updates go straight into the change
		// set rather than being queued.
		if (etagStoreMap != null && etagStoreMap.size() > 1) {

			// Update an existing resource
			String etag = etagStoreMap.get(0);

			jfsUtility.updateResource(storageName, resourceName, etag, ontologyString, changeSet);

		} else {

			// The list is fixed-size with no etag, since the resource is new. The URI row is uri,
			// storage path, label and the value 1.
			List<String> map = Arrays.asList(storageName, ontologyString);
			addTransactions.put(resourceName, map);
			// Completely new ontology.
			List<Object> uriResourceList = new ArrayList<Object>();
			uriResourceList.add(ontologyUrl); // uri
			uriResourceList.add(storageName + "/" + resourceName); // storage
			uriResourceList.add(ontologyUrl); // label
			uriResourceList.add(1);

			addUris.put(ontologyUrl, uriResourceList);
		}

		setOntologyTimestamp();
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}

	}

	/**
	 * Removes an ontology from the JFS store.
	 */
	@Override
	public void deleteOntology(String uri) throws ModelAccessException {

		final String METHOD = "deleteOntology";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { uri });
		}

		// Delete only if uri exists
		if (uriExists(uri)) {

			storageName = ModelServerUtility.getStorageAreaName(uri, ontology);
			String resourceName = getResourceName(uri);
			jfsUtility.deleteResource(storageName, resourceName, changeSet);

			deleteUris.add(uri);
			setOntologyTimestamp();

			// Keeps the URI from being queued both for adding and for deleting in the same
			// transaction.
			if (addUris.containsKey(uri)) {
				addUris.remove(uri);
			}

		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}

	}

	/**
	 * Convert JAVA InputStream to String.
	 * 
	 * @param is
	 * @param fileFormat
	 * @return
	 * @throws ModelAccessException
	 */
	private String ontologyToString(InputStream is, String fileFormat)
			throws ModelAccessException {
		final String METHOD = "ontologyToString";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { is, fileFormat });
		}

		String isString = null;
		try {
			// if ontology is RDF/XML, then accept it directly
			if (fileFormat.equals("RDF/XML")) {

				BufferedReader in = new BufferedReader(new InputStreamReader(is,
						"UTF-8"));
				String inputLine = "";

				StringBuffer buf = new StringBuffer();

				// content
				while ((inputLine = in.readLine()) != null) {
					buf.append(inputLine);
					buf.append("\n");
				}

				isString = buf.toString();

			} else {
				// convert ontology to RDF/XML format.
				is.mark(Integer.MAX_VALUE);
				// Other formats are parsed and written back out as RDF/XML, so the store only ever
				// holds RDF/XML.
				Model model = modelLoader.read(is, null, true, fileFormat);
				isString = ModelLoader.writeXml(model, null, true);
			}
		} catch (IOException e) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException("CDIMS0287E", new Object[] { e
					.getMessage() });
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, isString);
		}

		return isString;
	}

	/**
	 * This method goes
	 * through a Jena model and rearranges the statements into groups where they
	 * belong to a single resource (RDF subjects are considered the resource
	 * URIs).
	 * <p>
	 * 
	 * The goal is to produce distinct models that we could put into the objects
	 * that are persisted.
	 * 
	 * @param rdfModel
	 *            The Jena Model containing the data
	 * 
	 * @return the HashMap containing the Models which has namespace as keys
	 */
	@Override
	public Map<String, Map<String, Model>> getNamespaceModels(Model rdfModel) {

		final String METHOD = "getNamespaceModels";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, rdfModel);
		}

		// Key-value pair to store namespace and the resource URI,
		// which in turn maps to the model
		// that holds one (or more) statements for the subject.
		Map<String, Map<String, Model>> namespaceMap = new HashMap<String, Map<String, Model>>();

		// Iterate through models to find set of resource (namespace) URIs
		final ResIterator resIterator = rdfModel.listSubjects();

		while (resIterator.hasNext()) {
			final Resource resource = resIterator.next();
			// Subjects are grouped by namespace, then by resource name. Subjects that map to the
			// same name within a namespace share one model.
			final String index = ModelServerUtility.getResourceName(modelContext,
					resource.getURI());
			final String namespace = resource.getNameSpace();
			Map<String, Model> resourceMap = namespaceMap.get(namespace);

			if (resourceMap == null) {
				resourceMap = new HashMap<String, Model>();
				namespaceMap.put(namespace, resourceMap);
			}

			Model model = resourceMap.get(index);

			if (model == null) {

				// no statements for this resource URI has been
				// added to the model.
				model = ModelFactory.createDefaultModel();
				resourceMap.put(index, model);

			}

			// add all properties of the resource to the model.
			model.add(resource.listProperties());
		}

		resIterator.close();

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, namespaceMap);
		}

		return namespaceMap;

	}

	@Override
	public void beginTx() throws ModelAccessException {

		// create changeSet id
		changeSet = jfsUtility.createChangeSet();

		// The change set id is recorded with the transaction so rollbackTx can recover it when the
		// field is unset.
		transactionHandler.setChangeUri(transactionId, changeSet);

	}

	@Override
	public void rollbackTx() throws ModelAccessException {

		// Falls back to the recorded id; if none exists, there is nothing to roll back.
		if (changeSet == null) {
			changeSet = transactionHandler.getChangeUri(transactionId);

		}
		if (changeSet != null) {
			jfsUtility.rollbackChangeSet(changeSet);
		}

	}

	/**
	 * @throws ModelAccessException
	 */
	@Override
	public long commitTx(long timeoutInSecond) throws ModelAccessException {
		final String METHOD = "commitTx";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

		validateDeletedResources();

		// Turns each pending delete into a write. resourceDelete stores entries as [etag, xml,
		// storageName, index], while writes use [storageName, xml, etag] keyed by index. For
		// example, ["e1", "<rdf/>", "areaA", "res1"] becomes "res1" -> ["areaA", "<rdf/>", "e1"].
		for (Map.Entry<String, List<String>> entry : deletedResources.entrySet()) {
			List<String> map = new ArrayList<String>();
			map.add(entry.getValue().get(2)); // storageName
			map.add(entry.getValue().get(1)); // xml
			map.add(entry.getValue().get(0)); // etag
			addTransactions.put(entry.getValue().get(3), map); // index
		}

		//============  Add workitem to list =================================
		WorkItem item = createWorkItem();
		if (item != null) {
			transactions.add(item);
		}

		transactionHandler.updateTransaction(transactionId, repositoryServer, TransactionStatus.STARTED,
				"Waiting for commit threads to complete:" + transactions.size());

		try {
			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASSNAME, METHOD, "waiting for threads to complete:" + transactions.size());
			}
			if (workManager != null) {
				workManager.join((ArrayList<WorkItem>) transactions, false, -1);

				for (Iterator<WorkItem> iterator = transactions.iterator(); iterator.hasNext();) {
					WorkItem wi = iterator.next();

					Work w = wi.getResult();
					// The first worker exception found is rethrown. The URI table update and the
					// change-set commit below are then skipped.
					ModelAccessException e = ((JfsImportTransactionWorker) w).getException();
					if (e != null) {
						throw e;
					}
				}

			}

			if (logger.isLoggable(Level.FINE)) {
				logger.logp(Level.FINE, CLASSNAME, METHOD, "workmanager complete");
			}

		} catch (WorkException e) {

			logger.logp(
					Level.SEVERE,
					CLASSNAME,
					METHOD,
					"CDIMS0163E", e
							.getMessage());
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(
					"CDIMS0163E", new Object[] { e
							.getMessage() });
		}
		//======================================================================

		//================ Updating URI/Resource Table =========================
		if (logger.isLoggable(Level.INFO)) {
			logger.logp(Level.INFO, CLASSNAME, METHOD, "CDIMS0244I");
		}

		transactionHandler.updateTransaction(transactionId, repositoryServer, TransactionStatus.STARTED,
				"Updating URI to resource table");
		// The URI table is updated before the change set is committed, and reindexing starts only
		// after the commit.
		updateUriResourceTable();
		jfsUtility.commitChangeSet(changeSet);
		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASSNAME, METHOD, "Start reindex of JFS");
		}

		//=========== JFS reindex and wait execute finish ===================
		transactionHandler.updateTransaction(transactionId, repositoryServer, TransactionStatus.REINDEX,
				"Reindexing store");

		jfsUtility.reindex(getStorageAreaList());

		long indexStatus = 0;
		// Up to ten attempts to read the index status. A failure only costs an attempt, never the
		// commit.
		int indexExceptionRetryNum = 10;

		//JFS Async. Indexing Issue --> Wait Until Finishes
		long indexTimeoutInSecond = timeoutInSecond;
		while (indexExceptionRetryNum-- > 0) {
			try {
				indexStatus = jfsUtility.getIndexStatus();
				while (indexStatus > 0) {
					// A timeout of -1 keeps polling for as long as the status stays positive.
					// Otherwise one second is counted down per sleep, so 30 allows about 30 polls
					// before giving up.
					if (timeoutInSecond == -1L) {
						// wait forever
					} else if (indexTimeoutInSecond-- <= 0) {
						break;
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						break;
					}
					indexStatus = jfsUtility.getIndexStatus();
					transactionHandler.updateTransaction(transactionId, repositoryServer, TransactionStatus.REINDEX,
							"Reindexing store remaining:" + indexStatus);
				}
				transactionHandler.updateTransaction(transactionId, repositoryServer, TransactionStatus.REINDEX,
						"Finished reindexing store");
				// Marks success. The loop test then runs once more and leaves the counter at -11,
				// below the -10 threshold checked after the loop. Ten failed attempts leave it at
				// -1, which triggers the warning.
				indexExceptionRetryNum = -10;
			} catch (ModelAccessException mae) {
				if (logger.isLoggable(Level.FINE)) {
					logger.logp(Level.FINE, CLASSNAME, METHOD, "Exception when reindex:" + mae.getMessage());
				}
				// has retry
			}
		}
		if (indexExceptionRetryNum > -10) {
			//exhausted attempts...only log warning , and continue --> Possibly lead to query exception
			logger.logp(Level.WARNING, CLASSNAME, METHOD, "Exception met when get index status, possibly influence query result.");
		}
		//===============================================================================
		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, CLASSNAME, METHOD, "Finished reindex of JFS");
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD, indexStatus);
		}

		// A positive value means indexing was still outstanding when the wait stopped.
		return indexStatus;

	}

	@Override
	public void checkStatus() throws ModelAccessException {
		final String METHOD = "checkStatus";

		try {
			for (Iterator<WorkItem> iterator = transactions.iterator(); iterator.hasNext();) {
				WorkItem wi = iterator.next();
				Work w = wi.getResult();
				// Items whose getResult gives null are passed over.
				if (w != null) {
					ModelAccessException e = ((JfsImportTransactionWorker) w).getException();
					if (e != null) {
						throw e;
					}
				}
			}
		} catch (WorkException e) {
			logger.logp(
					Level.SEVERE,
					CLASSNAME,
					METHOD,
					"CDIMS0163E", e
							.getMessage());
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
			throw new ModelAccessException(
					"CDIMS0163E", new Object[] { e
							.getMessage() });
		}

	}

	/**
	 * @throws ModelAccessException
	 */
	void addWorkItem() throws ModelAccessException {
		final String METHOD = "commitTransaction";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD);
		}

		WorkItem item = createWorkItem();
		if (item != null) {
			transactions.add(item);
		}

		// Check work items for completion once more than 10 are held
		if (transactions.size() > 10) {
			int i = transactions.size() - 1;
			for (; i >= 0; i--) {

				// 4 is the completed work status
				if (transactions.get(i).getStatus() == 4) {
					transactions.remove(i);
					continue;
				}

				Work w = null;
				try {
					w = transactions.get(i).getResult();
				} catch (WorkException e) {

					logger.logp(
							Level.SEVERE,
							CLASSNAME,
							METHOD,
							"CDIMS0163E", e
									.getMessage());
					logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(),
							e);
					throw new ModelAccessException(
							"CDIMS0163E", new Object[] { e
									.getMessage() });
				}

				ModelAccessException e = w == null ? null : ((JfsImportTransactionWorker) w).getException();
				if (e != null) {
					throw e;
				}
			}
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}

	}


	@Override
	public void resourceDelete(String index, Model model)
			throws ModelAccessException {

		final String METHOD = "resourceDelete";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHOD, new Object[] { index, model });
		}


		Resource subjectUri = model.listSubjects().next();
		if (subjectUri.getURI().contains(",")) {
			logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0175E", new Object[] { subjectUri.getURI() });
			throw new ModelAccessException("CDIMS0175E", new Object[] { subjectUri.getURI() });
		}
		// Check content for truncation
		int length = -1;
		if ((length = modelContext.getIndexableLiteralLength()) > 0) {

			StmtIterator it = model.listStatements();
			List<Statement> toTruncate = null;
			Statement stmt;
			while (it.hasNext()) {
				stmt = it.next();
				if (stmt.getObject().isLiteral() && stmt.getLiteral() != null) {
					Literal literal = stmt.getLiteral();
					String literalValue = literal.getString();

					if (literalValue != null && literalValue.length() > length) {
						// This literal should be truncated to conform to configuration
						if (toTruncate == null)
							toTruncate = new ArrayList<Statement>();

						toTruncate.add(stmt);
					}
				}
			}

			if (toTruncate != null) {
				// Truncate the ones we've found
				for (Statement st : toTruncate) {

					Literal literal = st.getLiteral();
					String newLiteralValue = literal.getString().substring(0, length);
					Literal newLiteral = model.createLiteral(newLiteralValue, literal.getLanguage());
					st.changeObject(newLiteral);

					logger.logp(Level.WARNING, CLASSNAME, METHOD, "CDIMS0178W",
							new Object[] { length, subjectUri.getURI(), st.getPredicate().getURI() });
				}
			}
		}

		getStorage(subjectUri.getNameSpace());

		List<String> element = jfsUtility.getResource(storageName, index);
		Property typeProperty = model
				.getProperty("http://www.w3.org/1999/02/22-rdf-syntax-ns#type");

		// Nothing is queued for a resource that is not stored, but pending inserts are still
		// flushed below.
		if (element != null && element.size() > 0) {

			// Add notification for associated resources of the deleted subjects
			List<Resource> list = model.listSubjects().toList();
			for (Resource r : list) {
				addNotificationForAssociatedUris(model, null, r);
			}

			String etag = element.get(0);

			// Jena's Model.remove(Model) returns the same model, so "minus" and "existing" below
			// are one object. The inference further down therefore sees the reduced content.
			Model existing = modelLoader.read(element.get(1), null, ontology, null);

			// Keep the type statements of the stored resource
			model.removeAll(null, typeProperty, null);

			// Remove the deleted statements from the stored model
			Model minus = existing.remove(model);

			// Test remaining subjects for contained concepts
			Iterator<Resource> resIt = minus.listSubjects().toList().iterator();
			// Subjects left with nothing but rdf:type statements count as deleted. Their
			// statements are kept in deletedSubjects so a later insert in this transaction can
			// restore them.
			while (resIt.hasNext()) {
				Resource r = resIt.next();
				// Are there any properties except rdf type?
				StmtIterator stmtIt = r.listProperties();
				boolean removeResource = true;
				while (stmtIt.hasNext()) {
					Statement s = stmtIt.next();
					if (!s.getPredicate().getURI().equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#type")) {
						removeResource = false;
						break;
					}
				}
				stmtIt.close();
				// If no, then remove it from the model. It should be deleted.
				if (removeResource) {
					Model deletedSubject = ModelFactory.createDefaultModel();
					deletedSubject.add(r.listProperties());
					minus.removeAll(r, null, null);
					deletedSubjects.add(deletedSubject);
					// Generate delete notification.
					addNotification(NotificationType.DELETE, r.getURI(), null, false);

				} else if (model.containsResource(r)) {
					// The subject remains, so this is an update
					addNotification(NotificationType.UPDATE, r.getURI(), null, false);
				}
			}

			// Write remaining model into XML.
			String xml = ModelLoader.writeXml(minus, subjectUri.getNameSpace(), ontology);

			// add old etag, new xml, storage name
			element.set(1, xml);
			// The list from getResource must be mutable. It grows to [etag, xml, storageName,
			// index], the layout commitTx reads.
			element.add(2, storageName);
			element.add(3, index);

			deletedResources.put(storageName + "/" + index, element);

			if (modelContext.isOwlReasoning()) {
				element = jfsUtility.getResource(storageName, index + "_inf");
				if (element == null || element.size() < 2) {
					element = new ArrayList<String>(Arrays.asList("*", ""));
				}

				Model inferenceModelTemp = owlReasoner.inference(existing);
				String infXml = ModelLoader.writeXml(inferenceModelTemp, subjectUri.getNameSpace(), ontology);
				inferenceModelTemp.removeAll();
				inferenceModelTemp.close();

				// The inference resource is written without an etag
				element.set(0, "*");
				element.set(1, infXml);
				element.add(2, storageName);
				element.add(3, index + "_inf");

				deletedResources.put(storageName + "/" + index + "_inf", element);
			}

		}

		addWorkItem();

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHOD);
		}
	}

	@Override
	public String getOntology(String ontologyUrl) throws ModelAccessException {
		String ont = null;
		List<String> results = jfsUtility.getResource(ontologyUrl);
		// Returns null unless both etag and content are present.
		if (results != null && results.size() > 1) {
			ont = jfsUtility.getResource(ontologyUrl).get(1);
		}
		return ont;
	}
}
