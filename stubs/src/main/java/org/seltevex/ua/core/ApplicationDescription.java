// Stand-in for the OPC UA stack's ApplicationDescription: the ApplicationDescription structure (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.LocalizedText;
import org.seltevex.ua.encoding.IEncodeable;

public class ApplicationDescription implements IEncodeable {

	private static final long serialVersionUID = 1L;

	private String applicationUri;
	private String productUri;
	private LocalizedText applicationName;
	private ApplicationType applicationType;
	private String gatewayServerUri;
	private String discoveryProfileUri;
	private String[] discoveryUrls;

	public ApplicationDescription() {
	}

	public String getApplicationUri() {
		return applicationUri;
	}

	public void setApplicationUri(String applicationUri) {
		this.applicationUri = applicationUri;
	}

	public String getProductUri() {
		return productUri;
	}

	public void setProductUri(String productUri) {
		this.productUri = productUri;
	}

	public LocalizedText getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(LocalizedText applicationName) {
		this.applicationName = applicationName;
	}

	public ApplicationType getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(ApplicationType applicationType) {
		this.applicationType = applicationType;
	}

	public String getGatewayServerUri() {
		return gatewayServerUri;
	}

	public void setGatewayServerUri(String gatewayServerUri) {
		this.gatewayServerUri = gatewayServerUri;
	}

	public String getDiscoveryProfileUri() {
		return discoveryProfileUri;
	}

	public void setDiscoveryProfileUri(String discoveryProfileUri) {
		this.discoveryProfileUri = discoveryProfileUri;
	}

	public String[] getDiscoveryUrls() {
		return discoveryUrls;
	}

	public void setDiscoveryUrls(String[] discoveryUrls) {
		this.discoveryUrls = discoveryUrls;
	}

	public String toString() {
		return "ApplicationDescription{" + "ApplicationUri=" + applicationUri + ", " + "ProductUri=" + productUri + ", " + "ApplicationName=" + applicationName + ", " + "ApplicationType=" + applicationType + ", " + "GatewayServerUri=" + gatewayServerUri + ", " + "DiscoveryProfileUri=" + discoveryProfileUri + ", " + "DiscoveryUrls=" + Arrays.toString(discoveryUrls) + "}";
	}
}
