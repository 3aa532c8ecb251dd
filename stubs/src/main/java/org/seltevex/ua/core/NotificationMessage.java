// Stand-in for the OPC UA stack's NotificationMessage: the NotificationMessage structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DateTime;
import org.seltevex.ua.builtintypes.ExtensionObject;
import org.seltevex.ua.builtintypes.UnsignedInteger;
import org.seltevex.ua.encoding.IEncodeable;

public class NotificationMessage implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private UnsignedInteger sequenceNumber;
	private DateTime publishTime;
	private ExtensionObject[] notificationData;

	public NotificationMessage() {
	}

	public NotificationMessage(UnsignedInteger sequenceNumber, DateTime publishTime, ExtensionObject[] notificationData) {
		this.sequenceNumber = sequenceNumber;
		this.publishTime = publishTime;
		this.notificationData = notificationData;
	}

	public UnsignedInteger getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(UnsignedInteger sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public DateTime getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(DateTime publishTime) {
		this.publishTime = publishTime;
	}

	public ExtensionObject[] getNotificationData() {
		return notificationData;
	}

	public void setNotificationData(ExtensionObject[] notificationData) {
		this.notificationData = notificationData;
	}

	public String toString() {
		return "NotificationMessage{" + "SequenceNumber=" + sequenceNumber + ", " + "PublishTime=" + publishTime + ", " + "NotificationData=" + Arrays.toString(notificationData) + "}";
	}
}
