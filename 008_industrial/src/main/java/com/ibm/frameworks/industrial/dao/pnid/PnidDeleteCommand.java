/*
 * Deletes from the documents table using a WHERE clause and binder that one of two setters
 * supplies. A later setter call replaces the clause and binder of an earlier one.
 */
package com.ibm.frameworks.industrial.dao.pnid;

import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.util.persistence.dto.TextAttributesDto;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Deletes documents (IICPNID.DOCUMENTS rows): one by its identifier, or all of a type and status.
 */
public class PnidDeleteCommand extends DBUpdateCommand {

	private static final long serialVersionUID = 1L;

	public PnidDeleteCommand() {
		setStatement("DELETE FROM IICPNID.DOCUMENTS ");
	}

	public void setDeleteByIDWhereClause(final String uid) {
		setWhereClause(" WHERE UID = ? ");
		// The binder captures uid and fills placeholder 1, which is the only one, since the DELETE
		// text itself has none.
		setBindWhere(new DBCommand.BindWhereParameters() {
			public void setWhereParameters(CallableStatement preparedStatement) throws SQLException {
				preparedStatement.setString(1, uid);
			}
		});
	}

	public void setDeleteAttributes(final TextAttributesDto attributes) {
		setWhereClause(" WHERE TEXTSTATUS = ? AND TEXTTYPE = ? ");
		setBindWhere(new DBCommand.BindWhereParameters() {
			public void setWhereParameters(CallableStatement preparedStatement) throws SQLException {
				// Status goes to the first placeholder and type to the second, in the order the
				// clause names them.
				preparedStatement.setInt(1, attributes.getTextStatus());
				preparedStatement.setInt(2, attributes.getTextType());
			}
		});
	}
}
