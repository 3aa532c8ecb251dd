/*
 * Holds a default HttpParamsMap and HttpContextMap and hands them out through the IServiceConfig
 * getters.
 */
package com.ibm.team.jfs.internal.app.servlet;

import com.ibm.team.jfs.app.http.internal.context.HttpContextMap;
import com.ibm.team.jfs.app.http.internal.params.HttpParamsMap;

/**
 * Service configuration wrapper.
 * 
 */
public class ServiceConfig implements IServiceConfig {

    /**
     * Both references are fixed at construction and are not checked for null, so each getter
     * returns exactly what the constructor received, null included.
     */
    private final HttpParamsMap defaultParams;
    private final HttpContextMap defaultContext;

    public ServiceConfig(HttpParamsMap defaultParams, HttpContextMap defaultContext) {
        this.defaultParams = defaultParams;
        this.defaultContext = defaultContext;
    }

    /*
     * @see
     * com.ibm.team.jfs.internal.app.servlet.IServiceConfig#getDefaultContext()
     */
    public HttpContextMap getDefaultContext() {
        return this.defaultContext;
    }

    /*
     * @see
     * com.ibm.team.jfs.internal.app.servlet.IServiceConfig#getDefaultParams
     * ()
     */
    public HttpParamsMap getDefaultParams() {
        return this.defaultParams;
    }
}
