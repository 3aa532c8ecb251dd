// Stand-in for the application server's WS-Security API UsernameToken: a user name and password token (OASIS WSS UsernameToken profile).
package com.ibm.websphere.wssecurity.wssapi.token;

public interface UsernameToken extends SecurityToken {

    String getUsername();
}
