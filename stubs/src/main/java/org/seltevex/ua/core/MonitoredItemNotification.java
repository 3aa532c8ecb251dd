// Stand-in for the OPC UA stack's MonitoredItemNotification: the MonitoredItemNotification structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.DataValue;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class MonitoredItemNotification implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private UnsignedInteger clientHandle;
	private DataValue value;

	public MonitoredItemNotification() {
	}

	public UnsignedInteger getClientHandle() {
		return clientHandle;
	}

	public void setClientHandle(UnsignedInteger clientHandle) {
		this.clientHandle = clientHandle;
	}

	public DataValue getValue() {
		return value;
	}

	public void setValue(DataValue value) {
		this.value = value;
	}

	public String toString() {
		return "MonitoredItemNotification{" + "ClientHandle=" + clientHandle + ", " + "Value=" + value + "}";
	}
}
