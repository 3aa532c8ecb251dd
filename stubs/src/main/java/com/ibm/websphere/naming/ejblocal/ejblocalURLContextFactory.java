// Stand-in for the application server's ejblocal: naming scheme: the URL context factory for ejblocal: names (package prefix com.ibm.websphere.naming in java.naming.factory.url.pkgs).
package com.ibm.websphere.naming.ejblocal;

import com.ibm.ws.naming.EjbLocalContext;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

public class ejblocalURLContextFactory implements ObjectFactory {

    public ejblocalURLContextFactory() {
    }

    /** With no object: a context for ejblocal: names; with an ejblocal: URL (or URLs): the bean it names. */
    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment)
            throws Exception {
        EjbLocalContext context = new EjbLocalContext(environment);
        if (obj == null) {
            return context;
        }
        if (obj instanceof String) {
            return context.lookup((String) obj);
        }
        if (obj instanceof String[]) {
            Exception last = null;
            for (String url : (String[]) obj) {
                try {
                    return context.lookup(url);
                } catch (Exception e) {
                    last = e;
                }
            }
            if (last != null) {
                throw last;
            }
        }
        return null;
    }
}
