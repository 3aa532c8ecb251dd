package com.ibm.iss.iic.das.props;

import com.ibm.iss.iic.das.locator.ResourceLocator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Reads the adapter configuration from the data access server's tables: DSADAPTER (one row per
 * adapter) and DSADAPTERPROPS (its properties, joined by adapter id).
 */
public class AdapterPropertyLoader {

	/**
	 * The data source of the data access server's own tables (adapters, sessions, subscriptions,
	 * system properties).
	 */
	public static final String DATASOURCE = "jdbc/iicdas";

	private static AdapterPropertyLoader instance;

	private AdapterPropertyLoader() {
	}

	public static synchronized AdapterPropertyLoader getInstance() {
		if (instance == null) {
			instance = new AdapterPropertyLoader();
		}
		return instance;
	}

	/**
	 * A connection to the data access server's tables.
	 */
	public static Connection getConnection() throws SQLException {
		try {
			DataSource ds = ResourceLocator.singleton().getNonReferenceDataSource(DATASOURCE);
			if (ds == null) {
				throw new SQLException(DATASOURCE + " is not bound");
			}
			return ds.getConnection();
		} catch (NamingException e) {
			SQLException sqle = new SQLException(DATASOURCE + ": " + e.getMessage());
			sqle.initCause(e);
			throw sqle;
		}
	}

	/**
	 * Every configured adapter with its properties, in adapter id order.
	 */
	public List<EndpointAdapter> getAllEndpointAdapters() throws SQLException {
		return getEndpointAdapters(null);
	}

	/**
	 * The configured adapters of one type (all when type is null), with their properties.
	 */
	public List<EndpointAdapter> getEndpointAdapters(String type) throws SQLException {
		Map<String, EndpointAdapter> byAdapterId = new LinkedHashMap<String, EndpointAdapter>();
		List<EndpointAdapter> adapters = new ArrayList<EndpointAdapter>();
		Connection conn = getConnection();
		try {
			PreparedStatement ps = conn.prepareStatement(type == null
					? "SELECT ADAPTERID, SERVERID, LOGICALID, TYPE, NAME, BINDINGNAME, DESCRIPTION FROM DSADAPTER ORDER BY ADAPTERID, SERVERID"
					: "SELECT ADAPTERID, SERVERID, LOGICALID, TYPE, NAME, BINDINGNAME, DESCRIPTION FROM DSADAPTER WHERE UPPER(TYPE) = UPPER(?) ORDER BY ADAPTERID, SERVERID");
			if (type != null) {
				ps.setString(1, type);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				EndpointAdapter adapter = new EndpointAdapter(rs.getString(1), rs.getString(2), rs.getString(3),
						rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7));
				adapters.add(adapter);
				byAdapterId.put(adapter.getAdapter_id(), adapter);
			}
			rs.close();
			ps.close();
			ps = conn.prepareStatement(
					"SELECT ADAPTERID, CATEGORY, NAME, VALUE, TYPE, DESCRIPTION FROM DSADAPTERPROPS ORDER BY ADAPTERID, CATEGORY, NAME");
			rs = ps.executeQuery();
			while (rs.next()) {
				String adapterId = rs.getString(1);
				for (EndpointAdapter adapter : adapters) {
					if (adapter.getAdapter_id().equals(adapterId)) {
						adapter.addProperty(new AdapterPropertyItem(adapter.getServer_id(), adapterId, rs.getString(2),
								rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6)));
					}
				}
			}
			rs.close();
			ps.close();
		} finally {
			conn.close();
		}
		return adapters;
	}
}
