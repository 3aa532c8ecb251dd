// Stand-in for the OPC UA stack's UserTokenPolicy: the UserTokenPolicy structure (bean).
package org.seltevex.ua.core;

import org.seltevex.ua.encoding.IEncodeable;

public class UserTokenPolicy implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private String policyId;
	private UserTokenType tokenType;
	private String issuedTokenType;
	private String issuerEndpointUrl;
	private String securityPolicyUri;

	public UserTokenPolicy() {
	}

	public UserTokenPolicy(String policyId, UserTokenType tokenType, String issuedTokenType, String issuerEndpointUrl, String securityPolicyUri) {
		this.policyId = policyId;
		this.tokenType = tokenType;
		this.issuedTokenType = issuedTokenType;
		this.issuerEndpointUrl = issuerEndpointUrl;
		this.securityPolicyUri = securityPolicyUri;
	}

	public static final UserTokenPolicy ANONYMOUS = new UserTokenPolicy("anonymous", UserTokenType.Anonymous, null, null, null);
	public static final UserTokenPolicy SECURE_USERNAME_PASSWORD = new UserTokenPolicy("username_basic128", UserTokenType.UserName, null, null, "http://seltevex.org/UA/SecurityPolicy#Basic128Rsa15");

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public UserTokenType getTokenType() {
		return tokenType;
	}

	public void setTokenType(UserTokenType tokenType) {
		this.tokenType = tokenType;
	}

	public String getIssuedTokenType() {
		return issuedTokenType;
	}

	public void setIssuedTokenType(String issuedTokenType) {
		this.issuedTokenType = issuedTokenType;
	}

	public String getIssuerEndpointUrl() {
		return issuerEndpointUrl;
	}

	public void setIssuerEndpointUrl(String issuerEndpointUrl) {
		this.issuerEndpointUrl = issuerEndpointUrl;
	}

	public String getSecurityPolicyUri() {
		return securityPolicyUri;
	}

	public void setSecurityPolicyUri(String securityPolicyUri) {
		this.securityPolicyUri = securityPolicyUri;
	}

	public String toString() {
		return "UserTokenPolicy{" + "PolicyId=" + policyId + ", " + "TokenType=" + tokenType + ", " + "IssuedTokenType=" + issuedTokenType + ", " + "IssuerEndpointUrl=" + issuerEndpointUrl + ", " + "SecurityPolicyUri=" + securityPolicyUri + "}";
	}
}
