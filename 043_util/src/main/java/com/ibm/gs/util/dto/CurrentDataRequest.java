/*
 * Carries one request for live values of a single property of an instance, as an
 * ICurrentDataRequest. A caller fills it through the constructor or the setters, and the receiver
 * reads it back through the getters. The subscribe field holds either the SUBSCRIBE or the
 * UNSUBSCRIBE code. The serverId, uom and properties fields can only be set through setters.
 */
package com.ibm.gs.util.dto;

import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataRequest;

import java.util.Map;

public class CurrentDataRequest implements ICurrentDataRequest {

    private static final long serialVersionUID = 1L;

    public static final int SUBSCRIBE = 1;

    public static final int UNSUBSCRIBE = 2;
    
    /**
     * Defaults to SUBSCRIBE, so a request built with the no-argument constructor asks to subscribe
     * unless setSubscribe(UNSUBSCRIBE) is called. Any other int is stored exactly as given.
     */
    private int subscribe = SUBSCRIBE;
    
    private String serverId;
    
    private String uom;

    private Map properties = null;

    private String instanceURI = null;

    private String property = null;

    public CurrentDataRequest() {
    }

    /**
     * @param instanceURI
     * @param property
     * @param subscribe
     */
    public CurrentDataRequest(String instanceURI, String property, int subscribe) {
        // Leaves serverId, uom and properties null until their setters are called.
        this.subscribe = subscribe;
        this.property = property;
        this.instanceURI = instanceURI;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public String getServerId() {
        return serverId;
    }

    public String getUnitOfMeasurement() {
        return uom;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setUnitOfMeasurement(String uom) {
        this.uom = uom;
    }
    
    public Map getProperties()
    {
        return properties;
    }

    public void setProperties(Map properties)
    {
        this.properties = properties;
    }

    public String getInstanceURI() {
        return instanceURI;
    }

    public void setInstanceURI(String instanceURI) {
        this.instanceURI = instanceURI;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
    
}
