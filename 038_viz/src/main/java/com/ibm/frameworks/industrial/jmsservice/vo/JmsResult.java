package com.ibm.frameworks.industrial.jmsservice.vo;

import java.io.Serializable;

/**
 * What the JMS service reports of a message it sent: the destination and the message id the
 * provider gave it.
 */
public class JmsResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String destination;
	private String messageId;

	public JmsResult(String destination, String messageId) {
		this.destination = destination;
		this.messageId = messageId;
	}

	public String getDestination() {
		return destination;
	}

	public String getMessageId() {
		return messageId;
	}

	public String toString() {
		return "JmsResult destination:" + destination + " messageId:" + messageId;
	}
}
