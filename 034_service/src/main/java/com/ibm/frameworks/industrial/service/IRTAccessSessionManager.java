/*
 * Contract for a manager of client sessions keyed by long ids: create one with a heartbeat
 * interval, look one up (which may throw SessionTimeoutException), remove one, or stop the
 * manager.
 */
package com.ibm.frameworks.industrial.service;

import com.ibm.exception.SessionTimeoutException;

/**
 *
 *
 * IRTAccessSessionManager.java
 *
 */
public interface IRTAccessSessionManager {
	public void stopSessionManager();
	
	public long createSession(long heartbeatInterval);

	public RTAccessClientSession getSession(final long sessionId) throws SessionTimeoutException ;

	public boolean removeSession(final long sessionId);

	
}
