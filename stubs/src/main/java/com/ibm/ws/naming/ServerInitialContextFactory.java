// Stand-in for the application server's own name space: inside the running program a plain lookup ("jdbc/x", "jms/x", "service/cache/x", "ejb/x", an interface name) finds what the host binds under that name.
package com.ibm.ws.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.naming.spi.NamingManager;

/**
 * The start makes this the default initial context factory. Names with a scheme (java:, openejb:, ejblocal:)
 * go to their URL contexts; a plain name is tried as the component's reference (java:comp/env/name), then as
 * the host's resource of that id, then as a bean (see {@link EjbLocalContext}).
 */
public class ServerInitialContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        return new EjbLocalContext(environment) {
            @Override
            public Object lookup(String name) throws NamingException {
                int colon = name.indexOf(':');
                if (colon >= 0) {
                    Context url = NamingManager.getURLContext(name.substring(0, colon), getEnvironment());
                    if (url == null) {
                        throw new NameNotFoundException(name);
                    }
                    return url.lookup(name);
                }
                for (String prefix : new String[] { "java:comp/env/", "openejb:Resource/" }) {
                    try {
                        return lookup(prefix + name);
                    } catch (NamingException notThere) {
                        // try the next place
                    }
                }
                try {
                    return super.lookup(name);
                } catch (NamingException e) {
                    throw new NameNotFoundException(name);
                }
            }
        };
    }
}
