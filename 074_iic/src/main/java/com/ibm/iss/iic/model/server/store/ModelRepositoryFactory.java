package com.ibm.iss.iic.model.server.store;

import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.jfs.JfsClearTransaction;
import com.ibm.iss.iic.model.server.jfs.JfsExportTransaction;
import com.ibm.iss.iic.model.server.jfs.JfsQueryHelper;
import com.ibm.iss.iic.model.server.jfs.JfsReindexTransaction;
import com.ibm.iss.iic.model.server.jfs.JfsStoreManager;
import com.ibm.iss.iic.model.server.transaction.Transaction;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;
import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkManager;

/**
 * Creates specific implementations of the different interfaces in this package.
 * 
 */
public class ModelRepositoryFactory
{

	/**
	 * Create a store manager implementation for storing CIM data.
	 * 
	 * @param modelServerContext
	 *            model server context
	 * @param ontology
	 *            true if the ontology is to be stored
	 * @param transactionId
	 *            transaction id for logging progress
	 * @param transactionHandler
	 *            Transaction DB handler
	 * @param workManager
	 *            work manager to use for asynch work
	 * @param modelLoader
	 *            for parsing input
	 * @param discoveryUri
	 * @return store manager implementation
	 * @throws ModelAccessException
	 */
	public static StoreManager getStoreManager(ModelServerContext modelServerContext,
			boolean ontology, long transactionId, TransactionDBHandler transactionHandler,
			WorkManager workManager, ModelLoader modelLoader, String discoveryUri) throws ModelAccessException
	{
		// Always the Jfs implementation, whatever the arguments.
		StoreManager storeManger = new JfsStoreManager(
				modelServerContext, ontology, transactionId, transactionHandler, workManager, modelLoader, discoveryUri);

		// Initialize the OWL reasoner
		storeManger.initOwlReasoner();
		return storeManger;
	}

	/**
	 * Get implementation of QueryHelper interface
	 * 
	 * @param modelServerContext
	 *            model server context
	 * @return query helper implementation
	 * @throws ModelAccessException
	 */
	public static IQueryHelper getQueryHelper(ModelServerContext modelServerContext)
			throws ModelAccessException
	{
		// A new helper on every call; nothing is cached here.
		return new JfsQueryHelper(modelServerContext);
	}

	/**
	 * Create a clear transaction
	 * 
	 * @param context
	 *            model server context
	 * @param xmlBase
	 * @param ontology
	 *            true if the ontology is to be cleared
	 * @param transactionHandler
	 *            Transaction DB handler
	 * @param transactionId
	 *            transaction id for logging progress
	 * @param discoveryUri
	 * @return clear transaction
	 */
	public static Transaction getClearTransaction(ModelServerContext context, String xmlBase,
			boolean ontology, TransactionDBHandler transactionHandler, long transactionId, String discoveryUri)
	{
		// Note the argument order: the context comes first here, but xmlBase comes first in the
		// export and reindex factories.
		return new JfsClearTransaction(context, xmlBase, ontology,
				transactionHandler, transactionId, discoveryUri);
	}

	/**
	 * Create an export transaction. Export transaction extends Work, so it will be
	 * dispatched using work manager.
	 * 
	 * @param xmlBase
	 * @param context
	 *            model server context
	 * @param ontology
	 *            whether ontology needs to be exported
	 * @param transactionHandler
	 *            Transaction DB handler
	 * @param transactionId
	 *            transaction id for logging progress
	 * @return export transaction
	 */
	public static Work getExportTransaction(String xmlBase, ModelServerContext context,
			boolean ontology, TransactionDBHandler transactionHandler, long transactionId)
	{
		// Returned as Work rather than Transaction, so it is meant to be scheduled through a
		// WorkManager.
		return new JfsExportTransaction(xmlBase, context, ontology, transactionHandler, transactionId);
	}

	/**
	 * Create a reindex transaction
	 * 
	 * @param xmlBase
	 * @param modelContext
	 *            Model server context
	 * @param transactionHandler
	 *            Transaction DB handler
	 * @param transactionId
	 *            transaction id for logging progress
	 * @param transactionStatus
	 *            transaction status
	 * @param discoveryUri
	 * @return reindex transaction
	 */
	public static Transaction getReindexTransaction(String xmlBase,
			ModelServerContext modelContext, TransactionDBHandler transactionHandler,
			long transactionId, TransactionStatus transactionStatus, String discoveryUri)
	{
		// The transaction status is handed to the reindex transaction as given.
		return new JfsReindexTransaction(xmlBase, modelContext, transactionHandler,
				transactionId, transactionStatus, discoveryUri);
	}
}
