/*
 * Keeps the data access server's subscriptions in two tables and one repeating scheduler task per
 * subscription. Creating stores the subscription row and its item rows, then schedules the task,
 * and deletes both tables' rows again if scheduling fails. Modifying rewrites every item row and
 * the merged PROPERTIES text but leaves the task as it is. Deleting removes the rows first and
 * then cancels the task. The database methods work on the caller's connection and never commit or
 * close it.
 */
package com.ibm.iss.iic.das.helper;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataRequest;
import com.ibm.iss.iic.das.dto.CurrentDataRequest;
import com.ibm.iss.iic.das.ejb.SubscriptionReadLocal;
import com.ibm.iss.iic.das.locator.ResourceLocator;
import com.ibm.iss.iic.das.props.AdapterPropertyLoader;
import com.ibm.iss.iic.das.props.Subscription;
import com.ibm.websphere.scheduler.BeanTaskInfo;
import com.ibm.websphere.scheduler.Scheduler;
import com.ibm.websphere.scheduler.TaskHandlerHome;
import com.ibm.websphere.scheduler.TaskStatus;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The subscriptions of the data access server: one row of DASSUBSCRIPTION per subscription, its items
 * in DASSUBSCRIPTIONITEM, and one repeating task per subscription on the scheduler sched/das.subscription
 * (task name = subscription id) whose handler, the subscription task bean, reads the items and
 * publishes them at each refresh.
 */
public class SubscriptionHelper {

	private static final String CLASS_NAME = SubscriptionHelper.class.getName();

	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	/**
	 * JNDI name of the scheduler; each task is named by its subscription id in decimal, and
	 * cancelSchedulerTask finds tasks by that name.
	 */
	private static final String SCHEDULER = "sched/das.subscription";

	/**
	 * Local bean looked up only so it can report the JNDI name of the task handler home.
	 */
	private static final String SUBSCRIPTION_READ = "ejblocal:ejb/SubscriptionRead";

	public Connection createConnection() throws SQLException {
		return AdapterPropertyLoader.getConnection();
	}

	/**
	 * Stores the subscription with its items and schedules its task, first run now, then every
	 * refreshInterval ms.
	 */
	public Subscription createSubscription(Connection conn, long subscriptionId, long subscriptionHandle,
			long refreshInterval, long sessionTimeOut, ICurrentDataRequest[] requests) throws SQLException {
		// A null request array gives a subscription with no item rows and an empty PROPERTIES
		// text.
		List<ICurrentDataRequest> items = new ArrayList<ICurrentDataRequest>();
		if (requests != null) {
			for (ICurrentDataRequest request : requests) {
				items.add(request);
			}
		}
		String properties = propertiesText(items);
		PreparedStatement ps = conn.prepareStatement(
				"INSERT INTO DASSUBSCRIPTION (SUBSCRIPTIONID, SUBSCRIPTIONHANDLE, REFRESHRATE, SESSIONTIMEOUT, PROPERTIES) VALUES (?, ?, ?, ?, ?)");
		try {
			ps.setLong(1, subscriptionId);
			ps.setLong(2, subscriptionHandle);
			ps.setLong(3, refreshInterval);
			ps.setLong(4, sessionTimeOut);
			ps.setString(5, properties);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		// Item rows go in after the parent row.
		insertItems(conn, subscriptionId, items);
		// Scheduling comes last so that a failure can remove both tables' rows; any exception is
		// wrapped in an SQLException with the cause kept, so callers handle a single exception
		// type.
		try {
			scheduleTask(subscriptionId, refreshInterval);
		} catch (Exception e) {
			deleteRows(conn, subscriptionId);
			SQLException sqle = new SQLException("Cannot schedule subscription " + subscriptionId + ": " + e.getMessage());
			sqle.initCause(e);
			throw sqle;
		}
		return new Subscription(subscriptionId, subscriptionHandle, refreshInterval, sessionTimeOut, items, properties);
	}

	/**
	 * The stored subscription of the id, or null.
	 */
	public Subscription getSubscriptionById(Connection conn, long subscriptionId) throws SQLException {
		// The values are copied out before the statement is closed, because closing a JDBC
		// statement also closes its result set.
		long handle;
		long refreshRate;
		long sessionTimeOut;
		String properties;
		PreparedStatement ps = conn.prepareStatement(
				"SELECT SUBSCRIPTIONHANDLE, REFRESHRATE, SESSIONTIMEOUT, PROPERTIES FROM DASSUBSCRIPTION WHERE SUBSCRIPTIONID = ?");
		try {
			ps.setLong(1, subscriptionId);
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) {
				return null;
			}
			handle = rs.getLong(1);
			refreshRate = rs.getLong(2);
			sessionTimeOut = rs.getLong(3);
			properties = rs.getString(4);
		} finally {
			ps.close();
		}
		List<ICurrentDataRequest> items = new ArrayList<ICurrentDataRequest>();
		// ORDER BY SEQ returns the items in the order insertItems numbered them, 0, 1, 2 and so
		// on.
		ps = conn.prepareStatement(
				"SELECT INSTANCEURI, PROPERTIES FROM DASSUBSCRIPTIONITEM WHERE SUBSCRIPTIONID = ? ORDER BY SEQ");
		try {
			ps.setLong(1, subscriptionId);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// Items come back as CurrentDataRequest objects; an item stored with a null
				// PROPERTIES column gets null properties from readProperties.
				items.add(new CurrentDataRequest(rs.getString(1), readProperties(rs.getString(2)), 1));
			}
		} finally {
			ps.close();
		}
		// A null PROPERTIES column is returned as the empty string.
		return new Subscription(subscriptionId, handle, refreshRate, sessionTimeOut, items,
				properties == null ? "" : properties);
	}

	/**
	 * Removes the subscription and cancels its task; false when there was none.
	 */
	public boolean deleteSubscriptionById(Connection conn, long subscriptionId) throws SQLException {
		// Rows are deleted before the task is cancelled; cancelSchedulerTask logs its failures
		// instead of throwing, so the result reflects only whether a DASSUBSCRIPTION row existed.
		boolean deleted = deleteRows(conn, subscriptionId);
		cancelSchedulerTask(subscriptionId);
		return deleted;
	}

	/**
	 * Removes the subscriptions of a session and cancels their tasks.
	 */
	public void deleteSubscriptionsByHandle(Connection conn, long subscriptionHandle) throws SQLException {
		// All ids are collected and the query closed before any delete runs, so no deletes happen
		// while this result set is still open on the same connection.
		List<Long> ids = new ArrayList<Long>();
		PreparedStatement ps = conn.prepareStatement("SELECT SUBSCRIPTIONID FROM DASSUBSCRIPTION WHERE SUBSCRIPTIONHANDLE = ?");
		try {
			ps.setLong(1, subscriptionHandle);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				ids.add(rs.getLong(1));
			}
		} finally {
			ps.close();
		}
		for (Long id : ids) {
			deleteSubscriptionById(conn, id);
		}
	}

	/**
	 * Replaces the items of the subscription by those of the request.
	 */
	public Subscription modifySubscription(Connection conn, long subscriptionId, IRetrieveCurrentDataRequest request)
			throws SQLException {
		// A missing subscription is an SQLException here, not a null result.
		Subscription ss = getSubscriptionById(conn, subscriptionId);
		if (ss == null) {
			throw new SQLException("No subscription with id " + subscriptionId);
		}
		// A null item array from the request clears every item.
		List<ICurrentDataRequest> items = new ArrayList<ICurrentDataRequest>();
		if (request.getCurrentDataRequests() != null) {
			for (ICurrentDataRequest item : request.getCurrentDataRequests()) {
				items.add(item);
			}
		}
		return replaceItems(conn, ss, items);
	}

	/**
	 * Adds (subscribe true) the request's items to the subscription, or removes (false) the items
	 * with the request's instance URIs.
	 */
	public Subscription updateSubscriptionItems(Connection conn, long subscriptionId, boolean subscribe,
			IRetrieveCurrentDataRequest request) throws SQLException {
		Subscription ss = getSubscriptionById(conn, subscriptionId);
		if (ss == null) {
			throw new SQLException("No subscription with id " + subscriptionId);
		}
		// Added items go to the end without duplicate checks. A removal drops every item with an
		// equal instance URI, so removing a from [a, b, a] leaves [b]; items whose URI is null are
		// never removed.
		List<ICurrentDataRequest> items = new ArrayList<ICurrentDataRequest>(ss.getItems());
		ICurrentDataRequest[] changes = request.getCurrentDataRequests();
		if (changes != null) {
			for (ICurrentDataRequest change : changes) {
				if (subscribe) {
					items.add(change);
				} else {
					for (Iterator<ICurrentDataRequest> it = items.iterator(); it.hasNext();) {
						String uri = it.next().getInstanceURI();
						if (uri != null && uri.equals(change.getInstanceURI())) {
							it.remove();
						}
					}
				}
			}
		}
		return replaceItems(conn, ss, items);
	}

	/**
	 * Cancels and forgets the scheduler task of the subscription, if there is one.
	 */
	public void cancelSchedulerTask(long subscriptionId) {
		// Every task carrying the subscription's name is cancelled, with the purge flag set.
		// Lookup or cancel failures are logged at WARNING and not thrown.
		try {
			Scheduler scheduler = (Scheduler) ResourceLocator.singleton().getResourceObject(SCHEDULER);
			for (Iterator<?> it = scheduler.findTaskStatusByName(String.valueOf(subscriptionId)); it.hasNext();) {
				TaskStatus status = (TaskStatus) it.next();
				scheduler.cancel(status.getTaskId(), true);
			}
		} catch (Exception e) {
			logger.logp(Level.WARNING, CLASS_NAME, "cancelSchedulerTask",
					"Cannot cancel the task of subscription " + subscriptionId + ": " + e.getMessage(), e);
		}
	}

	/**
	 * The handle, refresh rate and session timeout are copied from the stored subscription, and
	 * the scheduled task keeps its repeat interval.
	 */
	private Subscription replaceItems(Connection conn, Subscription ss, List<ICurrentDataRequest> items)
			throws SQLException {
		String properties = propertiesText(items);
		PreparedStatement ps = conn.prepareStatement("DELETE FROM DASSUBSCRIPTIONITEM WHERE SUBSCRIPTIONID = ?");
		try {
			ps.setLong(1, ss.getSubscriptionId());
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		insertItems(conn, ss.getSubscriptionId(), items);
		ps = conn.prepareStatement("UPDATE DASSUBSCRIPTION SET PROPERTIES = ? WHERE SUBSCRIPTIONID = ?");
		try {
			ps.setString(1, properties);
			ps.setLong(2, ss.getSubscriptionId());
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		return new Subscription(ss.getSubscriptionId(), ss.getSubscriptionHandle(), ss.getRefreshRate(),
				ss.getSessionTimeOut(), items, properties);
	}

	private void insertItems(Connection conn, long subscriptionId, List<ICurrentDataRequest> items) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(
				"INSERT INTO DASSUBSCRIPTIONITEM (SUBSCRIPTIONID, SEQ, INSTANCEURI, PROPERTIES) VALUES (?, ?, ?, ?)");
		try {
			// Numbering restarts at 0 on every call, so after a replace the SEQ values run 0..n-1
			// with no gaps.
			int seq = 0;
			for (ICurrentDataRequest item : items) {
				ps.setLong(1, subscriptionId);
				ps.setInt(2, seq++);
				ps.setString(3, item.getInstanceURI());
				// Properties are stored in java.util.Properties file format; a null map leaves the
				// column null.
				ps.setString(4, writeProperties(item.getProperties()));
				ps.executeUpdate();
			}
		} finally {
			ps.close();
		}
	}

	/**
	 * Item rows are deleted before the parent row, and only the parent delete decides the returned
	 * flag.
	 */
	private boolean deleteRows(Connection conn, long subscriptionId) throws SQLException {
		PreparedStatement ps = conn.prepareStatement("DELETE FROM DASSUBSCRIPTIONITEM WHERE SUBSCRIPTIONID = ?");
		try {
			ps.setLong(1, subscriptionId);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
		ps = conn.prepareStatement("DELETE FROM DASSUBSCRIPTION WHERE SUBSCRIPTIONID = ?");
		try {
			ps.setLong(1, subscriptionId);
			return ps.executeUpdate() > 0;
		} finally {
			ps.close();
		}
	}

	private void scheduleTask(long subscriptionId, long refreshInterval) throws Exception {
		ResourceLocator locator = ResourceLocator.singleton();
		Scheduler scheduler = (Scheduler) locator.getResourceObject(SCHEDULER);
		// The handler home is found under whatever JNDI name the read bean reports, looked up as a
		// remote interface.
		SubscriptionReadLocal subscriptionRead = (SubscriptionReadLocal) locator.getEJBLocalInterface(SUBSCRIPTION_READ);
		TaskHandlerHome home = (TaskHandlerHome) locator.getEJBRemoteInterface(
				subscriptionRead.getSubscriptionTaskJndiName(), TaskHandlerHome.class);
		BeanTaskInfo taskInfo = (BeanTaskInfo) scheduler.createTaskInfo(BeanTaskInfo.class);
		taskInfo.setTaskHandler(home);
		taskInfo.setName(String.valueOf(subscriptionId));
		taskInfo.setStartTime(new Date());
		// A repeat count of -1 makes the task repeat until it is cancelled. The interval is passed
		// as text with a unit, so 5000 becomes "5000ms".
		taskInfo.setNumberOfRepeats(-1);
		taskInfo.setRepeatInterval(refreshInterval + "ms");
		TaskStatus status = scheduler.create(taskInfo);
		if (logger.isLoggable(Level.FINE)) {
			logger.fine("subscription task " + status.getName() + " id=" + status.getTaskId());
		}
	}

	/**
	 * The items' properties merged, as "key=value" lines.
	 */
	private static String propertiesText(List<ICurrentDataRequest> items) {
		// The LinkedHashMap keeps keys in first-seen order, and later items overwrite earlier
		// values: {a=1} then {a=2, b=3} gives "a=2\nb=3\n". No items give "".
		Map<Object, Object> merged = new LinkedHashMap<Object, Object>();
		for (ICurrentDataRequest item : items) {
			if (item.getProperties() != null) {
				merged.putAll(item.getProperties());
			}
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<Object, Object> e : merged.entrySet()) {
			sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
		}
		return sb.toString();
	}

	private static String writeProperties(Map<?, ?> map) {
		if (map == null) {
			return null;
		}
		Properties p = new Properties();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			// Entries with a null key or value are skipped, because Properties rejects nulls.
			if (e.getKey() != null && e.getValue() != null) {
				p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
			}
		}
		StringWriter out = new StringWriter();
		try {
			// store also writes a timestamp comment line, which load ignores when the text is read
			// back.
			p.store(out, null);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toString();
	}

	/**
	 * Null text gives a null map, not an empty one. The map does not keep the stored key order.
	 */
	private static Map<String, String> readProperties(String text) {
		if (text == null) {
			return null;
		}
		Properties p = new Properties();
		try {
			p.load(new StringReader(text));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		Map<String, String> map = new HashMap<String, String>();
		for (String key : p.stringPropertyNames()) {
			map.put(key, p.getProperty(key));
		}
		return map;
	}
}
