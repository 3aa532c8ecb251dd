// Stand-in for the OPC UA stack's PublishResponse: the PublishResponse message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.DiagnosticInfo;
import org.seltevex.ua.builtintypes.ServiceResponse;
import org.seltevex.ua.builtintypes.StatusCode;
import org.seltevex.ua.builtintypes.UnsignedInteger;

public class PublishResponse implements ServiceResponse {

	private static final long serialVersionUID = 1L;

	private ResponseHeader responseHeader;
	private UnsignedInteger subscriptionId;
	private UnsignedInteger[] availableSequenceNumbers;
	private Boolean moreNotifications;
	private NotificationMessage notificationMessage;
	private StatusCode[] results;
	private DiagnosticInfo[] diagnosticInfos;

	public PublishResponse() {
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public UnsignedInteger getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(UnsignedInteger subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public UnsignedInteger[] getAvailableSequenceNumbers() {
		return availableSequenceNumbers;
	}

	public void setAvailableSequenceNumbers(UnsignedInteger[] availableSequenceNumbers) {
		this.availableSequenceNumbers = availableSequenceNumbers;
	}

	public Boolean getMoreNotifications() {
		return moreNotifications;
	}

	public void setMoreNotifications(Boolean moreNotifications) {
		this.moreNotifications = moreNotifications;
	}

	public NotificationMessage getNotificationMessage() {
		return notificationMessage;
	}

	public void setNotificationMessage(NotificationMessage notificationMessage) {
		this.notificationMessage = notificationMessage;
	}

	public StatusCode[] getResults() {
		return results;
	}

	public void setResults(StatusCode[] results) {
		this.results = results;
	}

	public DiagnosticInfo[] getDiagnosticInfos() {
		return diagnosticInfos;
	}

	public void setDiagnosticInfos(DiagnosticInfo[] diagnosticInfos) {
		this.diagnosticInfos = diagnosticInfos;
	}

	public String toString() {
		return "PublishResponse{" + "ResponseHeader=" + responseHeader + ", " + "SubscriptionId=" + subscriptionId + ", " + "AvailableSequenceNumbers=" + Arrays.toString(availableSequenceNumbers) + ", " + "MoreNotifications=" + moreNotifications + ", " + "NotificationMessage=" + notificationMessage + ", " + "Results=" + Arrays.toString(results) + ", " + "DiagnosticInfos=" + Arrays.toString(diagnosticInfos) + "}";
	}
}
