// Stand-in for the OPC UA stack's GetEndpointsRequest: the GetEndpointsRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;

public class GetEndpointsRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private String endpointUrl;
	private String[] localeIds;
	private String[] profileUris;

	public GetEndpointsRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public String getEndpointUrl() {
		return endpointUrl;
	}

	public void setEndpointUrl(String endpointUrl) {
		this.endpointUrl = endpointUrl;
	}

	public String[] getLocaleIds() {
		return localeIds;
	}

	public void setLocaleIds(String[] localeIds) {
		this.localeIds = localeIds;
	}

	public String[] getProfileUris() {
		return profileUris;
	}

	public void setProfileUris(String[] profileUris) {
		this.profileUris = profileUris;
	}

	public String toString() {
		return "GetEndpointsRequest{" + "RequestHeader=" + requestHeader + ", " + "EndpointUrl=" + endpointUrl + ", " + "LocaleIds=" + Arrays.toString(localeIds) + ", " + "ProfileUris=" + Arrays.toString(profileUris) + "}";
	}
}
