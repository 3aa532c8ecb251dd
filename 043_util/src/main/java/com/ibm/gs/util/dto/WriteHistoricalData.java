package com.ibm.gs.util.dto;

/**
 * Holds a batch of WriteHistoricalRequest items. The array is stored as given, not copied, and is
 * null after the no-argument constructor.
 */
public class WriteHistoricalData {
	/** 
	 * Array of WriteHistoricalRequests for writing historical data. 
	 */
	private WriteHistoricalRequest[] writeHistoricalRequests;
	
	public WriteHistoricalData() {
		
	}
	
	/**
	 * Normal constructor using an array of WriteHistoricalRequest items to construct.
	 * @param writeHistoricalRequests
	 */
	public WriteHistoricalData(WriteHistoricalRequest[] writeHistoricalRequests) {
		this.writeHistoricalRequests = writeHistoricalRequests;
	}

	public WriteHistoricalRequest[] getWriteHistoricalRequests() {
		return writeHistoricalRequests;
	}

	public void setWriteHistoricalRequests(
			WriteHistoricalRequest[] writeHistoricalRequests) {
		this.writeHistoricalRequests = writeHistoricalRequests;
	}
	
	
}
