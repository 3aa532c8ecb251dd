package com.ibm.iif.ims.adapt.rsm.events;

import java.io.Serializable;

/**
 * One change of a model resource: the resource and what happened to it.
 */
public class EventDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** URI of the changed resource */
	private String uri;
	/** what happened to the resource */
	private Verb eventType;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public Verb getEventType() {
		return eventType;
	}

	public void setEventType(Verb eventType) {
		this.eventType = eventType;
	}
}
