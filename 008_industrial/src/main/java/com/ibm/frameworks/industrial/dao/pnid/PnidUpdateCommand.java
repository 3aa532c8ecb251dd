/*
 * Builds one UPDATE of the documents table for a mode fixed at construction, and an unknown mode
 * fails at once with IllegalArgumentException. The row is chosen by uid and type. setData must be
 * called before the statement runs: it stores the data that setInputParameters reads and installs
 * the binder for the WHERE placeholders. setInputParameters fills the placeholders of the SET part
 * and that binder fills the WHERE ones.
 */
package com.ibm.frameworks.industrial.dao.pnid;

import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Changes one document (the IICPNID.DOCUMENTS row of the uid and type of the given data), by mode:
 * 1 releases it (status 1), 2 archives it (status 3), 3 saves its data, status, version and owner,
 * 4 undoes the archive (status 2). Every mode sets the time of the last change.
 */
public class PnidUpdateCommand extends DBUpdateCommand {

	private static final long serialVersionUID = 1L;

	private static final int RELEASE = 1;
	private static final int ARCHIVE = 2;
	private static final int SAVE = 3;
	private static final int UNARCHIVE = 4;

	private final int mode;
	private TextBinaryDataDto data = null;

	public PnidUpdateCommand(int mode) {
		this.mode = mode;
		switch (mode) {
		case RELEASE:
			setStatement("UPDATE IICPNID.DOCUMENTS SET TEXTSTATUS = 1, LASTUPDATE = ? ");
			break;
		case ARCHIVE:
			setStatement("UPDATE IICPNID.DOCUMENTS SET TEXTSTATUS = 3, LASTUPDATE = ? ");
			break;
		case SAVE:
			setStatement("UPDATE IICPNID.DOCUMENTS SET LASTUPDATE = ?, TEXTDATA = ?, TEXTSTATUS = ?, VERSION = ?, OWNERID = ? ");
			break;
		case UNARCHIVE:
			setStatement("UPDATE IICPNID.DOCUMENTS SET TEXTSTATUS = 2, LASTUPDATE = ? ");
			break;
		default:
			throw new IllegalArgumentException("Unknown document update mode " + mode);
		}
		setWhereClause(" WHERE UID = ? AND TEXTTYPE = ? ");
	}

	public void setData(final TextBinaryDataDto data) {
		this.data = data;
		// The WHERE placeholders follow those of the SET part. SAVE has five, so uid goes to 6 and
		// type to 7. The other modes have only the time, so uid goes to 2 and type to 3.
		final int first = (mode == SAVE) ? 6 : 2;
		setBindWhere(new DBCommand.BindWhereParameters() {
			public void setWhereParameters(CallableStatement preparedStatement) throws SQLException {
				preparedStatement.setString(first, data.getUid());
				preparedStatement.setInt(first + 1, data.getTextType());
			}
		});
	}

	@Override
	protected void setInputParameters(CallableStatement preparedStatement) throws SQLException {
		// The time of the change is taken when the parameters are bound, not from the data.
		preparedStatement.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
		if (mode == SAVE) {
			if (data.getTextData() != null) {
				preparedStatement.setBytes(2, data.getTextData());
			} else {
				preparedStatement.setNull(2, Types.BLOB);
			}
			preparedStatement.setInt(3, data.getTextStatus());
			preparedStatement.setInt(4, data.getVersion());
			preparedStatement.setString(5, data.getOwnerId());
		}
	}
}
