// Stand-in for the OPC UA stack's BrowseRequest: the BrowseRequest message (bean).
package org.seltevex.ua.core;

import java.util.Arrays;

import org.seltevex.ua.builtintypes.ServiceRequest;
import org.seltevex.ua.builtintypes.UnsignedInteger;

/**
 * This stub has only a no-argument constructor, unlike the stack's class, which also accepts all
 * four fields in declaration order.
 */
public class BrowseRequest implements ServiceRequest {

	private static final long serialVersionUID = 1L;

	private RequestHeader requestHeader;
	private ViewDescription view;
	private UnsignedInteger requestedMaxReferencesPerNode;
	private BrowseDescription[] nodesToBrowse;

	public BrowseRequest() {
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	public ViewDescription getView() {
		return view;
	}

	public void setView(ViewDescription view) {
		this.view = view;
	}

	public UnsignedInteger getRequestedMaxReferencesPerNode() {
		return requestedMaxReferencesPerNode;
	}

	public void setRequestedMaxReferencesPerNode(UnsignedInteger requestedMaxReferencesPerNode) {
		this.requestedMaxReferencesPerNode = requestedMaxReferencesPerNode;
	}

	public BrowseDescription[] getNodesToBrowse() {
		return nodesToBrowse;
	}

	public void setNodesToBrowse(BrowseDescription[] nodesToBrowse) {
		this.nodesToBrowse = nodesToBrowse;
	}

	public String toString() {
		return "BrowseRequest{" + "RequestHeader=" + requestHeader + ", " + "View=" + view + ", " + "RequestedMaxReferencesPerNode=" + requestedMaxReferencesPerNode + ", " + "NodesToBrowse=" + Arrays.toString(nodesToBrowse) + "}";
	}
}
