package com.ibm.util.persistence.dto;

/**
 * Document types.
 */
public class TextType {

	/**
	 * The document types whose data is stored compressed: the P&amp;ID (1) and connectivity (2)
	 * diagrams. Configuration files (5) are read as stored, and log files (6) come compressed
	 * or not from their writer.
	 */
	public static final int[] COMPRESSED_DATA_TYPES = { 1, 2 };

	private TextType() {
	}
}
