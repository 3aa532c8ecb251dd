/*
 * Inserts one asset key pair. setProperty must be called before the statement runs, because
 * setInputParameters binds its assetkey to placeholder 1 and its ramkey to 2.
 */
package com.ibm.frameworks.industrial.dao.ramaccess;

import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.ram.RamAssetKeyVO;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * Inserts one asset key (an IICPNID.RAMASSETKEYS row).
 */
public class RamCreateCommand extends DBUpdateCommand {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until setProperty is called.
	 */
	private RamAssetKeyVO property = null;

	public RamCreateCommand() {
		setStatement("INSERT INTO IICPNID.RAMASSETKEYS (ASSETKEY, RAMKEY) VALUES (?, ?)");
	}

	public void setProperty(RamAssetKeyVO property) {
		this.property = property;
	}

	@Override
	protected void setInputParameters(CallableStatement preparedStatement) throws SQLException {
		preparedStatement.setString(1, property.getAssetkey());
		preparedStatement.setString(2, property.getRamkey());
	}
}
