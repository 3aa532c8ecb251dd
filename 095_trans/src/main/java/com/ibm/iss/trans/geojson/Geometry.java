package com.ibm.iss.trans.geojson;

import java.io.Serializable;

/**
 * A GeoJSON geometry. Its "type" member is the GeoJSON name of the geometry kind, such as "Point"
 * or "LineString"; subclasses add the coordinates.
 */
public class Geometry implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The GeoJSON geometry kinds. */
	public enum GEOMETRY_TYE {
		POINT("Point"), MULTIPOINT("MultiPoint"), LINESTRING("LineString"), MULTILINESTRING("MultiLineString"),
		POLYGON("Polygon"), MULTIPOLYGON("MultiPolygon"), GEOMETRYCOLLECTION("GeometryCollection");

		private final String geoJsonName;

		GEOMETRY_TYE(String geoJsonName) {
			this.geoJsonName = geoJsonName;
		}

		public String getGeoJsonName() {
			return geoJsonName;
		}
	}

	private final String type;

	public Geometry(GEOMETRY_TYE type) {
		this.type = type.getGeoJsonName();
	}

	public String getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return 31 + ((type == null) ? 0 : type.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Geometry other = (Geometry) obj;
		return type == null ? other.type == null : type.equals(other.type);
	}
}
