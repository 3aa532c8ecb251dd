// Part of the stand-in for the original database (package standin.db2): the stored procedures of the transit schema TRANSMODEL, as H2 functions that return result sets. Registered by 103_vap's sql/transmodel.sql.
package standin.db2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.h2.tools.SimpleResultSet;

/**
 * The TRANSMODEL procedures. Only live rows count (deleteTime '1970-01-01 00:00:00').
 */
public final class TransitProcedures {

    private static final String LIVE = "1970-01-01 00:00:00";

    private TransitProcedures() {
    }

    /**
     * getPointsOfStopLink(stopLinkId): the points of the stop link's shape in order, as LATITUDE,
     * LONGITUDE: the start point of each of its route links in sequence, then the end point of the
     * last.
     */
    public static ResultSet getPointsOfStopLink(Connection conn, long stopLinkId) throws SQLException {
        SimpleResultSet points = new SimpleResultSet();
        points.addColumn("LATITUDE", Types.DOUBLE, 31, 0);
        points.addColumn("LONGITUDE", Types.DOUBLE, 31, 0);
        if (conn.getMetaData().getURL().equals("jdbc:columnlist:connection")) {
            return points;
        }
        PreparedStatement query = conn.prepareStatement("SELECT S.LATITUDE, S.LONGITUDE, E.LATITUDE, E.LONGITUDE"
            + " FROM TRANSMODEL.ROUTELINKINSTOPLINKSEQUENCE Q JOIN TRANSMODEL.ROUTELINK R ON R.ID = Q.ROUTELINKREF"
            + " JOIN TRANSMODEL.POINT S ON S.ID = R.STARTPOINTREF JOIN TRANSMODEL.POINT E ON E.ID = R.ENDPOINTREF"
            + " WHERE Q.STOPLINKREF = ? AND Q.DELETETIME = ? ORDER BY Q.\"ORDER\"");
        try {
            query.setLong(1, stopLinkId);
            query.setString(2, LIVE);
            ResultSet rs = query.executeQuery();
            Object[] last = null;
            while (rs.next()) {
                points.addRow(rs.getDouble(1), rs.getDouble(2));
                last = new Object[] { rs.getDouble(3), rs.getDouble(4) };
            }
            if (last != null) {
                points.addRow(last);
            }
        } finally {
            query.close();
        }
        return points;
    }

    /** getStopLinksByStops(startStopExtId, endStopExtId): the EXTID of each stop link between the two stops. */
    public static ResultSet getStopLinksByStops(Connection conn, String startStopExtId, String endStopExtId)
        throws SQLException {
        SimpleResultSet links = new SimpleResultSet();
        links.addColumn("EXTID", Types.VARCHAR, 255, 0);
        if (conn.getMetaData().getURL().equals("jdbc:columnlist:connection")) {
            return links;
        }
        PreparedStatement query = conn.prepareStatement("SELECT L.EXTID FROM TRANSMODEL.STOPLINK L"
            + " JOIN TRANSMODEL.STOPPOINT S ON S.ID = L.STARTSTOPREF JOIN TRANSMODEL.STOPPOINT E ON E.ID = L.ENDSTOPREF"
            + " WHERE S.EXTID = ? AND E.EXTID = ? AND L.DELETETIME = ? ORDER BY L.ID");
        try {
            query.setString(1, startStopExtId);
            query.setString(2, endStopExtId);
            query.setString(3, LIVE);
            ResultSet rs = query.executeQuery();
            while (rs.next()) {
                links.addRow(rs.getString(1));
            }
        } finally {
            query.close();
        }
        return links;
    }
}
