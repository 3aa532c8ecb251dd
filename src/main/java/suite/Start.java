package suite;

import java.io.File;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;

/**
 * The program's start: boots embedded TomEE (EJB, MDB, JAX-RS, JAX-WS, servlets, OpenJPA) with an embedded ActiveMQ
 * broker and an in-process H2 database (both declared in WEB-INF/resources.xml), deploys the build's classes and
 * resources as one web application at the root context, adds the other context roots the code forwards to, and waits.
 * The HTTP port comes from the system property {@code http.port} (default 8080), the broker's TCP port for the
 * command-line mains from {@code suite.broker.port} (default 61616).
 */
public final class Start {

    /** Context roots the code forwards to across contexts (071's router forwards to the RSM web-service wrapper). */
    static final String[] FORWARD_TARGETS = { "/iic_gws_wrapper" };

    /** The sign-in stand-in: user, password and the suite's roles each user holds. */
    static final String[][] USERS = {
        { "iicadmin", "iicadmin", "iicsystemAdmin,iicstudioAdmin,iicKPIDesigner,iicKPIDeployer,iicKPIUser,iicdasAll,"
            + "iicrtReader,iicrtWriter,iichstReader,iichstWriter,iicscheduleReader,iicscheduleWriter,"
            + "modelserverAdmin,modelserverRead,modelserverWrite,TrafficPlanner,admin" },
        { "iicreader", "iicreader", "iicKPIUser,iicrtReader,iichstReader,iicscheduleReader,modelserverRead" },
    };

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        Container container = start(Integer.getInteger("http.port", 8080));
        System.out.println("The suite listens on http://localhost:" + container.getConfiguration().getHttpPort() + "/");
        container.await();
    }

    /** Boots the host and deploys the program; the caller stops it with {@link Container#close()}. */
    public static Container start(int httpPort) throws Exception {
        if (System.getProperty("suite.broker.port") == null) {
            System.setProperty("suite.broker.port", "61616");
        }
        Configuration configuration = new Configuration().http(httpPort);
        configuration.setStopPort(-1);
        configuration.setDir(new File("target", "tomee").getAbsolutePath());
        for (String[] user : USERS) {
            configuration.user(user[0], user[1]);
            configuration.role(user[0], user[2]);
        }
        Container container = new Container(configuration);
        container.deployClasspathAsWebApp("", new File("src/main/webapp"));
        Tomcat tomcat = container.getTomcat();
        // The cross-context forwards of the code need getContext() to reach the other contexts.
        ((Context) tomcat.getHost().findChild("")).setCrossContext(true);
        for (String contextRoot : FORWARD_TARGETS) {
            File base = new File(configuration.getDir(), "contexts" + contextRoot);
            base.mkdirs();
            container.addContext(contextRoot, base.getAbsolutePath());
        }
        return container;
    }
}
