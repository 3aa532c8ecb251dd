/*
 * Binds a diagnostics record for one session as 43 child elements, marshalled strictly in the
 * propOrder sequence. It opens with wrapped ids, names, a client description and a locale list,
 * followed by a Double timeout, unsigned 32-bit values held as Longs and two xs:dateTime
 * timestamps. From TotalRequestCount on, every member except UnauthorizedRequestCount is a
 * ServiceCounterDataType in a JAXBElement wrapper, 29 in all. Nothing is computed here: JAXB fills
 * the fields directly, and every getter or setter just returns or replaces one field.
 */
package org.seltevex.ua._2008._02.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Binding of the SessionDiagnosticsDataType type of the Types namespace.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionDiagnosticsDataType", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", propOrder = {
    "sessionId",
    "sessionName",
    "clientDescription",
    "serverUri",
    "endpointUrl",
    "localeIds",
    "actualSessionTimeout",
    "maxResponseMessageSize",
    "clientConnectionTime",
    "clientLastContactTime",
    "currentSubscriptionsCount",
    "currentMonitoredItemsCount",
    "currentPublishRequestsInQueue",
    "totalRequestCount",
    "unauthorizedRequestCount",
    "readCount",
    "historyReadCount",
    "writeCount",
    "historyUpdateCount",
    "callCount",
    "createMonitoredItemsCount",
    "modifyMonitoredItemsCount",
    "setMonitoringModeCount",
    "setTriggeringCount",
    "deleteMonitoredItemsCount",
    "createSubscriptionCount",
    "modifySubscriptionCount",
    "setPublishingModeCount",
    "publishCount",
    "republishCount",
    "transferSubscriptionsCount",
    "deleteSubscriptionsCount",
    "addNodesCount",
    "addReferencesCount",
    "deleteNodesCount",
    "deleteReferencesCount",
    "browseCount",
    "browseNextCount",
    "translateBrowsePathsToNodeIdsCount",
    "queryFirstCount",
    "queryNextCount",
    "registerNodesCount",
    "unregisterNodesCount"
})
public class SessionDiagnosticsDataType {

    // Wrapped so the SessionId element can be nil as well as absent; a null field omits it, and a
    // wrapper whose value is null is written as xsi:nil.
    @XmlElementRef(name = "SessionId", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<NodeId> sessionId;

    // The wrapper keeps a nil SessionName distinct from an absent one: a wrapper with a null value
    // versus a null field.
    @XmlElementRef(name = "SessionName", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> sessionName;

    // Holds the whole ApplicationDescription structure; no copy is taken, so changes made through
    // getValue() on the returned wrapper show up here.
    @XmlElementRef(name = "ClientDescription", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ApplicationDescription> clientDescription;

    // serverUri and endpointUrl are both plain strings in wrappers; nothing here parses or
    // validates them as URIs.
    @XmlElementRef(name = "ServerUri", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> serverUri;

    @XmlElementRef(name = "EndpointUrl", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<String> endpointUrl;

    // One wrapper around a whole ListOfString; a null field drops the LocaleIds element, while any
    // non-null wrapper causes it to be written.
    @XmlElementRef(name = "LocaleIds", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ListOfString> localeIds;

    // A Double, so null means absent, and a fractional value such as 60000.5 is kept as is; no
    // unit conversion or bounds check happens here.
    @XmlElement(name = "ActualSessionTimeout")
    protected Double actualSessionTimeout;

    // Long for the unsignedInt range 0..4294967295; a size of 4294967295 would not fit in an int,
    // whose maximum is 2147483647.
    @XmlElement(name = "MaxResponseMessageSize")
    @XmlSchemaType(name = "unsignedInt")
    protected Long maxResponseMessageSize;

    // Marshalled as xs:dateTime; nothing orders it against clientLastContactTime, so a last
    // contact earlier than the connection time is stored without complaint.
    @XmlElement(name = "ClientConnectionTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar clientConnectionTime;

    // Also xs:dateTime; it is not updated automatically when other fields change, so callers
    // refresh it themselves.
    @XmlElement(name = "ClientLastContactTime")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar clientLastContactTime;

    // These three plain Longs differ from the wrapped counters below: null omits the element, and
    // there is no nil form.
    @XmlElement(name = "CurrentSubscriptionsCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long currentSubscriptionsCount;

    // No check ties currentMonitoredItemsCount to the monitored item service counters; both are
    // stored as given.
    @XmlElement(name = "CurrentMonitoredItemsCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long currentMonitoredItemsCount;

    // Long for the unsignedInt range; null omits CurrentPublishRequestsInQueue rather than writing
    // 0.
    @XmlElement(name = "CurrentPublishRequestsInQueue")
    @XmlSchemaType(name = "unsignedInt")
    protected Long currentPublishRequestsInQueue;

    // Not derived from the per-service counters: with readCount at 5 and writeCount at 3,
    // totalRequestCount stays whatever a caller set, not 8.
    @XmlElementRef(name = "TotalRequestCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> totalRequestCount;

    // A plain unsignedInt Long placed between two wrapped counters; its propOrder slot right after
    // totalRequestCount fixes where the element appears in the output.
    @XmlElement(name = "UnauthorizedRequestCount")
    @XmlSchemaType(name = "unsignedInt")
    protected Long unauthorizedRequestCount;

    // Each ServiceCounterDataType from here on carries its own totalCount and errorCount; this
    // class never reads or combines them.
    @XmlElementRef(name = "ReadCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> readCount;

    // The history read and history update counters are separate from readCount and writeCount;
    // nothing here combines them.
    @XmlElementRef(name = "HistoryReadCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> historyReadCount;

    @XmlElementRef(name = "WriteCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> writeCount;

    @XmlElementRef(name = "HistoryUpdateCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> historyUpdateCount;

    // Like every wrapped counter here, a null field omits CallCount, and a wrapper with a null
    // value marks it nil.
    @XmlElementRef(name = "CallCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> callCount;

    // The monitored item counters that follow are independent fields; no sum across them is kept
    // here.
    @XmlElementRef(name = "CreateMonitoredItemsCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> createMonitoredItemsCount;

    @XmlElementRef(name = "ModifyMonitoredItemsCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> modifyMonitoredItemsCount;

    @XmlElementRef(name = "SetMonitoringModeCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> setMonitoringModeCount;

    @XmlElementRef(name = "SetTriggeringCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> setTriggeringCount;

    @XmlElementRef(name = "DeleteMonitoredItemsCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> deleteMonitoredItemsCount;

    // The subscription counters work the same way: each wrapper is set separately and can be null
    // while its neighbours are present.
    @XmlElementRef(name = "CreateSubscriptionCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> createSubscriptionCount;

    @XmlElementRef(name = "ModifySubscriptionCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> modifySubscriptionCount;

    @XmlElementRef(name = "SetPublishingModeCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> setPublishingModeCount;

    // publishCount and republishCount are independent fields; nothing here adds one into the
    // other.
    @XmlElementRef(name = "PublishCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> publishCount;

    @XmlElementRef(name = "RepublishCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> republishCount;

    // The transfer and delete subscription counters are separate elements with no derived relation
    // to currentSubscriptionsCount.
    @XmlElementRef(name = "TransferSubscriptionsCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> transferSubscriptionsCount;

    @XmlElementRef(name = "DeleteSubscriptionsCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> deleteSubscriptionsCount;

    // The node and reference management counters follow the same pattern; a null field leaves out
    // only that one element.
    @XmlElementRef(name = "AddNodesCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> addNodesCount;

    @XmlElementRef(name = "AddReferencesCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> addReferencesCount;

    @XmlElementRef(name = "DeleteNodesCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> deleteNodesCount;

    @XmlElementRef(name = "DeleteReferencesCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> deleteReferencesCount;

    // browseCount and browseNextCount are separate; nothing here adds one into the other.
    @XmlElementRef(name = "BrowseCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> browseCount;

    @XmlElementRef(name = "BrowseNextCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> browseNextCount;

    // The longest element name in the record; its propOrder entry must match the field name
    // exactly, or JAXB refuses the class when building its context.
    @XmlElementRef(name = "TranslateBrowsePathsToNodeIdsCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> translateBrowsePathsToNodeIdsCount;

    // queryFirstCount and queryNextCount are stored separately, like the browse pair.
    @XmlElementRef(name = "QueryFirstCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> queryFirstCount;

    @XmlElementRef(name = "QueryNextCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> queryNextCount;

    // The register and unregister counters are independent; no difference between their totals is
    // computed here.
    @XmlElementRef(name = "RegisterNodesCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> registerNodesCount;

    // Last element in propOrder; a new member added after it must also be appended to propOrder,
    // or JAXB reports an annotation error for the unlisted field.
    @XmlElementRef(name = "UnregisterNodesCount", namespace = "http://seltevex.org/UA/2008/02/Types.xsd", type = JAXBElement.class)
    protected JAXBElement<ServiceCounterDataType> unregisterNodesCount;

    // Returns the stored wrapper reference; callers must check it for null and then check
    // getValue() for a nil element.
    public JAXBElement<NodeId> getSessionId() {
        return sessionId;
    }

    public void setSessionId(JAXBElement<NodeId> value) {
        this.sessionId = value;
    }

    public JAXBElement<String> getSessionName() {
        return sessionName;
    }

    public void setSessionName(JAXBElement<String> value) {
        this.sessionName = value;
    }

    // Returns the live wrapper, so setValue on it replaces the client description held here.
    public JAXBElement<ApplicationDescription> getClientDescription() {
        return clientDescription;
    }

    public void setClientDescription(JAXBElement<ApplicationDescription> value) {
        this.clientDescription = value;
    }

    public JAXBElement<String> getServerUri() {
        return serverUri;
    }

    public void setServerUri(JAXBElement<String> value) {
        this.serverUri = value;
    }

    public JAXBElement<String> getEndpointUrl() {
        return endpointUrl;
    }

    public void setEndpointUrl(JAXBElement<String> value) {
        this.endpointUrl = value;
    }

    // Returns the whole list wrapper; there is no per-locale accessor, so callers go through
    // getValue().
    public JAXBElement<ListOfString> getLocaleIds() {
        return localeIds;
    }

    public void setLocaleIds(JAXBElement<ListOfString> value) {
        this.localeIds = value;
    }

    // Unboxing a null result into a double throws NullPointerException, so check for absence
    // first.
    public Double getActualSessionTimeout() {
        return actualSessionTimeout;
    }

    public void setActualSessionTimeout(Double value) {
        this.actualSessionTimeout = value;
    }

    // Returns null when the element was absent; a negative Long set earlier is returned unchanged.
    public Long getMaxResponseMessageSize() {
        return maxResponseMessageSize;
    }

    public void setMaxResponseMessageSize(Long value) {
        this.maxResponseMessageSize = value;
    }

    // Returns the stored XMLGregorianCalendar itself; it is mutable, so changing it also changes
    // this record.
    public XMLGregorianCalendar getClientConnectionTime() {
        return clientConnectionTime;
    }

    public void setClientConnectionTime(XMLGregorianCalendar value) {
        this.clientConnectionTime = value;
    }

    // Returns null when the element was absent; no current time is substituted.
    public XMLGregorianCalendar getClientLastContactTime() {
        return clientLastContactTime;
    }

    public void setClientLastContactTime(XMLGregorianCalendar value) {
        this.clientLastContactTime = value;
    }

    // Boxed Long getters like this one return null for an absent element instead of 0.
    public Long getCurrentSubscriptionsCount() {
        return currentSubscriptionsCount;
    }

    public void setCurrentSubscriptionsCount(Long value) {
        this.currentSubscriptionsCount = value;
    }

    public Long getCurrentMonitoredItemsCount() {
        return currentMonitoredItemsCount;
    }

    public void setCurrentMonitoredItemsCount(Long value) {
        this.currentMonitoredItemsCount = value;
    }

    public Long getCurrentPublishRequestsInQueue() {
        return currentPublishRequestsInQueue;
    }

    public void setCurrentPublishRequestsInQueue(Long value) {
        this.currentPublishRequestsInQueue = value;
    }

    // Reading a number takes three null checks: the wrapper, getValue(), and the inner
    // getTotalCount().
    public JAXBElement<ServiceCounterDataType> getTotalRequestCount() {
        return totalRequestCount;
    }

    // The @XmlElementRef above identifies the element by the name TotalRequestCount in the Types
    // namespace, so the wrapper passed here is expected to carry that name.
    public void setTotalRequestCount(JAXBElement<ServiceCounterDataType> value) {
        this.totalRequestCount = value;
    }

    // A bare Long, unlike the wrapped counters on either side; unboxing null throws
    // NullPointerException.
    public Long getUnauthorizedRequestCount() {
        return unauthorizedRequestCount;
    }

    public void setUnauthorizedRequestCount(Long value) {
        this.unauthorizedRequestCount = value;
    }

    // Returns the read counter wrapper as stored; a fresh ServiceCounterDataType is never created
    // on demand.
    public JAXBElement<ServiceCounterDataType> getReadCount() {
        return readCount;
    }

    // A new wrapper replaces the old one wholesale; the two sets of totals are not merged.
    public void setReadCount(JAXBElement<ServiceCounterDataType> value) {
        this.readCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getHistoryReadCount() {
        return historyReadCount;
    }

    public void setHistoryReadCount(JAXBElement<ServiceCounterDataType> value) {
        this.historyReadCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getWriteCount() {
        return writeCount;
    }

    public void setWriteCount(JAXBElement<ServiceCounterDataType> value) {
        this.writeCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getHistoryUpdateCount() {
        return historyUpdateCount;
    }

    public void setHistoryUpdateCount(JAXBElement<ServiceCounterDataType> value) {
        this.historyUpdateCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getCallCount() {
        return callCount;
    }

    public void setCallCount(JAXBElement<ServiceCounterDataType> value) {
        this.callCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getCreateMonitoredItemsCount() {
        return createMonitoredItemsCount;
    }

    public void setCreateMonitoredItemsCount(JAXBElement<ServiceCounterDataType> value) {
        this.createMonitoredItemsCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getModifyMonitoredItemsCount() {
        return modifyMonitoredItemsCount;
    }

    public void setModifyMonitoredItemsCount(JAXBElement<ServiceCounterDataType> value) {
        this.modifyMonitoredItemsCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getSetMonitoringModeCount() {
        return setMonitoringModeCount;
    }

    public void setSetMonitoringModeCount(JAXBElement<ServiceCounterDataType> value) {
        this.setMonitoringModeCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getSetTriggeringCount() {
        return setTriggeringCount;
    }

    public void setSetTriggeringCount(JAXBElement<ServiceCounterDataType> value) {
        this.setTriggeringCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getDeleteMonitoredItemsCount() {
        return deleteMonitoredItemsCount;
    }

    public void setDeleteMonitoredItemsCount(JAXBElement<ServiceCounterDataType> value) {
        this.deleteMonitoredItemsCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getCreateSubscriptionCount() {
        return createSubscriptionCount;
    }

    public void setCreateSubscriptionCount(JAXBElement<ServiceCounterDataType> value) {
        this.createSubscriptionCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getModifySubscriptionCount() {
        return modifySubscriptionCount;
    }

    public void setModifySubscriptionCount(JAXBElement<ServiceCounterDataType> value) {
        this.modifySubscriptionCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getSetPublishingModeCount() {
        return setPublishingModeCount;
    }

    public void setSetPublishingModeCount(JAXBElement<ServiceCounterDataType> value) {
        this.setPublishingModeCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getPublishCount() {
        return publishCount;
    }

    public void setPublishCount(JAXBElement<ServiceCounterDataType> value) {
        this.publishCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getRepublishCount() {
        return republishCount;
    }

    public void setRepublishCount(JAXBElement<ServiceCounterDataType> value) {
        this.republishCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getTransferSubscriptionsCount() {
        return transferSubscriptionsCount;
    }

    public void setTransferSubscriptionsCount(JAXBElement<ServiceCounterDataType> value) {
        this.transferSubscriptionsCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getDeleteSubscriptionsCount() {
        return deleteSubscriptionsCount;
    }

    public void setDeleteSubscriptionsCount(JAXBElement<ServiceCounterDataType> value) {
        this.deleteSubscriptionsCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getAddNodesCount() {
        return addNodesCount;
    }

    // Replaces the add-nodes counter; no other field is touched.
    public void setAddNodesCount(JAXBElement<ServiceCounterDataType> value) {
        this.addNodesCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getAddReferencesCount() {
        return addReferencesCount;
    }

    public void setAddReferencesCount(JAXBElement<ServiceCounterDataType> value) {
        this.addReferencesCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getDeleteNodesCount() {
        return deleteNodesCount;
    }

    public void setDeleteNodesCount(JAXBElement<ServiceCounterDataType> value) {
        this.deleteNodesCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getDeleteReferencesCount() {
        return deleteReferencesCount;
    }

    public void setDeleteReferencesCount(JAXBElement<ServiceCounterDataType> value) {
        this.deleteReferencesCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(JAXBElement<ServiceCounterDataType> value) {
        this.browseCount = value;
    }

    // Returns null when BrowseNextCount was absent, even if browseCount is present.
    public JAXBElement<ServiceCounterDataType> getBrowseNextCount() {
        return browseNextCount;
    }

    public void setBrowseNextCount(JAXBElement<ServiceCounterDataType> value) {
        this.browseNextCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getTranslateBrowsePathsToNodeIdsCount() {
        return translateBrowsePathsToNodeIdsCount;
    }

    public void setTranslateBrowsePathsToNodeIdsCount(JAXBElement<ServiceCounterDataType> value) {
        this.translateBrowsePathsToNodeIdsCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getQueryFirstCount() {
        return queryFirstCount;
    }

    public void setQueryFirstCount(JAXBElement<ServiceCounterDataType> value) {
        this.queryFirstCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getQueryNextCount() {
        return queryNextCount;
    }

    public void setQueryNextCount(JAXBElement<ServiceCounterDataType> value) {
        this.queryNextCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getRegisterNodesCount() {
        return registerNodesCount;
    }

    public void setRegisterNodesCount(JAXBElement<ServiceCounterDataType> value) {
        this.registerNodesCount = value;
    }

    public JAXBElement<ServiceCounterDataType> getUnregisterNodesCount() {
        return unregisterNodesCount;
    }

    // Replaces the last field in the record; passing null drops the UnregisterNodesCount element
    // from the output.
    public void setUnregisterNodesCount(JAXBElement<ServiceCounterDataType> value) {
        this.unregisterNodesCount = value;
    }

}
