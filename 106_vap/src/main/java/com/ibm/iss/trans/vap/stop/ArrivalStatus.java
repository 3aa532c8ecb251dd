package com.ibm.iss.trans.vap.stop;

import com.ibm.iss.trans.vap.dao.BaseDAO;

import java.sql.Timestamp;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * What the preview cards share: the transit database (java:comp/env/trans_HS) and the status of an
 * arrival, from its delay (estimated minus scheduled time, in seconds) through the Transport/Transit
 * delay bands as the vehicle-arrival services rate it. An arrival with no estimate is Unknown.
 */
public class ArrivalStatus extends BaseDAO<Object> {

    public ArrivalStatus() {
        setRanges();
    }

    public String of(Timestamp scheduled, Timestamp estimated) {
        if (scheduled == null || estimated == null) {
            return getStatusFromDelay(0, 0);
        }
        return getStatusFromDelay((int) ((estimated.getTime() - scheduled.getTime()) / 1000), 1);
    }

    /** The transit database the arrival data is read from. */
    public static DataSource transitDatabase() throws NamingException {
        return (DataSource) new InitialContext().lookup("java:comp/env/trans_HS");
    }
}
