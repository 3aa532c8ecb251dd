package suite;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;

import org.apache.wss4j.common.ext.WSPasswordCallback;

/**
 * Part of the sign-in stand-in: the passwords of its users ({@link Start#USERS}) for the WS-Security UsernameTokens
 * of the OPC UA session endpoint (openejb-jar.xml), which the host's validator then signs in as the bean's caller.
 */
public final class UsernameTokenPasswords implements CallbackHandler {
    public void handle(Callback[] callbacks) {
        for (Callback callback : callbacks) {
            if (callback instanceof WSPasswordCallback) {
                WSPasswordCallback password = (WSPasswordCallback) callback;
                for (String[] user : Start.USERS) {
                    if (user[0].equals(password.getIdentifier())) {
                        password.setPassword(user[1]);
                    }
                }
            }
        }
    }
}
