package com.ibm.iss.trans.vap.route;

/**
 * Which arrivals to read: those of the vehicles of the journey pattern; limited to the next few
 * (the preview card) or all of them (the full property dialog).
 */
public class RouteArrivalQuery {

    /** The number of arrivals a limited query returns. */
    public static final int LIMIT = 4;

    private final Integer jpId;
    private final boolean limited;

    public RouteArrivalQuery(Integer jpId, boolean limited) {
        this.jpId = jpId;
        this.limited = limited;
    }

    public Integer getJpId() {
        return jpId;
    }

    public boolean isLimited() {
        return limited;
    }
}
