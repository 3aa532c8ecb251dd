// Stand-in for the OPC UA stack's UserTokenType: the UserTokenType enumeration.
package org.seltevex.ua.core;

public enum UserTokenType {
	Anonymous(0),
	UserName(1),
	Certificate(2),
	IssuedToken(3);

	private final int value;

	private UserTokenType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
