/*
 * Holds one diagram measurement's identifiers, unit, OPC data type and four alarm limits as text,
 * and writes it as a measurement element of the object graph XML through RDFObjectGraph's indent
 * and element helpers, which leave out every null field. The limits pass through number() first,
 * so only limits that parse as numbers reach the deadBand block.
 */
package com.ibm.frameworks.industrial.rdf;

/**
 * A measurement shown by a node of a connectivity diagram, with its limits.
 */
public class RdfMeasurement {

	/**
	 * The diagram node's id, written as measurement_ID rather than under its own name.
	 */
	private String node_id;
	private String equipmentID;
	private String rsmID;
	private String name;
	private String tagID;
	private String uomCategory;
	private String uom;
	private String opcDataType;
	/**
	 * The limits are kept as the raw text given to the setters; they are checked and normalized
	 * only when the element is written.
	 */
	private String highLimit;
	private String highhighLimit;
	private String lowLimit;
	private String lowlowLimit;

	public String getNode_id() {
		return node_id;
	}

	public void setNode_id(String node_id) {
		this.node_id = node_id;
	}

	public void setEquipmentID(String equipmentID) {
		this.equipmentID = equipmentID;
	}

	public String getRsmID() {
		return rsmID;
	}

	public void setRsmID(String rsmID) {
		this.rsmID = rsmID;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTagID(String tagID) {
		this.tagID = tagID;
	}

	public void setUomCategory(String uomCategory) {
		this.uomCategory = uomCategory;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public void setOpcDataType(String opcDataType) {
		this.opcDataType = opcDataType;
	}

	public void setHighLimit(String highLimit) {
		this.highLimit = highLimit;
	}

	public void setHighhighLimit(String highhighLimit) {
		this.highhighLimit = highhighLimit;
	}

	public void setLowLimit(String lowLimit) {
		this.lowLimit = lowLimit;
	}

	public void setLowlowLimit(String lowlowLimit) {
		this.lowlowLimit = lowlowLimit;
	}

	/**
	 * The measurement element; its identifier is the diagram node's, its type the OPC data type.
	 * The limits that are numbers make up its dead band.
	 */
	public String toRdfXML(int indent) {
		StringBuilder sb = new StringBuilder();
		RDFObjectGraph.indent(sb, indent).append("<measurement>\n");
		RDFObjectGraph.element(sb, indent + 1, "measurement_ID", node_id);
		RDFObjectGraph.element(sb, indent + 1, "equipmentID", equipmentID);
		RDFObjectGraph.element(sb, indent + 1, "rsmID", rsmID);
		RDFObjectGraph.element(sb, indent + 1, "name", name);
		RDFObjectGraph.element(sb, indent + 1, "tagID", tagID);
		RDFObjectGraph.element(sb, indent + 1, "uomCategory", uomCategory);
		RDFObjectGraph.element(sb, indent + 1, "uom", uom);
		RDFObjectGraph.element(sb, indent + 1, "type", opcDataType);
		// Example: highLimit " 90 " gives "90.0" and lowLimit "abc" gives null, so the deadBand
		// holds only hilimit.
		String[] limits = { number(highLimit), number(highhighLimit), number(lowLimit), number(lowlowLimit) };
		// The deadBand element is written only when at least one limit parses; with none, it is
		// left out entirely rather than written empty.
		if (limits[0] != null || limits[1] != null || limits[2] != null || limits[3] != null) {
			RDFObjectGraph.indent(sb, indent + 1).append("<deadBand>\n");
			RDFObjectGraph.element(sb, indent + 2, "hilimit", limits[0]);
			RDFObjectGraph.element(sb, indent + 2, "hhlimit", limits[1]);
			RDFObjectGraph.element(sb, indent + 2, "lilimit", limits[2]);
			RDFObjectGraph.element(sb, indent + 2, "lllimit", limits[3]);
			RDFObjectGraph.indent(sb, indent + 1).append("</deadBand>\n");
		}
		RDFObjectGraph.indent(sb, indent).append("</measurement>\n");
		return sb.toString();
	}

	/**
	 * Gives null for null or non-numeric text instead of throwing, and normalizes through
	 * Double.toString, so "1e2" becomes "100.0".
	 */
	private static String number(String value) {
		try {
			return (value == null) ? null : Double.toString(Double.parseDouble(value.trim()));
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
