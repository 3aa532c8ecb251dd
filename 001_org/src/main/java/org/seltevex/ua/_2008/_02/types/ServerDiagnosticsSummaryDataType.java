/*
 * Groups twelve unsigned 32-bit counters into one structure, each a nullable Long written as an
 * element in the propOrder sequence. JAXB accesses the fields directly, and the getters and
 * setters store and return values with no range or consistency checks. No field depends on
 * another, so callers filling the structure decide which counters to include, and any counter left
 * null is omitted from the XML.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the ServerDiagnosticsSummaryDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServerDiagnosticsSummaryDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "serverViewCount",
    "currentSessionCount",
    "cumulatedSessionCount",
    "securityRejectedSessionCount",
    "rejectedSessionCount",
    "sessionTimeoutCount",
    "sessionAbortCount",
    "currentSubscriptionCount",
    "cumulatedSubscriptionCount",
    "publishingIntervalCount",
    "securityRejectedRequestsCount",
    "rejectedRequestsCount"
})
public class ServerDiagnosticsSummaryDataType {

    // Long rather than int because unsignedInt reaches 4294967295; a value such as 2500000000
    // would wrap to -1794967296 as an int.
    @XmlElement(name = "ServerViewCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long serverViewCount;

    // No check relates currentSessionCount to cumulatedSessionCount; a caller can set current
    // above cumulated, and both are stored as given.
    @XmlElement(name = "CurrentSessionCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long currentSessionCount;

    @XmlElement(name = "CumulatedSessionCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long cumulatedSessionCount;

    @XmlElement(name = "SecurityRejectedSessionCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long securityRejectedSessionCount;

    // rejectedSessionCount and securityRejectedSessionCount are separate fields; nothing here adds
    // one into the other, so the code that fills them decides any relation between them.
    @XmlElement(name = "RejectedSessionCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long rejectedSessionCount;

    @XmlElement(name = "SessionTimeoutCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long sessionTimeoutCount;

    @XmlElement(name = "SessionAbortCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long sessionAbortCount;

    // Same pairing as the session counters: the current and cumulated subscription counts are set
    // independently.
    @XmlElement(name = "CurrentSubscriptionCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long currentSubscriptionCount;

    @XmlElement(name = "CumulatedSubscriptionCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long cumulatedSubscriptionCount;

    @XmlElement(name = "PublishingIntervalCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long publishingIntervalCount;

    // The propOrder entry "securityRejectedRequestsCount" must keep matching this field name;
    // renaming only one of the two makes JAXB reject the class.
    @XmlElement(name = "SecurityRejectedRequestsCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long securityRejectedRequestsCount;

    @XmlElement(name = "RejectedRequestsCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long rejectedRequestsCount;

    // Returns null when ServerViewCount was absent; unboxing into a long without a check throws
    // NullPointerException.
    public Long getServerViewCount() {
        return serverViewCount;
    }

    public void setServerViewCount(Long value) {
        this.serverViewCount = value;
    }

    public Long getCurrentSessionCount() {
        return currentSessionCount;
    }

    public void setCurrentSessionCount(Long value) {
        this.currentSessionCount = value;
    }

    public Long getCumulatedSessionCount() {
        return cumulatedSessionCount;
    }

    public void setCumulatedSessionCount(Long value) {
        this.cumulatedSessionCount = value;
    }

    public Long getSecurityRejectedSessionCount() {
        return securityRejectedSessionCount;
    }

    public void setSecurityRejectedSessionCount(Long value) {
        this.securityRejectedSessionCount = value;
    }

    public Long getRejectedSessionCount() {
        return rejectedSessionCount;
    }

    public void setRejectedSessionCount(Long value) {
        this.rejectedSessionCount = value;
    }

    // Null means the element was absent, which is not the same as a count of zero.
    public Long getSessionTimeoutCount() {
        return sessionTimeoutCount;
    }

    public void setSessionTimeoutCount(Long value) {
        this.sessionTimeoutCount = value;
    }

    public Long getSessionAbortCount() {
        return sessionAbortCount;
    }

    public void setSessionAbortCount(Long value) {
        this.sessionAbortCount = value;
    }

    public Long getCurrentSubscriptionCount() {
        return currentSubscriptionCount;
    }

    public void setCurrentSubscriptionCount(Long value) {
        this.currentSubscriptionCount = value;
    }

    public Long getCumulatedSubscriptionCount() {
        return cumulatedSubscriptionCount;
    }

    public void setCumulatedSubscriptionCount(Long value) {
        this.cumulatedSubscriptionCount = value;
    }

    public Long getPublishingIntervalCount() {
        return publishingIntervalCount;
    }

    public void setPublishingIntervalCount(Long value) {
        this.publishingIntervalCount = value;
    }

    public Long getSecurityRejectedRequestsCount() {
        return securityRejectedRequestsCount;
    }

    public void setSecurityRejectedRequestsCount(Long value) {
        this.securityRejectedRequestsCount = value;
    }

    public Long getRejectedRequestsCount() {
        return rejectedRequestsCount;
    }

    // Replaces the stored counter; passing null removes the RejectedRequestsCount element from
    // later output.
    public void setRejectedRequestsCount(Long value) {
        this.rejectedRequestsCount = value;
    }

}
