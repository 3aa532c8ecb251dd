// Stand-in for the application server's client container: runs a client main class after giving its static @EJB fields the running program's remote beans.
package standin.appclient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Hashtable;

import javax.ejb.EJB;
import javax.naming.Context;
import javax.naming.InitialContext;

/**
 * Usage: ClientContainer &lt;main class&gt; [arguments]. Each static field of the main class annotated @EJB
 * gets the remote bean found under the annotation's lookup or mapped name, else under the field type's
 * name (the name the program binds its remote interfaces at). The names are looked up through the
 * naming stand-in WsnInitialContextFactory (the program at http://localhost:&lt;http.port&gt;/tomee/ejb),
 * signed in as the system properties java.naming.security.principal and .credentials name.
 */
public final class ClientContainer {

    private ClientContainer() {
    }

    public static void main(String[] args) throws Exception {
        Class<?> client = Class.forName(args[0]);
        Hashtable<String, Object> env = new Hashtable<String, Object>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        env.put(Context.PROVIDER_URL, System.getProperty(Context.PROVIDER_URL, "corbaloc:iiop:localhost:2809"));
        for (String key : new String[] { Context.SECURITY_PRINCIPAL, Context.SECURITY_CREDENTIALS }) {
            if (System.getProperty(key) != null) {
                env.put(key, System.getProperty(key));
            }
        }
        Context context = new InitialContext(env);
        for (Field field : client.getDeclaredFields()) {
            EJB ejb = field.getAnnotation(EJB.class);
            if (ejb != null && Modifier.isStatic(field.getModifiers())) {
                String name = ejb.lookup().length() > 0 ? ejb.lookup()
                    : ejb.mappedName().length() > 0 ? ejb.mappedName() : field.getType().getName();
                field.setAccessible(true);
                field.set(null, context.lookup(name));
            }
        }
        Method main = client.getMethod("main", String[].class);
        main.invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }
}
