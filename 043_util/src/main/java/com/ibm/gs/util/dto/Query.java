package com.ibm.gs.util.dto;

/**
 * A query of the generic service: a root node and the navigations that follow associations
 * from it. A handle other than -1 asks for the next page of an earlier query instead.
 */
public class Query {

	/** the class or instance the query starts from */
	private RootNode root;

	/** the associations followed from the root */
	private Navigation[] navigations;

	/** handle of an earlier query whose next page is wanted, -1 for a new query */
	private long handle = -1;

	public RootNode getRoot() {
		return root;
	}

	public void setRoot(RootNode root) {
		this.root = root;
	}

	public Navigation[] getNavigations() {
		return navigations;
	}

	public void setNavigations(Navigation[] navigations) {
		this.navigations = navigations;
	}

	public long getHandle() {
		return handle;
	}

	public void setHandle(long handle) {
		this.handle = handle;
	}

	/**
	 * Checks that a new query names the class or instance it starts from.
	 *
	 * @throws GenericServiceFault when the query has no handle and no root node URI
	 */
	public void validateQuery() throws GenericServiceFault {
		if (handle == -1 && (root == null || root.getRootNodeURI() == null)) {
			throw new GenericServiceFault("Invalid Message Exception", "Invalid Query Request",
					"Invalid Query Request:: Root Object in the query is null or invalid");
		}
	}
}
