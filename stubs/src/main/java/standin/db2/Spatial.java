// Stand-in for the original database's spatial extender (the functions of schema DB2GSE): H2 functions over H2's GEOMETRY values that hand geometry to JTS and coordinate transforms to Proj4J; registered by standin/db2/functions.sql.
package standin.db2;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.CoordinateSequenceFilter;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.io.WKTWriter;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

/**
 * The spatial functions the code calls as db2gse.NAME(...). A geometry carries the id of its spatial reference
 * system as its SRID; the ids the code names are defined in {@link #SRS}, each as a real coordinate reference system
 * (x = longitude, y = latitude for the geographic ones). A null geometry gives null.
 */
public final class Spatial {

    /** The spatial reference systems the code names: id, then its coordinate reference system in PROJ.4 terms. */
    private static final String[][] SRS = {
        // 1: geographic longitude/latitude on NAD83 (EPSG:4269).
        { "1", "+proj=longlat +datum=NAD83 +no_defs" },
        // 1003: geographic longitude/latitude on WGS 84 (EPSG:4326).
        { "1003", "+proj=longlat +datum=WGS84 +no_defs" },
        // 1108: NAD83 / Massachusetts Mainland, US survey feet (EPSG:2249).
        { "1108", "+proj=lcc +lat_1=42.68333333333333 +lat_2=41.71666666666667 +lat_0=41 +lon_0=-71.5"
            + " +x_0=200000.0001016002 +y_0=750000 +datum=NAD83 +units=us-ft +no_defs" },
        // 301: WGS 84 / Pseudo-Mercator, metres (EPSG:3857), the x/y of the maps.
        { "301", "+proj=merc +a=6378137 +b=6378137 +lat_ts=0.0 +lon_0=0.0 +x_0=0.0 +y_0=0 +k=1.0 +units=m"
            + " +nadgrids=@null +no_defs" },
    };

    private static final Map<Integer, CoordinateReferenceSystem> SYSTEMS = new HashMap<Integer, CoordinateReferenceSystem>();

    static {
        CRSFactory factory = new CRSFactory();
        for (String[] srs : SRS) {
            SYSTEMS.put(Integer.valueOf(srs[0]), factory.createFromParameters("SRS " + srs[0], srs[1]));
        }
    }

    private Spatial() {
    }

    /** db2gse.ST_Point(x, y, srsId): the point (x, y) in the given spatial reference system. */
    public static Geometry stPoint(double x, double y, int srsId) throws SQLException {
        system(srsId);
        return new GeometryFactory(new PrecisionModel(), srsId)
            .createPoint(new Coordinate(x, y));
    }

    /** db2gse.ST_Transform(g, srsId): the geometry with its coordinates carried into the given system. */
    public static Geometry stTransform(Geometry g, int srsId) throws SQLException {
        if (g == null) {
            return null;
        }
        CoordinateReferenceSystem to = system(srsId);
        CoordinateReferenceSystem from = system(g.getSRID());
        Geometry result = g.copy();
        if (from != to) {
            final CoordinateTransform transform = new CoordinateTransformFactory().createTransform(from, to);
            result.apply(new CoordinateSequenceFilter() {
                public void filter(CoordinateSequence seq, int i) {
                    ProjCoordinate p = transform.transform(new ProjCoordinate(seq.getX(i), seq.getY(i)), new ProjCoordinate());
                    seq.setOrdinate(i, CoordinateSequence.X, p.x);
                    seq.setOrdinate(i, CoordinateSequence.Y, p.y);
                }

                public boolean isDone() {
                    return false;
                }

                public boolean isGeometryChanged() {
                    return true;
                }
            });
        }
        result.setSRID(srsId);
        return result;
    }

    /** db2gse.ST_AsText(g): the well-known text of the geometry, e.g. "POINT (-71.06 42.35)". */
    public static String stAsText(Geometry g) {
        return g == null ? null : new WKTWriter().write(g);
    }

    static CoordinateReferenceSystem system(int srsId) throws SQLException {
        CoordinateReferenceSystem crs = SYSTEMS.get(Integer.valueOf(srsId));
        if (crs == null) {
            throw new SQLException("Spatial reference system " + srsId + " is not defined");
        }
        return crs;
    }
}
