/*
 * Collects adapters and writes them to DSADAPTER and DSADAPTERPROPS over one connection from
 * AdapterPropertyLoader. The write is a single transaction, committed at the end or rolled back on
 * any SQL error. Callers add adapters first, then call populateToDB; nothing is written before
 * that call.
 */
package com.ibm.iss.iic.das.props;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A set of adapters read from an uploaded configuration, saved to the adapter tables in one
 * transaction: each adapter replaces the stored adapter of the same id, with all its properties.
 */
public class AdapterConfigurer {

	/**
	 * Kept in insertion order, which is the order populateToDB writes them; getAdapters hands out
	 * this same list, so changes made through it change what is saved.
	 */
	private final List<EndpointAdapter> adapters = new ArrayList<EndpointAdapter>();

	public void addAdapter(EndpointAdapter adapter) {
		adapters.add(adapter);
	}

	public List<EndpointAdapter> getAdapters() {
		return adapters;
	}

	public void populateToDB() throws SQLException {
		Connection conn = AdapterPropertyLoader.getConnection();
		try {
			conn.setAutoCommit(false);
			// Properties are deleted by adapter id alone, before the adapter row, so an adapter
			// saved with no properties ends with none stored.
			PreparedStatement deleteProps = conn.prepareStatement("DELETE FROM DSADAPTERPROPS WHERE ADAPTERID = ?");
			PreparedStatement deleteAdapter = conn.prepareStatement("DELETE FROM DSADAPTER WHERE ADAPTERID = ?");
			PreparedStatement insertAdapter = conn.prepareStatement(
					"INSERT INTO DSADAPTER (ADAPTERID, SERVERID, LOGICALID, TYPE, NAME, BINDINGNAME, DESCRIPTION) VALUES (?, ?, ?, ?, ?, ?, ?)");
			PreparedStatement insertProp = conn.prepareStatement(
					"INSERT INTO DSADAPTERPROPS (ADAPTERID, CATEGORY, NAME, VALUE, TYPE, DESCRIPTION) VALUES (?, ?, ?, ?, ?, ?)");
			// If two adapters share an id, the second deletes the rows the first just inserted, so
			// the last one in the list wins.
			for (EndpointAdapter adapter : adapters) {
				deleteProps.setString(1, adapter.getAdapter_id());
				deleteProps.executeUpdate();
				deleteAdapter.setString(1, adapter.getAdapter_id());
				deleteAdapter.executeUpdate();
				insertAdapter.setString(1, adapter.getAdapter_id());
				insertAdapter.setString(2, adapter.getServer_id());
				insertAdapter.setString(3, adapter.getLogical_id());
				insertAdapter.setString(4, adapter.getType());
				insertAdapter.setString(5, adapter.getName());
				insertAdapter.setString(6, adapter.getBinding_name());
				insertAdapter.setString(7, adapter.getDescription());
				insertAdapter.executeUpdate();
				for (AdapterPropertyItem property : adapter.getPropertiesList()) {
					insertProp.setString(1, adapter.getAdapter_id());
					insertProp.setString(2, property.getCategory());
					insertProp.setString(3, property.getName());
					insertProp.setString(4, property.getValue());
					insertProp.setString(5, property.getType());
					insertProp.setString(6, property.getDescription());
					insertProp.executeUpdate();
				}
			}
			conn.commit();
		} catch (SQLException e) {
			// Undoes every delete and insert of this call before the error goes on to the caller.
			conn.rollback();
			throw e;
		} finally {
			conn.close();
		}
	}
}
