/*
 * Holds one transaction's details (input stream, URI, type, user, file format, timestamp) together
 * with the status each repository server has reported for it. Callers record server reports
 * through addRepositoryServer, and getStatus combines them into one overall status. The stored
 * status is returned unchanged while it is REMOTE_START or while no server has reported. Otherwise
 * the server statuses decide the result.
 */
package com.ibm.iss.iic.model.server.transaction;

import com.ibm.iss.iic.model.server.TransactionStatus;
import com.ibm.iss.iic.model.server.TransactionType;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 *  Stores the input stream of a transaction together with its status
 *  and the status reported by each repository server.
 */

public class TransactionInfo {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\n"
			+ "Acme Integrated Information Core PID 5724-Y59\n\n"
			+ "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with\n"
			+ "Acme Corp.\n\n";

	private InputStream inputStream;
	private String      uri;
	private boolean     ontology;
	private TransactionType type; 
	private TransactionStatus status;
	private long transactionId;
	private Timestamp updatedt;
	private String username;
	private String fileFormat;

	/**
	 * Keyed by server name and starting empty. Adding the same name again replaces the earlier
	 * entry, so each server counts once with its latest status.
	 */
	private Map<String, RepositoryServer> repositoryServerMap = new HashMap<String, RepositoryServer>();

	/**
	 * The server map starts empty, so getStatus returns the status given here until the first
	 * addRepositoryServer call.
	 */
	public TransactionInfo(InputStream inputStream, String uri, boolean ontology, 
			TransactionType type, TransactionStatus status, long transactionId, Timestamp updatedt, String fileFormat, String username) {
		super();
		this.inputStream = inputStream;
		this.uri = uri;
		this.ontology = ontology;
		this.type = type;
		this.status = status;
		this.transactionId = transactionId;
		this.updatedt = updatedt;
		setFileFormat(fileFormat);
		this.username = username;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStreaml(InputStream inputStream) {
		this.inputStream = inputStream;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public boolean isOntology() {
		return ontology;
	}

	public void setOntology(boolean ontology) {
		this.ontology = ontology;
	}

	public TransactionType getType() {
		return type;
	}

	public void setType(TransactionType type) {
		this.type = type;
	}

	public TransactionStatus getStatus() {
		// Starts from the stored status. That value is returned as is when it is REMOTE_START or
		// when no server has reported.
		TransactionStatus result = status;

		// If the status is not REMOTE_START 
		// and we have repository server entries we calculate what the return type is 
		if(status != TransactionStatus.REMOTE_START && repositoryServerMap.size() > 0) {

			// The set keeps only distinct statuses. For example, servers reporting FAILED, FAILED
			// and DISPATCHER_SUCCESS give the set {FAILED, DISPATCHER_SUCCESS}.
			HashSet<TransactionStatus> statusSet = new HashSet<TransactionStatus>();

			for(RepositoryServer repositoryServer: repositoryServerMap.values()) {
				statusSet.add(repositoryServer.getTransactionStatus());
			}

			List<TransactionStatus> statusList = new ArrayList<TransactionStatus>(statusSet);
			if(statusList.size() == 1) {
				// Every server agrees, so their shared status becomes the result even if it
				// differs from the stored one. For example, two servers both FAILED give FAILED.
				result = statusList.get(0);
			} else if(statusList.size() == 2 && statusList.contains(TransactionStatus.FAILED) && 
					statusList.contains(TransactionStatus.DISPATCHER_SUCCESS)) {
				// Applies only when the distinct statuses are exactly FAILED and
				// DISPATCHER_SUCCESS. For example, one server failed and one succeeded gives
				// PARTIAL.
				result = TransactionStatus.PARTIAL;
			} 
			else {
				// Covers any other mix, such as three distinct statuses or a pair other than
				// FAILED with DISPATCHER_SUCCESS.
				result = TransactionStatus.STARTED;
			}
		}

		return result;
	}

	/**
	 * Once servers have reported, this value is used only when it is REMOTE_START. Otherwise the
	 * server statuses decide what getStatus returns.
	 */
	public void setStatus(TransactionStatus status) {
		this.status = status;
	}

	public long getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(long transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * Set only through the constructor. This is the transaction's own timestamp, separate from the
	 * per-server timestamps.
	 */
	public Timestamp getUpdateDT() {
		return this.updatedt;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TransactionInfo [inputStream=");
		builder.append(inputStream);
		builder.append(", uri=");
		builder.append(uri);
		builder.append(", ontology=");
		builder.append(ontology);
		builder.append(", type=");
		builder.append(type);
		builder.append(", status=");
		builder.append(status);
		builder.append(", transactionId=");
		builder.append(transactionId);
		builder.append(", updatedt=");
		builder.append(updatedt);
		builder.append(", username=");
		builder.append(username);
		builder.append(", fileFormat=");
		builder.append(fileFormat);
		builder.append(", repositoryServerMap=");
		// Each entry is printed through RepositoryServer.toString.
		builder.append(repositoryServerMap);
		builder.append("]");
		return builder.toString();
	}

	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}

	public String getFileFormat() {
		return fileFormat;
	}

	/**
	 * A new record replaces any earlier one for the same server name.
	 */
	public void addRepositoryServer(String server, TransactionStatus transactionStatus, Timestamp updatedt) {
		RepositoryServer repositoryServer = new RepositoryServer(server, transactionStatus, updatedt);
		repositoryServerMap.put(server, repositoryServer);
	}

	public boolean hasRepositoryServer(String repositoryServer) {
		return repositoryServerMap.containsKey(repositoryServer); 
	}

	/**
	 * Expects a server already added, which hasRepositoryServer can check. For an unknown name the
	 * map returns null and the call throws NullPointerException.
	 */
	public TransactionStatus getRepositoryServerStatus(String repositoryServer) {
		return repositoryServerMap.get(repositoryServer).getTransactionStatus();
	}

	/**
	 * Records one server's reported status and time. Its fields are final, so a status change
	 * means adding a new record through addRepositoryServer.
	 */
	private class RepositoryServer {

		private final String server;
		private final TransactionStatus transactionStatus;
		private final Timestamp updatedt;

		RepositoryServer(String server, 
				TransactionStatus transactionStatus, Timestamp updatedt) {
			this.server = server;
			this.transactionStatus = transactionStatus;
			this.updatedt = updatedt;
		}

		public String getServer() {
			return server;
		}

		public TransactionStatus getTransactionStatus() {
			return transactionStatus;
		}

		public Timestamp getUpdatedt() {
			return updatedt;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("RepositoryServer [server=");
			builder.append(server);
			builder.append(", transactionStatus=");
			builder.append(transactionStatus);
			builder.append(", updatedt=");
			builder.append(updatedt);
			builder.append("]");
			return builder.toString();
		}
	}
}
