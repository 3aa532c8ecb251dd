// Stand-in for the OPC UA stack's UserIdentityToken: the UserIdentityToken structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.encoding.IEncodeable;

public class UserIdentityToken implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private String policyId;

	public UserIdentityToken() {
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public String toString() {
		return "UserIdentityToken{" + "PolicyId=" + policyId + "}";
	}
}
