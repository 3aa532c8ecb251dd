// Stand-in for the OPC UA stack's NotificationData: the NotificationData structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.encoding.IEncodeable;

public class NotificationData implements IEncodeable {

	private static final long serialVersionUID = 1L;

	public NotificationData() {
	}

	public String toString() {
		return "NotificationData{}";
	}
}
