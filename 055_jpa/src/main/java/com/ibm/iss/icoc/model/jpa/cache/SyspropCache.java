package com.ibm.iss.icoc.model.jpa.cache;

import com.ibm.iss.icoc.model.jpa.Sysprop;
import com.ibm.iss.icoc.model.jpa.SyspropPK;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Cache of the system properties in table SYSPROP of the IOC database (data source jdbc/ioc).
 * A property is read once and kept; a key without a row is read again on the next call.
 * <p>
 * The realm matches whatever its case ("PERMITTING" and "permitting" name one realm); subject and
 * name match exactly. The TYPE column tells how the text in VALUE is read: String (also when
 * empty), Integer, Long, Short, Double, Float or Boolean, with or without "java.lang.".
 */
public class SyspropCache {

    private static final String DATASOURCE = "jdbc/ioc";
    private static final String QUERY =
        "SELECT \"VALUE\", TYPE FROM SYSPROP WHERE UPPER(REALM) = UPPER(?) AND SUBJECT = ? AND NAME = ?";

    private static final Logger logger = Logger.getLogger(SyspropCache.class.getName());

    private static SyspropCache singleton;

    private final Map<SyspropPK, Sysprop> cache = new ConcurrentHashMap<SyspropPK, Sysprop>();
    private DataSource ds;

    protected SyspropCache() {
    }

    /**
     * Returns the shared cache, creating it on first use.
     */
    public static synchronized SyspropCache singleton() {
        if (singleton == null) {
            singleton = new SyspropCache();
        }
        return singleton;
    }

    /**
     * Returns the value of the property read as its TYPE, or null when there is no such property
     * or its value does not read as that type.
     */
    public Object getAsType(SyspropPK key) {
        Sysprop prop = find(key);
        if (prop == null || prop.getValue() == null) {
            return null;
        }
        try {
            return convert(prop.getValue(), typeOf(prop.getType()));
        } catch (IllegalArgumentException e) {
            logger.log(Level.WARNING, "Sysprop " + key + " value '" + prop.getValue()
                       + "' is not of type " + prop.getType(), e);
            return null;
        }
    }

    /**
     * Returns the value of the property read as the type of defaultValue (as its TYPE when
     * defaultValue is null), or defaultValue when there is no such property or its value does not
     * read as that type.
     */
    public Object getAsType(SyspropPK key, Object defaultValue) {
        if (defaultValue == null) {
            return getAsType(key);
        }
        Sysprop prop = find(key);
        if (prop == null || prop.getValue() == null) {
            return defaultValue;
        }
        try {
            return convert(prop.getValue(), defaultValue.getClass());
        } catch (IllegalArgumentException e) {
            logger.log(Level.WARNING, "Sysprop " + key + " value '" + prop.getValue() + "' is not a "
                       + defaultValue.getClass().getSimpleName() + ", using " + defaultValue, e);
            return defaultValue;
        }
    }

    /**
     * Returns the text value of the property, or defaultValue when there is none.
     */
    public static String getSyspropValueByPrimaryKey(SyspropPK key, String defaultValue) {
        Sysprop prop = singleton().find(key);
        if (prop == null || prop.getValue() == null) {
            return defaultValue;
        }
        return prop.getValue();
    }

    private Sysprop find(SyspropPK key) {
        if (key == null || key.getRealm() == null || key.getSubject() == null || key.getName() == null) {
            return null;
        }
        SyspropPK cacheKey = new SyspropPK(key.getRealm().toUpperCase(Locale.ENGLISH), key.getSubject(), key.getName());
        Sysprop prop = cache.get(cacheKey);
        if (prop == null) {
            prop = read(key);
            if (prop != null) {
                cache.put(cacheKey, prop);
            }
        }
        return prop;
    }

    private Sysprop read(SyspropPK key) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = getDataSource().getConnection();
            ps = con.prepareStatement(QUERY);
            ps.setString(1, key.getRealm());
            ps.setString(2, key.getSubject());
            ps.setString(3, key.getName());
            rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            Sysprop prop = new Sysprop();
            prop.setId(new SyspropPK(key.getRealm(), key.getSubject(), key.getName()));
            prop.setValue(rs.getString(1));
            prop.setType(rs.getString(2));
            return prop;
        } catch (NamingException e) {
            logger.log(Level.SEVERE, "Cannot look up " + DATASOURCE + " to read sysprop " + key, e);
        } catch (SQLException e) {
            logger.log(Level.SEVERE, "Cannot read sysprop " + key, e);
        } finally {
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
                if (con != null) con.close();
            } catch (SQLException e) {
                logger.log(Level.FINE, "Cannot close the connection", e);
            }
        }
        return null;
    }

    private synchronized DataSource getDataSource() throws NamingException {
        if (ds == null) {
            ds = (DataSource) new InitialContext().lookup(DATASOURCE);
        }
        return ds;
    }

    private static Class<?> typeOf(String type) {
        if (type == null) {
            return String.class;
        }
        String t = type.trim();
        if (t.startsWith("java.lang.")) {
            t = t.substring("java.lang.".length());
        }
        t = t.toLowerCase(Locale.ENGLISH);
        if (t.equals("integer") || t.equals("int")) return Integer.class;
        if (t.equals("long")) return Long.class;
        if (t.equals("short")) return Short.class;
        if (t.equals("double")) return Double.class;
        if (t.equals("float")) return Float.class;
        if (t.equals("boolean")) return Boolean.class;
        return String.class;
    }

    private static Object convert(String value, Class<?> type) {
        String v = value.trim();
        if (type == Integer.class) return Integer.valueOf(v);
        if (type == Long.class) return Long.valueOf(v);
        if (type == Short.class) return Short.valueOf(v);
        if (type == Double.class) return Double.valueOf(v);
        if (type == Float.class) return Float.valueOf(v);
        if (type == Boolean.class) {
            if (!v.equalsIgnoreCase("true") && !v.equalsIgnoreCase("false")) {
                throw new IllegalArgumentException("not a boolean: " + v);
            }
            return Boolean.valueOf(v);
        }
        if (type == String.class) return value;
        throw new IllegalArgumentException("unsupported type " + type.getName());
    }
}
