/*
 * Declares the JAX-WS contract for a remote subscription service, from which a runtime can build a
 * client proxy or bind an implementation. Every operation uses the document-wrapped style. Its
 * arguments are marshalled into the request wrapper class named in its annotations, and its return
 * value is read back from the matching response wrapper, all under one shared target namespace.
 * The operations fall into three groups: session handling with heartbeats; creating, changing and
 * removing subscriptions; and reads and writes that take a session handle and return a long. Each
 * operation declares RetrieveFaultMsg, so a SOAP fault from the remote side reaches callers as
 * that checked exception.
 */
package com.ibm.iss.iic.gws.subscription.http;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The namespace and port type name are given here rather than derived, so the WSDL contract does
 * not follow the Java package or interface name. The package can be renamed without effect on the
 * wire. Editing either value, however, changes the qualified names of every operation and wrapper
 * element and breaks peers built from the same WSDL. The empty targetNamespace on each parameter
 * and result below makes those child elements unqualified inside their wrapper. That must agree
 * with how the wrapper classes map the same fields, or values are silently dropped or rejected
 * when the XML is parsed.
 */
@WebService(targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", name = "SubscriptionDelegate")
@XmlSeeAlso({
    // Listing ObjectFactory adds the types it registers to the JAXB context built for this
    // interface. Classes reachable only through the factory, rather than through a method
    // signature, can then still be marshalled and unmarshalled. Dropping it can leave such types
    // unknown at runtime even though no method signature changes.
    ObjectFactory.class
})
public interface SubscriptionDelegate {


    /**
     * 
     * @param source
     * @param heartbeatInterval
     * @return
     *     returns long
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createSession", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.CreateSession")
    @ResponseWrapper(localName = "createSessionResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.CreateSessionResponse")
    public long createSession(
        @WebParam(name = "source", targetNamespace = "")
        String source,
        @WebParam(name = "heartbeatInterval", targetNamespace = "")
        long heartbeatInterval)
        throws RetrieveFaultMsg
    ;

    /**
     * 
     * @param source
     * @param subscriptionHandle
     * @param heartbeatInterval
     * @return
     *     returns boolean
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "createSessionById", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.CreateSessionById")
    @ResponseWrapper(localName = "createSessionByIdResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.CreateSessionByIdResponse")
    public boolean createSessionById(
        @WebParam(name = "source", targetNamespace = "")
        String source,
        @WebParam(name = "subscriptionHandle", targetNamespace = "")
        long subscriptionHandle,
        @WebParam(name = "heartbeatInterval", targetNamespace = "")
        long heartbeatInterval)
        throws RetrieveFaultMsg
    ;

    /**
     * 
     * @param subscriptionHandle
     * @return
     *     returns boolean
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "removeSession", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.RemoveSession")
    @ResponseWrapper(localName = "removeSessionResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.RemoveSessionResponse")
    public boolean removeSession(
        @WebParam(name = "subscriptionHandle", targetNamespace = "")
        long subscriptionHandle)
        throws RetrieveFaultMsg
    ;

    /**
     * 
     * @param subscriptionHandle
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @RequestWrapper(localName = "heartbeat", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.Heartbeat")
    @ResponseWrapper(localName = "heartbeatResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.HeartbeatResponse")
    public void heartbeat(
        @WebParam(name = "subscriptionHandle", targetNamespace = "")
        long subscriptionHandle)
        throws RetrieveFaultMsg
    ;

    /**
     * 
     * @param subscriptionId
     * @param request
     * @param refreshInterval
     * @return
     *     returns long
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "subscribeById", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.SubscribeById")
    @ResponseWrapper(localName = "subscribeByIdResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.SubscribeByIdResponse")
    public long subscribeById(
        @WebParam(name = "subscriptionId", targetNamespace = "")
        long subscriptionId,
        @WebParam(name = "request", targetNamespace = "")
        XmlRetrieveCurrentDataRequest request,
        @WebParam(name = "refreshInterval", targetNamespace = "")
        long refreshInterval)
        throws RetrieveFaultMsg
    ;

    /**
     * 
     * @param request
     * @param refreshInterval
     * @return
     *     returns long
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "subscribe", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.Subscribe")
    @ResponseWrapper(localName = "subscribeResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.SubscribeResponse")
    public long subscribe(
        @WebParam(name = "request", targetNamespace = "")
        XmlRetrieveCurrentDataRequest request,
        @WebParam(name = "refreshInterval", targetNamespace = "")
        long refreshInterval)
        throws RetrieveFaultMsg
    ;

    /**
     * 
     * @param subscriptionId
     * @param request
     * @return
     *     returns boolean
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "modifySubscription", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.ModifySubscription")
    @ResponseWrapper(localName = "modifySubscriptionResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.ModifySubscriptionResponse")
    public boolean modifySubscription(
        @WebParam(name = "subscriptionId", targetNamespace = "")
        long subscriptionId,
        @WebParam(name = "request", targetNamespace = "")
        XmlRetrieveCurrentDataRequest request)
        throws RetrieveFaultMsg
    ;

    /**
     * 
     * @param subscriptionId
     * @param subscribe
     * @param request
     * @return
     *     returns boolean
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "addOrRemoveSubscription", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.AddOrRemoveSubscription")
    @ResponseWrapper(localName = "addOrRemoveSubscriptionResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.AddOrRemoveSubscriptionResponse")
    public boolean addOrRemoveSubscription(
        @WebParam(name = "subscriptionId", targetNamespace = "")
        long subscriptionId,
        @WebParam(name = "subscribe", targetNamespace = "")
        boolean subscribe,
        @WebParam(name = "request", targetNamespace = "")
        XmlRetrieveCurrentDataRequest request)
        throws RetrieveFaultMsg
    ;

    /**
     * 
     * @param subscriptionId
     * @return
     *     returns boolean
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "unSubscribe", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.UnSubscribe")
    @ResponseWrapper(localName = "unSubscribeResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.UnSubscribeResponse")
    public boolean unSubscribe(
        @WebParam(name = "subscriptionId", targetNamespace = "")
        long subscriptionId)
        throws RetrieveFaultMsg
    ;

    /**
     * 
     * @param sessionHandle
     * @param retrieve
     * @return
     *     returns long
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "asynchronousReadData", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.AsynchronousReadData")
    @ResponseWrapper(localName = "asynchronousReadDataResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.AsynchronousReadDataResponse")
    public long asynchronousReadData(
        @WebParam(name = "sessionHandle", targetNamespace = "")
        long sessionHandle,
        @WebParam(name = "retrieve", targetNamespace = "")
        XmlRetrieveCurrentDataRequest retrieve)
        throws RetrieveFaultMsg
    ;

    /**
     * 
     * @param sessionHandle
     * @param writeList
     * @return
     *     returns long
     * @throws RetrieveFaultMsg
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "asynchronousWriteData", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.AsynchronousWriteData")
    @ResponseWrapper(localName = "asynchronousWriteDataResponse", targetNamespace = "http://ws.federator.das.iic.iss.ibm.com/", className = "com.ibm.iss.iic.gws.subscription.http.AsynchronousWriteDataResponse")
    public long asynchronousWriteData(
        @WebParam(name = "sessionHandle", targetNamespace = "")
        long sessionHandle,
        @WebParam(name = "writeList", targetNamespace = "")
        XmlWriteCurrentData writeList)
        throws RetrieveFaultMsg
    ;

}
