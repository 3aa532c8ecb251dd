package com.ibm.iss.asset.permitting.rest;

/**
 * A point in the x/y coordinates of a spatial reference system, as DBUtil.transformCoords returns
 * it. A new point is (0.0, 0.0).
 */
public class Point
{
	private double x;
	private double y;

	public double getX()
	{
		return x;
	}

	public void setX(double x)
	{
		this.x = x;
	}

	public double getY()
	{
		return y;
	}

	public void setY(double y)
	{
		this.y = y;
	}

	public String toString()
	{
		return "POINT (" + x + " " + y + ")";
	}
}
