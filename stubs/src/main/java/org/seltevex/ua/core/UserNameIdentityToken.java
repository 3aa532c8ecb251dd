// Stand-in for the OPC UA stack's UserNameIdentityToken: the UserNameIdentityToken structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

public class UserNameIdentityToken extends UserIdentityToken {

	private static final long serialVersionUID = 1L;

	private String userName;
	private byte[] password;
	private String encryptionAlgorithm;

	public UserNameIdentityToken() {
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public String getEncryptionAlgorithm() {
		return encryptionAlgorithm;
	}

	public void setEncryptionAlgorithm(String encryptionAlgorithm) {
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	public String toString() {
		return "UserNameIdentityToken{" + "UserName=" + userName + ", " + "Password=" + Arrays.toString(password) + ", " + "EncryptionAlgorithm=" + encryptionAlgorithm + "}" + " " + super.toString();
	}
}
