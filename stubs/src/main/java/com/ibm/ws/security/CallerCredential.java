// Stand-in for the application server's credential of the signed-in caller: a WSCredential over the host's security service.
package com.ibm.ws.security;

import com.ibm.websphere.security.cred.WSCredential;

import java.io.Serializable;
import java.security.Principal;

public class CallerCredential implements WSCredential, Serializable {

    private static final long serialVersionUID = 1L;

    private static final String UNAUTHENTICATED = "UNAUTHENTICATED";

    private final String securityName;

    public CallerCredential(String securityName) {
        this.securityName = securityName == null ? UNAUTHENTICATED : securityName;
    }

    public String getSecurityName() {
        return securityName;
    }

    public byte[] getCredentialToken() {
        return null;
    }

    /**
     * The caller of the current web request or bean call, from the host's security service; null when
     * nobody is signed in or the program runs outside the host.
     */
    public static Principal callerPrincipal() {
        try {
            org.apache.openejb.spi.SecurityService<?> security = org.apache.openejb.loader.SystemInstance.get()
                    .getComponent(org.apache.openejb.spi.SecurityService.class);
            if (security == null) {
                return null;
            }
            Principal p = security.getCallerPrincipal();
            if (p == null || p.getClass().getName().endsWith("UnauthenticatedPrincipal")) {
                return null;
            }
            return p;
        } catch (Throwable outsideHost) {
            return null;
        }
    }
}
