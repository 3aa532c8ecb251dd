// Stand-in for the application server's WS-Security UsernameToken: a name and password token written as in the OASIS WSS UsernameToken profile.
package com.ibm.ws.wssecurity;

import com.ibm.websphere.wssecurity.callbackhandler.UNTGenerateCallbackHandler;
import com.ibm.websphere.wssecurity.wssapi.WSSException;
import com.ibm.websphere.wssecurity.wssapi.token.UsernameToken;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.TimeZone;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UsernameTokenImpl implements UsernameToken {

    static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    static final String WSU = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
    private static final String PROFILE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0";

    private final String username;
    private final char[] password;
    private final boolean nonce;
    private final boolean created;

    public UsernameTokenImpl(CallbackHandler handler) throws WSSException {
        NameCallback name = new NameCallback("user name");
        PasswordCallback pass = new PasswordCallback("password", false);
        try {
            handler.handle(new Callback[] { name, pass });
        } catch (Exception e) {
            throw new WSSException("The callback handler did not supply a user name and password", e);
        }
        this.username = name.getName();
        this.password = pass.getPassword();
        boolean n = false;
        boolean c = false;
        if (handler instanceof UNTGenerateCallbackHandler) {
            n = ((UNTGenerateCallbackHandler) handler).isNonce();
            c = ((UNTGenerateCallbackHandler) handler).isCreated();
        }
        this.nonce = n;
        this.created = c;
    }

    public String getUsername() {
        return username;
    }

    /** The wsse:UsernameToken element, in the given document. */
    Element toElement(Document doc) {
        Element token = doc.createElementNS(WSSE, "wsse:UsernameToken");
        Element user = doc.createElementNS(WSSE, "wsse:Username");
        user.setTextContent(username);
        token.appendChild(user);
        if (password != null) {
            Element pw = doc.createElementNS(WSSE, "wsse:Password");
            pw.setAttributeNS(null, "Type", PROFILE + "#PasswordText");
            pw.setTextContent(new String(password));
            token.appendChild(pw);
        }
        if (nonce) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            Element n = doc.createElementNS(WSSE, "wsse:Nonce");
            n.setAttributeNS(null, "EncodingType",
                    "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary");
            n.setTextContent(Base64.getEncoder().encodeToString(bytes));
            token.appendChild(n);
        }
        if (created) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            Element c = doc.createElementNS(WSU, "wsu:Created");
            c.setTextContent(f.format(new Date()));
            token.appendChild(c);
        }
        return token;
    }
}
