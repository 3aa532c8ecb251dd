// Stand-in for the application server's WS-Security API WSSFactory: creates generation contexts and tokens.
package com.ibm.websphere.wssecurity.wssapi;

import com.ibm.websphere.wssecurity.wssapi.token.SecurityToken;
import com.ibm.websphere.wssecurity.wssapi.token.UsernameToken;
import com.ibm.ws.wssecurity.SoapHeaderGenerationContext;
import com.ibm.ws.wssecurity.UsernameTokenImpl;

import javax.security.auth.callback.CallbackHandler;

public class WSSFactory {

    private static final WSSFactory INSTANCE = new WSSFactory();

    private WSSFactory() {
    }

    public static WSSFactory getInstance() throws WSSException {
        return INSTANCE;
    }

    public WSSGenerationContext newWSSGenerationContext() throws WSSException {
        return new SoapHeaderGenerationContext();
    }

    /** A token of the given type, filled from the callback handler. Only UsernameToken is supported. */
    public SecurityToken newSecurityToken(Class<? extends SecurityToken> type, CallbackHandler handler)
            throws WSSException {
        if (type != UsernameToken.class) {
            throw new WSSException("Unsupported token type " + type);
        }
        return new UsernameTokenImpl(handler);
    }
}
