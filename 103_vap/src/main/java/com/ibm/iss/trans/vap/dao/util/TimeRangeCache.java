/*
 * Loads ten integer band limits from the shared system property cache once, in the constructor,
 * all keyed under Transport/Transit, and serves them through getters. The defaults form five
 * adjacent bands (very early, early, on schedule, late, very late) where each max equals the next
 * min, for example early -120 to -60 and on schedule -60 to 60. The values are copied into fields,
 * so an existing instance keeps them.
 */
package com.ibm.iss.trans.vap.dao.util;

import com.ibm.iss.icoc.model.jpa.SyspropPK;
import com.ibm.iss.icoc.model.jpa.cache.SyspropCache;

public class TimeRangeCache {
    private int veryEarlyMin;
    private int veryEarlyMax;
    private int earlyMin;
    private int earlyMax;
    private int onScheduleMin;
    private int onScheduleMax;
    private int lateMin;
    private int lateMax;
    private int veryLateMin;
    private int veryLateMax;

    /**
     * Each cast unboxes to int, so a stored value that is not an Integer throws
     * ClassCastException, and a null result throws NullPointerException.
     */
    public TimeRangeCache() {
        SyspropCache cache = SyspropCache.singleton();
        // The default -2147483647 is one above Integer.MIN_VALUE, which leaves the very early band
        // effectively open below.
        this.veryEarlyMin = (Integer) cache.getAsType(
                new SyspropPK("Transport", "Transit", "VeryEarlyMin"), -2147483647);
        this.veryEarlyMax = (Integer) cache.getAsType(
                new SyspropPK("Transport", "Transit", "VeryEarlyMax"), -120);
        this.earlyMin = (Integer) cache.getAsType(
                new SyspropPK("Transport", "Transit", "EarlyMin"), -120);
        this.earlyMax = (Integer) cache.getAsType(
                new SyspropPK("Transport", "Transit", "EarlyMax"), -60);
        this.onScheduleMin = (Integer) cache.getAsType(
                new SyspropPK("Transport", "Transit", "OnScheduleMin"), -60);
        this.onScheduleMax = (Integer) cache.getAsType(
                new SyspropPK("Transport", "Transit", "OnScheduleMax"), 60);
        this.lateMin = (Integer) cache.getAsType(
                new SyspropPK("Transport", "Transit", "LateMin"), 60);
        this.lateMax = (Integer) cache.getAsType(
                new SyspropPK("Transport", "Transit", "LateMax"), 120);
        this.veryLateMin = (Integer) cache.getAsType(
                new SyspropPK("Transport", "Transit", "VeryLateMin"), 120);
        this.veryLateMax = (Integer) cache.getAsType(
                new SyspropPK("Transport", "Transit", "VeryLateMax"), Integer.MAX_VALUE);
    }

    public int getVeryEarlyMin() {
        return veryEarlyMin;
    }

    public int getVeryEarlyMax() {
        return veryEarlyMax;
    }

    public int getEarlyMin() {
        return earlyMin;
    }

    public int getEarlyMax() {
        return earlyMax;
    }

    public int getOnScheduleMin() {
        return onScheduleMin;
    }

    public int getOnScheduleMax() {
        return onScheduleMax;
    }

    public int getLateMin() {
        return lateMin;
    }

    public int getLateMax() {
        return lateMax;
    }

    public int getVeryLateMin() {
        return veryLateMin;
    }

    /**
     * Defaults to Integer.MAX_VALUE, so the very late band has no practical upper limit unless
     * configured.
     */
    public int getVeryLateMax() {
        return veryLateMax;
    }
}
