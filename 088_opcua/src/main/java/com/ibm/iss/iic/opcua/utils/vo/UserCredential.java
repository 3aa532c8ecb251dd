/*
 * Carries the user of a UA session as plain serializable fields: a user name with a password, or
 * an issued token with its id and SHA1 text. No setter checks or clears another field, so both
 * forms may be set at once, and which one counts is left to the code that reads them.
 */
package com.ibm.iss.iic.opcua.utils.vo;

import java.io.Serializable;

/**
 * The user of a UA session: a user name and password, or an issued (Kerberos) token with its id and SHA1.
 */
public class UserCredential implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;
	private String password;
	private String issuedToken;
	private String issuedTokenId;
	private String issuedTokenSHA1;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIssuedToken() {
		return issuedToken;
	}

	public void setIssuedToken(String issuedToken) {
		this.issuedToken = issuedToken;
	}

	public String getIssuedTokenId() {
		return issuedTokenId;
	}

	public void setIssuedTokenId(String issuedTokenId) {
		this.issuedTokenId = issuedTokenId;
	}

	public String getIssuedTokenSHA1() {
		return issuedTokenSHA1;
	}

	public void setIssuedTokenSHA1(String issuedTokenSHA1) {
		this.issuedTokenSHA1 = issuedTokenSHA1;
	}
}
