/*
 * Runs one import of ontology or instance RDF as a transaction against a store manager built once
 * at construction. commit opens the store transaction, loads the data through addData, commits,
 * and returns the notifications collected by the store manager. For instance data, addData applies
 * the loader's reverse model as resource deletes before the forward model as resource inserts, and
 * it reports progress to the transaction handler between resources. release only clears the
 * running flag, which both resource loops check before each resource. rollback hands the undo to
 * the store manager.
 */
package com.ibm.iss.iic.model.server.transaction;

import com.hp.hpl.jena.rdf.model.Model;
import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.store.ModelLoader;
import com.ibm.iss.iic.model.server.store.ModelRepositoryFactory;
import com.ibm.iss.iic.model.server.store.StoreManager;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImportTransaction implements Transaction {
    public static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of IBM\n\n" +
                    "IBM Integrated Information Core PID 5724-Y59\n\n" +
                    "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
                    "US Government Users Restricted Rights - Use, duplication or\n" +
                    "disclosure restricted by GSA ADP Schedule Contract with\n" +
                    "IBM Corp.\n\n";

    private static String CLASSNAME = ImportTransaction.class.getName();

    private static Logger logger = Logger.getLogger(CLASSNAME, ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    private final ModelServerContext modelContext;

    private final InputStream inputStream;

    private final boolean ontology;

    private final TransactionDBHandler transactionHandler;
    private final long transactionId;
    /**
     * Cleared by release; the loops in processRdf and processReverseDifference test it before each
     * resource, so a release stops work between resources but never in the middle of one.
     */
    private boolean running = true;
    private ModelLoader modelLoader = null;
    private final String remoteUri;
    private String fileFormat;
    private StoreManager storeManager;
    private String repositoryServer;

    public ImportTransaction(final ModelServerContext modelContext, final String remoteUri,
                             final InputStream inputStream,
                             final boolean ontology,
                             final TransactionDBHandler transactionHandler, final long transactionId,
                             final WorkManager workManager,
                             final String fileFormat,
                             final String repositoryServer
    )
            throws ModelAccessException {
        this.remoteUri = remoteUri;
        this.modelContext = modelContext;
        this.inputStream = inputStream;
        this.ontology = ontology;
        this.transactionHandler = transactionHandler;
        this.transactionId = transactionId;
        this.fileFormat = fileFormat;
        this.repositoryServer = repositoryServer;
        // The same loader is passed to the factory, so data loaded through it here belongs to the
        // loader the store manager was built with.
        this.modelLoader = new ModelLoader();

        // Built once per transaction, so beginTx, commitTx, rollbackTx and the notification map
        // all refer to the same store manager.
        this.storeManager = ModelRepositoryFactory.getStoreManager(modelContext, ontology, transactionId, transactionHandler, workManager, modelLoader, repositoryServer);
    }

    private void addData()
            throws ModelAccessException {
        final String METHOD = "addData";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD);
        }

        // Checked before anything is parsed or stored, so a low-memory failure leaves the store
        // untouched and reports CDIMS0187E with the transaction id.
        if (!modelContext.hasEnoughMemory(false)) {
            logger.logp(Level.SEVERE, CLASSNAME, METHOD, "CDIMS0187E", new Object[]{transactionId});
            throw new ModelAccessException("CDIMS0187E", new Object[]{transactionId});
        }

        if (ontology) {
            // Only the last name segment of remoteUri reaches the store; for example,
            // "/data/in/core.owl" is stored as "core.owl", and the stream is passed on unparsed in
            // the given format.
            final File file = new File(remoteUri);
            storeManager.storeOntology(file.getName(), inputStream, fileFormat);
        } else {
            // Instance data is parsed first, and then split by the loader into reverse and forward
            // models for the given file format; a null model means there is nothing of that kind
            // to apply.
            modelLoader.load(inputStream, ontology);
            Model reverseModel = modelLoader.getReverseModel(fileFormat);
            if (reverseModel != null) {
                try {
                    // The reverse model is applied before the forward one, so deletions from this
                    // load run before its inserts.
                    transactionHandler.updateTransaction(transactionId, repositoryServer, TransactionStatus.STARTED, "Processing reverse difference");
                    processReverseDifference(reverseModel, storeManager);
                } finally {
                    // Closed in finally so the model is released even when a delete throws.
                    reverseModel.close();
                }
            }
            Model forwardModel = modelLoader.getForwardModel(fileFormat);
            if (forwardModel != null) {
                try {
                transactionHandler.updateTransaction(transactionId, repositoryServer, TransactionStatus.STARTED, "Processing RDF");
                processRdf(forwardModel, storeManager);
                } finally {
                    forwardModel.close();
                }
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }
    }

    /**
     * Inserts each root resource with its own sub-model, in the order getNamespaceModels returns
     * them.
     */
    private void processRdf(Model rdfModel, StoreManager storeManager)
            throws ModelAccessException {
        final String METHOD = "processRdf";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD, new Object[]{rdfModel, storeManager});
        }


        if (logger.isLoggable(Level.INFO)) {
            logger.logp(Level.INFO, CLASSNAME, METHOD, "CDIMS0205I");
        }
        // process each resource: note that only root resources are processed so
        // this map does not contain any statements not anchored to a root
        final Map<String, Map<String, Model>> namespaceMap = storeManager.getNamespaceModels(rdfModel);
        for (final Map<String, Model> resourceMap : namespaceMap.values()) {
            for (final Map.Entry<String, Model> entry : resourceMap.entrySet()) {
                // The break leaves only the inner loop, but each later namespace's loop also
                // breaks at its first entry, so no further resource is inserted.
                if (!running) {
                    break;
                }
                storeManager.resourceInsert(entry.getKey(), entry.getValue());
                // Dropping the inserted statements from the batch model shrinks it as the load
                // goes on.
                rdfModel.remove(entry.getValue());
                // Records progress after each resource; checkStatus then lets the store manager
                // end the load by throwing if the transaction is no longer running.
                transactionHandler.updateTransaction(transactionId, repositoryServer);
                //Check the transaction is still running
                storeManager.checkStatus();
            }
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }
    }

    /**
     * Mirrors processRdf but calls resourceDelete; it has no checkStatus call, so between
     * resources only the running flag can stop it.
     */
    private void processReverseDifference(Model rdfModel, StoreManager storeManager)
            throws ModelAccessException {
        final String METHOD = "processReverseDifference";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD);
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.logp(Level.FINE, CLASSNAME, METHOD, "CDIMS0207I");
        }

        // process each resource: note that only root resources are processed so
        // this map does not contain any statements not anchored to a root
        final Map<String, Map<String, Model>> namespaceMap = storeManager.getNamespaceModels(rdfModel);
        for (final Map<String, Model> resourceMap : namespaceMap.values()) {
            for (final Map.Entry<String, Model> entry : resourceMap.entrySet()) {
                if (!running) {
                    break;
                }
                storeManager.resourceDelete(entry.getKey(), entry.getValue());
                rdfModel.remove(entry.getValue());
                transactionHandler.updateTransaction(transactionId, repositoryServer);
            }
        }
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }
    }

    /**
     * The steps must run in this order: beginTx before any data is written, then addData, then
     * commitTx. An exception from any step is passed to the caller without calling rollbackTx
     * here, and no notification map is returned.
     */
    @Override
    public Map<String, String> commit()
            throws ModelAccessException {
        final String METHOD = "commit";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD);
        }


        final long startTime = System.currentTimeMillis();

        storeManager.beginTx();
        addData();
        transactionHandler.updateTransaction(transactionId, repositoryServer, TransactionStatus.STARTED, "Committing change set");
        // A timeout of -1 is passed to the store manager's commit.
        storeManager.commitTx(-1L);

        if (logger.isLoggable(Level.FINE)) {
            // Elapsed milliseconds for the whole begin, load and commit sequence.
            final long duration = System.currentTimeMillis() - startTime;
            logger.logp(Level.FINE, CLASSNAME, METHOD,
                    "RDF load finished duration: " + duration);
        }
        // obtain the notification map after the commit has executed successfully
        Map<String, String> notificationMap = storeManager.getNotificationMap();
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD, notificationMap);
        }
        return notificationMap;
    }

    @Override
    public void release() {
        final String METHOD = "release";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(CLASSNAME, METHOD);
        }

        // No stream, model or connection is closed here; any loop in progress stops at its next
        // resource check.
        running = false;

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(CLASSNAME, METHOD);
        }

    }

    @Override
    public void rollback()
            throws ModelAccessException {
        final String METHOD = "rollback";
        if (logger.isLoggable(Level.INFO)) {
            logger.logp(Level.INFO, CLASSNAME, METHOD, "CDIMS0265E", new Object[]{transactionId});
        }
        // The undo itself is done by the store manager; this method only logs the transaction id
        // before and after.
        storeManager.rollbackTx();
        if (logger.isLoggable(Level.INFO)) {
            logger.logp(Level.INFO, CLASSNAME, METHOD, "CDIMS0272I", new Object[]{transactionId});
        }
    }
}
