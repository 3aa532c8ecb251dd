/*
 * Runs a JFS repository reindex as a Transaction, where commit does all the work and blocks until
 * it finishes. Unless the status is already REINDEX, it asks JfsUtility to reindex the storage
 * area derived from xmlBaseValue. It then polls the index status about once a second and records
 * the remaining count on the transaction record. Polling stops when nothing remains or when
 * release clears running. With no xml base and nothing remaining, the text stored with the
 * transaction is split at a marker. Text after the marker may be propagated upstream, and the text
 * before it is published as a notification.
 */
package com.ibm.iss.iic.model.server.jfs;

import com.ibm.iss.iic.model.server.ModelServerConstants;
import com.ibm.iss.iic.model.server.ModelServerContext;
import com.ibm.iss.iic.model.server.ModelServerUtility;
import com.ibm.iss.iic.model.server.NotificationHandler;
import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.TransactionType;
import com.ibm.iss.iic.model.server.ejb.ModelAccessException;
import com.ibm.iss.iic.model.server.transaction.Transaction;
import com.ibm.iss.iic.model.server.transaction.TransactionDBHandler;
import com.ibm.iss.iic.model.server.transaction.TransactionInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class implements Transaction interface and will be used for indexing
 * JFS repository only.
 */
public class JfsReindexTransaction implements Transaction {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
	private static String CLASSNAME = JfsReindexTransaction.class.getName();
	private static Logger logger = Logger.getLogger(
			         CLASSNAME, 
    		  ModelServerConstants.MODEL_SERVER_MESSAGE_BUNDLE);
	private final ModelServerContext modelContext;
	private final TransactionDBHandler transactionHandler;
	private final long transactionId;
	/**
	 * Cleared only by release. The polling loop checks it on each pass, so the loop runs until
	 * indexing ends unless released.
	 */
	private boolean running = true;
	private String xmlBaseValue;	
	private TransactionStatus transactionStatus;
	private String repositoryServer;
	
	/**
	 * 
	 * @param xmlBase
	 * @param modelContext
	 * @param transactionHandler
	 * @param transactionId
	 */
	public JfsReindexTransaction(String xmlBase, ModelServerContext modelContext, TransactionDBHandler transactionHandler, long transactionId, TransactionStatus transactionStatus, String repositoryServer) {
		
		this.xmlBaseValue = xmlBase;
		this.modelContext = modelContext;
		this.transactionHandler = transactionHandler;
		this.transactionId = transactionId;
		this.transactionStatus = transactionStatus;
		this.repositoryServer = repositoryServer;
	}
	/**
	 * Runs the reindex of the repository graph data.
	 * 	 
	 * @throws ModelAccessException
	 */
	private void reindex() throws ModelAccessException {
		final String METHOD = "reindex";
		if ( logger.isLoggable(Level.FINER) ) logger.entering( CLASSNAME,  METHOD );
		JfsUtility jfsUtility = new JfsUtility();
		jfsUtility.init( modelContext, repositoryServer );

		// With status REINDEX no new reindex is requested, and the method goes straight to polling
		// the status.
		if(transactionStatus!=TransactionStatus.REINDEX)
		{
			List<String> storageAreas = new ArrayList<String>();
			// With a null xml base nothing is requested here, but the status is still polled
			// below.
			if(xmlBaseValue!=null) {
				storageAreas.add(ModelServerUtility.getStorageAreaName (xmlBaseValue, false));
				jfsUtility.reindex( storageAreas );
			}
		}
		// Get the status of the repository for this storage area. When this returns 0 then done.
		
		long remaining = jfsUtility.getIndexStatus();
		// Each pass sleeps, re-reads the status and stores it as progress text. For example, 42
		// remaining is saved as "42".
		while ( running && remaining > 0 ){
			try {
				// An interrupt is swallowed, so only running or a zero status ends the loop.
				Thread.sleep( 1000 );
			} catch (InterruptedException e) {
			}
			remaining = jfsUtility.getIndexStatus();
	      //update the transaction in transactionHandler
			transactionHandler.updateTransaction(transactionId, this.repositoryServer, TransactionStatus.REINDEX, String.valueOf ( remaining ));
		}	
		// If release ended the loop with work still remaining, the stored message is not read or
		// published.
		if(remaining<=0&&xmlBaseValue==null){
			//notification message stored with the transaction
			TransactionInfo transactionInfo = transactionHandler.getTransaction(transactionId);
			InputStream fileStream = transactionInfo.getInputStream();			
			if(fileStream!=null){
		    	// Starts empty, so a read failure still leaves a string, possibly partial, for the
		    	// marker search and publishing.
		    	String notificationMessage = "";  
		    	try {
		            BufferedReader in = new BufferedReader( new InputStreamReader(fileStream, "UTF-8" ) );
		            StringBuffer buffer = new StringBuffer();
		            String line = "";
		            // readLine drops line terminators, and each line gets "\n" back, so the text
		            // always ends in a newline.
		            while ((line = in.readLine()) != null)
		            {
		                buffer.append(line);
		                buffer.append("\n");
		            }
		            notificationMessage = buffer.toString();
		        }
		        catch (UnsupportedEncodingException e) {
		            e.printStackTrace();
		        }
		        catch (IOException e) {
		            e.printStackTrace();
		        }
				int index = 0;
				// The marker must sit after position 0. If it is absent or at the very start, the
				// whole text is the notification. For example, "ab" + marker + "rdf" gives index
				// 2, message "ab" and upstream text "rdf".
				if( ( index = notificationMessage.indexOf(
						"===========!@#$%^&*()===========" ) ) > 0 ){
					String upstreamRdfString = notificationMessage.substring( index + 
							     "===========!@#$%^&*()===========".length() );
					notificationMessage = notificationMessage.substring( 0, index );
					// Empty text after the marker is not propagated.
					if ( upstreamRdfString != null && upstreamRdfString.length() > 0 ){
		    			if ( this.modelContext.needPropogateUpstream() ){
							// propagate upstream
							this.modelContext.propogateUpstream ( TransactionType.UPDATE, upstreamRdfString );
							if ( logger.isLoggable( Level.INFO ) )  logger.logp( Level.INFO, 
									CLASSNAME, METHOD, "Model update has been propogated to upstream server." );
		    			}
					}
				}	
				//publish notification message
				NotificationHandler notificationHandler =  new NotificationHandler( modelContext );
				// Published whether or not anything went upstream, and it never contains the
				// marker or the upstream text.
				notificationHandler.publishNotification( notificationMessage );			
			}
		} 			
		
   	}

	@Override
	public Map<String, String> commit() throws ModelAccessException {		
		final String METHOD = "commit";
		if ( logger.isLoggable(Level.FINER) ) logger.entering( CLASSNAME,  METHOD );
		// Blocks until polling ends. The returned map is always null.
		this.reindex();
		if ( logger.isLoggable(Level.FINER) ) logger.exiting( CLASSNAME,  METHOD );
		return null;
	}

	@Override
	public void release() {
		final String METHOD = "release";
		if ( logger.isLoggable(Level.FINER) ) logger.entering( CLASSNAME,  METHOD );
		// Only sets the flag. A running loop sees it on its next check, after up to about a second
		// of sleep.
		this.running = false;
		if ( logger.isLoggable(Level.FINER) ) logger.exiting( CLASSNAME,  METHOD );
		
	}

	@Override
	public void rollback() throws ModelAccessException {
		final String METHOD = "rollback";
		if ( logger.isLoggable(Level.FINER) ) logger.entering( CLASSNAME,  METHOD );
		// nothing to do
		if ( logger.isLoggable(Level.FINER) ) logger.exiting( CLASSNAME,  METHOD );
		
	}
	
	

}
