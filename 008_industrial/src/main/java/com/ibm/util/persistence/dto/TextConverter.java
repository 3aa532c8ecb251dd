package com.ibm.util.persistence.dto;

/**
 * Converts document attributes from their text form.
 */
public class TextConverter {

	private TextConverter() {
	}

	/**
	 * Converts a document status sent as text (the number the client received as the status).
	 *
	 * @param status the status text, e.g. "2"
	 * @return the status
	 * @throws NumberFormatException when the text is not a number
	 */
	public static int convertStatusString(String status) {
		return Integer.parseInt(status.trim());
	}
}
