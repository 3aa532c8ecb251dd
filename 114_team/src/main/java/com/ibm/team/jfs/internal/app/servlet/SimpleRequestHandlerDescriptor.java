/*
 * Describes a request handler by class name, with a service name that stays null until
 * setServiceName is called.
 */
package com.ibm.team.jfs.internal.app.servlet;

import org.apache.http.protocol.HttpRequestHandler;

/**
 * Request handler value object.
 * 
 */
public class SimpleRequestHandlerDescriptor extends SimpleClassDescriptor<HttpRequestHandler> implements
        IRequestHandlerDescriptor {
    /**
     * Mutable and unsynchronized; set after construction, not through the constructor.
     */
    private String serviceName;

    public SimpleRequestHandlerDescriptor(String className) {
        super(className);
    }

    public String getServiceName() {
        return this.serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
