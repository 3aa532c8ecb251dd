package com.ibm.iif.ims.adapt.rsm.events;

/**
 * Receives the model change events of the model server.
 */
public interface IRsmObserver {

	/**
	 * Called with the changes of one model server notification.
	 *
	 * @param resourceChangeEventDto the changed resources
	 */
	void fireModelChangeEvent(ResourceChangeEventDto resourceChangeEventDto);
}
