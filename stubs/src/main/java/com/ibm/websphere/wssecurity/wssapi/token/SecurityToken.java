// Stand-in for the application server's WS-Security API SecurityToken: a token to put in a message's WS-Security header.
package com.ibm.websphere.wssecurity.wssapi.token;

public interface SecurityToken {
}
