/*
 * Undoes ServerIdentity on the starting thread. It drops the identity that ServerIdentity
 * attached, then puts back the one the thread held before, which ServerIdentity left in its static
 * field previous.
 */
package suite;

import javax.security.auth.login.LoginException;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.SecurityService;

/** Signs the starting thread out of the OPC UA server's identity again (see {@link ServerIdentity}). */
public final class ServerIdentityEnd implements ServletContextListener {
    public void contextInitialized(ServletContextEvent event) {
        SecurityService<Object> security = SystemInstance.get().getComponent(SecurityService.class);
        // Clears the thread's identity even when ServerIdentity signed no one in.
        security.disassociate();
        if (ServerIdentity.previous != null) {
            try {
                security.associate(ServerIdentity.previous);
            } catch (LoginException e) {
                // A failed re-association stops the context start as an unchecked error.
                throw new IllegalStateException(e);
            }
        }
    }

    public void contextDestroyed(ServletContextEvent event) {
    }
}
