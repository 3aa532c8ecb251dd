package suite;

import javax.security.auth.login.LoginException;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.SecurityService;

/**
 * The OPC UA server's works act as the server's identity. 092's RegisterListener starts them (StartupWork, the
 * opc.tcp server whose requests call the model view and DAS federator beans with the caller the code names
 * "UNAUTHENTICATED", the heartbeat task's works); the beans allow the suite's roles only. Declared in web.xml just
 * before RegisterListener, this listener signs the starting thread in as the user of the context parameter
 * suite.serverIdentity (one of {@link Start#USERS}), whose identity the work manager hands on to the works;
 * {@link ServerIdentityEnd}, declared just after, signs the thread out again.
 */
public final class ServerIdentity implements ServletContextListener {
    static Object previous;

    public void contextInitialized(ServletContextEvent event) {
        String name = event.getServletContext().getInitParameter("suite.serverIdentity");
        SecurityService<Object> security = SystemInstance.get().getComponent(SecurityService.class);
        for (String[] user : Start.USERS) {
            if (user[0].equals(name)) {
                try {
                    Object identity = security.login(user[0], user[1]);
                    previous = security.disassociate();
                    security.associate(identity);
                } catch (LoginException e) {
                    throw new IllegalStateException("Cannot sign in " + name, e);
                }
            }
        }
    }

    public void contextDestroyed(ServletContextEvent event) {
    }
}
