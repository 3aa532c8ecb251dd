// Stand-in for the application server's WS-Security API WSSGenerationContext: the tokens to add to outgoing messages (implementation: com.ibm.ws.wssecurity.SoapHeaderGenerationContext).
package com.ibm.websphere.wssecurity.wssapi;

import com.ibm.websphere.wssecurity.wssapi.token.SecurityToken;

import java.util.Map;

public interface WSSGenerationContext {

    void add(SecurityToken token);

    /** Puts the WS-Security header with the added tokens into a JAX-WS request context. */
    void process(Map<String, Object> requestContext) throws WSSException;
}
