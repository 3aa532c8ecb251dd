/*
 * Requests current data: it wraps the current-data requests together with an int session timeout
 * and an int subscription handle, written in that order.
 */
package com.ibm.gs.xml.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XmlRetrieveCurrentDataRequest", namespace = "http://xml.gs.ibm.com/obj", propOrder = {
    "currentDataRequests",
    "sessionTimeout",
    "subscriptionHandle"
})
public class XmlRetrieveCurrentDataRequest {

    // Required in the schema, but the setter stores null without any check.
    @XmlElement(required = true)
    protected XmlCurrentDataRequests currentDataRequests;
    // Both ints default to 0 and are always written, so a value that was never set still goes out
    // as 0.
    protected int sessionTimeout;
    protected int subscriptionHandle;

    public XmlCurrentDataRequests getCurrentDataRequests() {
        return currentDataRequests;
    }

    public void setCurrentDataRequests(XmlCurrentDataRequests value) {
        this.currentDataRequests = value;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(int value) {
        this.sessionTimeout = value;
    }

    public int getSubscriptionHandle() {
        return subscriptionHandle;
    }

    public void setSubscriptionHandle(int value) {
        this.subscriptionHandle = value;
    }

}
