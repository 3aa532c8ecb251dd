/*
 * Keeps one status shared by all listener instances in static fields: OK, or UNAVAILABLE together
 * with a cause and the time in milliseconds when it was first set. The status starts as OK. Reads
 * and writes synchronize on mutex so that the status, cause and time change together.
 */
package com.ibm.frameworks.industrial.kpi.instance.execution.schedule.listener;

import com.ibm.frameworks.industrial.kpi.instance.execution.service.ejb.KpiInstanceExecutionServiceRemote;

public class ScheduledKpiExecutionListenerStatus {

    /** Defines the copyright notice. */
    public static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of Example Corp\n\n"
            + "Example Corp Integrated Information Core PID 5724-Y59IB\n\n"
            + "(C) Copyright Example Corp. 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Example Corp.\n\n"; //$NON-NLS-1$

    /**
     * UNKNOWN is only checked in establishStatusSafely and is never assigned here.
     */
    private static enum Status {
        UNKNOWN, OK, UNAVAILABLE
    };

    private static Status status = Status.OK;

    private static String unavailableCause;

    private static Long unavailableTime;

    private static final Object mutex = new Object();

    /**
     * Synchronizes on the class object, not on mutex, and changes the state only when it is
     * UNKNOWN.
     */
    public static synchronized void establishStatusSafely(KpiInstanceExecutionServiceRemote service) {

        if (status == Status.UNKNOWN) {
            setOK();
        }

    }

    public static boolean isOK() {
        synchronized (mutex) {
            return status == Status.OK;
        }
    }

    public static String getUnavailableCause() {
        synchronized (mutex) {
            return unavailableCause;
        }
    }

    public static Long getUnavailableTime() {
        synchronized (mutex) {
            return unavailableTime;
        }
    }

    /**
     * Only the change from another state records the cause and timestamp; repeated calls keep the
     * first values.
     */
    public static void setUnavailable(String cause) {
        synchronized (mutex) {
            if (status != Status.UNAVAILABLE) {
                status = Status.UNAVAILABLE;
                unavailableCause = cause;
                unavailableTime = Long.valueOf(System.currentTimeMillis());
            }
        }
    }

    public static void setUnavailable() {
        setUnavailable(null);
    }

    /**
     * Clears the cause and time, so the getters return null until the next failure.
     */
    public static void setOK() {
        synchronized (mutex) {
            if (status != Status.OK) {
                status = Status.OK;
                unavailableCause = null;
                unavailableTime = null;
            }
        }
    }
}
