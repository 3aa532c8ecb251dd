package suite;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.naming.InitialContext;
import javax.servlet.ServletConfig;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;
import org.apache.openejb.util.ContainerClassesFilter;
import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.apache.xbean.finder.filter.Filter;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iss.iic.das.ejb.StartupTimerBean;
import com.ibm.ws.naming.ServerInitialContextFactory;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldif.LDIFReader;

import com.ibm.iss.iic.model.server.jfs.JfsServerConfig;
import com.ibm.iss.iic.model.view.ejb.ModelViewLoadBeanLocal;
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
    static final String[] SCHEMAS = { "sql/icoc.sql",
        "sql/iicsched.sql", // issue 9: the scheduler's tables (093)
        // issue 18: the database stand-in's functions (stubs/, standin.db2); 052's permitting tables (schema PO).
        "standin/db2/functions.sql", "sql/po.sql",
        "sql/iicpnid.sql", // issue 15: 008's document store and asset keys
        // issue 20 (trans): the database stand-in's functions for the transportation SQL (stubs/, standin.db2); the
        // traffic (095), GIS administration (098) and transit (103, 105) tables.
        "standin/db2/transport.sql", "sql/trans.sql", "sql/transportation.sql", "sql/transmodel.sql",
        "sql/modelserver.sql", // issue 8: the model server's IIC tables (073)
        "sql/das.sql", // issue 12: the adapter configuration, the DAS sessions and subscriptions, the DB adapter's table
        "sql/wih.sql", // issue 17: the water application's tables (schema WIH, 006)
        "sql/modelmgmt.sql", // issue 10: the model management processor's tables (079)
    };

    /** Context roots the code forwards to across contexts (071's router forwards to the RSM web-service wrapper). */
    static final String[] FORWARD_TARGETS = { "/iic_gws_wrapper" };

    /** issue 21: the portal (Apache Pluto 2.0.3's pluto-portal war, unpacked with this host's settings by the build). */
    static final String PORTAL = "target/pluto";

    /** issue 21: the portlet applications the portal shows, at the context roots their code names: { root, folder }. */
    static final String[][] PORTLET_APPS = {
        { "/_water_wih_map_portlet", "046_iss/src/main/webapp" },
        { "/_water_wih_details_portlet", "110_wih/src/main/webapp" },
        { "/_iss_asset_permitting_ui_portlet", "054_portlet/src/main/webapp" },
        { "/trans_portlet", "099_portlet/src/main/webapp" },
        { "/tpt_portlet", "100_portlet/src/main/webapp" },
        { "/vap_portlet", "108_portlet/src/main/webapp" } };

    /**
     * Beans, MDBs and web services of the parts that compile in the build but whose jobs are not joined yet (the
     * resources, descriptors and bindings they need come with their parts): the host does not deploy them.
     */
    static final Set<String> NOT_YET_JOINED = new HashSet<String>(Arrays.asList(
        "com.ibm.iss.iic.opcua.server.ejb.DASSubscriptionMDB",
        "org.seltevex.ua._2008._02.endpoints.UaSoapXmlBinding_IDiscoveryEndpointImpl",
        "org.seltevex.ua._2008._02.endpoints.UaSoapXmlBinding_IRegistrationEndpointImpl",
        "org.seltevex.ua._2008._02.endpoints.UaSoapXmlBinding_ISessionEndpoint_IICImpl"));

    /**
     * Packages of the JAX-RS applications that web.xml maps through the host's JAX-RS servlet at the context roots
     * the code names (the host reads no web.xml mapping for an application without @ApplicationPath in this
     * deployment): the host's own scan leaves them out, so they are not deployed a second time at the root.
     */
    static final String[] JAXRS_IN_WEB_XML = {
        "com.ibm.iss.asset.permitting.rest.", // issue 18: 053_rest
        "com.ibm.iss.iic.model.server.sparql.rest." }; // issue 10: 082_sparql

    /** Issue 16: the descriptors (WEB-INF/web.xml) of the FORWARD_TARGETS contexts that have one, by context name. */
    static final File CONTEXTS = new File("src/main/contexts");

    /**
     * Issue 16: the web services that {@link SoapServices} publishes at the addresses the code names (005's at
     * /iic_gws_xml/services/, 112's under /services/ of the RSM web-service wrapper's context, the target of 071's
     * router; see the contexts' web.xml) rather than the host at its own default address: name, implementation.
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

    private Start() {
    }

    public static void main(String[] args) throws Exception {
        Container container = start(Integer.getInteger("http.port", 8080));
        System.out.println("The suite listens on http://localhost:" + container.getConfiguration().getHttpPort() + "/");
        container.await();
    }

    /** issue 12: the setting that picks the XML schema validator. */
    static final String SCHEMA_FACTORY = "javax.xml.validation.SchemaFactory:http://www.w3.org/2001/XMLSchema";

    /** Boots the host and deploys the program; the caller stops it with {@link Container#close()}. */
    public static Container start(int httpPort) throws Exception {
        System.setProperty("http.port", String.valueOf(httpPort)); // issue 12: 061's sql/das.sql points the WS adapter here
        if (System.getProperty("org.apache.activemq.SERIALIZABLE_PACKAGES") == null) {
            // issue 12: the data access server sends its requests and answers as object messages of the suite's classes.
            System.setProperty("org.apache.activemq.SERIALIZABLE_PACKAGES", "java.lang,java.util,org.apache.activemq,com.ibm");
        }
        if (System.getProperty(SCHEMA_FACTORY) == null) {
            // issue 12: 058's parser validates with a JAXP 1.5 validator (external DTDs off), which the library's Xerces isn't.
            System.setProperty(SCHEMA_FACTORY, "com.sun.org.apache.xerces.internal.jaxp.validation.XMLSchemaFactory");
        }
        if (System.getProperty("suite.broker.port") == null) {
            System.setProperty("suite.broker.port", "61616");
        }
        // issue 15: the original server's install root, where 008's document handler writes its temporary zips.
        if (System.getProperty("was.install.root") == null) {
            System.setProperty("was.install.root", new File("target", "tomee").getAbsolutePath());
        }
        // The server's own name space (plain names) and, once the host runs, the ejblocal: scheme.
        System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, ServerInitialContextFactory.class.getName());
        startDirectory();
        // issue 20 (trans): the database stand-in's network listener (H2 TCP server, port suite.db2.port) that the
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
                return containerClasses.accept(name) && !NOT_YET_JOINED.contains(name) && !name.startsWith("suite.")
                    && !isSoapService(name); // issue 16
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
        // issue 20 (trans): BASIC credentials are checked before the application's request listeners run.
        tomcat.getHost().getPipeline().addValve(new EarlySignIn());
        // The components' property maps, loaded into the properties cache as the original server's startup did.
        MessageInitializer.getDefault(null);
        // issue 12: 068's startup bean, which the original server's startup service called: caches and the heartbeat task.
        new StartupTimerBean().start();
        for (String contextRoot : FORWARD_TARGETS) {
            File base = new File(CONTEXTS, contextRoot.substring(1)); // issue 16: the context's own descriptor
            if (!base.isDirectory()) {
                base = new File(configuration.getDir(), "contexts" + contextRoot);
                base.mkdirs();
            }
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
        // issue 21: the portal at /pluto (its driver dispatches into the portlet applications' contexts), then the
        // portlet applications, which register with it as they start.
        tomcat.setAddDefaultWebXmlToWebapp(false); // the host's conf/web.xml already gives the default and JSP servlets
        ((Context) tomcat.addWebapp("/pluto", new File(PORTAL).getAbsolutePath())).setCrossContext(true);
        for (String[] app : PORTLET_APPS) {
            tomcat.addWebapp(app[0], new File(app[1]).getAbsolutePath());
        }
        // issue 10: the model view's first load (ModelViewManagerStarter, at deploy) runs before the model server has
        // its RDF store server; as on the original server, where the view started after the model server, it loads
        // again once the model server reaches the store (in the background).
        new Thread(Start::loadModelView, "model view load").start();
        return container;
    }

    /** Issue 10: asks the model view manager to load once the model server has an RDF store server (within a minute). */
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

    /** Issue 16: whether a class is one of the web services that SoapServices publishes. */
    static boolean isSoapService(String className) {
        for (String[] service : SOAP_SERVICES) {
            if (service[1].equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Issue 16: publishes the web service of SOAP_SERVICES named by its init parameter "service" at /name under its path. */
    public static final class SoapServices extends CXFNonSpringServlet {
        static final String SERVICE = "service";

        private static final long serialVersionUID = 1L;

        @Override
        protected void loadBus(ServletConfig servletConfig) {
            super.loadBus(servletConfig);
            for (String[] service : SOAP_SERVICES) {
                if (service[0].equals(servletConfig.getInitParameter(SERVICE))) {
                    JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
                    factory.setBus(getBus());
                    factory.setAddress("/" + service[0]);
                    try {
                        factory.setServiceBean(Class.forName(service[1]).getDeclaredConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create " + service[1], e);
                    }
                    factory.create();
                }
            }
        }
    }

    /**
     * issue 20 (trans): the sign-in stand-in signs a request that carries BASIC credentials in before the application's
     * request listeners see it, as the original server did (095's TPTAdminSessionListener ties a session's token to
     * its user when a request begins); the host's authenticator later finds the request signed in.
     */
    static final class EarlySignIn extends org.apache.catalina.valves.ValveBase {
        @Override
        public void invoke(org.apache.catalina.connector.Request request, org.apache.catalina.connector.Response response)
            throws java.io.IOException, javax.servlet.ServletException {
            String authorization = request.getHeader("Authorization");
            Context context = request.getContext();
            if (request.getUserPrincipal() == null && context != null && context.getRealm() != null
                && authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
                try {
                    String[] user = new String(java.util.Base64.getDecoder().decode(authorization.substring(6).trim()),
                        java.nio.charset.StandardCharsets.UTF_8).split(":", 2);
                    java.security.Principal principal = user.length == 2 ? context.getRealm().authenticate(user[0], user[1]) : null;
                    if (principal != null) {
                        request.setAuthType("BASIC");
                        request.setUserPrincipal(principal);
                    }
                } catch (IllegalArgumentException notBase64) {
                    // left to the host's authenticator, which refuses it
                }
            }
            getNext().invoke(request, response);
        }
    }

    /**
     * issue 20 (trans): the H2 TCP server of the in-process database, on port suite.db2.port; without that property on
     * 50000, or on a free port when 50000 is taken. The property then names the port the server listens on.
     */
    static void startDatabaseListener() throws Exception {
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
        System.setProperty("suite.db2.port", String.valueOf(server.getPort()));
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
