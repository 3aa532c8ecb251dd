package com.ibm.iss.iic.model.server.store;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceRequiredException;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ModelServerUtility;
import com.ibm.iss.iic.model.server.NotificationHandler;
import com.ibm.iss.iic.model.server.NotificationType;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.jdbc.JDBCqueryUtility;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract base for the store back ends. Subclasses supply the transaction and resource
 * operations. This class queues URI-table rows and notifications until updateUriResourceTable and
 * publishNotification flush them.
 */
public abstract class StoreManager {
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of IBM\n\n" +
                    "IBM Integrated Information Core PID 5724-Y59\n\n" +
                    "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with\n" +
                    "IBM Corp.\n\n";
    final static String CLASSNAME = StoreManager.class.getName();
    final static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    protected final NotificationHandler notificationHandler;
    protected final ModelServerContext modelContext;
    /**
     * Each value is one row for the URI resource insert, in column order URI, RESOURCE_URI,
     * XML_BASE, ONTOLOGY. Its first element becomes the subject of the insert notification.
     */
    protected final Map<String, List<Object>> addUris = new HashMap<String, List<Object>>();
    protected final List<String> deleteUris = new ArrayList<String>();
    protected final boolean ontology;
    /**
     * URIs known to exist. uriExists fills it one whole namespace at a time.
     */
    protected final Map<String, String> uriMap = new HashMap<String, String>();
    protected ModelLoader modelLoader;
    protected List<Model> deletedSubjects = new ArrayList<Model>();
    /**
     * Static, so it is shared by every StoreManager. A rebuild triggered by one transaction
     * replaces the reasoner for all of them.
     */
    protected static OwlReasoner owlReasoner = null;
    /**
     * validateDeletedResources reads index 1 as the URI to load and index 3 for the _inf suffix,
     * so each list needs at least four entries.
     */
    protected final Map<String, List<String>> deletedResources = new HashMap<String, List<String>>();
    /**
     * XML bases already queried against the repository. Each namespace is fetched at most once per
     * instance.
     */
    protected List<String> namespaceCache = new ArrayList<String>();

    protected final TransactionDBHandler transactionHandler;
    protected final long transactionId;

    public StoreManager(final ModelServerContext context, final boolean ontology, final long transactionId,
                        final TransactionDBHandler transactionHandler, final ModelLoader modelLoader) throws ModelAccessException {
        // assign the model context and type of transaction
        modelContext = context;
        this.ontology = ontology;

        notificationHandler = new NotificationHandler(context);

        this.modelLoader = modelLoader;

        this.transactionHandler = transactionHandler;
        this.transactionId = transactionId;
    }

    /**
     * Does nothing for ontology loads. The reasoner is reused while its timestamp equals the
     * stored ontology timestamp. A reasoner with a null timestamp is always rebuilt.
     */
    public void initOwlReasoner() throws ModelAccessException {
        // the reasoner is only needed for instance data, not for ontology loads
        if (!ontology) {
            // ensure we have the ontology stored timestamp
            String ontologyTimestamp = getOntologyTimestamp();

            // validate current model to load; if one is already loaded
            // for this timestamp, do not reload
            if (owlReasoner == null || owlReasoner.getTimestamp() == null ||
                    !owlReasoner.getTimestamp().equals(ontologyTimestamp)) {
                // nullify just in case we fail to initialize
                owlReasoner = null;

                // create another reasoner which is used for validation
                final OwlReasoner owlReasonerTemp = new OwlReasoner(ontologyTimestamp);

                // initialize the reasoner to be used and assign overall
                // model to the singleton
                owlReasonerTemp.initReasoner(modelContext, this);
                // Assigned only after initReasoner returns, so a failure leaves owlReasoner null
                // rather than partly initialized.
                owlReasoner = owlReasonerTemp;
            }
        }
    }

    protected void addNotification(final NotificationType type, final String uri, final String rdfType, final boolean isBase) {
        notificationHandler.addNotication(type, uri, rdfType, isBase);
    }

    protected void addAssociationNotication(NotificationType type, String uri, String type2) {
        notificationHandler.addAssociationNotication(type, uri, type2);

    }

    public void publishNotification(long transactionId) throws ModelAccessException {
        notificationHandler.publishNotification(transactionId);
    }

    public String generateNotification(long transactionId) throws ModelAccessException {
        return notificationHandler.generateNotificationMessage(transactionId);
    }

    public Map<String, String> getNotificationMap() throws ModelAccessException {
        return notificationHandler.getMap();
    }

    /**
     * ImportTransaction calls this after every inserted resource, so an exception from it ends the
     * load early.
     */
    public abstract void checkStatus() throws ModelAccessException;

    /**
     * ImportTransaction passes -1L here.
     */
    public abstract long commitTx(long timeout) throws ModelAccessException;

    public abstract void rollbackTx() throws ModelAccessException;

    public abstract void beginTx() throws ModelAccessException;

    public abstract void resourceDelete(String uri, Model model) throws ModelAccessException;

    public abstract void resourceInsert(String uri, Model model) throws ModelAccessException;

    public abstract void deleteOntology(String uri) throws ModelAccessException;

    public abstract void storeOntology(String fileName, InputStream inputStream, String format) throws ModelAccessException;

    public abstract String getOntology(String xmlBase) throws ModelAccessException;

    /**
     * Maps a grouping key to resource URI to that resource's model. Callers use only the inner
     * keys, as the URI passed to resourceInsert or resourceDelete.
     */
    public abstract Map<String, Map<String, Model>> getNamespaceModels(Model rdfModel);

    /**
     * Flushes the queued inserts in batches of at most 500 rows, then the queued deletes, adding a
     * base notification for each row. For example, 1203 queued rows go out as batches of 500, 500
     * and 203.
     */
    public void updateUriResourceTable()
            throws ModelAccessException {
        final String METHOD = "updateUriResourceTable";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD);
        }

        List<List<Object>> uriList = new ArrayList<List<Object>>();
        List<List<Object>> values = new ArrayList<List<Object>>();
        // Copy of the queued rows. If a batch throws, addUris still holds every entry because it
        // is cleared only after the loop.
        values.addAll(addUris.values());

        // insert the queued URIs in batches of at most 500 rows
        while (values.size() > 0) {
            while (uriList.size() < 500
                    && values.size() > 0) {
                uriList.add(values.remove(0));
            }
            if (uriList.size() > 0) {
                modelContext.getJDBCHandlerQueryAccess().updateBatch(
                        "INSERT INTO IIC.CDI_URI_RESOURCE (URI, RESOURCE_URI, XML_BASE, ONTOLOGY) VALUES(?,?,?,?)",
                        uriList);
                for (List<Object> eachUriList : uriList) {
                    // Null or empty rows are still passed to the batch insert but produce no
                    // notification.
                    if (eachUriList != null && eachUriList.size() > 0) {
                        String subject = (String) eachUriList.get(0);
                        addNotification(NotificationType.INSERT, subject, null, true);
                    }
                }
            }
            uriList.clear();
        }
        addUris.clear();

        JDBCqueryUtility queryUtility = new JDBCqueryUtility(modelContext);
        // Deletes run only after all insert batches have been sent.
        queryUtility.deleteUriResourceByUriList(deleteUris);
        for (String subjectUri : deleteUris) {
            addNotification(NotificationType.DELETE, subjectUri, null, true);
        }
        deleteUris.clear();

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }
    }

    /**
     * Tests the statements of a resource in parsed RDF data for modifications and if present
     * queues an association notification. Statements that already exist in the existing model
     * and type statements are skipped; statements with a literal object are ignored.
     *
     * @param rdfModel      current load batch
     * @param existingModel current set of data in persistence store or null if not applicable
     * @param resource      current principal resource
     */
    protected void addNotificationForAssociatedUris(Model rdfModel, Model existingModel, Resource resource) {
        // The statements are copied into a list before looping, and the iterator is closed after
        // the loop.
        final StmtIterator iter = rdfModel.listStatements(resource, (Property) null, (RDFNode) null);
        for (final Statement stmt : iter.toList()) {
            try {
                // only notify if this statement does not already exist and is not a type predicate
                if ((existingModel == null || !existingModel.contains(stmt)) &&
                        !"http://www.w3.org/1999/02/22-rdf-syntax-ns#type".equals(stmt.getPredicate().getURI())) {
                    // getResource throws ResourceRequiredException when the object is a literal,
                    // which the catch below absorbs.
                    addAssociationNotication(NotificationType.UPDATE, stmt.getResource().getURI(), null);
                }
            } catch (ResourceRequiredException e) {
                // ignore this statement as literals can produce this exception
            }
        }
        iter.close();
    }

    /**
     * Validates all deleted resources if validation of instances is turned on. Resources whose
     * fourth entry ends in _inf are skipped; all others are read and validated by the reasoner.
     *
     * @throws ModelAccessException
     */
    public void validateDeletedResources() throws ModelAccessException {
        if (modelContext.isValidationEnabled()) {
            for (final Map.Entry<String, List<String>> entry : deletedResources.entrySet()) {
                // Entries whose fourth element ends in _inf are not validated.
                if (!entry.getValue().get(3).endsWith("_inf")) {
                    final Model resultModel = modelLoader.read(entry.getValue().get(1), null, ontology, null);
                    owlReasoner.validate(resultModel, modelContext.isEnumerationValidationEnabled());
                }
            }
        }
    }

    /**
     * Determines if a URI exists either in the local URI cache or in the repository. Only
     * selects namespaces against the repository not already known in the namespace cache.
     *
     * @param uri insert or delete namespace
     * @return true if the cache or the repository contains the URI, false
     * otherwise
     * @throws ModelAccessException
     */
    protected boolean uriExists(final String uri) throws ModelAccessException {
        // A URI missing from a namespace that was already queried returns false from the cache
        // alone, with no further database access.
        final String METHOD = "uriExists";

        // first check "cache"
        boolean result = uriMap.containsKey(uri);

        // check the database: while this is ineffective per XML base
        // that it has to hit the database for each subject URI, it
        // greatly reduces the number of URIs that need to be cached
        if (!result) {
            // obtain the namespace of this URI
            final String xmlBase = ModelServerUtility.getXmlBase(uri);
            // The namespace is recorded before the query runs. Even if the query throws, later
            // calls for this namespace rely on uriMap alone.
            if (!namespaceCache.contains(xmlBase)) {
                // add to the namespace cache since the search has been executed against
                // the repository
                namespaceCache.add(xmlBase);

                try {
                    // doing the namespace query will immediately pull back all URIs
                    // matching the namespace thereby optimizing
                    final JDBCqueryUtility queryUtility = new JDBCqueryUtility(modelContext);
                    queryUtility.getUri(xmlBase);
                    uriMap.putAll(queryUtility.getUri(xmlBase));
                } catch (final Exception e) {
                    logger.logp(Level.SEVERE, CLASSNAME, METHOD, e.getMessage(), e);
                    // Only the message is carried into ModelAccessException; the full exception is
                    // logged just above.
                    throw new ModelAccessException(e.getMessage());
                }

                result = uriMap.containsKey(uri);
            }
        }

        return result;
    }

    /**
     * Queries the properties table for the ontology timestamp in CDI. If not present, it will
     * return null.
     *
     * @return the time the CDI ontology was stored or null if it is not present
     * @throws ModelAccessException
     */
    protected String getOntologyTimestamp() throws ModelAccessException {
        String timestamp = null;

        // query for ontology property
        final String sql = "SELECT VALUE FROM IIC.CDI_PROPERTIES WHERE NAME IN ('ontology')";
        final List<String> outputFields = new ArrayList<String>();
        outputFields.add("VALUE");
        final List<Map<String, String>> propertyList = modelContext.getJDBCHandlerQueryAccess().getEntries(sql, null, outputFields);

        // if the ontology timestamp property does exist, obtain its value
        if (propertyList.size() > 0) {
            // Only the first row is used if more than one matches.
            timestamp = propertyList.get(0).get("VALUE");
        }

        return timestamp;
    }

    /**
     * Updates the ontology timestamp to current time in the CDI properties table. If it did
     * not exist, this method will insert the timestamp; when it exists, it will update it.
     *
     * @throws ModelAccessException
     */
    protected void setOntologyTimestamp() throws ModelAccessException {
        // Both statements bind VALUE first and NAME second, so one parameter list serves either
        // branch.
        String sql = null;

        // check to see if the current timestamp exists in the properties table
        if (getOntologyTimestamp() != null) {
            // update if it exists
            sql = "UPDATE IIC.CDI_PROPERTIES SET VALUE = ? WHERE NAME = ?";
        } else {
            // insert if not present
            sql = "INSERT INTO IIC.CDI_PROPERTIES (VALUE, NAME) VALUES(?,?)";
        }

        // set timestamp value
        final List<List<Object>> parameters = new ArrayList<List<Object>>();
        final List<Object> param = new ArrayList<Object>();
        // Milliseconds since the epoch, for example 1300000000000. initOwlReasoner compares the
        // stored value with the reasoner's timestamp, so a new value forces a rebuild on its next
        // call.
        param.add(System.currentTimeMillis());
        param.add("ontology");
        parameters.add(param);

        // execute batch; this should be a range of 1 entry
        modelContext.getJDBCHandlerQueryAccess().updateBatch(sql, parameters);
    }
}
