// Stand-in for the OPC UA stack's HistoryReadDetails: the HistoryReadDetails structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.encoding.IEncodeable;

public class HistoryReadDetails implements IEncodeable {

	private static final long serialVersionUID = 1L;

	public HistoryReadDetails() {
	}

	public String toString() {
		return "HistoryReadDetails{}";
	}
}
