// Stand-in for the application server's WSSubject: the thread's caller, as the host's security service knows it.
package com.ibm.websphere.security.auth;

import com.ibm.websphere.security.WSSecurityException;
import com.ibm.ws.security.CallerCredential;

import java.security.AccessController;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.util.Set;

import javax.security.auth.Subject;

public class WSSubject {

    private WSSubject() {
    }

    /** Name of the caller of the current request or bean call; null when nobody is signed in. */
    public static String getCallerPrincipal() {
        Principal p = CallerCredential.callerPrincipal();
        return p == null ? null : p.getName();
    }

    /**
     * The identity the thread runs as: the Subject it runs under (Subject.doAs) or else the caller,
     * with a WSCredential among its public credentials.
     */
    public static Subject getRunAsSubject() throws WSSecurityException {
        Subject current = Subject.getSubject(AccessController.getContext());
        if (current != null && !current.getPublicCredentials(CallerCredential.class).isEmpty()) {
            return current;
        }
        Subject subject = new Subject();
        String name = null;
        if (current != null) {
            Set<Principal> principals = current.getPrincipals();
            if (!principals.isEmpty()) {
                Principal p = principals.iterator().next();
                subject.getPrincipals().add(p);
                name = p.getName();
            }
        }
        if (name == null) {
            Principal p = CallerCredential.callerPrincipal();
            if (p != null) {
                subject.getPrincipals().add(p);
                name = p.getName();
            }
        }
        subject.getPublicCredentials().add(new CallerCredential(name));
        return subject;
    }

    /** Runs the action as the subject. */
    public static Object doAs(Subject subject, PrivilegedAction action) {
        return Subject.doAs(subject, action);
    }
}
