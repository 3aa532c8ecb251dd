/*
 * Collects per-subscription diagnostic values into one JAXB-bound record: a session node id, a
 * subscription id, a priority, a publishing interval, limits, an enabled flag and a long run of
 * unsigned counters. JAXB reads and writes each field directly and emits the elements in exactly
 * the propOrder sequence, so a new field must also be named in propOrder or JAXB refuses the
 * class. Every member is a boxed type or wrapper, so any value may be null when its element was
 * absent, and the setters store whatever they are given without range checks.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding of the SubscriptionDiagnosticsDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscriptionDiagnosticsDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "sessionId",
    "subscriptionId",
    "priority",
    "publishingInterval",
    "maxKeepAliveCount",
    "maxLifetimeCount",
    "maxNotificationsPerPublish",
    "publishingEnabled",
    "modifyCount",
    "enableCount",
    "disableCount",
    "republishRequestCount",
    "republishMessageRequestCount",
    "republishMessageCount",
    "transferRequestCount",
    "transferredToAltClientCount",
    "transferredToSameClientCount",
    "publishRequestCount",
    "dataChangeNotificationsCount",
    "eventNotificationsCount",
    "notificationsCount",
    "latePublishRequestCount",
    "currentKeepAliveCount",
    "currentLifetimeCount",
    "unacknowledgedMessageCount",
    "discardedMessageCount",
    "monitoredItemCount",
    "disabledMonitoredItemCount",
    "monitoringQueueOverflowCount",
    "nextSequenceNumber"
})
public class SubscriptionDiagnosticsDataType {

    // SessionId is the only element reference here; its JAXBElement wrapper lets a nil session id
    // differ from an omitted one, which the plain elements below cannot express.
    @XmlElementRef(name = "SessionId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> sessionId;

    // Every xs:unsignedInt in this class maps to Long because the unsigned range up to 4294967295
    // exceeds int; a null omits the element.
    @XmlElement(name = "SubscriptionId")
    @XmlSchemaType(name = "unsignedInt")
    protected Long subscriptionId;

    // xs:unsignedByte covers 0 to 255, which overflows Java's signed byte (at most 127), so JAXB
    // widens it to Short; a value such as 300 would still be accepted by the setter.
    @XmlElement(name = "Priority")
    @XmlSchemaType(name = "unsignedByte")
    protected Short priority;

    // Maps to xs:double, so fractional intervals survive the round trip.
    @XmlElement(name = "PublishingInterval")
    protected Double publishingInterval;

    // This and the next two limits share the unsigned 32-bit mapping; nothing ties them to the
    // current counters further down.
    @XmlElement(name = "MaxKeepAliveCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxKeepAliveCount;

    @XmlElement(name = "MaxLifetimeCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxLifetimeCount;

    @XmlElement(name = "MaxNotificationsPerPublish")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxNotificationsPerPublish;

    // Boxed Boolean, so three states exist: true, false and absent (null).
    @XmlElement(name = "PublishingEnabled")
    protected Boolean publishingEnabled;

    // From here to NextSequenceNumber each counter is an independent unsigned 32-bit Long; the
    // class keeps no relation between them, such as one total equalling the sum of others.
    @XmlElement(name = "ModifyCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long modifyCount;

    @XmlElement(name = "EnableCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long enableCount;

    @XmlElement(name = "DisableCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long disableCount;

    @XmlElement(name = "RepublishRequestCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long republishRequestCount;

    @XmlElement(name = "RepublishMessageRequestCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long republishMessageRequestCount;

    @XmlElement(name = "RepublishMessageCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long republishMessageCount;

    @XmlElement(name = "TransferRequestCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long transferRequestCount;

    @XmlElement(name = "TransferredToAltClientCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long transferredToAltClientCount;

    @XmlElement(name = "TransferredToSameClientCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long transferredToSameClientCount;

    @XmlElement(name = "PublishRequestCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long publishRequestCount;

    @XmlElement(name = "DataChangeNotificationsCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long dataChangeNotificationsCount;

    @XmlElement(name = "EventNotificationsCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long eventNotificationsCount;

    // NotificationsCount is stored as given and is not computed from the data change and event
    // counts above it.
    @XmlElement(name = "NotificationsCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long notificationsCount;

    @XmlElement(name = "LatePublishRequestCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long latePublishRequestCount;

    @XmlElement(name = "CurrentKeepAliveCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long currentKeepAliveCount;

    @XmlElement(name = "CurrentLifetimeCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long currentLifetimeCount;

    @XmlElement(name = "UnacknowledgedMessageCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long unacknowledgedMessageCount;

    @XmlElement(name = "DiscardedMessageCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long discardedMessageCount;

    @XmlElement(name = "MonitoredItemCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long monitoredItemCount;

    @XmlElement(name = "DisabledMonitoredItemCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long disabledMonitoredItemCount;

    @XmlElement(name = "MonitoringQueueOverflowCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long monitoringQueueOverflowCount;

    // Last in propOrder, so it is written after every counter.
    @XmlElement(name = "NextSequenceNumber")
    @XmlSchemaType(name = "unsignedInt")
    protected Long nextSequenceNumber;

    // Returns the wrapper itself; read its value only after checking that the wrapper is non-null
    // and not nil.
    public JAXBElement<NodeId> getSessionId() {
        return sessionId;
    }

    public void setSessionId(JAXBElement<NodeId> value) {
        this.sessionId = value;
    }

    public Long getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(Long value) {
        this.subscriptionId = value;
    }

    // Returns the widened Short; a caller narrowing to byte loses values above 127, e.g. 200
    // becomes -56.
    public Short getPriority() {
        return priority;
    }

    public void setPriority(Short value) {
        this.priority = value;
    }

    public Double getPublishingInterval() {
        return publishingInterval;
    }

    public void setPublishingInterval(Double value) {
        this.publishingInterval = value;
    }

    public Long getMaxKeepAliveCount() {
        return maxKeepAliveCount;
    }

    public void setMaxKeepAliveCount(Long value) {
        this.maxKeepAliveCount = value;
    }

    public Long getMaxLifetimeCount() {
        return maxLifetimeCount;
    }

    public void setMaxLifetimeCount(Long value) {
        this.maxLifetimeCount = value;
    }

    public Long getMaxNotificationsPerPublish() {
        return maxNotificationsPerPublish;
    }

    public void setMaxNotificationsPerPublish(Long value) {
        this.maxNotificationsPerPublish = value;
    }

    // Named with an "is" prefix yet returns Boolean, so an if test on it throws
    // NullPointerException when the element was missing.
    public Boolean isPublishingEnabled() {
        return publishingEnabled;
    }

    public void setPublishingEnabled(Boolean value) {
        this.publishingEnabled = value;
    }

    public Long getModifyCount() {
        return modifyCount;
    }

    public void setModifyCount(Long value) {
        this.modifyCount = value;
    }

    public Long getEnableCount() {
        return enableCount;
    }

    public void setEnableCount(Long value) {
        this.enableCount = value;
    }

    public Long getDisableCount() {
        return disableCount;
    }

    public void setDisableCount(Long value) {
        this.disableCount = value;
    }

    public Long getRepublishRequestCount() {
        return republishRequestCount;
    }

    public void setRepublishRequestCount(Long value) {
        this.republishRequestCount = value;
    }

    public Long getRepublishMessageRequestCount() {
        return republishMessageRequestCount;
    }

    public void setRepublishMessageRequestCount(Long value) {
        this.republishMessageRequestCount = value;
    }

    public Long getRepublishMessageCount() {
        return republishMessageCount;
    }

    public void setRepublishMessageCount(Long value) {
        this.republishMessageCount = value;
    }

    public Long getTransferRequestCount() {
        return transferRequestCount;
    }

    public void setTransferRequestCount(Long value) {
        this.transferRequestCount = value;
    }

    public Long getTransferredToAltClientCount() {
        return transferredToAltClientCount;
    }

    public void setTransferredToAltClientCount(Long value) {
        this.transferredToAltClientCount = value;
    }

    public Long getTransferredToSameClientCount() {
        return transferredToSameClientCount;
    }

    public void setTransferredToSameClientCount(Long value) {
        this.transferredToSameClientCount = value;
    }

    public Long getPublishRequestCount() {
        return publishRequestCount;
    }

    public void setPublishRequestCount(Long value) {
        this.publishRequestCount = value;
    }

    public Long getDataChangeNotificationsCount() {
        return dataChangeNotificationsCount;
    }

    public void setDataChangeNotificationsCount(Long value) {
        this.dataChangeNotificationsCount = value;
    }

    public Long getEventNotificationsCount() {
        return eventNotificationsCount;
    }

    public void setEventNotificationsCount(Long value) {
        this.eventNotificationsCount = value;
    }

    public Long getNotificationsCount() {
        return notificationsCount;
    }

    public void setNotificationsCount(Long value) {
        this.notificationsCount = value;
    }

    public Long getLatePublishRequestCount() {
        return latePublishRequestCount;
    }

    public void setLatePublishRequestCount(Long value) {
        this.latePublishRequestCount = value;
    }

    public Long getCurrentKeepAliveCount() {
        return currentKeepAliveCount;
    }

    public void setCurrentKeepAliveCount(Long value) {
        this.currentKeepAliveCount = value;
    }

    public Long getCurrentLifetimeCount() {
        return currentLifetimeCount;
    }

    public void setCurrentLifetimeCount(Long value) {
        this.currentLifetimeCount = value;
    }

    // Like each counter getter, returns null rather than zero when the element was not present.
    public Long getUnacknowledgedMessageCount() {
        return unacknowledgedMessageCount;
    }

    public void setUnacknowledgedMessageCount(Long value) {
        this.unacknowledgedMessageCount = value;
    }

    public Long getDiscardedMessageCount() {
        return discardedMessageCount;
    }

    public void setDiscardedMessageCount(Long value) {
        this.discardedMessageCount = value;
    }

    public Long getMonitoredItemCount() {
        return monitoredItemCount;
    }

    public void setMonitoredItemCount(Long value) {
        this.monitoredItemCount = value;
    }

    public Long getDisabledMonitoredItemCount() {
        return disabledMonitoredItemCount;
    }

    public void setDisabledMonitoredItemCount(Long value) {
        this.disabledMonitoredItemCount = value;
    }

    public Long getMonitoringQueueOverflowCount() {
        return monitoringQueueOverflowCount;
    }

    public void setMonitoringQueueOverflowCount(Long value) {
        this.monitoringQueueOverflowCount = value;
    }

    public Long getNextSequenceNumber() {
        return nextSequenceNumber;
    }

    // Accepts null, which removes the element on the next marshal.
    public void setNextSequenceNumber(Long value) {
        this.nextSequenceNumber = value;
    }

}
