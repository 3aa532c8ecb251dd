package com.ibm.iss.iic.model.server.jfs;

/**
 * Data representing a configured jfs server.
 */
public class JfsServerData {
	
	private final String secret;
	private final String key;
	private final String discoveryService;
	private final long timestamp;
	/**
	 * Starts active, and only setServerDown clears the flag.
	 */
	private boolean active = true;
	/**
	 * Set by the heartbeat from System.currentTimeMillis, in epoch milliseconds.
	 */
	private long lastHeartbeat = 0;
	private long lastTransaction = 0;
	
	/**
	 * Constructor creating a representation for the jfs server configuration.
	 * @param secret is the JFS server's secret key.
	 * @param key is the JFS server's public key.
	 * @param discoveryService is the JFS server's discovery service URI.
	 * @param timestamp is the time stamp from the jfs registration.
	 */
	public JfsServerData( String secret, String key, 
			              String discoveryService, String timestamp ) {
		this.secret = secret;
		this.key = key;
		this.discoveryService = discoveryService;
		// A missing timestamp becomes 0; a non-numeric one throws NumberFormatException from the
		// constructor.
		if (timestamp != null ) {
		    this.timestamp = Long.parseLong( timestamp );
		} else {
			this.timestamp = 0;
		}
	}
	
	/**
	 * Gets the secret key for the jfs server.
	 * @return the secret key.
	 */
	public String getSecret() {		
		return this.secret;
	}
	/**
	 * Gets the public key for the JFS server.
	 * @return the public key.
	 */
	public String getKey() {
		return this.key;
	}
	/**
	 * Gets the discovery service URI for the JFS server.
	 * @return the discovery service URI.
	 */
	public String getDiscoveryService() {
		return this.discoveryService;		
	}
	
	/**
	 * Sets the server state to be down.
	 */
	public void setServerDown() {
		this.active = false;
	}
	/**
	 * Gets if the server is active.
	 * @return if the server is active.
	 */
	public boolean isActive(){
		return this.active;
	}
	/**
	 * Sets the server state to be active. Used when the server
	 *   had been reported to be inactive but has again started to be alive.
	 */
	public void setServerUp() {
		this.active = true;
	}
	
	/**
	 * Gets the time stamp when the JFS server was last registered.
	 * @return the last registration time.
	 */
	public long getTimestamp() {
		return this.timestamp;
	}
	
	/**
	 * Sets the time of the last heart beat to determine if the 
	 * jfs server is still active.
	 * @param lastHeartbeat is the time are is being set.
	 */
	public void setLastHeartbeat( long lastHeartbeat ) {
		this.lastHeartbeat = lastHeartbeat;
	}
	/**
	 * Gets the last heart beat for this jfs server.
	 * @return time when the last heart beat was done.
	 */
	public long getLastHeartbeat( ) {
		return this.lastHeartbeat;
	}
	/**
	 * Sets the last transaction id for the latest transaction id
	 * sent to the jfs server. 
	 * @param lastTransaction is the transaction id being set.
	 */
	public void setLastTransaction( long lastTransaction ) {
		// Put in bounds checking to check that the new transaction is 
		// always greater.
		if ( lastTransaction > this.lastTransaction ) {
			this.lastTransaction = lastTransaction ;
		}
	}

	/**
	 * Gets the last transaction id set the jfs server.
	 * @return the last transaction id.
	 */
	public long getLastTransaction( ) {
		return this.lastTransaction;
	}

	/** 
	 * A string representation of the jfs server configuration.
	 *   Primarily for debugging ind tracing. The secret is masked.
	 * @return String representation ot the jfs server configuration.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("JfsServerData [secret=");
		// The secret is masked as "****"; a null secret prints as null.
		builder.append(secret != null ? "****" : null);
		builder.append(", key=");
		builder.append(key);
		builder.append(", discoveryService=");
		builder.append(discoveryService);
		builder.append(", timestamp=");
		builder.append(timestamp);
		builder.append(", active=");
		builder.append(active);
		builder.append(", lastHeartbeat=");
		builder.append(lastHeartbeat);
		builder.append(", lastTransaction=");
		builder.append(lastTransaction);
		builder.append("]");
		return builder.toString();
	}
	
}
