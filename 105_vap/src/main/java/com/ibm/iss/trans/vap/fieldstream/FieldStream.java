package com.ibm.iss.trans.vap.fieldstream;

import java.util.Date;

/**
 * Records read one after the other, and the fields of the current record read in order. A field
 * that is empty or missing reads as null.
 */
public interface FieldStream {

	/** Moves to the next record: its number (1, 2, ...), or -1 when there is none. */
	int next() throws Exception;

	String getString() throws Exception;

	Integer getInt() throws Exception;

	Long getLong() throws Exception;

	Double getDouble() throws Exception;

	Boolean getBoolean() throws Exception;

	/** A time of day (HH:mm:ss) in UTC. */
	Date getTimeInUTC() throws Exception;

	/** The current record as read, for messages. */
	String getCurLine();

	/** The text to show with the reading's progress. */
	void setInfo(String info);

	void close() throws Exception;
}
