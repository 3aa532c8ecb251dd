// Stand-in for the original database's spatial extender (schema DB2GSE), the functions the water application's SQL calls beside those of Spatial: H2 functions over JTS geometries; registered by standin/db2/functions.sql.
package standin.db2;

import java.sql.SQLException;

import org.locationtech.jts.geom.Geometry;

public final class WaterFunctions {

    private WaterFunctions() {
    }

    /**
     * db2gse.ST_Intersects(g1, g2): 1 when the geometries share a point (the second taken into the spatial reference
     * system of the first), else 0; null when either is null.
     */
    public static Integer stIntersects(Geometry g1, Geometry g2) throws SQLException {
        if (g1 == null || g2 == null) {
            return null;
        }
        Geometry other = g2.getSRID() == g1.getSRID() ? g2 : Spatial.stTransform(g2, g1.getSRID());
        return g1.intersects(other) ? 1 : 0;
    }
}
