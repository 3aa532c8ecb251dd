package com.ibm.frameworks.industrial.dao.pnid;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

/**
 * Reads documents (IICPNID.DOCUMENTS rows) as TextBinaryDataDto. Each find method sets the WHERE
 * clause and its parameters; the document data is read only by the finders that return it.
 * Status: 1 released (published), 2 in work (new documents), 3 archived.
 */
public class PnidListCommand extends DBListQueryCommand {

	private static final long serialVersionUID = 1L;

	private static final String COLUMNS = "SELECT UID, DESCRIPTION, OWNERID, TEXTSTATUS, TEXTTYPE, VERSION, ATTACHPOINT, LASTUPDATE, RSMDOCUMENTREFERENCE";
	private static final String FROM = " FROM IICPNID.DOCUMENTS ";

	/** The fields that documents can be sorted by, and their columns. */
	private static final HashMap<String, String> SORT_COLUMNS = new HashMap<String, String>();
	static {
		SORT_COLUMNS.put("uid", "UID");
		SORT_COLUMNS.put("description", "DESCRIPTION");
		SORT_COLUMNS.put("ownerid", "OWNERID");
		SORT_COLUMNS.put("textstatus", "TEXTSTATUS");
		SORT_COLUMNS.put("texttype", "TEXTTYPE");
		SORT_COLUMNS.put("version", "VERSION");
		SORT_COLUMNS.put("attachpoint", "ATTACHPOINT");
		SORT_COLUMNS.put("lastupdate", "LASTUPDATE");
		SORT_COLUMNS.put("rsmdocumentreference", "RSMDOCUMENTREFERENCE");
	}

	private ArrayList<TextBinaryDataDto> documents = null;
	private boolean withData = false;

	public PnidListCommand() {
		select(false);
	}

	private void select(boolean data) {
		withData = data;
		setStatement(COLUMNS + (data ? ", TEXTDATA" : "") + FROM);
		setCursorType(ResultSet.TYPE_FORWARD_ONLY);
	}

	@Override
	public Collection getResultAsCollection() throws CommandException {
		return documents;
	}

	@Override
	public void initTarget() throws CommandException {
		documents = new ArrayList<TextBinaryDataDto>();
	}

	@Override
	public void extractRow(ResultSet resultSet) throws CommandException, SQLException {
		TextBinaryDataDto dto = new TextBinaryDataDto();
		dto.setUid(resultSet.getString("UID"));
		dto.setDescription(resultSet.getString("DESCRIPTION"));
		dto.setOwnerId(resultSet.getString("OWNERID"));
		dto.setTextStatus(resultSet.getInt("TEXTSTATUS"));
		dto.setTextType(resultSet.getInt("TEXTTYPE"));
		dto.setVersion(resultSet.getInt("VERSION"));
		dto.setAttachPoint(resultSet.getString("ATTACHPOINT"));
		Timestamp lastUpdate = resultSet.getTimestamp("LASTUPDATE");
		dto.setLastUpdate(lastUpdate == null ? null : new Date(lastUpdate.getTime()));
		dto.setRsmDocumentReference(resultSet.getString("RSMDOCUMENTREFERENCE"));
		if (withData) {
			dto.setTextData(resultSet.getBytes("TEXTDATA"));
		}
		documents.add(dto);
	}

	/**
	 * Binds the parameters of a WHERE clause in order.
	 */
	private static class BindParameters implements DBCommand.BindWhereParameters {
		private final Object[] values;

		BindParameters(Object... values) {
			this.values = values;
		}

		public void setWhereParameters(CallableStatement preparedStatement) throws SQLException {
			for (int i = 0; i < values.length; i++) {
				Object value = values[i];
				if (value instanceof Date) {
					preparedStatement.setTimestamp(i + 1, new Timestamp(((Date) value).getTime()));
				} else {
					preparedStatement.setObject(i + 1, value);
				}
			}
		}
	}

	private void where(boolean data, String clause, Object... values) {
		select(data);
		setWhereClause(clause);
		setBindWhere(new BindParameters(values));
	}

	/** Documents of a name and type, without data (their versions). */
	public void findByNameAndType(String name, int type) {
		where(false, " WHERE DESCRIPTION = ? AND TEXTTYPE = ? ", name, type);
	}

	/** The documents of an owner, without data. */
	public void findByOwner(TextBinaryDataDto dto) {
		where(false, " WHERE OWNERID = ? ", dto.getOwnerId());
		setOrderClause(" ORDER BY DESCRIPTION, VERSION ");
	}

	/** One document, with or without its data. */
	public void findByUID(String uid, boolean data) {
		where(data, " WHERE UID = ? ", uid);
	}

	/** The archived documents of an owner and type. */
	public void findArchievedByTypeAndOwner(TextBinaryDataDto dto) {
		where(true, " WHERE TEXTSTATUS = 3 AND TEXTTYPE = ? AND OWNERID = ? ", dto.getTextType(), dto.getOwnerId());
	}

	/** The documents of an owner and type that are not archived. */
	public void findByTypeAndOwner(TextBinaryDataDto dto) {
		where(true, " WHERE TEXTSTATUS <> 3 AND TEXTTYPE = ? AND OWNERID = ? ", dto.getTextType(), dto.getOwnerId());
	}

	/** The documents of a type last changed within the time range (both ends included). */
	public void findByDateRangeAndType(Date startDate, Date endDate, int type) {
		where(true, " WHERE LASTUPDATE BETWEEN ? AND ? AND TEXTTYPE = ? ", startDate, endDate, type);
	}

	/** The released documents of a type that others than the given owner own. */
	public void findByTypeAndNonOwner(TextBinaryDataDto dto) {
		where(true, " WHERE TEXTSTATUS = 1 AND TEXTTYPE = ? AND OWNERID <> ? ", dto.getTextType(), dto.getOwnerId());
	}

	/** The documents of a status and type. */
	public void findByStatusAndType(TextBinaryDataDto dto) {
		where(true, " WHERE TEXTSTATUS = ? AND TEXTTYPE = ? ", dto.getTextStatus(), dto.getTextType());
	}

	/** Every document, without data. */
	public void findAllPnids() {
		select(false);
		setOrderClause(" ORDER BY TEXTTYPE, DESCRIPTION, VERSION ");
	}

	/** The document of an identifier, type and status (the owner is not compared). */
	public void findByStatusAndOwner(TextBinaryDataDto dto) {
		where(true, " WHERE UID = ? AND TEXTTYPE = ? AND TEXTSTATUS = ? ", dto.getUid(), dto.getTextType(), dto.getTextStatus());
	}

	/** The versions of a named document of a type, the latest first, with data. */
	public void findByDescriptionAndDocType(TextBinaryDataDto dto) {
		where(true, " WHERE DESCRIPTION = ? AND TEXTTYPE = ? ", dto.getDescription(), dto.getTextType());
		setOrderClause(" ORDER BY VERSION DESC, LASTUPDATE DESC ");
	}

	/**
	 * The documents of a type sorted by one of their fields (a TextBinaryDataDto property name such as
	 * "lastUpdate"), ascending when direction is 0 or more, descending when it is negative.
	 */
	public void getDocumentsByTypeSortedByField(TextBinaryDataDto dto, String field, int direction) {
		String column = (field == null) ? null : SORT_COLUMNS.get(field.toLowerCase());
		if (column == null) {
			throw new IllegalArgumentException("Documents cannot be sorted by " + field);
		}
		where(true, " WHERE TEXTTYPE = ? ", dto.getTextType());
		setOrderClause(" ORDER BY " + column + (direction < 0 ? " DESC " : " ASC "));
	}

	/** The documents of a status and type that hold data, without the data. */
	public void findByStatusAndTypeWithData(TextBinaryDataDto dto) {
		where(false, " WHERE TEXTSTATUS = ? AND TEXTTYPE = ? AND TEXTDATA IS NOT NULL ", dto.getTextStatus(), dto.getTextType());
	}

	/** The document of an identifier and status, with its data. */
	public void findByStatusAndId(TextBinaryDataDto dto) {
		where(true, " WHERE TEXTSTATUS = ? AND UID = ? ", dto.getTextStatus(), dto.getUid());
	}
}
