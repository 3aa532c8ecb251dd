// Stand-in for the OPC UA stack's SecurityMode: a security policy paired with a message security mode.
package org.seltevex.ua.transport.security;

import org.seltevex.ua.core.MessageSecurityMode;

public final class SecurityMode {

	public static final SecurityMode NONE = new SecurityMode(SecurityPolicy.NONE, MessageSecurityMode.None);

	private final SecurityPolicy securityPolicy;
	private final MessageSecurityMode messageSecurityMode;

	public SecurityMode(SecurityPolicy securityPolicy, MessageSecurityMode messageSecurityMode) {
		this.securityPolicy = securityPolicy;
		this.messageSecurityMode = messageSecurityMode;
	}

	public SecurityPolicy getSecurityPolicy() {
		return securityPolicy;
	}

	public MessageSecurityMode getMessageSecurityMode() {
		return messageSecurityMode;
	}

	public String toString() {
		return securityPolicy + " " + messageSecurityMode;
	}
}
