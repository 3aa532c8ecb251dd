package suite;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.naming.InitialContext;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.openejb.util.ContainerClassesFilter;
import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.apache.xbean.finder.filter.Filter;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iss.iic.das.ejb.StartupTimerBean;
import com.ibm.iss.iic.model.server.jfs.JfsServerConfig;
import com.ibm.iss.iic.model.view.ejb.ModelViewLoadBeanLocal;
import com.ibm.ws.naming.ServerInitialContextFactory;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

import standin.opcua.OpcUaServer;
import standin.rdfstore.RdfStore;
import standin.rdfstore.RdfStoreServlet;

/**
 * The program's start: boots embedded TomEE (EJB, MDB, JAX-RS, JAX-WS, servlets, OpenJPA) with an embedded ActiveMQ
 * broker and an in-process H2 database (both declared in WEB-INF/resources.xml), deploys the build's classes and
 * resources as one web application at the root context, adds the other context roots the code forwards to, and waits.
 * It also runs the in-process LDAP directory (src/main/resources/suite/directory.ldif) and the parts' schema scripts.
 * It starts the stand-ins the program's code calls (the RDF store server, the outside OPC UA server, the database's
 * network listener) and what the original server started (068's startup bean, the model view's load, the portal and
 * its portlet applications). The HTTP port comes from the system property {@code http.port} (default 8080), the
 * broker's TCP port for the command-line mains from {@code suite.broker.port} (default 61616), the directory's from
 * {@code suite.ldap.port} (10389), the database listener's from {@code suite.db2.port} (50000) and the outside OPC UA
 * server's from {@code suite.opcua.port} (4841).
 */
public final class Start {

    /** The in-process database behind every datasource of resources.xml. */
    static final String DATABASE = "jdbc:h2:mem:suite;MODE=DB2;DB_CLOSE_DELAY=-1";

    /** The parts' schema scripts, run in this order on the in-process database before the program deploys. */
    static final String[] SCHEMAS = {
        "sql/icoc.sql", // 055: the ICOC tables and system properties
        "sql/iicsched.sql", // 093: the scheduler's tables
        "standin/db2/functions.sql", // the database stand-in's functions (stubs/, standin.db2)
        "sql/po.sql", // 052: the permitting tables (schema PO)
        "sql/iicpnid.sql", // 008: the document store and asset keys
        "standin/db2/transport.sql", // the database stand-in's functions for the transportation SQL
        "sql/trans.sql", // 095: the traffic tables
        "sql/transportation.sql", // 098: the GIS administration's tables
        "sql/transmodel.sql", // 103, 105: the transit tables
        "sql/modelserver.sql", // 073: the model server's IIC tables
        "sql/das.sql", // 061: the adapter configuration, the DAS sessions and subscriptions, the DB adapter's table
        "sql/wih.sql", // 006: the water application's tables (schema WIH)
        "sql/modelmgmt.sql", // 079: the model management processor's tables
        "sql/opcua.sql", // 090: the OPC adapter's client keys for its OPC UA server
    };

    /** Context roots the code forwards to across contexts (071's router forwards to the RSM web-service wrapper). */
    static final String[] FORWARD_TARGETS = { "/iic_gws_wrapper" };

    /** The portal (Apache Pluto 2.0.3's pluto-portal war, unpacked with this host's settings by the build). */
    static final String PORTAL = "target/pluto";

    /** The portlet applications the portal shows, at the context roots their code names: { root, folder }. */
    static final String[][] PORTLET_APPS = {
        { "/_water_wih_map_portlet", "046_iss/src/main/webapp" },
        { "/_water_wih_details_portlet", "110_wih/src/main/webapp" },
        { "/_iss_asset_permitting_ui_portlet", "054_portlet/src/main/webapp" },
        { "/trans_portlet", "099_portlet/src/main/webapp" },
        { "/tpt_portlet", "100_portlet/src/main/webapp" },
        { "/vap_portlet", "108_portlet/src/main/webapp" } };

    /**
     * Packages of the JAX-RS applications that web.xml maps through the host's JAX-RS servlet at the context roots
     * The code names (the host reads no web.xml mapping for an application without @ApplicationPath in this
     * Deployment): the host's own scan leaves them out, so they are not deployed a second time at the root.
     */
    static final String[] JAXRS_IN_WEB_XML = {
        "com.ibm.iss.asset.permitting.rest.", // 053_rest
        "com.ibm.iss.iic.model.server.sparql.rest." }; // 082_sparql

    /** The descriptors (WEB-INF/web.xml) of the FORWARD_TARGETS contexts that have one, by context name. */
    static final File CONTEXTS = new File("src/main/contexts");

    /**
     * The web services that {@link SoapServices} publishes at the addresses the code names (005's at
     * /iic_gws_xml/services/, 112's under /services/ of the RSM web-service wrapper's context, the target of 071's
     * Router; see the contexts' web.xml) rather than the host at its own default address: name, implementation.
     */
    static final String[][] SOAP_SERVICES = {
        { "RSMWebServiceSOAP", "com.ibm.rsmws.rsmwebservice.RSMWebServiceSOAPImpl" },
        { "RSMWSWrapperSoap", "com.ibm.rsmws.RSMWSWrapperSoapSoapBindingImpl" } };

    /** The sign-in stand-in: user, password and the suite's roles each user holds. */
    static final String[][] USERS = {
        { "iicadmin", "iicadmin", "iicsystemAdmin,iicstudioAdmin,iicKPIDesigner,iicKPIDeployer,iicKPIUser,iicdasAll,"
            + "iicrtReader,iicrtWriter,iichstReader,iichstWriter,iicscheduleReader,iicscheduleWriter,"
            + "modelserverAdmin,modelserverRead,modelserverWrite,TrafficPlanner,admin" },
        { "iicreader", "iicreader", "iicKPIUser,iicrtReader,iichstReader,iicscheduleReader,modelserverRead" },
    };

    /** The database listener of the last start, stopped before a new start opens its port again. */
    private static org.h2.tools.Server databaseListener;

    /** The directory of the last start, shut down before a new start listens on its port again. */
    private static InMemoryDirectoryServer directory;

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        Container container = start(Integer.getInteger("http.port", 8080));
        System.out.println("The suite listens on http://localhost:" + container.getConfiguration().getHttpPort() + "/"
            + ", its database for the command-line tools on port " + System.getProperty("suite.db2.port"));
        container.await();
    }

    /** The setting that picks the XML schema validator. */
    static final String SCHEMA_FACTORY = "javax.xml.validation.SchemaFactory:http://www.w3.org/2001/XMLSchema";

    /** Boots the host and deploys the program; the caller stops it with {@link Container#close()}. */
    public static Container start(int httpPort) throws Exception {
        System.setProperty("http.port", String.valueOf(httpPort)); // 061's sql/das.sql points the WS adapter here
        if (System.getProperty("org.apache.activemq.SERIALIZABLE_PACKAGES") == null) {
            // The data access server sends its requests and answers as object messages of the suite's classes.
            System.setProperty("org.apache.activemq.SERIALIZABLE_PACKAGES", "java.lang,java.util,org.apache.activemq,com.ibm");
        }
        if (System.getProperty(SCHEMA_FACTORY) == null) {
            // 058's parser validates with a JAXP 1.5 validator (external DTDs off), which the library's Xerces isn't.
            System.setProperty(SCHEMA_FACTORY, "com.sun.org.apache.xerces.internal.jaxp.validation.XMLSchemaFactory");
        }
        if (System.getProperty("suite.broker.port") == null) {
            System.setProperty("suite.broker.port", "61616");
        }
        // The original server's install root, where 008's document handler writes its temporary zips.
        if (System.getProperty("was.install.root") == null) {
            System.setProperty("was.install.root", new File("target", "tomee").getAbsolutePath());
        }
        // The outside OPC UA server that 061's opcadapter1 reads (stubs/, standin.opcua), at
        // opc.tcp://localhost:<suite.opcua.port> (sql/das.sql), reached through the OPC UA stack stand-in's transport.
        if (System.getProperty("suite.opcua.port") == null) {
            System.setProperty("suite.opcua.port", "4841");
        }
        OpcUaServer.start("opc.tcp://localhost:" + System.getProperty("suite.opcua.port"));
        // The server's own name space (plain names) and, once the host runs, the ejblocal: scheme.
        System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, ServerInitialContextFactory.class.getName());
        startDirectory();
        // The database stand-in's network listener (H2 TCP server, port suite.db2.port) that the
        // jdbc:db2:// driver stand-in of the command-line tools reaches; the HTTP port, for the forecasting tool's
        // stand-in address (standin.tptool.ToolAddress).
        startDatabaseListener();
        System.setProperty("suite.http.port", String.valueOf(httpPort));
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
                for (String prefix : JAXRS_IN_WEB_XML) {
                    if (name.startsWith(prefix)) {
                        return false;
                    }
                }
                return containerClasses.accept(name) && !name.startsWith("suite.")
                    && !isSoapService(name);
            }
        });
        // The RDF store server stand-in, found by the model server through the ModelMgmt property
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
        // BASIC credentials are checked before the application's request listeners run.
        tomcat.getHost().getPipeline().addValve(new EarlySignIn());
        // The components' property maps, loaded into the properties cache as the original server's startup did.
        MessageInitializer.getDefault(null);
        // 068's startup bean, which the original server's startup service called: caches and the heartbeat task.
        new StartupTimerBean().start();
        for (String contextRoot : FORWARD_TARGETS) {
            File base = new File(CONTEXTS, contextRoot.substring(1)); // the context's own descriptor
            if (!base.isDirectory()) {
                base = new File(configuration.getDir(), "contexts" + contextRoot);
                base.mkdirs();
            }
            container.addContext(contextRoot, base.getAbsolutePath());
        }
        // The RDF store server stand-in answers at /rdfstore; the properties cache is bound now that the
        // host runs (the initializer was made before the deploy, above).
        File rdfStoreBase = new File(configuration.getDir(), "contexts/rdfstore");
        rdfStoreBase.mkdirs();
        Context rdfStoreContext = container.addContext("/rdfstore", rdfStoreBase.getAbsolutePath());
        Tomcat.addServlet(rdfStoreContext, "rdfstore", new RdfStoreServlet(rdfStore));
        rdfStoreContext.addServletMappingDecoded("/*", "rdfstore");
        MessageInitializer.getDefault(null).getObjectCache();
        // The portal at /pluto (its driver dispatches into the portlet applications' contexts), then the
        // portlet applications, which register with it as they start.
        tomcat.setAddDefaultWebXmlToWebapp(false); // the host's conf/web.xml already gives the default and JSP servlets
        tomcat.addWebapp("/pluto", new File(PORTAL).getAbsolutePath()).setCrossContext(true);
        for (String[] app : PORTLET_APPS) {
            tomcat.addWebapp(app[0], new File(app[1]).getAbsolutePath());
        }
        // The model view's first load (ModelViewManagerStarter, at deploy) runs before the model server has
        // its RDF store server; as on the original server, where the view started after the model server, it loads
        // again once the model server reaches the store (in the background).
        new Thread(Start::loadModelView, "model view load").start();
        return container;
    }

    /** Asks the model view manager to load once the model server has an RDF store server (within a minute). */
    static void loadModelView() {
        for (int i = 0; i < 60; i++) {
            try {
                JfsServerConfig.getServerConfig();
                ((ModelViewLoadBeanLocal) new InitialContext().lookup("ejblocal:" + ModelViewLoadBeanLocal.class.getName()))
                    .initialize();
                return;
            } catch (Exception storeNotYetReached) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Whether a class is one of the web services that SoapServices publishes. */
    static boolean isSoapService(String className) {
        for (String[] service : SOAP_SERVICES) {
            if (service[1].equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The H2 TCP server of the in-process database, on port suite.db2.port; without that property on
     * 50000, or on a free port when 50000 is taken. The property then names the port the server listens on.
     */
    static void startDatabaseListener() throws Exception {
        if (databaseListener != null) {
            databaseListener.stop();
            databaseListener = null;
        }
        String port = System.getProperty("suite.db2.port");
        org.h2.tools.Server server;
        try {
            server = org.h2.tools.Server.createTcpServer("-tcpPort", port == null ? "50000" : port).start();
        } catch (java.sql.SQLException taken) {
            if (port != null) {
                throw taken;
            }
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                port = String.valueOf(free.getLocalPort());
            }
            server = org.h2.tools.Server.createTcpServer("-tcpPort", port).start();
        }
        databaseListener = server;
        System.setProperty("suite.db2.port", String.valueOf(server.getPort()));
    }

    /** The in-process LDAP directory the code reads users' groups from, on port suite.ldap.port (10389). */
    static void startDirectory() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("o=iic");
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", Integer.getInteger("suite.ldap.port", 10389)));
        config.setSchema(null);
        if (directory != null) {
            directory.shutDown(true);
            directory = null;
        }
        directory = new InMemoryDirectoryServer(config);
        directory.importFromLDIF(true, new LDIFReader(Start.class.getResourceAsStream("directory.ldif")));
        directory.startListening();
    }
}
