package com.ibm.iss.iic.model.server.ejb;

import java.net.URI;

import javax.ejb.Remote;

/**
 * Remote management view over the model store. Each operation returns its outcome as a String and
 * reports failure through ModelAccessException.
 */
@Remote
public interface ModelManagement 
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
	
	/**
	 * The OWL operations come in pairs: one reads from a location given as a URI, the other takes
	 * the content inline with a base URI and a format name.
	 */
	public String loadOwl(URI fileUri) throws ModelAccessException;

	public String loadOwlString(String owlString, String baseUri, String format) throws ModelAccessException;

	public String clearOwlByUri(String fileUri) throws ModelAccessException;
	
	/**
	 * Clears all graphs
	 * @throws ModelAccessException
	 */
	public String clearOwl() throws ModelAccessException;

	public String exportOwl(URI fileUri) throws ModelAccessException;
	
	public String listOwl() throws ModelAccessException;
	
	/**
	 * The status, rollback and resubmit operations all take a long transactionId.
	 */
	public String getTransactionStatus(long transactionId) throws ModelAccessException;
	
	/**
	 * Load the model data referred to by the given location
	 * 
	 * @param fileUri
	 * @throws ModelAccessException
	 */
	public String load(URI fileUri) throws ModelAccessException;
	
	/**
	 * load using a string parameter
	 * 
	 * @param rdfString
	 * @param baseUri
	 * @param format
	 * @throws ModelAccessException
	 */
	public String loadRdfString(String rdfString, String baseUri, String format) throws ModelAccessException;
	
	/**
	 * load using a remote URL
	 * @param rdfString
	 * @param baseUri
	 * @param format
	 * @throws ModelAccessException
	 */
	public String loadRemote(String rdfString, String baseUri, String format) throws ModelAccessException;

	/**
	 * Load using a reference to stored content
	 * @param dataGuid
	 * @param prefix
	 * @param format
	 * @param callbackUrl
	 * @param sizeLimit
	 * @throws ModelAccessException
	 */
	public String loadContent(
			final String dataGuid,
			final String prefix, 
			final String format, 
			final String callbackUrl, 
			long sizeLimit) throws ModelAccessException;
	
	public String clear(URI fileUri) throws ModelAccessException;

	/**
	 * Export based on the content of the fileUri
	 * @param fileUri
	 * @throws ModelAccessException
	 */
	public String export(URI fileUri) throws ModelAccessException;
	
	public String getExportResult(long batchId) throws ModelAccessException;

	/**
	 * The only operation here that returns a boolean instead of a String result.
	 */
	public boolean deleteInstance(String instanceUri) throws ModelAccessException;

	public String reindex(String uri) throws ModelAccessException;
	
	public String listGraph() throws ModelAccessException;

	String rollbackTransaction(long transactionId) throws ModelAccessException;
	
	String resubmitTransaction(long transactionId) throws ModelAccessException;
}
