package com.ibm.iss.iic.model.server.jfs;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ModelServerUtility;
import com.ibm.iss.iic.model.server.NotificationHandler;
import com.ibm.iss.iic.model.server.NotificationType;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.store.ModelLoader;
import com.ibm.iss.iic.model.server.store.ModelRepositoryFactory;
import com.ibm.iss.iic.model.server.store.StoreManager;
import com.ibm.iss.iic.model.server.transaction.Transaction;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A request for the transaction monitor to clear the repository (MM and
 * SQL Relational Database).
 */
public class JfsClearTransaction implements Transaction {
    /**
     * String copyright and GSA notice
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n\n" +
            "Sample Vendor Integrated Information Core PID 5724-Y59\n\n" +
            "(C) Copyright Sample Vendor 2011, All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Sample Vendor.\n\n";

    private static String CLASSNAME = JfsClearTransaction.class.getName();

    private static Logger logger = Logger.getLogger(JfsClearTransaction.CLASSNAME,
            ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);

    // the model server context
    private ModelServerContext context;

    // the xml base
    private String xmlBase;

    // the ontology flag
    private boolean ontology;

    // the transaction handler
    private final TransactionDBHandler transactionHandler;

    // the invalidate transaction id
    private final long transactionId;

    // the uris that have been deleted
    private List<String> deletedUris = new ArrayList<String>();
    
    // set to false when the transaction has been released
    private volatile boolean running = true;
    
    private String repositoryServer;

    /**
     * Constructor for the JfsClearTransaction
     * 
     * @param context the ModelServerContext
     * @param xmlBase the xml base
     * @param ontology the ontology indicator
     * @param transactionHandler the transaction handler
     * @param transactionId the invalidate transactionId
     * @param repositoryServer the repository server
     */
    public JfsClearTransaction(final ModelServerContext context, final String xmlBase,
            final boolean ontology, final TransactionDBHandler transactionHandler,
            final long transactionId, final String repositoryServer) {
        this.context = context;
        this.xmlBase = xmlBase;
        this.ontology = ontology;
        this.transactionHandler = transactionHandler;
        this.transactionId = transactionId;
        this.repositoryServer = repositoryServer;
    }

    /**
     * Clears the repository for the xml base or ontology. For the Relational Database delete
     * all rows for the xml base or ontology.
     * 
     * @return Map A map containing the results of the clear operation
     * @throws ModelAccessException
     */
    private Map<String, String> clear() throws ModelAccessException {
        final String METHOD = "clear";
        if (JfsClearTransaction.logger.isLoggable(Level.FINER)) {
            JfsClearTransaction.logger.entering(JfsClearTransaction.CLASSNAME, METHOD);
        }

        // the JFS data store utility
        JfsUtility jfsUtility = new JfsUtility();
        jfsUtility.init(this.context, repositoryServer);
        
        // the notification map returned to the caller
        Map<String, String> result = null;
        // There are three cases. A non-ontology xml base clears its storage area. An ontology with
        // an xml base deletes that ontology. An ontology with a null xml base clears all ontology
        // resources.
        try {
            // delete the MM resources associated with the xmlbase or ontology
            if (!this.ontology) {

                // get the MM storage area
                final String storageName =
                        ModelServerUtility.getStorageAreaName(this.xmlBase, this.ontology);
                // delete resources, resource data and statements
                for (int i = 0; i < 101; i++) {
                    // Deletes the fixed resource names "0" to "100" and "0_inf" to "100_inf", 202
                    // deletes in all. Progress is recorded on the transaction after each pair.
                    String resource = String.valueOf(i);
                    jfsUtility.deleteResource(storageName, resource, null);
                    resource = String.valueOf(i) + "_inf";
                    jfsUtility.deleteResource(storageName, resource, null);
                    this.transactionHandler.updateTransaction(this.transactionId, this.repositoryServer);
                    
                }
                // After release(), the storage area, the index wait and the archive rows are all
                // left untouched.
                if (this.running) {

                    // delete storage area
                    try {
                        if (jfsUtility.getStorageArea(storageName) != null) {
                            jfsUtility.deleteStorageArea(storageName);
                        }

                    } catch (final ModelAccessException e) {
                        // The exception is rethrown only when its message contains
                        // "getStorageArea" past the first character. Any other failure deleting
                        // the storage area is ignored and the clear goes on.
                        if (e.getMessage().indexOf("getStorageArea") > 0) {
                            String msg = e.getMessage();
                            if (e.getCause() != null) msg = e.getCause().getMessage();
                            throw new ModelAccessException("CDIMS0177E", new Object[] {
                                    this.xmlBase, msg
                            });
                        }
                    }
                    // list of the storage area for the namespace
                    final List<String> storageArea = new ArrayList<String>();
                    storageArea.add(storageName);

                    // wait for the indexing to complete
                    long remaining = jfsUtility.getIndexStatus();
                    // Polls once a second until no indexing remains, updating the transaction on
                    // each poll. An interrupt or release() stops the wait, and the loop has no time limit.
                    while (remaining > 0 && this.running) {
                        try {
                            Thread.sleep(1000);
                        } catch (final InterruptedException ignore) {
                            Thread.currentThread().interrupt();
                            this.running = false;
                            break;
                        }
                        remaining = jfsUtility.getIndexStatus();
                        this.transactionHandler.updateTransaction(this.transactionId, this.repositoryServer);
                    }

                    // delete the MM file archive for the xml base
                    final String clearMMPArchive =
                            "DELETE FROM IIC.CDI_MM_FILE_ARCH WHERE XML_BASE = '" +
                                    escapeSqlLiteral(this.xmlBase) + "'";
                    // The xml base goes through escapeSqlLiteral because it is embedded in the SQL
                    // text rather than bound as a parameter.
                    if (this.running) this.context.getJDBCHandlerQueryAccess().update(clearMMPArchive, null);
                }
            } else if (this.ontology && this.xmlBase != null) {
                // delete a specific ontology
                final StoreManager storeManager =
                        ModelRepositoryFactory.getStoreManager(this.context, this.ontology,
                                this.transactionId, this.transactionHandler, null,
                                new ModelLoader(),
                                this.repositoryServer);
                storeManager.deleteOntology(this.xmlBase);
                
                // This runs only after deleteOntology has returned.
                storeManager.updateUriResourceTable();

            } else {
                // Reached only when ontology is true and xmlBase is null, so every ontology
                // resource is cleared.
                String storageUrl;
                String clearSql;
                if (this.ontology) {
                    storageUrl = ModelServerUtility.getStorageAreaUrl(null, this.ontology);
                    clearSql = "DELETE FROM IIC.CDI_URI_RESOURCE WHERE ONTOLOGY = 1";
                } else {
                    storageUrl = this.xmlBase;
                    clearSql =
                            "DELETE FROM IIC.CDI_URI_RESOURCE WHERE XML_BASE = '" +
                                    escapeSqlLiteral(this.xmlBase) + "'";
                }
                final String storageName =
                        ModelServerUtility.getStorageAreaName(storageUrl, this.ontology);

                this.transactionHandler.updateTransaction(this.transactionId, this.repositoryServer);

                // get the etags for the uris to delete
                String sparql =
                        "SELECT ?uri ?etag \nWHERE { \n?subject <http://purl.org/dc/terms/isPartOf> <" +
                                storageUrl + "> ; \n" +
                                "  <http://jazz.net/xmlns/foundation/1.0/resourceLocation> ?uri ; \n" +
                                "  <http://jazz.net/xmlns/foundation/1.0/etag> ?etag . \n" +
                                " }  ORDER BY ?subject LIMIT " + this.context.getClearTransactionSize();
                // Each query fetches at most getClearTransactionSize() URIs with their etags. The
                // loop repeats until a query returns none or release() is called.
                Map<String, String> uriMap = jfsUtility.getUriList(sparql);
                while ((uriMap.size() > 0) && this.running) {
                    // remove any uris that have already processed from the
                    // list.
                    final List<String> keys = new ArrayList<String>();
                    // The keys are copied first, because removing from uriMap while iterating its
                    // key set would throw ConcurrentModificationException.
                    keys.addAll(uriMap.keySet());
                    for (final String uri : keys) {
                        // A page may repeat URIs already deleted. deletedUris holds every URI
                        // deleted during this clear, so none is deleted twice.
                        if (this.deletedUris.contains(uri)) uriMap.remove(uri);
                    }
                    if (uriMap.size() > 0) {
                        jfsUtility.deleteResources(uriMap, null);
                        this.deletedUris.addAll(uriMap.keySet());
                    } else {
                        //  wait for the clear transaction to complete
                        try {
                            // Every URI in this page was already deleted, so wait before querying
                            // again.
                            Thread.sleep(500);
                        } catch (InterruptedException ignore) {}
                    }
                    uriMap = jfsUtility.getUriList(sparql);
                }

                // The table rows and the storage area are removed only if no release() stopped the
                // loop.
                if (this.running) {
                    // delete sql statement
                    this.context.getJDBCHandlerQueryAccess().update(clearSql, null);

                    // delete the storage area if it exists
                    if (jfsUtility.getStorageArea(storageName) != null) {
                        jfsUtility.deleteStorageArea(storageName);
                    }

                    // list of the cleared storage area
                    final List<String> storageArea = new ArrayList<String>();
                    storageArea.add(storageName);
                }

            }

        } finally {
            // record a notification to notify the client of the clear
            final NotificationHandler notificationHandler =
                new NotificationHandler(this.context);
            // This runs in finally, so the CLEAR notification is recorded even when the clear
            // throws or was released. The map is returned only on normal completion.
            notificationHandler.addNotication(NotificationType.CLEAR, this.xmlBase, null,
                    this.ontology);
            result = notificationHandler.getMap();
        }

        if (JfsClearTransaction.logger.isLoggable(Level.FINER)) {
            JfsClearTransaction.logger.exiting(JfsClearTransaction.CLASSNAME, METHOD, result);
        }
        
        return result;
    }

    /*
     * Doubles single quotes so the value can be embedded in a quoted SQL literal
     */
    private static String escapeSqlLiteral(final String value) {
        // Doubling each quote keeps the value inside the literal: a'b becomes a''b. Null stays
        // null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * @see com.ibm.iss.iic.model.server.transaction.Transaction#commit()
     */
    @Override
    public Map<String, String> commit() throws ModelAccessException {
        final String METHOD = "commit";
        if (JfsClearTransaction.logger.isLoggable(Level.FINER)) {
            JfsClearTransaction.logger.entering(JfsClearTransaction.CLASSNAME, METHOD);
        }

        // The whole clear runs inside commit. A release() during commit stops it at the next check
        // of running.
        final Map<String, String> result = this.clear();
        if (JfsClearTransaction.logger.isLoggable(Level.FINER)) {
            JfsClearTransaction.logger.exiting(JfsClearTransaction.CLASSNAME, METHOD, result);
        }
        return result;
    }

    /**
     * @see com.ibm.iss.iic.model.server.transaction.Transaction#release()
     */
    @Override
    public void release() {
        final String METHOD = "release";
        if (JfsClearTransaction.logger.isLoggable(Level.FINER)) {
            JfsClearTransaction.logger.entering(JfsClearTransaction.CLASSNAME, METHOD);
        }
        // clear() checks this flag between pages and before the final deletes. Work already done
        // is not undone.
        this.running = false;
        if (JfsClearTransaction.logger.isLoggable(Level.FINER)) {
            JfsClearTransaction.logger.exiting(JfsClearTransaction.CLASSNAME, METHOD);
        }
    }
 
    /*
     * (non-Javadoc)
     * @see com.ibm.iss.iic.model.server.transaction.Transaction#rollback()
     */
    @Override
    public void rollback()
    throws ModelAccessException {
        final String METHOD = "rollback";
        if (JfsClearTransaction.logger.isLoggable(Level.FINER)) {
            JfsClearTransaction.logger.entering(JfsClearTransaction.CLASSNAME, METHOD);
        }

        if (JfsClearTransaction.logger.isLoggable(Level.FINER)) {
            JfsClearTransaction.logger.exiting(JfsClearTransaction.CLASSNAME, METHOD);
        }

    }
}
