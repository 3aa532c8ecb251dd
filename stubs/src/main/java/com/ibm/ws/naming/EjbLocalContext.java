// Stand-in for the application server's ejblocal: naming context: finds a bean of the running program by interface or by ejb/ name in the host's EJB container.
package com.ibm.ws.naming;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import org.apache.openejb.BeanContext;
import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;

/**
 * Read-only context for ejblocal: names. ejblocal:&lt;fully.qualified.Interface&gt; gives a bean that has
 * that interface (business local or remote, local or remote home); ejblocal:ejb/&lt;Name&gt; (or any
 * .../&lt;Name&gt;) gives the bean named Name: first as java:comp/env/ejb/&lt;Name&gt; when the component
 * declares that reference, else through its views (business local first). The beans are found among the
 * host's deployments; failing that, by the java:global bindings (a name ending in !Interface, or the
 * bean's name).
 */
public class EjbLocalContext implements Context {

    private static final String SCHEME = "ejblocal:";

    /** java:global names found by walking, by ejblocal: name. */
    private static final ConcurrentHashMap<String, String> GLOBAL_NAMES = new ConcurrentHashMap<String, String>();

    private final Hashtable<Object, Object> environment = new Hashtable<Object, Object>();

    public EjbLocalContext(Hashtable<?, ?> environment) {
        if (environment != null) {
            this.environment.putAll(environment);
        }
    }

    public Object lookup(String name) throws NamingException {
        String rest = name.startsWith(SCHEME) ? name.substring(SCHEME.length()) : name;
        while (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        if (rest.length() == 0) {
            return new EjbLocalContext(environment);
        }
        boolean byName = rest.indexOf('/') >= 0 || rest.indexOf('.') < 0;
        String beanName = rest.substring(rest.lastIndexOf('/') + 1);

        if (byName) {
            try {
                // In this stub a bean name is first looked up as the component's java:comp/env/ejb
                // reference, which the application server's ejblocal: name space does not consult;
                // there, only the names bound in ejblocal: itself are found.
                return new InitialContext().lookup("java:comp/env/" + (rest.startsWith("ejb/") ? rest : "ejb/" + beanName));
            } catch (NamingException | RuntimeException notDeclared) {
                // look among the deployments
            }
        }
        Object found = fromContainer(rest, beanName, byName);
        if (found != null) {
            return found;
        }
        found = fromGlobal(rest, beanName, byName);
        if (found != null) {
            return found;
        }
        throw new NameNotFoundException(SCHEME + rest);
    }

    /** The bean through the host's EJB container, or null. */
    private static Object fromContainer(String rest, String beanName, boolean byName) {
        ContainerSystem cs;
        try {
            cs = SystemInstance.get().getComponent(ContainerSystem.class);
        } catch (Throwable outsideHost) {
            return null;
        }
        if (cs == null) {
            return null;
        }
        for (BeanContext bc : cs.deployments()) {
            try {
                if (byName) {
                    if (beanName.equals(bc.getEjbName()) || beanName.equals(String.valueOf(bc.getDeploymentID()))) {
                        Object view = anyView(bc);
                        if (view != null) {
                            return view;
                        }
                    }
                } else {
                    Object view = viewFor(bc, rest);
                    if (view != null) {
                        return view;
                    }
                }
            } catch (RuntimeException e) {
                // this bean offers no usable view; go on
            }
        }
        return null;
    }

    private static Object viewFor(BeanContext bc, String interfaceName) {
        for (Class<?> c : bc.getBusinessLocalInterfaces()) {
            if (c.getName().equals(interfaceName)) {
                return bc.getBusinessLocalHome(c).create();
            }
        }
        if (bc.isLocalbean() && bc.getBeanClass().getName().equals(interfaceName)) {
            return bc.getBusinessLocalBeanHome().create();
        }
        if (named(bc.getLocalHomeInterface(), interfaceName)) {
            return bc.getEJBLocalHome();
        }
        // This stub also hands out remote business views and the remote home. The application
        // server's ejblocal: name space binds only local views and keeps remote ones in its global
        // name space.
        for (Class<?> c : bc.getBusinessRemoteInterfaces()) {
            if (c.getName().equals(interfaceName)) {
                return bc.getBusinessRemoteHome(c).create();
            }
        }
        if (named(bc.getHomeInterface(), interfaceName)) {
            return bc.getEJBHome();
        }
        return null;
    }

    private static Object anyView(BeanContext bc) {
        List<Class> locals = bc.getBusinessLocalInterfaces();
        if (!locals.isEmpty()) {
            return bc.getBusinessLocalHome(locals.get(0)).create();
        }
        if (bc.isLocalbean()) {
            return bc.getBusinessLocalBeanHome().create();
        }
        if (bc.getLocalHomeInterface() != null) {
            return bc.getEJBLocalHome();
        }
        // As in viewFor, remote views are a fallback only in this stub; the server's ejblocal:
        // names lead to local views alone.
        List<Class> remotes = bc.getBusinessRemoteInterfaces();
        if (!remotes.isEmpty()) {
            return bc.getBusinessRemoteHome(remotes.get(0)).create();
        }
        if (bc.getHomeInterface() != null) {
            return bc.getEJBHome();
        }
        return null;
    }

    private static boolean named(Class<?> c, String name) {
        return c != null && c.getName().equals(name);
    }

    /** The bean through its java:global binding, or null. */
    private static Object fromGlobal(String rest, String beanName, boolean byName) {
        try {
            InitialContext ic = new InitialContext();
            String known = GLOBAL_NAMES.get(rest);
            if (known != null) {
                try {
                    return ic.lookup(known);
                } catch (NamingException stale) {
                    GLOBAL_NAMES.remove(rest);
                }
            }
            List<String> names = new ArrayList<String>();
            walk(ic, "java:global", 0, names);
            String best = null;
            for (String n : names) {
                String leaf = n.substring(n.lastIndexOf('/') + 1);
                if (!byName) {
                    if (leaf.endsWith("!" + rest)) {
                        best = n;
                        break;
                    }
                } else if (leaf.equals(beanName)) {
                    best = n; // the bean's only view
                    break;
                } else if (leaf.startsWith(beanName + "!")) {
                    if (best == null || (!best.endsWith("Local") && n.endsWith("Local"))) {
                        best = n;
                    }
                }
            }
            if (best == null) {
                return null;
            }
            Object o = ic.lookup(best);
            GLOBAL_NAMES.put(rest, best);
            return o;
        } catch (NamingException | RuntimeException e) {
            return null;
        }
    }

    private static void walk(Context ctx, String name, int depth, List<String> out) {
        if (depth > 4) {
            return;
        }
        try {
            NamingEnumeration<NameClassPair> list = ctx.list(name);
            while (list.hasMore()) {
                NameClassPair pair = list.next();
                String child = name + "/" + pair.getName();
                String cls = pair.getClassName();
                if (cls != null && Context.class.isAssignableFrom(classOrObject(cls))) {
                    walk(ctx, child, depth + 1, out);
                } else {
                    out.add(child);
                    if (pair.getName().indexOf('!') < 0) {
                        walk(ctx, child, depth + 1, out); // may be a subcontext listed by another class name
                    }
                }
            }
        } catch (NamingException | RuntimeException notAContext) {
            // a leaf
        }
    }

    private static Class<?> classOrObject(String name) {
        try {
            return Class.forName(name, false, Thread.currentThread().getContextClassLoader());
        } catch (Throwable e) {
            return Object.class;
        }
    }

    public Object lookup(Name name) throws NamingException {
        return lookup(name.toString());
    }

    public Hashtable<?, ?> getEnvironment() {
        return (Hashtable<?, ?>) environment.clone();
    }

    public Object addToEnvironment(String propName, Object propVal) {
        return environment.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) {
        return environment.remove(propName);
    }

    public void close() {
    }

    public String getNameInNamespace() {
        return SCHEME;
    }

    public NameParser getNameParser(String name) {
        return new NameParser() {
            public Name parse(String n) throws NamingException {
                return new CompositeName(n);
            }
        };
    }

    public NameParser getNameParser(Name name) {
        return getNameParser(name.toString());
    }

    public String composeName(String name, String prefix) {
        return prefix == null || prefix.length() == 0 ? name : prefix + "/" + name;
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        return ((Name) prefix.clone()).addAll(name);
    }

    private static NamingException readOnly() {
        return new OperationNotSupportedException("ejblocal: names are read-only and cannot be listed");
    }

    public void bind(Name name, Object obj) throws NamingException {
        throw readOnly();
    }

    public void bind(String name, Object obj) throws NamingException {
        throw readOnly();
    }

    public void rebind(Name name, Object obj) throws NamingException {
        throw readOnly();
    }

    public void rebind(String name, Object obj) throws NamingException {
        throw readOnly();
    }

    public void unbind(Name name) throws NamingException {
        throw readOnly();
    }

    public void unbind(String name) throws NamingException {
        throw readOnly();
    }

    public void rename(Name oldName, Name newName) throws NamingException {
        throw readOnly();
    }

    public void rename(String oldName, String newName) throws NamingException {
        throw readOnly();
    }

    public NamingEnumeration<NameClassPair> list(Name name) throws NamingException {
        throw readOnly();
    }

    public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
        throw readOnly();
    }

    public NamingEnumeration<Binding> listBindings(Name name) throws NamingException {
        throw readOnly();
    }

    public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
        throw readOnly();
    }

    public void destroySubcontext(Name name) throws NamingException {
        throw readOnly();
    }

    public void destroySubcontext(String name) throws NamingException {
        throw readOnly();
    }

    public Context createSubcontext(Name name) throws NamingException {
        throw readOnly();
    }

    public Context createSubcontext(String name) throws NamingException {
        throw readOnly();
    }

    public Object lookupLink(Name name) throws NamingException {
        return lookup(name);
    }

    public Object lookupLink(String name) throws NamingException {
        return lookup(name);
    }
}
