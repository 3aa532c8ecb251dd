/*
 * Reads and updates rows of DASBINDINGSCRIPT, taking a connection from AdapterPropertyLoader for
 * each call. Both lookups run the shared select, which maps the eleven COLUMNS by position onto a
 * BindingScriptVO. update writes only the three transaction columns of the row that has the
 * script's binding id. Each method closes its connection in a finally block, so no connection is
 * held between calls.
 */
package com.ibm.iss.iic.poi.binding.configuration;

import com.ibm.iss.iic.das.props.AdapterPropertyLoader;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;

/**
 * The binding scripts, kept in the table DASBINDINGSCRIPT of the data access server's data source.
 */
@Stateless
public class BindingScriptService implements BindingScriptServiceRemote {

	/**
	 * select reads columns by index in this order, from 1 for BINDINGID to 11 for
	 * TRANSACTIONSTATUS, so adding or moving a column means changing the getters in select as
	 * well.
	 */
	private static final String COLUMNS = "BINDINGID, BINDINGKEY, SERVERID, DATAPROVIDER, SPARQL, POITRIMPATH, "
			+ "POITRIMPROPERTY, SECURITYCONTEXT, TRANSACTIONID, TRANSACTIONDATE, TRANSACTIONSTATUS";

	/**
	 * Returns null when no row has the id; if several rows did, it returns the first one read.
	 */
	public BindingScriptVO getBindingScript(int bindingId) throws SQLException {
		List<BindingScriptVO> scripts = select("SELECT " + COLUMNS + " FROM DASBINDINGSCRIPT WHERE BINDINGID = ?",
				Integer.valueOf(bindingId));
		return scripts.isEmpty() ? null : scripts.get(0);
	}

	/**
	 * Passing null as the id makes select bind no parameter. The list is empty, not null, when the
	 * table has no rows.
	 */
	public List<BindingScriptVO> getBindingScript() throws SQLException {
		return select("SELECT " + COLUMNS + " FROM DASBINDINGSCRIPT ORDER BY BINDINGID", null);
	}

	/**
	 * Records the script's last binding transaction (id, date, status).
	 */
	public void update(BindingScriptVO bindingScript) throws SQLException {
		Connection conn = AdapterPropertyLoader.getConnection();
		try {
			PreparedStatement ps = conn.prepareStatement(
					"UPDATE DASBINDINGSCRIPT SET TRANSACTIONID = ?, TRANSACTIONDATE = ?, TRANSACTIONSTATUS = ? WHERE BINDINGID = ?");
			ps.setString(1, bindingScript.getTransactionId());
			// A null transaction date is stored as SQL NULL; any other Date becomes a Timestamp
			// with the same milliseconds.
			ps.setTimestamp(2, bindingScript.getTransactionDate() == null ? null
					: new Timestamp(bindingScript.getTransactionDate().getTime()));
			ps.setString(3, bindingScript.getTransactionStatus());
			ps.setInt(4, bindingScript.getBindingId());
			// A binding id that matches no row updates nothing and raises no error.
			ps.executeUpdate();
			ps.close();
		} finally {
			conn.close();
		}
	}

	private static List<BindingScriptVO> select(String sql, Integer bindingId) throws SQLException {
		List<BindingScriptVO> scripts = new ArrayList<BindingScriptVO>();
		Connection conn = AdapterPropertyLoader.getConnection();
		try {
			PreparedStatement ps = conn.prepareStatement(sql);
			// Only the by-id query has a placeholder; the ordered list query has none to bind.
			if (bindingId != null) {
				ps.setInt(1, bindingId.intValue());
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				BindingScriptVO vo = new BindingScriptVO();
				vo.setBindingId(rs.getInt(1));
				vo.setBindingKey(rs.getString(2));
				vo.setServerId(rs.getString(3));
				vo.setDataprovider(rs.getString(4));
				vo.setSparql(rs.getString(5));
				vo.setPoiTrimPath(rs.getString(6));
				vo.setPoiTrimProperty(rs.getString(7));
				vo.setSecurityContext(rs.getString(8));
				vo.setTransactionId(rs.getString(9));
				vo.setTransactionDate(rs.getTimestamp(10));
				vo.setTransactionStatus(rs.getString(11));
				scripts.add(vo);
			}
			ps.close();
		} finally {
			conn.close();
		}
		return scripts;
	}
}
