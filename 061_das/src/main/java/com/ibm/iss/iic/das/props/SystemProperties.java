/*
 * Reads every row of DASSYSPROPS into a map from name to setting, over one connection from
 * AdapterPropertyLoader; each setting is a fixed name and value pair.
 */
package com.ibm.iss.iic.das.props;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * A setting of the data access server (table DASSYSPROPS), such as
 * DataServiceAdapter/CacheEnabled or DataServiceAdapter/HDAQueryTimeOut.
 */
public class SystemProperties {

	private final String name;

	private final String value;

	public SystemProperties(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Every setting, by name.
	 */
	public static HashMap<String, Object> getAllSystemProperties() throws SQLException {
		HashMap<String, Object> properties = new HashMap<String, Object>();
		Connection conn = AdapterPropertyLoader.getConnection();
		try {
			PreparedStatement ps = conn.prepareStatement("SELECT NAME, VALUE FROM DASSYSPROPS");
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// Each map value is a SystemProperties object, not the bare value text; if two
				// rows share a name, the row read later replaces the earlier one.
				properties.put(rs.getString(1), new SystemProperties(rs.getString(1), rs.getString(2)));
			}
			rs.close();
			ps.close();
		} finally {
			conn.close();
		}
		return properties;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
