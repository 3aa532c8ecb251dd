package com.ibm.iss.trans.vap.formular;

import com.ibm.iss.trans.vap.entity.geoLine;
import com.ibm.iss.trans.vap.entity.geoPoint;

/**
 * Geometry on short stretches of road.
 */
public final class FormulaeUtility {

	private FormulaeUtility() {
	}

	/**
	 * The line from the point to the nearest point of the segment: its end point is where the point
	 * projects onto the segment (an end of the segment when the projection falls outside it), and
	 * its length is the point's distance from the segment. The projection is made on a plane
	 * tangent at the point, which is exact enough for the lengths of road links.
	 */
	public static geoLine getProjectedPointInLine(geoLine segment, geoPoint point) {
		double cosLat = Math.cos(Math.toRadians(point.latitude));
		geoPoint a = segment.getStartPoint();
		geoPoint b = segment.getEndPoint();
		// plane coordinates in degrees of latitude, with the point at the origin
		double ax = (a.longitude - point.longitude) * cosLat, ay = a.latitude - point.latitude;
		double bx = (b.longitude - point.longitude) * cosLat, by = b.latitude - point.latitude;
		double dx = bx - ax, dy = by - ay;
		double length2 = dx * dx + dy * dy;
		double t = length2 == 0 ? 0 : -(ax * dx + ay * dy) / length2;
		t = Math.max(0, Math.min(1, t));
		geoPoint projected = new geoPoint(a.latitude + t * (b.latitude - a.latitude),
				a.longitude + t * (b.longitude - a.longitude));
		return new geoLine(point, projected);
	}
}
