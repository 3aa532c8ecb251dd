// Stand-in for the original database's JDBC driver: accepts its URLs and hands each connection on to the running program's H2 database, through the database stand-in (standin.db2) that runs the original database's SQL.
package com.ibm.db2.jcc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.BatchUpdateException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ibm.websphere.ce.cm.DuplicateKeyException;

import standin.db2.DB2SqlForms;

/**
 * A JDBC driver for the URLs of the original database: {@code jdbc:db2://host:port/database} (over
 * the network) and {@code jdbc:db2:database} (in the same process). Both reach the one database of
 * the running program, an H2 database in DB2 mode: the first through the H2 TCP server the program
 * runs on that host and port (system property {@code suite.db2.port}, 50000 by default), the second
 * in memory. The database name and the user and password given are not used: the stand-in signs
 * in with the program's own database account. Each statement's SQL passes through
 * {@link DB2SqlForms} first, so the forms only the original database parses run as written; a
 * duplicate key is reported as the original database reports it (vendor code -803, as the data
 * source's DuplicateKeyException).
 */
public class DB2Driver implements Driver {

    /** The name of the program's H2 database. */
    static final String DATABASE = "mem:suite";
    /** Session settings: the original database's dialect. */
    static final String SETTINGS = ";MODE=DB2";

    private static final Pattern NETWORK = Pattern.compile("jdbc:db2://([^:/]+)(?::(\\d+))?/([^:;]*).*");
    private static final Pattern LOCAL = Pattern.compile("jdbc:db2:([^/:;][^:;]*).*");

    static {
        try {
            DriverManager.registerDriver(new DB2Driver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && (NETWORK.matcher(url).matches() || LOCAL.matcher(url).matches());
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String h2;
        Matcher network = NETWORK.matcher(url);
        if (network.matches()) {
            String port = network.group(2) == null ? "50000" : network.group(2);
            h2 = "jdbc:h2:tcp://" + network.group(1) + ":" + port + "/" + DATABASE + SETTINGS;
        } else {
            h2 = "jdbc:h2:" + DATABASE + ";DB_CLOSE_DELAY=-1" + SETTINGS;
        }
        Connection connection = new org.h2.Driver().connect(h2, account());
        return (Connection) wrap(connection, Connection.class);
    }

    private static Properties account() {
        Properties account = new Properties();
        account.setProperty("user", "sa");
        account.setProperty("password", "");
        return account;
    }

    /** A proxy of the JDBC object that rewrites the SQL handed to it and reports errors as the original database does. */
    static Object wrap(Object target, Class<?> type) {
        return Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class<?>[] { type }, new Forms(target));
    }

    static final class Forms implements InvocationHandler {

        private final Object target;

        Forms(Object target) {
            this.target = target;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            if (args != null && args.length > 0 && args[0] instanceof String
                && (name.startsWith("prepare") || name.startsWith("execute") || name.equals("addBatch")
                    || name.equals("nativeSQL"))) {
                args[0] = DB2SqlForms.rewrite((String) args[0]);
            }
            if (name.equals("unwrap") || name.equals("isWrapperFor")) {
                Class<?> wanted = (Class<?>) args[0];
                if (wanted.isInstance(proxy)) {
                    return name.equals("unwrap") ? proxy : Boolean.TRUE;
                }
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof SQLException ? asDB2((SQLException) cause) : cause;
            }
            if (result instanceof CallableStatement) {
                return wrap(result, CallableStatement.class);
            }
            if (result instanceof PreparedStatement) {
                return wrap(result, PreparedStatement.class);
            }
            if (result instanceof Statement) {
                return wrap(result, Statement.class);
            }
            return result;
        }
    }

    /** The error as the original database reports it: a duplicate key has vendor code -803. */
    static SQLException asDB2(SQLException e) {
        if (e instanceof BatchUpdateException) {
            BatchUpdateException batch = new BatchUpdateException(e.getMessage(), e.getSQLState(),
                e.getErrorCode(), ((BatchUpdateException) e).getUpdateCounts(), e);
            if (e.getNextException() != null) {
                batch.setNextException(asDB2(e.getNextException()));
            }
            return batch;
        }
        if (e.getErrorCode() == org.h2.api.ErrorCode.DUPLICATE_KEY_1) {
            DuplicateKeyException duplicate = new DuplicateKeyException(e.getMessage(), e.getSQLState(), -803);
            duplicate.initCause(e);
            return duplicate;
        }
        return e;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 4;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
