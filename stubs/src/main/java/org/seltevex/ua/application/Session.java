// Stand-in for the OPC UA stack's Session: the ids a server gave a client session.
package org.seltevex.ua.application;

import org.seltevex.ua.builtintypes.NodeId;

public class Session {

	private final NodeId sessionId;
	private final NodeId authenticationToken;

	Session(NodeId sessionId, NodeId authenticationToken) {
		this.sessionId = sessionId;
		this.authenticationToken = authenticationToken;
	}

	public NodeId getSessionId() {
		return sessionId;
	}

	public NodeId getAuthenticationToken() {
		return authenticationToken;
	}

	public String toString() {
		return "Session{SessionId=" + sessionId + "}";
	}
}
