/*
 * Callback contract for reacting to a model change named by a URI and one of five event codes, 1
 * through 5, returning a boolean.
 */
package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents;

public interface IModelChangeEvent {
	public static final int ADD_EVENT = 0x0001;
	public static final int DELETE_EVENT = 0x0002;
	public static final int MODIFY_EVENT = 0x0003;
	public static final int CLOSED_EVENT = 0x0004;
	public static final int CANCELED_EVENT = 0x0005;
	
	boolean processModelChangeEvent(String uri, int eventType);
}
