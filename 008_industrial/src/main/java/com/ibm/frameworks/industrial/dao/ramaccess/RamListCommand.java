/*
 * Reads the asset key table ordered by asset key, then ramkey. A finder chooses the rows by
 * setting the WHERE clause and its binder before the query runs. initTarget starts a fresh list,
 * and extractRow appends one RamAssetKeyVO to it for each row. getResultAsCollection returns that
 * list, which is null before initTarget.
 */
package com.ibm.frameworks.industrial.dao.ramaccess;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBListQueryCommand;
import com.ibm.frameworks.industrial.ram.RamAssetKeyVO;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Reads asset keys (IICPNID.RAMASSETKEYS rows) as RamAssetKeyVO.
 */
public class RamListCommand extends DBListQueryCommand {

	private static final long serialVersionUID = 1L;

	private ArrayList<RamAssetKeyVO> keys = null;

	public RamListCommand() {
		setStatement("SELECT ASSETKEY, RAMKEY FROM IICPNID.RAMASSETKEYS ");
		setOrderClause(" ORDER BY ASSETKEY, RAMKEY ");
		setCursorType(ResultSet.TYPE_FORWARD_ONLY);
	}

	@Override
	public Collection getResultAsCollection() throws CommandException {
		return keys;
	}

	@Override
	public void initTarget() throws CommandException {
		keys = new ArrayList<RamAssetKeyVO>();
	}

	@Override
	public void extractRow(ResultSet resultSet) throws CommandException, SQLException {
		RamAssetKeyVO vo = new RamAssetKeyVO();
		vo.setAssetkey(resultSet.getString("ASSETKEY"));
		vo.setRamkey(resultSet.getString("RAMKEY"));
		keys.add(vo);
	}

	/**
	 * Binds each value as a string at its 1-based position, so findByKeys puts assetkey at 1 and
	 * ramkey at 2.
	 */
	private void where(String clause, final String... values) {
		setWhereClause(clause);
		setBindWhere(new DBCommand.BindWhereParameters() {
			public void setWhereParameters(CallableStatement preparedStatement) throws SQLException {
				for (int i = 0; i < values.length; i++) {
					preparedStatement.setString(i + 1, values[i]);
				}
			}
		});
	}

	public void findAllKeys() {
		// Clears any earlier finder's clause and binder, so the statement has no filter.
		setWhereClause("");
		setBindWhere(null);
	}

	public void findByKeys(String assetkey, String ramkey) {
		where(" WHERE ASSETKEY = ? AND RAMKEY = ? ", assetkey, ramkey);
	}

	public void findAllKeysByRamKey(String ramkey) {
		where(" WHERE RAMKEY = ? ", ramkey);
	}

	public void findAllKeysByAsset(String assetkey) {
		where(" WHERE ASSETKEY = ? ", assetkey);
	}
}
