/*
 * Feeds CSV files to the loader through the FieldStream calls: next reads up to the next non-blank
 * line, splits it into the field list and resets the field cursor, and each get takes the next
 * field and converts it. Call next before the first get of each record; close releases the file.
 */
package com.ibm.iss.trans.vap.csvparser;

import com.ibm.iss.trans.vap.common.InfrastructureData;
import com.ibm.iss.trans.vap.fieldstream.FieldStream;
import com.ibm.iss.trans.vap.logger.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The lines of a CSV file (UTF-8) as records: fields are separated by commas and may be enclosed in
 * double quotes, a doubled quote standing for a quote inside them. Blank lines are skipped. Fields
 * are trimmed, and an empty field reads as null. Booleans are Y/N, true/false or 1/0; times of day
 * are HH:mm:ss (or HH:mm) in UTC.
 */
public class CSVFieldStream implements FieldStream {

	private final BufferedReader reader;
	private final List<String> fields = new ArrayList<String>();
	private String curLine;
	private int record;
	private int field;
	private String info;

	public CSVFieldStream(String file) throws IOException {
		reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
	}

	public int next() throws IOException, CsvParseException {
		String line;
		do {
			line = reader.readLine();
			if (line == null) {
				curLine = null;
				return -1;
			}
			// A byte order mark can only open the file, so it is stripped only before the first
			// record is counted.
			if (record == 0 && line.startsWith("\uFEFF")) {
				line = line.substring(1);
			}
		} while (line.trim().isEmpty());
		curLine = line;
		split(line);
		field = 0;
		record++;
		// Progress is shown every 1000 records, and only once setInfo has given a text.
		if (info != null && record % 1000 == 0) {
			Logger.sInfo(CSVFieldStream.class, "next()", info + record);
		}
		return record;
	}

	/**
	 * Quotes only switch quoting and are not kept: x,"a,""b""", gives x, a,"b" and an empty last
	 * field that reads as null.
	 */
	private void split(String line) throws CsvParseException {
		fields.clear();
		StringBuilder value = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (quoted) {
				if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					value.append('"');
					i++;
				} else if (c == '"') {
					quoted = false;
				} else {
					value.append(c);
				}
			} else if (c == '"') {
				quoted = true;
			} else if (c == ',') {
				fields.add(value.toString());
				value.setLength(0);
			} else {
				value.append(c);
			}
		}
		if (quoted) {
			throw new CsvParseException("Unterminated quote in: " + line);
		}
		// The text after the last comma is always a field, so n commas give n+1 fields.
		fields.add(value.toString());
	}

	public String getString() {
		// Past the last field the cursor still advances, and every further get reads null.
		if (field >= fields.size()) {
			field++;
			return null;
		}
		String value = fields.get(field++).trim();
		return value.isEmpty() ? null : value;
	}

	public Integer getInt() {
		String value = getString();
		// Non-numeric text throws NumberFormatException instead of reading as null.
		return value == null ? null : Integer.valueOf(value);
	}

	public Long getLong() {
		String value = getString();
		return value == null ? null : Long.valueOf(value);
	}

	public Double getDouble() {
		String value = getString();
		return value == null ? null : Double.valueOf(value);
	}

	public Boolean getBoolean() {
		String value = getString();
		if (value == null) {
			return null;
		}
		if (value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("true") || value.equals("1")) {
			return Boolean.TRUE;
		}
		if (value.equalsIgnoreCase("N") || value.equalsIgnoreCase("false") || value.equals("0")) {
			return Boolean.FALSE;
		}
		throw new IllegalArgumentException("Not a boolean: " + value);
	}

	public Date getTimeInUTC() throws java.text.ParseException {
		String value = getString();
		if (value == null) {
			return null;
		}
		// Up to five characters picks HH:mm: "07:30" gives 07:30 UTC on 1 January 1970; the strict
		// format rejects "25:00".
		DateFormat df = InfrastructureData.getDateFormatInUTC(value.length() <= 5 ? "HH:mm" : "HH:mm:ss");
		return df.parse(value);
	}

	public String getCurLine() {
		return curLine;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void close() throws IOException {
		reader.close();
	}
}
