package com.ibm.iss.common.widgets;

import java.io.Serializable;

/**
 * Map settings handed to a map widget as JSON: the center as "lon, lat" text and the zoom level.
 */
public class MapConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private String lonLat;
    private int zoomLevel;

    public MapConfig(String lonLat, int zoomLevel) {
        this.lonLat = lonLat;
        this.zoomLevel = zoomLevel;
    }

    public String getLonLat() {
        return lonLat;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }
}
