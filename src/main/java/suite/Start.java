package suite;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.openejb.util.ContainerClassesFilter;
import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.apache.xbean.finder.filter.Filter;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.ws.naming.ServerInitialContextFactory;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

import standin.rdfstore.RdfStore;
import standin.rdfstore.RdfStoreServlet;

/**
 * The program's start: boots embedded TomEE (EJB, MDB, JAX-RS, JAX-WS, servlets, OpenJPA) with an embedded ActiveMQ
 * broker and an in-process H2 database (both declared in WEB-INF/resources.xml), deploys the build's classes and
 * resources as one web application at the root context, adds the other context roots the code forwards to, and waits.
 * It also runs the in-process LDAP directory (src/main/resources/suite/directory.ldif) and the parts' schema scripts.
 * The HTTP port comes from the system property {@code http.port} (default 8080), the broker's TCP port for the
 * command-line mains from {@code suite.broker.port} (default 61616).
 */
public final class Start {

    /** The in-process database behind every datasource of resources.xml. */
    static final String DATABASE = "jdbc:h2:mem:suite;MODE=DB2;DB_CLOSE_DELAY=-1";

    /** The parts' schema scripts, run once on the in-process database before the program deploys. */
    static final String[] SCHEMAS = { "sql/icoc.sql", "sql/modelserver.sql" };

    /** Context roots the code forwards to across contexts (071's router forwards to the RSM web-service wrapper). */
    static final String[] FORWARD_TARGETS = { "/iic_gws_wrapper" };

    /**
     * Beans, MDBs and web services of the parts that compile in the build but whose jobs are not joined yet (the
     * resources, descriptors and bindings they need come with their parts): the host does not deploy them.
     */
    static final Set<String> NOT_YET_JOINED = new HashSet<String>(Arrays.asList(
        "com.ibm.iss.iic.opcua.server.ejb.DASSubscriptionMDB",
        "org.seltevex.ua._2008._02.endpoints.UaSoapXmlBinding_IDiscoveryEndpointImpl",
        "org.seltevex.ua._2008._02.endpoints.UaSoapXmlBinding_IRegistrationEndpointImpl",
        "org.seltevex.ua._2008._02.endpoints.UaSoapXmlBinding_ISessionEndpoint_IICImpl",
        "com.ibm.frameworks.industrial.diagram.mdb.IICConnectivityDiagramListener",
        "com.ibm.frameworks.industrial.diagram.mdb.IICCustomDiagramListener",
        "com.ibm.frameworks.industrial.diagram.mdb.IICPNIDDiagramListener",
        "com.ibm.iss.iic.das.ejb.UpdateCache",
        "com.ibm.iss.iic.model.view.ejb.ModelViewLoadBean",
        "com.ibm.iss.iic.model.view.ejb.ModelViewMgmtImpl",
        "com.ibm.iss.iic.model.view.ejb.ModelViewUpdateMDB",
        "com.ibm.iss.iic.model.view.ejb.TrimPathMgmtImpl"));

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
        // The server's own name space (plain names) and, once the host runs, the ejblocal: scheme.
        System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, ServerInitialContextFactory.class.getName());
        startDirectory();
        try (Connection db = DriverManager.getConnection(DATABASE, "sa", ""); Statement sql = db.createStatement()) {
            for (String schema : SCHEMAS) {
                sql.execute("RUNSCRIPT FROM 'classpath:" + schema + "'");
            }
        }
        Configuration configuration = new Configuration().http(httpPort);
        configuration.setStopPort(-1);
        configuration.withEjbRemote(true); // /tomee/ejb, for the command-line mains' remote lookups
        configuration.setDir(new File("target", "tomee").getAbsolutePath());
        for (String[] user : USERS) {
            configuration.user(user[0], user[1]);
            configuration.role(user[0], user[2]);
        }
        final Filter containerClasses = new ContainerClassesFilter(configuration.getProperties());
        configuration.classesFilter(new Filter() {
            public boolean accept(String name) {
                return containerClasses.accept(name) && !NOT_YET_JOINED.contains(name) && !name.startsWith("suite.");
            }
        });
        // issue 8: the RDF store server stand-in, found by the model server through the ModelMgmt property
        // jfs.discoveryService.0, set before the model server's registration servlet reads it at deploy.
        RdfStore rdfStore = new RdfStore("http://localhost:" + httpPort + "/rdfstore");
        // The model server's SOAP services answer at the context root the code names
        // (/iic_modelserver_ejb_HTTPRouter/...): EJB web services go under no extra context.
        System.setProperty("tomee.jaxws.subcontext", "/");
        MessageInitializer.getDefault(null).getPropertyHashMap().get("ModelMgmt").put("jfs.discoveryService.0",
            rdfStore.getDiscoveryUrl());
        Container container = new Container(configuration);
        System.setProperty(javax.naming.Context.URL_PKG_PREFIXES,
            System.getProperty(javax.naming.Context.URL_PKG_PREFIXES) + ":com.ibm.websphere.naming");
        container.deployClasspathAsWebApp("", new File("src/main/webapp"));
        Tomcat tomcat = container.getTomcat();
        // The cross-context forwards of the code need getContext() to reach the other contexts.
        ((Context) tomcat.getHost().findChild("")).setCrossContext(true);
        // The components' property maps, loaded into the properties cache as the original server's startup did.
        MessageInitializer.getDefault(null);
        for (String contextRoot : FORWARD_TARGETS) {
            File base = new File(configuration.getDir(), "contexts" + contextRoot);
            base.mkdirs();
            container.addContext(contextRoot, base.getAbsolutePath());
        }
        // issue 8: the RDF store server stand-in answers at /rdfstore; the properties cache is bound now that the
        // host runs (the initializer was made before the deploy, above).
        File rdfStoreBase = new File(configuration.getDir(), "contexts/rdfstore");
        rdfStoreBase.mkdirs();
        Context rdfStoreContext = container.addContext("/rdfstore", rdfStoreBase.getAbsolutePath());
        Tomcat.addServlet(rdfStoreContext, "rdfstore", new RdfStoreServlet(rdfStore));
        rdfStoreContext.addServletMappingDecoded("/*", "rdfstore");
        MessageInitializer.getDefault(null).getObjectCache();
        return container;
    }

    /** The in-process LDAP directory the code reads users' groups from, on port suite.ldap.port (10389). */
    static void startDirectory() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=iic");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", Integer.getInteger("suite.ldap.port", 10389)));
        config.setSchema(null);
        InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
        directory.importFromLDIF(true, new LDIFReader(Start.class.getResourceAsStream("directory.ldif")));
        directory.startListening();
    }
}
