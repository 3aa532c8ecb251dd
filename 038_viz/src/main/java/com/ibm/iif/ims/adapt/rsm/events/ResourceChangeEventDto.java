package com.ibm.iif.ims.adapt.rsm.events;

import java.io.Serializable;

/**
 * The changes of model resources carried by one model server notification.
 */
public class ResourceChangeEventDto implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the changes, in the order of the notification */
	private EventDto[] eventDtos;

	public EventDto[] getEventDtos() {
		return eventDtos;
	}

	public void setEventDtos(EventDto[] eventDtos) {
		this.eventDtos = eventDtos;
	}
}
