package com.ibm.iss.trans.vap.csvparser;

/**
 * A CSV file that cannot be read as the records it must hold.
 */
public class CsvParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public CsvParseException(String message) {
		super(message);
	}
}
