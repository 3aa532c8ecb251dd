package com.ibm.gs.util.dto;

/**
 * Request to write current values.
 */
public class WriteCurrentData {

	/** handle of the session */
	private long sessionHandle;
	/** the values to write */
	private WriteDataRequest[] writeDataRequests;

	public long getSessionHandle() {
		return sessionHandle;
	}

	public void setSessionHandle(long sessionHandle) {
		this.sessionHandle = sessionHandle;
	}

	public WriteDataRequest[] getWriteDataRequests() {
		return writeDataRequests;
	}

	public void setWriteDataRequests(WriteDataRequest[] writeDataRequests) {
		this.writeDataRequests = writeDataRequests;
	}
}
