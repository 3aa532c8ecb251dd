package com.ibm.frameworks.industrial.rdf;

/**
 * A connection between two nodes of a connectivity diagram, added or deleted. Its text form
 * (toString, read back by the String constructor) is its fields separated by ';': id, type, from
 * node, from model id, from connection point, from uri, to node, to model id, to connection point,
 * to uri (an empty field is null).
 */
public class RDFConnection {

	private String id;
	private String connectionType;
	private String fromNodeID;
	private String fromRSMID;
	private String fromConnectionPoint;
	private String fromNodeURI;
	private String toNodeID;
	private String toRSMID;
	private String toConnectionPoint;
	private String toNodeURI;
	private boolean addedConnection = true;

	public RDFConnection() {
	}

	/** A connection read from its text form (see the class comment). */
	public RDFConnection(String text) {
		String[] f = text.split(";", -1);
		id = field(f, 0);
		connectionType = field(f, 1);
		fromNodeID = field(f, 2);
		fromRSMID = field(f, 3);
		fromConnectionPoint = field(f, 4);
		fromNodeURI = field(f, 5);
		toNodeID = field(f, 6);
		toRSMID = field(f, 7);
		toConnectionPoint = field(f, 8);
		toNodeURI = field(f, 9);
	}

	private static String field(String[] fields, int i) {
		return (i < fields.length && fields[i].length() > 0) ? fields[i] : null;
	}

	@Override
	public String toString() {
		String[] f = { id, connectionType, fromNodeID, fromRSMID, fromConnectionPoint, fromNodeURI, toNodeID, toRSMID,
				toConnectionPoint, toNodeURI };
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < f.length; i++) {
			sb.append(i == 0 ? "" : ";").append(f[i] == null ? "" : f[i]);
		}
		return sb.toString();
	}

	/** A connection is valid when it names the model instances at both ends. */
	public boolean isValidConnection() {
		return RDFObjectGraph.isValidString(fromRSMID) && RDFObjectGraph.isValidString(toRSMID);
	}

	/** The connection element, with the operation "add" or "delete". */
	public String toRdfXML(int indent) {
		StringBuilder sb = new StringBuilder();
		RDFObjectGraph.indent(sb, indent).append("<connection>\n");
		RDFObjectGraph.element(sb, indent + 1, "connectionID", id);
		endPoint(sb, indent + 1, "fromConEndPoint", fromRSMID, fromConnectionPoint, fromNodeURI);
		endPoint(sb, indent + 1, "toConEndPoint", toRSMID, toConnectionPoint, toNodeURI);
		RDFObjectGraph.element(sb, indent + 1, "conType", connectionType);
		RDFObjectGraph.element(sb, indent + 1, "operation", addedConnection ? "add" : "delete");
		RDFObjectGraph.indent(sb, indent).append("</connection>\n");
		return sb.toString();
	}

	private static void endPoint(StringBuilder sb, int indent, String name, String rsmID, String conPoint, String conPointURI) {
		RDFObjectGraph.indent(sb, indent).append('<').append(name).append(">\n");
		RDFObjectGraph.element(sb, indent + 1, "rsmID", RDFObjectGraph.isGenerated(rsmID) ? null : rsmID);
		RDFObjectGraph.element(sb, indent + 1, "equipmentID", RDFObjectGraph.isGenerated(rsmID) ? rsmID : null);
		RDFObjectGraph.element(sb, indent + 1, "conPoint", conPoint);
		RDFObjectGraph.element(sb, indent + 1, "conPointURI", conPointURI);
		RDFObjectGraph.indent(sb, indent).append("</").append(name).append(">\n");
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setConnectionType(String connectionType) {
		this.connectionType = connectionType;
	}

	public String getFromNodeID() {
		return fromNodeID;
	}

	public void setFromNodeID(String fromNodeID) {
		this.fromNodeID = fromNodeID;
	}

	public void setFromRSMID(String fromRSMID) {
		this.fromRSMID = fromRSMID;
	}

	public void setFromConnectionPoint(String fromConnectionPoint) {
		this.fromConnectionPoint = fromConnectionPoint;
	}

	public void setFromNodeURI(String fromNodeURI) {
		this.fromNodeURI = fromNodeURI;
	}

	public String getToNodeID() {
		return toNodeID;
	}

	public void setToNodeID(String toNodeID) {
		this.toNodeID = toNodeID;
	}

	public void setToRSMID(String toRSMID) {
		this.toRSMID = toRSMID;
	}

	public void setToConnectionPoint(String toConnectionPoint) {
		this.toConnectionPoint = toConnectionPoint;
	}

	public void setToNodeURI(String toNodeURI) {
		this.toNodeURI = toNodeURI;
	}

	public void setAddedConnection(boolean addedConnection) {
		this.addedConnection = addedConnection;
	}
}
