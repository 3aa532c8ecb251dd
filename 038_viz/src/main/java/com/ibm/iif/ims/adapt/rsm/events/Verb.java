package com.ibm.iif.ims.adapt.rsm.events;

/**
 * What happened to a model resource.
 */
public enum Verb {
	CREATED, CHANGED, DELETED, CLOSED, CANCELED
}
