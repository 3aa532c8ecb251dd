/*
 * Splits dot-qualified column names into table and column parts at the last dot, and reads a JDBC
 * type constant by field name through reflection on a driver class loaded from a given class
 * loader.
 */
package com.ibm.iss.iic.das.adapter.db.util;

import java.lang.reflect.Field;

public class DBAdapterUtils {

    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";

    /**
     * Returns the text after the last dot, so "S.T.COL" gives "COL"; a name without a dot comes
     * back unchanged, and a null name throws NullPointerException.
     */
    public static String getColumnNameOnly(String columnName) {
        String actualColumnName = columnName;

        int index =columnName.lastIndexOf(".");
        if (index != -1) {
            actualColumnName = columnName.substring(index+1);
        }
        return actualColumnName;
    }

    /**
     * Returns the text before the last dot, so "S.T.COL" gives "S.T"; with no dot, defaultTable is
     * returned.
     */
    public static String getTableName(String columnName, String defaultTable) {
        String actualTableName = defaultTable;

        int index =columnName.lastIndexOf(".");
        if (index != -1) {
            actualTableName = columnName.substring(0, index);
        }
        return actualTableName;
    }

    public static int getOracleType(ClassLoader classLoader , String name) throws ClassNotFoundException, SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
          int value = -1;

          // Load the Oracle driver's type constants reflectively so the driver is not a compile-time dependency
          Class c = Class.forName("oracle.jdbc.OracleTypes", false, classLoader);

          // An unknown name throws NoSuchFieldException instead of yielding -1.
          Field field = c.getField(name);
          value = field.getInt(name);

          return value;
    }

    public static void main(String[] args) throws Exception {

    }

}
