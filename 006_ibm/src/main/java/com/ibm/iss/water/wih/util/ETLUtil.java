/*
 * Copies sensor assets and their measurement values from a model server into the WIH DB2 tables,
 * matching rows by RDF id. main stores the seven command-line arguments in static fields. syncDB
 * then points ModelAccessUtil.END_POINT at the model server, fetches the assets and writes them to
 * WIH.ASSETS, then flattens their measurement values into WIH.MEASUREMENT_VALUE. Each table pass
 * opens its own connection with auto-commit off. For every record it runs a select on the RDF id
 * to choose between update and insert, then commits that record alone. All methods read the shared
 * static fields, so those must be set before syncDB runs.
 */
package com.ibm.iss.water.wih.util;

import com.ibm.iss.iic.model.server.ejb.modelaccess.ModelAccessException;
import com.ibm.iss.water.wih.beans.Asset;
import com.ibm.iss.water.wih.beans.Measurement;
import com.ibm.iss.water.wih.beans.MeasurementValue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;
import javax.xml.bind.JAXBException;

/**
 * Sync Model Content to WIH database.
 * 
 * 
 */
public class ETLUtil {
	
	

	/**
	 * Expects exactly seven arguments, in the order printUsage prints them; any other count prints
	 * usage and exits with status 1. Checked failures from syncDB print a message and usage and
	 * exit with 1, while unchecked exceptions propagate out of main.
	 */
	public static void main(String[] args) throws Exception {

		try {
			// If the driver class cannot be loaded, only a message is printed and execution
			// continues.
			Class.forName("com.ibm.db2.jcc.DB2Driver");
		} catch (Exception e) {
			System.out.println("Can not found DB2 JDBC Driver, please put db2jcc.jar in classpath");
		}
		
		if (args.length != 7) {
			printUsage();
			System.exit(1);
		}
		
		// These assignments replace the field defaults; syncDB, getDatabaseConnection and the
		// asset insert and update methods all read these fields.
		MODEL_SERVER_HOST = args[0];
		MODEL_SERVER_PORT = args[1];
		DB_HOST = args[2];
		DB_PORT = args[3];
		DB_USERNAME = args[4];
		DB_PASSWORD = args[5];
		PREFIX = args[6];
		
		try {
			syncDB();
		} catch (ModelAccessException e) {
			// ModelAccessException and JAXBException are both reported as model-server failures,
			// SQLException and NamingException as database failures.
			e.printStackTrace();
			System.out.println("Can not connect to model server. ");
			printUsage();
			System.exit(1);
		} catch (JAXBException e) {
			e.printStackTrace();
			System.out.println("Can not connect to model server. ");
			printUsage();
			System.exit(1);
		} catch (SQLException e) {
			e.printStackTrace();
			System.out.println("Can not connect to database server. ");
			printUsage();
			System.exit(1);
		} catch (NamingException e) {
			e.printStackTrace();
			System.out.println("Can not connect to database server. ");
			printUsage();
			System.exit(1);
		}
	}
	
	private static void printUsage() {
		System.out.println("Usage: syncModelToDB.sh <MODEL_SERVER_CLIENT_SERVICE_HOST_NAME> <MODEL_SERVER_CLIENT_SERVICE_PORT> <DB_HOST> <DB_PORT> <DB_USERNAME> <DB_PASSWORD> <PREFIX>");
		System.out.println("Example: syncmodelToDB.sh app1.example 82 db1.example 50000 db2inst1 password http://cityName");
	}

	/**
	 * These defaults apply only if syncDB runs without main setting the fields. PREFIX is passed
	 * to the model query and stored in the PREFIX column of each asset row.
	 */
	private static String MODEL_SERVER_HOST = "<model_server_hostname>";
	private static String MODEL_SERVER_PORT = "82";
	private static String DB_HOST = "<db_server_hostname>";
	private static String DB_PORT = "50000";
	private static String DB_USERNAME = "db2inst1";
	private static String DB_PASSWORD = "<db_password>";
	private static String PREFIX = "http://cityName";
	
	
	/**
	 * Existence checks match on the RDF id column only, and any returned row counts as present.
	 */
	private static final String SQL_QUERY_IF_ASSET_EXIST_IN_DB = "SELECT WORKEQUIPMENT_RDFID FROM WIH.ASSETS WHERE WORKEQUIPMENT_RDFID=?";
	/**
	 * The two st_point markers receive longitude then latitude, both bound as strings.
	 */
	private static final String SQL_INSERT_ASSET = "INSERT INTO WIH.ASSETS(PREFIX, WORKEQUIPMENT_RDFID, ASSET_TYPE, NAME, DESCRIPTION, LOCATION) VALUES(?,?,?,?,?,db2gse.st_point(?, ?, 1003))";
	/**
	 * The RDF id is the WHERE key, so it is parameter 7 here rather than parameter 2 as in the
	 * insert.
	 */
	private static final String SQL_UPDATE_ASSET = "UPDATE WIH.ASSETS SET PREFIX=?, ASSET_TYPE=?, NAME=?, DESCRIPTION=?, LOCATION=db2gse.st_point(?, ?, 1003) WHERE WORKEQUIPMENT_RDFID=? ";
	
	private static final String SQL_QUERY_IF_MEASUREMENT_VALUE_EXIST_IN_DB = "SELECT MEASUREMENT_VALUE_RDFID FROM WIH.MEASUREMENT_VALUE WHERE MEASUREMENT_VALUE_RDFID=?";
	private static final String SQL_INSERT_MEASUREMENT_VALUE = "INSERT INTO WIH.MEASUREMENT_VALUE(WORKEQUIPMENT_RDFID, MEASUREMENT_RDFID, MEASUREMENT_NAME, MEASUREMENT_TYPE, MEASUREMENT_UOM, MEASUREMENT_VALUE_RDFID, MEASUREMENT_VALUE_NAME, MEASUREMENT_VALUE_ALIAS) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * MEASUREMENT_VALUE_RDFID is the WHERE key and is bound as parameter 8, whereas the insert
	 * takes it as parameter 6.
	 */
	private static final String SQL_UPDATE_MEASUREMENT_VALUE = "UPDATE WIH.MEASUREMENT_VALUE SET WORKEQUIPMENT_RDFID=?, MEASUREMENT_RDFID=?, MEASUREMENT_NAME=?, MEASUREMENT_TYPE=?, MEASUREMENT_UOM=?, MEASUREMENT_VALUE_NAME=?, MEASUREMENT_VALUE_ALIAS=? WHERE MEASUREMENT_VALUE_RDFID=? ";
	
	public static void syncDB() throws ModelAccessException, JAXBException, SQLException, NamingException {
		ModelAccessUtil.END_POINT = "http://" + MODEL_SERVER_HOST+":" + MODEL_SERVER_PORT + "/iic_modelserver_ejb_HTTPRouter/ModelAccessWebService";
		
		System.out.println("Synchronize WIH.ASSETS");
		List<Asset> assets = ModelAccessUtil.queryAllSensorAsset(PREFIX);
		// Assets are written before their measurement values.
		syncAssets(assets);
		
		System.out.println("Synchronize WIH.MEASUREMENT_VALUE");
		// Flattens asset, then measurement, then value, skipping any asset or measurement whose
		// list is null; values keep the order of their assets.
		List<MeasurementValue> mvList = new ArrayList<MeasurementValue>();
		for (Asset asset : assets) {
			if (asset.getMeasurements() != null) {
				for (Measurement meas : asset.getMeasurements()) {
					if (meas.getMeasValues() != null) {
						for (MeasurementValue mv : meas.getMeasValues()) {
							mvList.add(mv);	
						}
					}
				}
			}
		}
		syncMeasurementValue(mvList);
		
		System.out.println("Done");
	}

	/**
	 * Opens one connection for the whole list. A SQLException while opening it propagates to main,
	 * but a failure on a single asset is printed and the loop goes on to the next asset.
	 */
	private static void syncAssets(List<Asset> assets) throws SQLException  {
		Connection conn = null;
		try {
			conn = getDatabaseConnection();
			for (Asset asset : assets) {
				try {
					// The lookup and the write run as separate statements on the same connection
					// and are committed together below.
					if (assetExistInDB(conn, asset)) {
						System.out.println("Updating " + asset.getRdfID());
						updateAsset(conn, asset);
					} else {
						System.out.println("Inserting " + asset.getRdfID());
						insertAsset(conn, asset);
					}
					// Because each asset is committed separately, assets already committed stay in
					// the table even if a later one fails.
					conn.commit();
				} catch (Exception e) {
					System.out.println("Failed update/insert " + asset.getRdfID());
					System.out.println(e.getMessage());
				}
			}
		} finally {
			// Errors while closing are ignored so they cannot replace an exception already thrown.
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Returns true when at least one row has the asset's RDF id. Each close in the finally block
	 * has its own try, so one failing close does not skip the other.
	 */
	private static boolean assetExistInDB(Connection conn, Asset asset)
			throws SQLException {
		boolean exist = false;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SQL_QUERY_IF_ASSET_EXIST_IN_DB);
			ps.setString(1, asset.getRdfID());
			rs = ps.executeQuery();
			if (rs.next())
				exist = true;
			else
				exist = false;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
			}
		}
		return exist;
	}
	
	/**
	 * Returns the JDBC update count, which is 0 if no row has the RDF id. A null asset type or
	 * location stores NULL in those columns.
	 */
	private static int updateAsset(Connection conn, Asset asset)
			throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SQL_UPDATE_ASSET);
			ps.setString(1, PREFIX);
			//Note: RDF_ID are not updatable
			ps.setString(7, asset.getRdfID());
			if (asset.getAssetType() != null)
				ps.setString(2, asset.getAssetType().getName());
			else
				ps.setString(2, null);
			ps.setString(3, asset.getName());
			ps.setString(4, asset.getDescription());
			
			// Longitude is bound to parameter 5 and latitude to parameter 6, matching the x, y
			// order of st_point.
			if (asset.getAssetIntLocation() != null) {
				ps.setString(5, asset.getAssetIntLocation().getLongitude());
				ps.setString(6, asset.getAssetIntLocation().getLatitude());
			} else {
				ps.setString(5, null);
				ps.setString(6, null);
			}
			int count = ps.executeUpdate();
			return count;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Binds the same values as updateAsset, but in the insert column order with the RDF id second;
	 * returns the inserted row count.
	 */
	private static int insertAsset(Connection conn, Asset asset)
			throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SQL_INSERT_ASSET);
			ps.setString(1, PREFIX);
			ps.setString(2, asset.getRdfID());
			if (asset.getAssetType() != null)
				ps.setString(3, asset.getAssetType().getName());
			else
				ps.setString(3, null);
			ps.setString(4, asset.getName());
			ps.setString(5, asset.getDescription());
			if (asset.getAssetIntLocation() != null) {
				ps.setString(6, asset.getAssetIntLocation().getLongitude());
				ps.setString(7, asset.getAssetIntLocation().getLatitude());
			} else {
				ps.setString(6, null);
				ps.setString(7, null);
			}
			int count = ps.executeUpdate();
			return count;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Runs the same per-record lookup, write and commit loop as syncAssets, on a new connection of
	 * its own; an empty list still opens and closes one connection.
	 */
	private static void syncMeasurementValue(List<MeasurementValue> values) throws SQLException  {
		Connection conn = null;
		try {
			conn = getDatabaseConnection();
			for (MeasurementValue mv : values) {
				try {
					if (measurementValueExistInDB(conn, mv)) {
						System.out.println("Updating " + mv.getRdfID());
						updateMeasurementValue(conn, mv);
					} else {
						System.out.println("Inserting " + mv.getRdfID());
						insertMeasurementValue(conn, mv);
					}
					conn.commit();
				} catch (Exception e) {
					System.out.println("Failed update/insert " + mv.getRdfID());
					System.out.println(e.getMessage());
				}
			}
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
				}
			}
		}
	}
	
	/**
	 * Performs the same lookup as assetExistInDB, keyed by the measurement value's RDF id.
	 */
	private static boolean measurementValueExistInDB(Connection conn, MeasurementValue mv)
			throws SQLException {
		boolean exist = false;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SQL_QUERY_IF_MEASUREMENT_VALUE_EXIST_IN_DB);
			ps.setString(1, mv.getRdfID());
			rs = ps.executeQuery();
			if (rs.next())
				exist = true;
			else
				exist = false;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
			}
		}
		return exist;
	}

	/**
	 * Overwrites every column except the RDF id with values from mv and returns the number of rows
	 * changed.
	 */
	private static int updateMeasurementValue(Connection conn, MeasurementValue mv)
			throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SQL_UPDATE_MEASUREMENT_VALUE);
			ps.setString(1, mv.getAssetId());// WORKEQUIPMENT_RDFID
			ps.setString(2, mv.getMeasId());// MEASUREMENT_RDFID
			ps.setString(3, mv.getMeasName());// MEASUREMENT_NAME
			ps.setString(4, mv.getMeasType());// MEASUREMENT_TYPE
			ps.setString(5, mv.getMeasUOM());// MEASUREMENT_UOM
			ps.setString(6, mv.getName()); // MEASUREMENT_VALUE_NAME
			ps.setString(7, mv.getMeasAlias()); // MEASUREMENT_VALUE_ALIAS
			//Note: RDF_ID are not updatable
			ps.setString(8, mv.getRdfID());// MEASUREMENT_VALUE_RDFID
			int count = ps.executeUpdate();
			return count;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
			}
		}
	}
	
	/**
	 * Inserts one row, with the RDF id in the sixth column between the unit of measure and the
	 * value name.
	 */
	private static int insertMeasurementValue(Connection conn, MeasurementValue mv)
			throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = conn.prepareStatement(SQL_INSERT_MEASUREMENT_VALUE);
			ps.setString(1, mv.getAssetId());// WORKEQUIPMENT_RDFID
			ps.setString(2, mv.getMeasId());// MEASUREMENT_RDFID
			ps.setString(3, mv.getMeasName());// MEASUREMENT_NAME
			ps.setString(4, mv.getMeasType());// MEASUREMENT_TYPE
			ps.setString(5, mv.getMeasUOM());// MEASUREMENT_UOM
			ps.setString(6, mv.getRdfID());// MEASUREMENT_VALUE_RDFID
			ps.setString(7, mv.getName()); // MEASUREMENT_VALUE_NAME
			ps.setString(8, mv.getMeasAlias()); // MEASUREMENT_VALUE_ALIAS
			int count = ps.executeUpdate();
			return count;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (Exception e) {
				}
			}
			if (ps != null) {
				try {
					ps.close();
				} catch (Exception e) {
				}
			}
		}
	}
	
	private static Connection getDatabaseConnection() throws SQLException {
		String url = "jdbc:db2://" + DB_HOST + ":" + DB_PORT + "/WIHDB";
		Connection connection = DriverManager.getConnection(url,
				DB_USERNAME, DB_PASSWORD);
		connection.setAutoCommit(false);
		return connection;
	}

}
