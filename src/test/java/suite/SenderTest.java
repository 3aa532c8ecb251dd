/*
 * Drives the file-to-queue simulator end to end. The first test writes a settings file and a
 * readings file into a temporary directory and runs Sender.main on it. It then reads the target
 * queue through an ActiveMQ connection on the suite's broker port and checks what is left in the
 * incoming and processed directories. The second test checks that initialize answers false for a
 * settings file naming a directory that does not exist, and for a settings file that was never
 * written.
 */
package suite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;

import com.ibm.iss.water.wih.simulator.Sender;

/** 111: the simulator sends each valid line of the files it finds as a JMS text message and records what it sent. */
public class SenderTest {

    @Test
    public void sendsTheValidLinesOfAFileToTheQueue() throws Exception {
        String port = Host.base().replaceFirst(".*:", "");
        System.setProperty("http.port", port);
        File dir = Files.createTempDirectory("sender").toFile();
        File incoming = new File(dir, "in");
        File processed = new File(dir, "done");
        incoming.mkdir();
        processed.mkdir();
        Properties p = new Properties();
        p.setProperty("incoming.message.dir", incoming.getPath());
        p.setProperty("processed.message.dir", processed.getPath());
        p.setProperty("hostname", "localhost");
        p.setProperty("port", "2809");
        p.setProperty("target.queue.connection.factory", "jms/ConnectionFactory");
        p.setProperty("target.queue", "jms/simulator.q");
        p.setProperty("scan.interval", "200");
        p.setProperty("send.interval", "0");
        File config = new File(dir, "sender.properties");
        FileWriter w = new FileWriter(config);
        p.store(w, null);
        w.close();
        FileWriter readings = new FileWriter(new File(incoming, "readings.csv"));
        // One valid line, an empty line, a line without commas and a line whose third field is not
        // a timestamp; only the first may reach the queue and the processed record.
        readings.write("29749##TBLFLOAT##Val,12.5,2012-05-01T10:00:00Z\n\nbad line\nx,y,not-a-time\n");
        readings.close();

        // Everything below runs only after main returns; the first receive still waits up to 20
        // seconds for the message.
        Sender.main(new String[] { config.getPath() });

        Connection c = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port"))
            .createConnection();
        try {
            c.start();
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer q = s.createConsumer(s.createQueue("jms/simulator.q"));
            TextMessage m = (TextMessage) q.receive(20000);
            assertNotNull("no message sent", m);
            assertEquals("29749##TBLFLOAT##Val,12.5,2012-05-01T10:00:00Z", m.getText());
            // A null from this one-second wait means no second message followed the valid one.
            assertNull("an invalid line was sent", q.receive(1000));
        } finally {
            c.close();
        }
        // Once sent, the readings file is gone from incoming and exactly one record, holding only
        // the valid line, is in processed.
        assertFalse(new File(incoming, "readings.csv").exists());
        String[] records = processed.list();
        assertEquals(1, records.length);
        assertArrayEquals(new Object[] { "29749##TBLFLOAT##Val,12.5,2012-05-01T10:00:00Z" },
            Files.readAllLines(new File(processed, records[0]).toPath()).toArray());
    }

    @Test
    public void refusesAConfigurationWhoseDirectoriesAreMissing() throws Exception {
        File dir = Files.createTempDirectory("sender").toFile();
        File config = new File(dir, "sender.properties");
        FileWriter w = new FileWriter(config);
        // Backslashes are turned into slashes because Properties reads a backslash as an escape
        // character and would otherwise mangle a Windows path.
        w.write("incoming.message.dir=" + new File(dir, "missing").getPath().replace('\\', '/') + "\n");
        w.close();
        // The first file names an incoming directory that was never created; the second path names
        // a settings file that was never written.
        assertFalse(new Sender().initialize(config.getPath()));
        assertFalse(new Sender().initialize(new File(dir, "no.properties").getPath()));
    }
}
