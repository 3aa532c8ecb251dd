/*
 * Deletes by both columns of the asset key table. The WHERE clause is fixed in the constructor and
 * only its binding is supplied later.
 */
package com.ibm.frameworks.industrial.dao.ramaccess;

import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.ram.RamAssetKeyVO;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Deletes the asset key (IICPNID.RAMASSETKEYS row) matching both keys of the given one.
 */
public class RamDeleteCommand extends DBUpdateCommand {

	private static final long serialVersionUID = 1L;

	public RamDeleteCommand() {
		setStatement("DELETE FROM IICPNID.RAMASSETKEYS ");
		setWhereClause(" WHERE ASSETKEY = ? AND RAMKEY = ? ");
	}

	public void setProperty(final RamAssetKeyVO property) {
		// The binder captures the given key. This class sets none until setProperty is called, and
		// each call replaces the last.
		setBindWhere(new DBCommand.BindWhereParameters() {
			public void setWhereParameters(CallableStatement preparedStatement) throws SQLException {
				preparedStatement.setString(1, property.getAssetkey());
				preparedStatement.setString(2, property.getRamkey());
			}
		});
	}
}
