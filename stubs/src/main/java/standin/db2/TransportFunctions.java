// Part of the stand-in for the original database (package standin.db2): the spatial functions of its spatial extender (schema DB2GSE) and the built-in functions that the transportation parts' SQL calls, as H2 functions over H2's GEOMETRY values; geometry is handed to JTS, coordinate transforms to Proj4J. Registered by standin/db2/transport.sql.
package standin.db2;

import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;
import org.locationtech.proj4j.CoordinateTransform;

/**
 * The functions of the original database that the transportation parts call beside those of {@link Spatial}
 * (ST_Point, ST_Transform, ST_AsText and the spatial reference systems). A null geometry gives null.
 */
public final class TransportFunctions {

    private TransportFunctions() {
    }

    /** db2gse.ST_LineString(wkt, srs): the line string of the well-known text, in the system. */
    public static Geometry stLineString(String wkt, int srs) throws SQLException {
        return ofType(read(wkt, srs), LineString.class, "ST_LineString");
    }

    /** db2gse.ST_MultiPolygon(wkt, srs): the multipolygon of the well-known text (a polygon becomes one of one). */
    public static Geometry stMultiPolygon(String wkt, int srs) throws SQLException {
        Geometry g = read(wkt, srs);
        if (g instanceof Polygon) {
            g = g.getFactory().createMultiPolygon(new Polygon[] { (Polygon) g });
        }
        return ofType(g, MultiPolygon.class, "ST_MultiPolygon");
    }

    /** db2gse.ST_Contains(a, b): 1 when a contains b (b taken into a's system first), else 0. */
    public static Integer stContains(Geometry a, Geometry b) throws SQLException {
        if (a == null || b == null) {
            return null;
        }
        return a.contains(b.getSRID() == a.getSRID() ? b : Spatial.stTransform(b, a.getSRID())) ? 1 : 0;
    }

    /** db2gse.EnvelopesIntersect(g, xmin, ymin, xmax, ymax, srs): 1 when g's envelope, in the system, meets the box. */
    public static Integer envelopesIntersect(Geometry g, double xMin, double yMin, double xMax, double yMax, int srs)
        throws SQLException {
        if (g == null) {
            return null;
        }
        Geometry inSystem = g.getSRID() == srs ? g : Spatial.stTransform(g, srs);
        return inSystem.getEnvelopeInternal().intersects(new Envelope(xMin, xMax, yMin, yMax)) ? 1 : 0;
    }

    /** db2gse.ST_MinX(g). */
    public static Double stMinX(Geometry g) {
        return g == null || g.isEmpty() ? null : g.getEnvelopeInternal().getMinX();
    }

    /** db2gse.ST_MinY(g). */
    public static Double stMinY(Geometry g) {
        return g == null || g.isEmpty() ? null : g.getEnvelopeInternal().getMinY();
    }

    /** db2gse.ST_ToPoint(g): the geometry as a point. */
    public static Geometry stToPoint(Geometry g) throws SQLException {
        return ofType(g, Point.class, "ST_ToPoint");
    }

    /** db2gse.ST_ToLineString(g): the geometry as a line string. */
    public static Geometry stToLineString(Geometry g) throws SQLException {
        return ofType(g, LineString.class, "ST_ToLineString");
    }

    /** db2gse.ST_LineStringN(g, n): the n-th (from 1) line string of a multi line string, or null. */
    public static Geometry stLineStringN(Geometry g, int n) throws SQLException {
        if (g == null) {
            return null;
        }
        if (!(g instanceof MultiLineString)) {
            throw new SQLException("ST_LineStringN needs a multi line string, not " + g.getGeometryType(), "22023");
        }
        return n < 1 || n > g.getNumGeometries() ? null : g.getGeometryN(n - 1);
    }

    /** VARCHAR(x): the value as text. */
    public static String varchar(String value) {
        return value;
    }

    /** VARCHAR(x, n): the value as text of at most n characters. */
    public static String varchar(String value, int length) {
        return value == null || value.length() <= length ? value : value.substring(0, length);
    }

    /** DATE(x): the date of a timestamp or date. */
    public static Date date(Timestamp value) {
        return value == null ? null : Date.valueOf(value.toLocalDateTime().toLocalDate());
    }

    /**
     * XMLVALIDATE(document, schema): the document (bytes in UTF-8) as text when it is valid against
     * the XML schema registered under that id (e.g. TRANSMODEL.CONFIDENCELEVELXSD: the schema
     * document xsr/TRANSMODEL/CONFIDENCELEVELXSD.xsd on the class path); an SQL error otherwise.
     */
    public static String xmlValidate(byte[] document, String schemaId) throws SQLException {
        if (document == null) {
            return null;
        }
        String xml = new String(document, StandardCharsets.UTF_8);
        String id = schemaId.toUpperCase();
        URL schema = TransportFunctions.class.getClassLoader().getResource("xsr/" + id.replace('.', '/') + ".xsd");
        if (schema == null) {
            throw new SQLException("XML schema " + schemaId + " is not registered", "42704");
        }
        try {
            SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(schema).newValidator()
                .validate(new StreamSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new SQLException("The document is not valid against " + schemaId + ": " + e.getMessage(), "2200M", e);
        }
        return xml;
    }

    private static Geometry read(String wkt, int srs) throws SQLException {
        if (wkt == null) {
            return null;
        }
        try {
            return new WKTReader(factory(srs)).read(wkt);
        } catch (ParseException e) {
            throw new SQLException("Not a geometry: " + wkt, "22023", e);
        }
    }

    private static Geometry ofType(Geometry g, Class<? extends Geometry> type, String function) throws SQLException {
        if (g != null && !type.isInstance(g)) {
            throw new SQLException(function + " needs a " + type.getSimpleName() + ", not " + g.getGeometryType(), "22023");
        }
        return g;
    }

    private static GeometryFactory factory(int srs) throws SQLException {
        Spatial.system(srs);
        return new GeometryFactory(new PrecisionModel(), srs);
    }
}
