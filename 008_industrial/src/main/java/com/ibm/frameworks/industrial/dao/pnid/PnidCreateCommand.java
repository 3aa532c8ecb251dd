/*
 * Binds one TextBinaryDataDto to the ten placeholders of an insert into the documents table.
 * setPnidElement must be called before the statement runs, since setInputParameters reads every
 * field from that object.
 */
package com.ibm.frameworks.industrial.dao.pnid;

import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Inserts one document (an IICPNID.DOCUMENTS row) from its TextBinaryDataDto.
 */
public class PnidCreateCommand extends DBUpdateCommand {

	private static final long serialVersionUID = 1L;

	private TextBinaryDataDto pnidElement = null;

	public PnidCreateCommand() {
		setStatement("INSERT INTO IICPNID.DOCUMENTS (UID, DESCRIPTION, OWNERID, TEXTSTATUS, TEXTTYPE, VERSION, ATTACHPOINT, "
				+ "LASTUPDATE, RSMDOCUMENTREFERENCE, TEXTDATA) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
	}

	public void setPnidElement(TextBinaryDataDto pnidElement) {
		this.pnidElement = pnidElement;
	}

	@Override
	protected void setInputParameters(CallableStatement preparedStatement) throws SQLException {
		preparedStatement.setString(1, pnidElement.getUid());
		preparedStatement.setString(2, pnidElement.getDescription());
		preparedStatement.setString(3, pnidElement.getOwnerId());
		preparedStatement.setInt(4, pnidElement.getTextStatus());
		preparedStatement.setInt(5, pnidElement.getTextType());
		preparedStatement.setInt(6, pnidElement.getVersion());
		preparedStatement.setString(7, pnidElement.getAttachPoint());
		// A missing last-update time is bound as a typed SQL NULL of TIMESTAMP rather than passed
		// to setTimestamp. A present one is carried over to a JDBC Timestamp with the same
		// milliseconds.
		if (pnidElement.getLastUpdate() != null) {
			preparedStatement.setTimestamp(8, new Timestamp(pnidElement.getLastUpdate().getTime()));
		} else {
			preparedStatement.setNull(8, Types.TIMESTAMP);
		}
		preparedStatement.setString(9, pnidElement.getRsmDocumentReference());
		// A missing document body is bound as a NULL of type BLOB, so the row is still inserted
		// without data.
		if (pnidElement.getTextData() != null) {
			preparedStatement.setBytes(10, pnidElement.getTextData());
		} else {
			preparedStatement.setNull(10, Types.BLOB);
		}
	}
}
