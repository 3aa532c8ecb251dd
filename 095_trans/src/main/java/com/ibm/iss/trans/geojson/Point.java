/*
 * Models a point geometry, tagged POINT through the Geometry constructor, that holds two doubles
 * parsed from a comma-separated string or set as an array. equals and hashCode extend the Geometry
 * versions with an element-by-element comparison of the coordinates.
 */
package com.ibm.iss.trans.geojson;

import java.io.Serializable;
import java.util.Arrays;

public class Point extends Geometry implements Serializable
{
	
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n5725D70\n\n(C) Copyright IBM Corp. 2011 All Rights Reserved\n\n" 
        + "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n" ;
    

	private static final long serialVersionUID = -6737957496614939146L;

	/**
	 * Starts as a two-element zero array. setCoordinates swaps in the caller's array as is, and
	 * getCoordinates hands out this same array, so writes through either side are shared.
	 */
	private double[] coordinates = new double[2];

    public Point(){
    	super(Geometry.GEOMETRY_TYE.POINT);
    }

    public double[] getCoordinates() {
        return coordinates;
    }

    /**
     * Splits on commas and parses the first two parts, so "-122.4,37.8" gives [-122.4, 37.8] and
     * any later parts are ignored. Input without a comma throws ArrayIndexOutOfBoundsException,
     * and a non-number throws NumberFormatException.
     */
    public Point withCoordinates(String lonlat) {
        String[] lonLatStrArray = lonlat.split(",");
        coordinates[0] = Double.parseDouble(lonLatStrArray[0]);
        coordinates[1] = Double.parseDouble(lonLatStrArray[1]);
        return this;
    }

    public void setCoordinates(double[] coordinates) {
        this.coordinates = coordinates;
    }

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + Arrays.hashCode(coordinates);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Point other = (Point) obj;
		if (!Arrays.equals(coordinates, other.coordinates))
			return false;
		return true;
	}

}
