/*
 * Collects an ordered list of shape points under a reference id. Each addPoint call appends a new
 * ShapePoint built from longitude, latitude and name, in that argument order. getPoints returns
 * that same list object, so callers see later additions.
 */
package com.ibm.iss.trans.vap.infrastructure;

import com.ibm.iss.trans.vap.datamodel.ShapePoint;

import java.util.ArrayList;

/**
 * Holds the location points of a link shape.
 */
class StopLinkShape
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\n5725D70\n\n(C) Copyright Example Corp. 2013 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";


    private String refId;
    private ArrayList<ShapePoint> getPoints = new ArrayList<ShapePoint>();
    private ShapePoint pre;


    public void setID( final String id )
    {
        refId = id;
    }


    public String getID()
    {
        return refId;
    }


    /**
     * Always returns true.
     */
    public boolean addPoint( double longitude, double latitude, String name )
    {
        ShapePoint p = new ShapePoint( longitude, latitude, name, false );

        getPoints.add( p );
        pre = p;
        return true;
    }


    ArrayList<ShapePoint> getPoints()
    {
        return getPoints;
    }

}
