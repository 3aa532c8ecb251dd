/*
 * Holds one column's JDBC metadata (name, java.sql.Types id, type name, size and decimal digits)
 * and, at construction, derives a map of type properties keyed by attribute names. Two parallel
 * switch statements translate the JDBC type id to an identifier from Identifiers.
 * buildOPCDataTypeMap fills the map with a data type name and a value rank, while getDBDataType
 * computes a second type name that the constructor adds under "DB_AttributeId_DataType". The map
 * is built only once, in the constructor; the setters change the fields but do not rebuild it, so
 * getTypeMap keeps reflecting the values given at construction.
 */
package com.ibm.iss.iic.das.adapter.db.util;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.seltevex.ua.builtintypes.NodeId;
import org.seltevex.ua.core.Identifiers;

/**
 * This class encapsulates the database table column type information
 */
public class DBTableColumnType implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59IB\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";

    private String columnName;
    private int typeId;
    private String typeName;
    private int size;
    private int decimalDigits;

    /**
     * Built once in the constructor as a Hashtable holding AttributeId_DataType,
     * AttributeId_ValueRank and, when the constructor's lookup yields a name,
     * DB_AttributeId_DataType. A Hashtable rejects null values, which is why a null name is
     * skipped before put.
     */
    private Map typeProperties;
    private final static String CLASS_NAME = DBTableColumnType.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS_NAME);

    /**
     * All five fields are set first because both type lookups read typeId, size and decimalDigits;
     * calling the lookups earlier would see default zeros, so typeId 0 would fall through to the
     * String default.
     */
    public DBTableColumnType(String columnName, int typeId, String typeName, int size, int decimalDigits) {
        this.columnName = columnName;
        this.typeId = typeId;
        this.typeName = typeName;
        this.size = size;
        this.decimalDigits = decimalDigits;

        // The map is created fresh here, and setters called later leave it describing the original
        // values.
        this.typeProperties = buildOPCDataTypeMap();

        // Computed separately because it differs from the map's own data type for BIGINT,
        // SMALLINT, FLOAT and REAL.
        String dbType = getDBDataType();
        if (dbType != null) {
            if (this.typeProperties != null) {
                this.typeProperties.put("DB_AttributeId_DataType", dbType);
            }
        }
    }

    /**
     * @return the columnName
     */
    public String getColumnName() {
        return columnName;
    }

    /**
     * @param columnName the columnName to set
     */
    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * @return the typeId
     */
    public int getTypeId() {
        return typeId;
    }

    /**
     * @param typeId the typeId to set
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * @return the typeName
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * @param typeName the typeName to set
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * @return the size
     */
    public int getSize() {
        return size;
    }

    /**
     * @param size the size to set
     */
    public void setSize(int size) {
        this.size = size;
    }

    /**
     * @return the decimalDigits
     */
    public int getDecimalDigits() {
        return decimalDigits;
    }

    /**
     * @param decimalDigits the decimalDigits to set
     */
    public void setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    /**
     * Hands out the internal map itself, so changes made by a caller show up in this object.
     */
    public Map getTypeMap() {
        return this.typeProperties;
    }

    /**
     * Translates typeId to an identifier, starting from the String default so that any id not
     * listed, such as BIGINT or SMALLINT, becomes String. The result is stored as its toString
     * text with value rank -1, and no array dimensions are added because arrayDimension stays
     * null.
     */
    private Map buildOPCDataTypeMap() {
        final String methodName = "buildOPCDataTypeMap";

        // The level check keeps the entry trace cheap when FINE logging is off.
        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        // Attribute.DataType           default is String
        NodeId dataType = Identifiers.String;
        int valueRank = -1;
        String arrayDimension = null;

        switch (this.typeId) {
            case java.sql.Types.CHAR:
                dataType = Identifiers.Byte;
                break;
            case java.sql.Types.VARCHAR:
                dataType = Identifiers.String;
                break;
            case java.sql.Types.DECIMAL:
                // A positive scale makes the column Double; otherwise size picks the narrowest
                // integer type. Size 10 with 0 digits gives Int16, size 40 gives Int64, and any
                // size up to 8, including 0, gives Byte. A size above 64 matches no branch and
                // keeps String.
                if (this.decimalDigits > 0) {
                    // Double
                    dataType = Identifiers.Double;
                } else {
                    // Byte - 8 bits, Int16/UInt16 - 16 bits, Int32/UInt32 -
                    // 32 bits, Int64/UInt64 - 64 bits.
                    if (this.size <= 8) {
                        dataType = Identifiers.Byte;
                    } else if (this.size <= 16 && this.size > 8) {
                        dataType = Identifiers.Int16;
                    } else if (this.size <=  32 && this.size > 16) {
                        dataType = Identifiers.Int32;
                    } else if (this.size <=  64 && this.size > 32) {
                        dataType = Identifiers.Int64;
                    }
                }
                break;
            case java.sql.Types.INTEGER:
                dataType = Identifiers.Integer;
                break;
            case java.sql.Types.BOOLEAN:
                dataType = Identifiers.Boolean;
                break;
            case java.sql.Types.DATE:
                dataType = Identifiers.Date;
                break;
            case java.sql.Types.TIME:
                dataType = Identifiers.Time;
                break;
            case java.sql.Types.TIMESTAMP:
                dataType = Identifiers.DateTime;
                break;
            case java.sql.Types.DOUBLE:
                dataType = Identifiers.Double;
                break;
            // FLOAT and REAL map to Double here, whereas getDBDataType maps them to Float.
            case java.sql.Types.FLOAT:
                dataType = Identifiers.Double;
                break;
            case java.sql.Types.REAL:
                dataType = Identifiers.Double;
                break;
            case java.sql.Types.NUMERIC:
                dataType = Identifiers.Number;
                break;
            case java.sql.Types.NCHAR:
                dataType = Identifiers.SByte;
                break;
            default:
                break;
        }

        // A Hashtable is synchronized and refuses null keys and values.
        Map map = new Hashtable();

        // The map stores the identifier's text form rather than the identifier object.
        String dataTypeName = dataType.toString();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("ColumnName: " + this.columnName + ", DataType: " + dataTypeName + ", valueRank: " + valueRank + ", arrayDimension: " + arrayDimension);
        }

        // Add to MAP
        map.put("AttributeId_DataType", dataTypeName);
        // Boxed because the map holds objects; -1 is the only rank this code assigns.
        map.put("AttributeId_ValueRank", Integer.valueOf(valueRank));
        if (arrayDimension != null) {
            map.put("AttributeId_ArrayDimensions", arrayDimension);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return map;
    }

    /**
     * Repeats the translation in buildOPCDataTypeMap but also maps BIGINT to Int64 and SMALLINT to
     * Int16, and gives Float for FLOAT and REAL. It returns only the name, which the constructor
     * stores under DB_AttributeId_DataType.
     */
    private String getDBDataType() {
        final String methodName = "getDBDataType";

        if (logger.isLoggable(Level.FINE)) {
            logger.entering(CLASS_NAME, methodName);
        }

        // Attribute.DataType           default is String
        NodeId dataType = Identifiers.String;

        switch (this.typeId) {
            case java.sql.Types.CHAR:
                dataType = Identifiers.Byte;
                break;
            case java.sql.Types.VARCHAR:
                dataType = Identifiers.String;
                break;
            case java.sql.Types.BIGINT:
                dataType = Identifiers.Int64;
                break;
            case java.sql.Types.INTEGER:
                dataType = Identifiers.Integer;
                break;
            case java.sql.Types.SMALLINT:
                dataType = Identifiers.Int16;
                break;
            case java.sql.Types.DECIMAL:
                if (this.decimalDigits > 0) {
                    // Double
                    dataType = Identifiers.Double;
                } else {
                    // Uses the same size ladder as the map's DECIMAL case: size 16 gives Int16, 17
                    // gives Int32, and 65 leaves String.
                    if (this.size <= 8) {
                        dataType = Identifiers.Byte;
                    } else if (this.size <= 16 && this.size > 8) {
                        dataType = Identifiers.Int16;
                    } else if (this.size <=  32 && this.size > 16) {
                        dataType = Identifiers.Int32;
                    } else if (this.size <=  64 && this.size > 32) {
                        dataType = Identifiers.Int64;
                    }
                }
                break;
            case java.sql.Types.BOOLEAN:
                dataType = Identifiers.Boolean;
                break;
            case java.sql.Types.DATE:
                dataType = Identifiers.Date;
                break;
            case java.sql.Types.TIME:
                dataType = Identifiers.Time;
                break;
            case java.sql.Types.TIMESTAMP:
                dataType = Identifiers.DateTime;
                break;
            case java.sql.Types.DOUBLE:
                dataType = Identifiers.Double;
                break;
            case java.sql.Types.FLOAT:
                dataType = Identifiers.Float;
                break;
            case java.sql.Types.REAL:
                dataType = Identifiers.Float;
                break;
            case java.sql.Types.NUMERIC:
                dataType = Identifiers.Number;
                break;
            case java.sql.Types.NCHAR:
                dataType = Identifiers.SByte;
                break;
            default:
                break;
        }

        // This is the text form of the chosen identifier; every path reaches here, since no case
        // returns early.
        String dataTypeName = dataType.toString();
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("ColumnName: " + this.columnName + ", DB DataType: " + dataTypeName);
        }

        if (logger.isLoggable(Level.FINE)) {
            logger.exiting(CLASS_NAME, methodName);
        }

        return dataTypeName;
    }

}
