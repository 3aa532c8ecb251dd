// Stand-in for the OPC UA stack's RepublishResponse: the RepublishResponse message (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.builtintypes.ServiceResponse;

public class RepublishResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private NotificationMessage notificationMessage;

	public RepublishResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public NotificationMessage getNotificationMessage() {
		return notificationMessage;
	}

	public void setNotificationMessage(NotificationMessage notificationMessage) {
		this.notificationMessage = notificationMessage;
	}

	public String toString() {
		return "RepublishResponse{" + "ResponseHeader=" + responseHeader + ", " + "NotificationMessage=" + notificationMessage + "}";
	}
}
