// Stand-in for the application server's WSCredential: the identity of the thread's caller, kept in a Subject's public credentials.
package com.ibm.websphere.security.cred;

public interface WSCredential {

    /** The caller's user name, "UNAUTHENTICATED" when there is none. */
    String getSecurityName();

    /** The server's own sign-on token for the caller; null, as this host issues none. */
    byte[] getCredentialToken();
}
