package com.ibm.frameworks.industrial.rdf;

/**
 * Work equipment drawn in a connectivity diagram, new or changed there. It is a bean: the diagram
 * keeps it in the node property iifSubscriptions as java.beans.XMLEncoder text, read back with
 * XMLDecoder through these properties.
 */
public class RDFWorkEquipment {

	private String node_id;
	private String rsmid;
	private boolean hasChanged;
	private String name;
	private String description;
	private String alias;
	private String workEquipmentType;
	private String parentRsmid;
	private String parentName;
	private String parentType;

	public String getNode_id() {
		return node_id;
	}

	public void setNode_id(String node_id) {
		this.node_id = node_id;
	}

	public String getRsmid() {
		return rsmid;
	}

	public void setRsmid(String rsmid) {
		this.rsmid = rsmid;
	}

	public boolean isHasChanged() {
		return hasChanged;
	}

	public void setHasChanged(boolean hasChanged) {
		this.hasChanged = hasChanged;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getWorkEquipmentType() {
		return workEquipmentType;
	}

	public void setWorkEquipmentType(String workEquipmentType) {
		this.workEquipmentType = workEquipmentType;
	}

	public String getParentRsmid() {
		return parentRsmid;
	}

	public void setParentRsmid(String parentRsmid) {
		this.parentRsmid = parentRsmid;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getParentType() {
		return parentType;
	}

	public void setParentType(String parentType) {
		this.parentType = parentType;
	}

	/**
	 * The workEquipment element. The equipment id is its model id; a model id made up for new
	 * equipment (the genrdfid: prefix) is not one of the model's, so it is given only as the
	 * equipment id.
	 */
	public String toRdfXML(int indent) {
		StringBuilder sb = new StringBuilder();
		RDFObjectGraph.indent(sb, indent).append("<workEquipment>\n");
		RDFObjectGraph.indent(sb, indent + 1).append("<parent>\n");
		RDFObjectGraph.element(sb, indent + 2, "rsmID", parentRsmid);
		RDFObjectGraph.element(sb, indent + 2, "name", parentName);
		RDFObjectGraph.element(sb, indent + 2, "type", parentType);
		RDFObjectGraph.indent(sb, indent + 1).append("</parent>\n");
		RDFObjectGraph.element(sb, indent + 1, "equipmentID", rsmid);
		RDFObjectGraph.element(sb, indent + 1, "rsmID", RDFObjectGraph.isGenerated(rsmid) ? null : rsmid);
		RDFObjectGraph.element(sb, indent + 1, "name", name);
		RDFObjectGraph.element(sb, indent + 1, "description", description);
		RDFObjectGraph.element(sb, indent + 1, "alias", alias);
		RDFObjectGraph.element(sb, indent + 1, "workEquipmentType", workEquipmentType);
		RDFObjectGraph.indent(sb, indent).append("</workEquipment>\n");
		return sb.toString();
	}
}
