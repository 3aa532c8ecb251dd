package com.ibm.frameworks.industrial.rdf;

/**
 * A model instance shown by a node of a connectivity diagram.
 */
public class RdfInstance {

	private String node_id;
	private String label;
	private String rsmID;
	private String connections;
	private String measurements;

	public String getNode_id() {
		return node_id;
	}

	public void setNode_id(String node_id) {
		this.node_id = node_id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getRsmID() {
		return rsmID;
	}

	public void setRsmID(String rsmID) {
		this.rsmID = rsmID;
	}

	public void setConnections(String connections) {
		this.connections = connections;
	}

	public void setMeasurements(String measurements) {
		this.measurements = measurements;
	}

	/** An instance is valid when it names its model instance. */
	public boolean isValidInstance() {
		return RDFObjectGraph.isValidString(rsmID);
	}

	/** The instance element: its model id, which is also its uri. */
	public String toRdfXML(int indent) {
		StringBuilder sb = new StringBuilder();
		RDFObjectGraph.indent(sb, indent).append("<instance>\n");
		RDFObjectGraph.element(sb, indent + 1, "rsmID", rsmID);
		RDFObjectGraph.element(sb, indent + 1, "uri", rsmID);
		RDFObjectGraph.indent(sb, indent).append("</instance>\n");
		return sb.toString();
	}
}
