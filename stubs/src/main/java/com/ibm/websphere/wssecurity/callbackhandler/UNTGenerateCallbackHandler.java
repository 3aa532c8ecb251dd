// Stand-in for the application server's UNTGenerateCallbackHandler: supplies a UsernameToken's name and password, and whether it carries a nonce and a creation time.
package com.ibm.websphere.wssecurity.callbackhandler;

import java.io.IOException;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

public class UNTGenerateCallbackHandler implements CallbackHandler {

    private final String userName;
    private final String password;
    private final boolean nonce;
    private final boolean created;

    public UNTGenerateCallbackHandler(String userName, String password, boolean nonce, boolean created) {
        this.userName = userName;
        this.password = password;
        this.nonce = nonce;
        this.created = created;
    }

    public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException {
        for (Callback callback : callbacks) {
            if (callback instanceof NameCallback) {
                ((NameCallback) callback).setName(userName);
            } else if (callback instanceof PasswordCallback) {
                ((PasswordCallback) callback).setPassword(password == null ? null : password.toCharArray());
            } else {
                throw new UnsupportedCallbackException(callback);
            }
        }
    }

    public boolean isNonce() {
        return nonce;
    }

    public boolean isCreated() {
        return created;
    }
}
