package com.ibm.iss.iic.das.helper;

import com.ibm.iss.iic.das.cache.CachingData;
import com.ibm.iss.iic.das.cache.CachingFactory;
import com.ibm.iss.iic.das.props.AdapterPropertyLoader;
import com.ibm.iss.iic.das.props.Heartbeat;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

/**
 * The sessions of the data access server: one row of DASHEARTBEAT per session, and the time of its
 * last heartbeat kept in the server's cache (service/cache/dataserverCache), where the heartbeat task
 * reads it.
 */
public class HeartbeatHelper {

	private static final String CACHE_NAME = "service/cache/dataserverCache";

	private static final String CACHE_KEY = "heartbeat/";

	public Connection createConnection() throws SQLException {
		return AdapterPropertyLoader.getConnection();
	}

	private static CachingData getCache() {
		return CachingFactory.getCachingInstance(CACHE_NAME);
	}

	/**
	 * Stores a new session; its first heartbeat is now.
	 */
	public Heartbeat createHeartbeat(Connection conn, String source, long subscriptionHandle, long heartbeatInterval)
			throws SQLException {
		long now = System.currentTimeMillis();
		PreparedStatement ps = conn.prepareStatement(
				"INSERT INTO DASHEARTBEAT (SUBSCRIPTIONHANDLE, SOURCE, HEARTBEATINTERVAL, LASTHEARTBEAT) VALUES (?, ?, ?, ?)");
		try {
			ps.setLong(1, subscriptionHandle);
			ps.setString(2, source);
			ps.setLong(3, heartbeatInterval);
			ps.setLong(4, now);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		Heartbeat hb = new Heartbeat(source, subscriptionHandle, heartbeatInterval, now);
		getCache().putCacheValue(CACHE_KEY + subscriptionHandle, hb);
		return hb;
	}

	/**
	 * The stored session of the handle, or null.
	 */
	public Heartbeat getHeartbeatByHandle(Connection conn, long subscriptionHandle) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(
				"SELECT SOURCE, HEARTBEATINTERVAL, LASTHEARTBEAT FROM DASHEARTBEAT WHERE SUBSCRIPTIONHANDLE = ?");
		try {
			ps.setLong(1, subscriptionHandle);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? new Heartbeat(rs.getString(1), subscriptionHandle, rs.getLong(2), rs.getLong(3)) : null;
		} finally {
			ps.close();
		}
	}

	/**
	 * Removes the session and the subscriptions made in it (their scheduler tasks are cancelled);
	 * false when no session had the handle.
	 */
	public boolean deleteHeartbeatByHandle(Connection conn, long subscriptionHandle) throws SQLException {
		new SubscriptionHelper().deleteSubscriptionsByHandle(conn, subscriptionHandle);
		PreparedStatement ps = conn.prepareStatement("DELETE FROM DASHEARTBEAT WHERE SUBSCRIPTIONHANDLE = ?");
		try {
			ps.setLong(1, subscriptionHandle);
			getCache().removeCacheValue(CACHE_KEY + subscriptionHandle);
			return ps.executeUpdate() > 0;
		} finally {
			ps.close();
		}
	}

	/**
	 * Records a heartbeat of the session now, in the cache and, when updateDatabase is true, in its
	 * row. Fails when the session does not exist (any more).
	 */
	public void updateLastHeartbeat(long subscriptionHandle, boolean updateDatabase) throws SQLException {
		long now = System.currentTimeMillis();
		Connection conn = createConnection();
		try {
			Heartbeat hb = getHeartbeatByHandle(conn, subscriptionHandle);
			if (hb == null) {
				throw new SQLException("No session with subscription handle " + subscriptionHandle);
			}
			if (updateDatabase) {
				PreparedStatement ps = conn.prepareStatement(
						"UPDATE DASHEARTBEAT SET LASTHEARTBEAT = ? WHERE SUBSCRIPTIONHANDLE = ?");
				try {
					ps.setLong(1, now);
					ps.setLong(2, subscriptionHandle);
					ps.executeUpdate();
				} finally {
					ps.close();
				}
			}
			hb.setLastHeartbeat(now);
			getCache().putCacheValue(CACHE_KEY + subscriptionHandle, hb);
		} finally {
			conn.close();
		}
	}

	/**
	 * Every stored session, by handle.
	 */
	public HashMap<Long, Heartbeat> getHeartbeatList() throws SQLException {
		HashMap<Long, Heartbeat> heartbeats = new HashMap<Long, Heartbeat>();
		Connection conn = createConnection();
		try {
			PreparedStatement ps = conn.prepareStatement(
					"SELECT SUBSCRIPTIONHANDLE, SOURCE, HEARTBEATINTERVAL, LASTHEARTBEAT FROM DASHEARTBEAT");
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				heartbeats.put(rs.getLong(1), new Heartbeat(rs.getString(2), rs.getLong(1), rs.getLong(3), rs.getLong(4)));
			}
			ps.close();
		} finally {
			conn.close();
		}
		return heartbeats;
	}

	/**
	 * The session as last seen by this server (its last heartbeat), or null when this server has not
	 * seen it.
	 */
	public Heartbeat getHeartbeatCache(long subscriptionHandle) {
		return (Heartbeat) getCache().getCacheValue(CACHE_KEY + subscriptionHandle);
	}
}
