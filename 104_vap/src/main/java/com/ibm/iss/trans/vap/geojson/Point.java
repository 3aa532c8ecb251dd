/*
 * Represents a point geometry as a two-element double array, tagged as POINT through the Geometry
 * constructor. Coordinates are parsed from text by withCoordinates or replaced whole by
 * setCoordinates. Equality and hashing combine Geometry's own checks with the array contents.
 */
package com.ibm.iss.trans.vap.geojson;

import java.util.Arrays;

public class Point extends Geometry implements java.io.Serializable  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Ltd.\n\n5725D70\n\n(C) Copyright Northwind Ltd. 2011 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nNorthwind Ltd.\n\n";

  private static final long serialVersionUID = -6737957496614939146L;
  

		/**
		 * withCoordinates writes into whichever array is held at the time, including one passed to
		 * setCoordinates.
		 */
		private double[] coordinates = new double[2];

		public Point() {
			super(GEOMETRY_TYE.POINT);
		}

		public double[] getCoordinates() {
			return coordinates;
		}
		public Point withCoordinates(String lonlat){
			// Parses "-6.26,53.35" into [-6.26, 53.35] and ignores extra parts; fewer than two
			// parts throw ArrayIndexOutOfBoundsException, and bad numbers throw
			// NumberFormatException.
			String[] lonLatStrArray=lonlat.split(",");
			coordinates[0]=Double.parseDouble(lonLatStrArray[0]);
			coordinates[1]=Double.parseDouble(lonLatStrArray[1]);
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
    // Compares the arrays element by element, not by reference.
    if (!Arrays.equals(coordinates, other.coordinates))
      return false;
    return true;
  }
    
    
}
