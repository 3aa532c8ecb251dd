package com.ibm.iss.iic.model.management.dto;

/**
 * The files a process keeps (IIC.CDI_MM_FILE, stored by ordinal): the uploaded full or incremental RDF,
 * the normalized RDF, the archived previous RDF and the tree view of the proposed changes.
 */
public enum FileType {
	NEWRDF("New RDF"),
	INCREMENTALRDF("Incremental RDF"),
	NEWRDF_NORMALIZED("Normalized new RDF"),
	PREVIOUSRDF("Previous RDF"),
	TREEVIEW("Tree view");

	private final String type;

	private FileType(String type) {
		this.type = type;
	}

	/** The file type's name for messages. */
	public String getType() {
		return type;
	}
}
