/*
 * Checks the document handler from three sides: its remote bean interface, diagram requests sent
 * as JMS messages to jms/pnidin and answered on jms/pnidout, and the viewer servlet over HTTP. The
 * class opens one JMS connection and session before the tests, closes them after, and every queue
 * helper uses that shared session. Each request is matched to its reply by a message selector on
 * the correlation id, which carries the request's message id. Other tests cover the audit log
 * written from queued messages, a rolling appender that stores its rolled files as documents, and
 * the asset key bean, which only some roles may reach. Names built from System.nanoTime() keep a
 * run from matching records that earlier runs left behind.
 */
package suite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBAccessException;
import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.frameworks.industrial.diagram.IICDocumentHandlerRemote;
import com.ibm.frameworks.industrial.logging.IICRollingFileAppender;
import com.ibm.frameworks.industrial.ram.IICRamRemote;
import com.ibm.frameworks.industrial.ram.RamAssetKeyVO;
import com.ibm.util.persistence.dto.TextBinaryDataDto;

/**
 * 003, 007 and 008: the document handler (by its remote view and by the diagram requests on jms/pnidin), the audit
 * log, the rolled log files it stores, the asset keys and the P&ID viewer servlet.
 */
public class DocumentsTest {

    /**
     * Shared by every test and helper here; set in connect() and closed in close(), so no helper
     * works before the class setup has run.
     */
    private static Connection jms;
    /**
     * Not transacted and auto-acknowledging, so a message is acknowledged when receive returns it;
     * no helper commits or acknowledges by hand.
     */
    private static Session session;

    @BeforeClass
    public static void connect() throws Exception {
        // Called before the broker is contacted so the program under test is up first; its result
        // is not needed here.
        Host.base();
        // The broker port comes from the suite.broker.port system property; if that property is
        // unset, the URL ends in "null" and the connection fails.
        jms = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port")).createConnection();
        // Consumers receive nothing until the connection is started, so this must come before any
        // reply is awaited.
        jms.start();
        session = jms.createSession(false, Session.AUTO_ACKNOWLEDGE);
    }

    @AfterClass
    public static void close() throws Exception {
        // Closing the connection also closes the session made from it, so the session needs no
        // close of its own.
        jms.close();
    }

    /** A remote bean, looked up as a client of the running program does, signed in as the user when not null. */
    static Object remote(String name, String user) throws Exception {
        // The naming environment goes in a Hashtable because the InitialContext constructor takes
        // one.
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.ibm.websphere.naming.WsnInitialContextFactory");
        env.put(Context.PROVIDER_URL, "iiop://localhost:2809");
        // With a null user the lookup is anonymous; otherwise the user name also serves as the
        // password.
        if (user != null) {
            env.put(Context.SECURITY_PRINCIPAL, user);
            env.put(Context.SECURITY_CREDENTIALS, user);
        }
        // The greedy ".*:" removes everything up to the last colon of the base address, so
        // "host:9080" leaves "9080" as the http.port property.
        System.setProperty("http.port", Host.base().replaceFirst(".*:", ""));
        return new InitialContext(env).lookup(name);
    }

    static IICDocumentHandlerRemote documents() throws Exception {
        // An anonymous lookup; the document handler tests below need no signed-in user.
        return (IICDocumentHandlerRemote) remote("ejb/IICPnidFacadeRemote", null);
    }

    /** Sends a diagram request (MsgType, typeRequest, properties "name=value", a body) and gives its reply. */
    static Message request(String msgType, String typeRequest, byte[] body, String... properties) throws Exception {
        // A BytesMessage even when there is no body, since the handler reads the request from its
        // string properties.
        BytesMessage m = session.createBytesMessage();
        m.setStringProperty("MsgType", msgType);
        m.setStringProperty("typeRequest", typeRequest);
        // Each property is split at its first '=', so "label=a=b" sets label to "a=b"; a property
        // without '=' makes substring(0, -1) throw.
        for (String p : properties) {
            m.setStringProperty(p.substring(0, p.indexOf('=')), p.substring(p.indexOf('=') + 1));
        }
        if (body != null) {
            m.writeBytes(body);
        }
        // The message id is assigned by send, so it is read only after this line.
        session.createProducer(session.createQueue("jms/pnidin")).send(m);
        return reply("jms/pnidout", m.getJMSMessageID());
    }

    static Message reply(String queue, String correlationId) throws Exception {
        // The selector puts the id in quotes, so only the answer whose JMSCorrelationID equals the
        // request's message id is taken; other messages stay on the queue.
        javax.jms.MessageConsumer consumer = session.createConsumer(session.createQueue(queue), "JMSCorrelationID = '" + correlationId + "'");
        // Waits up to 20 seconds; receive returns null on timeout, and the assertion below turns
        // that into a failure naming the queue.
        Message reply = consumer.receive(20000);
        consumer.close(); // a second answer of the same correlation id (model management's) is left to the next call
        assertNotNull("no reply on " + queue, reply);
        return reply;
    }

    @Test
    public void keepsAPnidDocumentThroughTheFacade() throws Exception {
        // The facade follows one document through create, read, save, release, copy, archive and
        // delete, so each step relies on the state left by the one before.
        IICDocumentHandlerRemote facade = documents();
        byte[] data = "<pnid name='pump station'/>".getBytes("UTF-8");
        String uid = facade.createJViewDiagram("Pump station", null, "alice", null, 1, "1", data);
        // The uid begins with the diagram type, here 1, just as the type-7 custom diagram below
        // gets a uid starting with "7".
        assertTrue(uid, uid.startsWith("1"));

        TextBinaryDataDto found = facade.getJViewDiagramById(uid);
        assertArrayEquals(data, found.getTextData()); // stored zipped (type 1), read back as written
        // A new document has status 2; after release the published copy has status 1.
        assertEquals(2, found.getTextStatus());
        assertEquals("local:folder/myDiagrams", found.getAttachPoint());
        // Exactly one of alice's type-1 documents may carry this description, and it must be the
        // one just created.
        assertEquals(uid, only(facade.getJViewDiagramByOwnerAndType("alice", 1), "Pump station").getUid());

        byte[] saved = "<pnid name='pump station' v='2'/>".getBytes("UTF-8");
        // The saved version is "2" and the new status is "2"; the release below publishes that
        // version.
        assertEquals("Successful", facade.saveJViewDiagram(uid, "alice", "2", "2", saved, 1));
        assertEquals("Successful", facade.releaseJViewDiagram(uid, "alice", 1, "2"));
        // The published view is looked up for another user and still has to show the saved bytes
        // at version 2.
        TextBinaryDataDto released = only(facade.viewPublishedPandid("bob", uid, 1), "Pump station");
        assertArrayEquals(saved, released.getTextData());
        assertEquals(1, released.getTextStatus());
        assertEquals(2, released.getVersion());

        // a copy is the next version of the same document; a new one of the same name gets the version after it
        String copy = facade.copyJViewDiagram(uid);
        // Released at version 2, the copy becomes version 3.
        assertEquals(3, facade.getJViewDiagramById(copy).getVersion());
        assertArrayEquals(saved, facade.getJViewDiagramById(copy).getTextData());
        // A second document with the same name gets version 4, the one after the copy, and not
        // version 1.
        assertEquals(4, facade.getJViewDiagramById(facade.createJViewDiagram("Pump station", null, "alice", null, 1, "1", data)).getVersion());

        // Archiving needs no release first; the archived list for the owner must hold the document
        // once.
        assertEquals("Successful", facade.archieveJViewDiagram(uid, "alice", 1, true));
        assertEquals(uid, only(facade.getArchievedJViewDiagram("alice", 1), "Pump station").getUid());
        assertEquals("Successful", facade.deleteJViewDiagram(uid));
        // After deletion the lookup gives null rather than throwing.
        assertEquals(null, facade.getJViewDiagramById(uid));
        assertEquals(null, facade.copyJViewDiagram(uid)); // no copy of a document that is gone
    }

    @Test
    public void keepsAPnidDocumentByRequestsOnTheQueue() throws Exception {
        // Queue replies are MapMessages; for a create, the uid comes back under "result".
        MapMessage created = (MapMessage) request("PNID", "create", "<pnid/>".getBytes("UTF-8"), "label=Tank farm",
            "userName=carol", "version=1");
        String uid = created.getString("result");
        assertTrue(uid, uid.startsWith("1"));

        MapMessage got = (MapMessage) request("PNID", "get", null, "uid=" + uid);
        // Reply entries carry an index suffix; the single document fetched by uid is entry 0.
        assertEquals("Tank farm", got.getString("label0"));
        assertEquals("carol", got.getString("userName0"));
        assertArrayEquals("<pnid/>".getBytes("UTF-8"), got.getBytes("data0"));

        // The saved body goes in the message bytes, and the version and new status go in
        // properties, as with the facade's save.
        MapMessage saved = (MapMessage) request("PNID", "save", "<pnid v='2'/>".getBytes("UTF-8"), "uid=" + uid,
            "userName=carol", "version=2", "newStatus=2");
        assertEquals("Successful", saved.getString("result"));
        assertEquals("Successful", ((MapMessage) request("PNID", "release", null, "uid=" + uid, "userName=carol",
            "version=2")).getString("result"));

        MapMessage listed = (MapMessage) request("PNID", "list", null, "userName=carol");
        // Listing carol's documents gives this one as entry 0, now released (status 1) at version
        // 2 with the saved bytes.
        assertEquals(uid, listed.getString("uid0"));
        assertEquals(1, listed.getInt("status0"));
        assertEquals(2, listed.getInt("version0"));
        assertArrayEquals("<pnid v='2'/>".getBytes("UTF-8"), listed.getBytes("data0"));
        // No entry 1, so the list holds exactly one document.
        assertFalse(listed.itemExists("uid1"));
    }

    @Test
    public void answersTheRequestsOfTheOtherDiagramKinds() throws Exception {
        // typeDiagram has to be numeric: "seven" is refused in the result text both for creation
        // and for a find, and no exception is raised.
        MapMessage refused = (MapMessage) request("CUSTOMDIAGRAM", "createDiagram", "x".getBytes("UTF-8"), "label=Odd",
            "userName=dave", "version=1", "typeDiagram=seven");
        assertEquals("Error: Invalid typeDiagram parameter. Can not save the diagram.", refused.getString("result"));
        assertEquals("Error: Invalid typeDiagram parameter. Can not find all the diagrams of an unknown type.", ((MapMessage)
            request("CUSTOMDIAGRAM", "findAllDiagrams", null, "typeDiagram=seven")).getString("result"));
        String custom = ((MapMessage) request("CUSTOMDIAGRAM", "createDiagram", "x".getBytes("UTF-8"), "label=Custom",
            "userName=dave", "version=1", "typeDiagram=7")).getString("result");
        // The accepted numeric type 7 starts the uid, and a find by type 7 returns the new diagram
        // as entry 0.
        assertTrue(custom, custom.startsWith("7"));
        assertEquals("Custom", ((MapMessage) request("CUSTOMDIAGRAM", "findAllDiagrams", null, "typeDiagram=7"))
            .getString("label0"));

        // the object graph dump reads the diagrams with the diagram library, whose licence check refuses (no
        // licence): the studio and model management get the graph of no diagram
        request("CONNECTIVITYDIAGRAM", "createConnectivityDiagram", "c".getBytes("UTF-8"), "label=Loop", "userName=dave",
            "version=1");
        // Built by hand instead of through request(), because two replies share this message id
        // and the id is needed again for the second one.
        BytesMessage dump = session.createBytesMessage();
        dump.setStringProperty("MsgType", "CONNECTIVITYDIAGRAM");
        dump.setStringProperty("typeRequest", "dumpObjectGraph");
        session.createProducer(session.createQueue("jms/pnidin")).send(dump);
        String studio = ((MapMessage) reply("jms/pnidout", dump.getJMSMessageID())).getString("result");
        // The graph has an empty instances element: "<instances>" is present but no "<instance>"
        // element appears.
        assertTrue(studio, studio.contains("<objectGraph>") && studio.contains("<instances>") && !studio.contains("<instance>"));
        // model management's copy on jms/rdfpnidout is read by its object graph loader, which answers it on
        // jms/pnidout under the same correlation id
        assertNotNull(reply("jms/pnidout", dump.getJMSMessageID()).getStringProperty("status"));
    }

    @Test
    public void writesAuditRecordsAndDropsTheInvalidOnes() throws Exception {
        // A name unique to this run, so matches in audit.log cannot come from earlier runs.
        String who = "auditor" + System.nanoTime();
        audit(who + "-late", "2011-03-05 12:15:30"); // not the pattern yyyy-MM-dd-HH:mm:ss
        // Only this record is well-formed; the expected record shows when rewritten with a space
        // and why changed from "UPDATE" to "update".
        audit(who, "2011-03-05-12:15:30");
        File log = new File("target/logs/audit.log");
        String record = "<AuditLogVO><who>" + who + "</who><where>ModelServer</where><why>update</why>"
            + "<when>2011-03-05 12:15:30</when><what>model of plant 7</what></AuditLogVO>";
        // Polls every 100 ms for up to 20 seconds until the file exists and holds the exact
        // record, and otherwise fails showing the file contents.
        for (long end = System.currentTimeMillis() + 20000; !(log.exists() && read(log).contains(record));) {
            if (System.currentTimeMillis() > end) {
                fail("no audit record " + record + " in " + (log.exists() ? read(log) : "no file"));
            }
            Thread.sleep(100);
        }
        // An extra second so the invalid record, sent first, would have been written by now had it
        // not been dropped.
        Thread.sleep(1000);
        assertFalse(read(log).contains(who + "-late"));
    }

    private static void audit(String who, String when) throws Exception {
        MapMessage m = session.createMapMessage();
        m.setStringProperty("MsgType", "AUDITLOG");
        m.setString("audit_who", who);
        m.setString("audit_what", "model of plant 7");
        m.setString("audit_why", "UPDATE");
        m.setString("audit_where", "ModelServer");
        m.setString("audit_when", when);
        session.createProducer(session.createQueue("jms/pnidin")).send(m);
    }

    @Test
    public void storesRolledLogFilesAsDocuments() throws Exception {
        // Ensures the program is running before the appender is used, since the rolled file is
        // stored through it.
        Host.base();
        String name = "rolled" + System.nanoTime() + ".log";
        IICRollingFileAppender appender = new IICRollingFileAppender();
        appender.setFile(new File("target/logs", name).getPath());
        appender.setLayout(new PatternLayout("%m%n"));
        appender.activateOptions();
        Logger logger = Logger.getLogger(name);
        // With additivity off, the two lines reach only this appender, so the rolled file holds
        // exactly them.
        logger.setAdditivity(false);
        logger.addAppender(appender);
        logger.info("<AuditLogVO><who>a</who></AuditLogVO>");
        logger.info("<AuditLogVO><who>b</who></AuditLogVO>");
        // The first roll renames the file to name + ".1", and the appender stores that file as a
        // document.
        appender.rollOver();
        appender.close();

        // Once stored, the rolled file must no longer be on disk.
        assertFalse(new File("target/logs", name + ".1").exists());
        TextBinaryDataDto stored = null;
        // Searches status 1, type 6 documents; if several descriptions start with the prefix, the
        // last one found wins.
        for (TextBinaryDataDto d : documents().getJViewDiagramByStatusAndType(1, 6)) {
            // The stored description continues after name + ".1." with text that is not checked
            // here.
            if (d.getDescription().startsWith(name + ".1.")) {
                stored = d;
            }
        }
        assertNotNull("no type-6 document for " + name, stored);
        assertEquals("IICFileStoreHelper", stored.getOwnerId());
        assertEquals("no:2", stored.getAttachPoint());
        // The stored bytes are the two lines exactly as the "%m%n" layout wrote them, each ending
        // in a newline.
        assertEquals("<AuditLogVO><who>a</who></AuditLogVO>\n<AuditLogVO><who>b</who></AuditLogVO>\n",
            new String(stored.getTextData(), "UTF-8"));
    }

    @Test
    public void keepsAssetKeysForItsRoles() throws Exception {
        // Signed in as iicadmin, one of the roles allowed on the asset key bean.
        IICRamRemote keys = (IICRamRemote) remote("ejb/IICRamDiagramFacadeRemote", "iicadmin");
        String asset = "asset" + System.nanoTime();
        assertEquals("Successful", keys.createRamKey(asset, "RAM-1"));
        // false is passed through as the second argument; the lookup must give exactly one key,
        // with the value just created.
        RamAssetKeyVO key = only(keys.findRAMAssetByKey(asset, false));
        assertEquals("RAM-1", key.getRamkey());
        // The reverse lookup, from the key object back to the asset, must also give exactly one
        // entry.
        assertEquals(asset, only(keys.findRAMAssetByKeys(key)).getAssetkey());
        assertEquals("Successful", keys.versionDiagramToRam("Pump station", 2, asset)); // no asset repository set
        assertEquals("Successful", keys.deleteRamKey(key));
        // After deletion the lookup gives an empty list, not null.
        assertTrue(keys.findRAMAssetByKey(asset, false).isEmpty());

        try {
            ((IICRamRemote) remote("ejb/IICRamDiagramFacadeRemote", "iicreader")).findAllRAMAssets();
            fail("a reader reached the asset keys");
        } catch (EJBAccessException expected) {
            // the studio and system administrators' roles only
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewerListsTheDocumentsOfAType() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base()
            + "/PnidViewer?rqstType=getAllDocumentsByType&docType=5").openConnection();
        assertEquals(200, c.getResponseCode());
        // The servlet answers with a Java-serialized ArrayList, read back as is; the cast cannot
        // be checked, hence the warning suppression.
        ArrayList<TextBinaryDataDto> found = (ArrayList<TextBinaryDataDto>) new ObjectInputStream(c.getInputStream())
            .readObject();
        TextBinaryDataDto config = null;
        for (TextBinaryDataDto d : found) {
            // Every document returned must have the requested type 5, not only the configuration
            // document.
            assertEquals(5, d.getTextType());
            if ("AuditLogConfiguration".equals(d.getDescription())) {
                config = d;
            }
        }
        assertNotNull("no AuditLogConfiguration in " + found.size() + " documents", config);
        // The audit log configuration document must name the rolling appender class tested above.
        assertTrue(new String(config.getTextData(), "UTF-8").contains("IICRollingFileAppender"));
        // Host.call gives the status code, a space and the body; this request must answer exactly
        // "200 Successful ".
        assertEquals("200 Successful ", Host.call("GET", "/PnidViewer?rqstType=setDisplayDocument&documentID=1"));
    }

    /** A viewer request without its type is answered 400. */
    @Test
    public void viewerAnswersARequestWithoutItsType() throws Exception {
        String answer = Host.call("GET", "/PnidViewer");
        // Only the status code is checked; the rest of the answer is shown if the check fails.
        assertTrue(answer, answer.startsWith("400 "));
    }

    private static <T> T only(ArrayList<T> list) {
        // Fails unless the list holds exactly one element; an empty list fails here instead of
        // throwing at get(0).
        assertEquals(1, list.size());
        return list.get(0);
    }

    /**
     * Entries with other descriptions are ignored; a second match fails with "one <description>",
     * and no match fails with "no <description>".
     */
    private static TextBinaryDataDto only(ArrayList<TextBinaryDataDto> list, String description) {
        TextBinaryDataDto found = null;
        for (TextBinaryDataDto d : list) {
            if (description.equals(d.getDescription())) {
                // found is still null on the first match, so this fails only on a second entry
                // with the same description.
                assertEquals("one " + description, null, found);
                found = d;
            }
        }
        assertNotNull("no " + description, found);
        return found;
    }

    private static String read(File f) throws Exception {
        // Reads the whole file on each call, so the audit poll always sees what has been written
        // so far.
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }
}
