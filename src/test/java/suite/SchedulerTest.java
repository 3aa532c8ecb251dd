/*
 * Calls the scheduler servlet with form posts, as its users do, and checks the answers. task
 * builds a task in the test category, encode turns it into XMLEncoder XML for the schedule
 * parameter, form URL-encodes the name-value pairs, and xml or object post them and decode the
 * reply with XMLDecoder or Java deserialization. The servlet reports refusals as an Exception
 * object inside a 200 reply, so tests check the type and message of the returned object. find and
 * only pick out one task by name, and the first test also listens on the JMS queue to see a
 * registered task run. Each test that stores a task deletes it as its last step.
 */
package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;

import com.ibm.frameworks.industrial.scheduler.IICTaskStatus;
import com.ibm.frameworks.industrial.scheduler.ScheduledTaskInfo;

/**
 * 093/094: the scheduler's servlet ScheduleInfoRequester, called as its users call it (form parameters rqstType,
 * responseType and the task as XMLEncoder XML in "schedule"), through the schedule information bean, its tables and
 * the scheduler bean that hands message tasks to the scheduler.
 */
public class SchedulerTest {

    /**
     * Appended to Host.base() by object, and passed as the request path to Host.call by xml and by
     * the unauthenticated check.
     */
    private static final String PATH = "/ScheduleInfoRequester";

    /**
     * Every task gets this category, and every lookup filters by it.
     */
    private static final String CATEGORY = "schedulerTest";

    /** The queue the scheduler bean's message tasks go to (its env-entry Queue). */
    private static final String QUEUE = "ScheduledKpiExecutionListenerMdb";

    /**
     * One hour in milliseconds, used for start, end and next-run times.
     */
    private static final long HOUR = 3600000L;

    @Test
    public void aTaskIsStoredFoundRunAtItsStartAndDeleted() throws Exception {
        // Two seconds ahead, so registration happens before the first run and the 15-second
        // receive below can catch it.
        long start = System.currentTimeMillis() + 2000;
        // Two hours from start at the one-hour interval set by task() gives the two runs asserted
        // after registration.
        ScheduledTaskInfo task = task("hourly", start, start + 2 * HOUR, ScheduledTaskInfo.readyState);
        task.getMsgHeaderProperties().put("com_ibm_frameworks_industrial_kpi_instance_uri", "http://example.org/kpi#p");
        // The header property reaches the message as a string property and the data property as a
        // map entry, as the checks after the receive show.
        task.getDataProperties().put("threshold", 42);

        ScheduledTaskInfo created = (ScheduledTaskInfo) xml("iicadmin", "rqstType", "createScheduledTask",
            "schedule", encode(task));
        // The reply is the stored task with the id the store assigned.
        assertTrue(created.getScheduleID() >= 0);

        ScheduledTaskInfo found = only(xml("iicreader", "rqstType", "findTasksByCategory", "category", CATEGORY),
            "hourly");
        assertEquals(created.getScheduleID(), found.getScheduleID());
        // The start time comes back to the millisecond through storage and XML.
        assertEquals(start, found.getStartDate().getTime());
        assertEquals(42, found.getDataProperties().get("threshold"));
        assertEquals("http://example.org/kpi#p",
            found.getMsgHeaderProperties().get("com_ibm_frameworks_industrial_kpi_instance_uri"));

        // The broker port comes from the suite.broker.port system property.
        Connection jms = new ActiveMQConnectionFactory("tcp://localhost:" + System.getProperty("suite.broker.port"))
            .createConnection();
        try {
            jms.start();
            Session session = jms.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // The selector keeps only this task's messages, and the consumer exists before
            // registration, so the receive below waits on the task's first run.
            MessageConsumer queue = session.createConsumer(session.createQueue(QUEUE),
                "TaskCategory = '" + CATEGORY + "' AND TaskName = 'hourly'");

            IICTaskStatus registered = (IICTaskStatus) object("iicadmin", "rqstType", "registerTaskWithScheduler",
                "category", CATEGORY, "name", "hourly");
            assertEquals(1, registered.getStatus()); // scheduled
            // The scheduler names the task by its category followed by its name, here
            // schedulerTesthourly.
            assertEquals(CATEGORY + "hourly", registered.getName());
            assertEquals(2, registered.getNumExecutionRemaining()); // two hours at one hour each
            assertEquals(new Date(start), registered.getTimeOfNextExecution());

            // Waits up to 15 seconds, far more than the two seconds until start.
            MapMessage message = (MapMessage) queue.receive(15000);
            assertNotNull("no message from the task", message);
            // The send time must not come before the start.
            assertTrue("sent before its start time", message.getJMSTimestamp() >= start);
            assertEquals(42, message.getObject("threshold"));
            assertEquals("http://example.org/kpi#p",
                message.getStringProperty("com_ibm_frameworks_industrial_kpi_instance_uri"));
        } finally {
            // Closed in finally so the connection ends even when an assertion fails.
            jms.close();
        }

        IICTaskStatus status = (IICTaskStatus) object("iicreader", "rqstType", "getSchedulerTaskStatus",
            "category", CATEGORY, "name", "hourly");
        // The status id equals the scheduler id stored on the task, and after one run one more
        // remains, due an hour after start.
        assertEquals(find("hourly").getSchedulerID(), status.getTaskID());
        assertEquals(1, status.getNumExecutionRemaining());
        assertEquals(new Date(start + HOUR), status.getTimeOfNextExecution());

        // Delete answers its success text, after which find gives null.
        assertEquals("Sucessful", object("iicadmin", "rqstType", "deleteScheduleTask",
            "category", CATEGORY, "name", "hourly"));
        assertNull(find("hourly"));
    }

    @Test
    public void aTaskEveryThreeMonthsRepeatsFourTimesInAYear() throws Exception {
        long start = System.currentTimeMillis() + HOUR;
        ScheduledTaskInfo task = task("quarterly", start, start + 365 * 24 * HOUR, ScheduledTaskInfo.readyState);
        task.setIntervalSpan(3);
        task.setIntervalMeasure(ScheduledTaskInfo.monthsInterval);
        object("iicadmin", "rqstType", "createScheduledTask", "schedule", encode(task));
        IICTaskStatus registered = (IICTaskStatus) object("iicadmin", "rqstType", "registerTaskWithScheduler",
            "category", CATEGORY, "name", "quarterly");
        // Starting an hour from now, a 365-day span at three-month steps gives four runs.
        assertEquals(4, registered.getNumExecutionRemaining());
        object("iicadmin", "rqstType", "deleteScheduleTask", "category", CATEGORY, "name", "quarterly");
    }

    @Test
    public void aReaderMayReadTasksButNotChangeThem() throws Exception {
        long start = System.currentTimeMillis() + HOUR;
        Object refused = object("iicreader", "rqstType", "createScheduledTask",
            "schedule", encode(task("byReader", start, start + HOUR, ScheduledTaskInfo.readyState)));
        // The reader's create comes back as an Exception object rather than as an HTTP error, and
        // find then confirms nothing was stored.
        assertTrue(String.valueOf(refused), refused instanceof Exception
            && ((Exception) refused).getMessage().contains("not authorized"));
        // The reader may still list every task.
        assertTrue(object("iicreader", "rqstType", "findAllTasks") instanceof Collection);
        assertNull(find("byReader"));
        // Without a user argument the call is answered with 401.
        assertTrue(Host.call("GET", PATH + "?rqstType=findAllTasks&responseType=xml").startsWith("401 "));
    }

    @Test
    public void unregisteringCancelsTheSchedulerTaskAndForgetsItsId() throws Exception {
        long start = System.currentTimeMillis() + HOUR;
        object("iicadmin", "rqstType", "createScheduledTask",
            "schedule", encode(task("cancelled", start, start + HOUR, ScheduledTaskInfo.readyState)));
        IICTaskStatus registered = (IICTaskStatus) object("iicadmin", "rqstType", "registerTaskWithScheduler",
            "category", CATEGORY, "name", "cancelled");
        // Registration stores the scheduler's task id on the stored task.
        assertEquals(registered.getTaskID(), find("cancelled").getSchedulerID());

        IICTaskStatus cancelled = (IICTaskStatus) object("iicadmin", "rqstType", "unregisterTaskWithScheduler",
            "category", CATEGORY, "name", "cancelled");
        assertEquals(registered.getTaskID(), cancelled.getTaskID());
        assertEquals(4, cancelled.getStatus()); // cancelled
        assertNull(cancelled.getTimeOfNextExecution());
        // Unregistering leaves an empty string as the scheduler id, whereas a task that was never
        // registered keeps null, as the next test shows.
        assertEquals("", find("cancelled").getSchedulerID());
        // No scheduler task is asked about once the id is gone.
        assertTrue(object("iicreader", "rqstType", "getSchedulerTaskStatus",
            "category", CATEGORY, "name", "cancelled") instanceof Exception);
        object("iicadmin", "rqstType", "deleteScheduleTask", "category", CATEGORY, "name", "cancelled");
    }

    @Test
    public void onlyATaskInReadyStateIsRegistered() throws Exception {
        long start = System.currentTimeMillis() + HOUR;
        object("iicadmin", "rqstType", "createScheduledTask",
            "schedule", encode(task("notReady", start, start + HOUR, ScheduledTaskInfo.notReadyState)));
        Object refused = object("iicadmin", "rqstType", "registerTaskWithScheduler",
            "category", CATEGORY, "name", "notReady");
        assertTrue(String.valueOf(refused), refused instanceof Exception
            && ((Exception) refused).getMessage().contains("not in ready state"));
        // A refused registration leaves the scheduler id null.
        assertNull(find("notReady").getSchedulerID());
        object("iicadmin", "rqstType", "deleteScheduleTask", "category", CATEGORY, "name", "notReady");
    }

    @Test
    public void anUpdateReplacesTheTaskAndItsTypedPropertiesWhichFindItUntilItIsDeletedById() throws Exception {
        long start = System.currentTimeMillis() + HOUR;
        ScheduledTaskInfo task = task("updated", start, start + HOUR, ScheduledTaskInfo.readyState);
        task.getDataProperties().put("level", "low");
        object("iicadmin", "rqstType", "createScheduledTask", "schedule", encode(task));

        task.setIntervalSpan(30);
        task.setIntervalMeasure(ScheduledTaskInfo.minuteInterval);
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("level", "high");
        data.put("threshold", 43);
        data.put("enabled", Boolean.TRUE);
        data.put("limit", 5L);
        // The new map replaces the old one as a whole, so level becomes high, and the Integer,
        // Boolean and Long values must come back equal in both type and value.
        task.setDataProperties(data);
        // The update answers the same success text as delete.
        assertEquals("Sucessful", object("iicadmin", "rqstType", "updateScheduleTask", "schedule", encode(task)));

        // A property query with no match answers null rather than an empty collection, unlike the
        // name query that find uses.
        assertNull(object("iicreader", "rqstType", "findTasksByCategoryAndProperty",
            "category", CATEGORY, "name", "level", "value", "low"));
        ScheduledTaskInfo found = only(object("iicreader", "rqstType", "findTasksByCategoryAndProperty",
            "category", CATEGORY, "name", "level", "value", "high"), "updated");
        assertEquals(30, found.getIntervalSpan());
        assertEquals(ScheduledTaskInfo.minuteInterval, found.getIntervalMeasure());
        assertEquals(data, found.getDataProperties());

        // Deleting by id passes the id as decimal text; afterwards neither the name query nor the
        // property query finds the task.
        assertEquals("Sucessful", object("iicadmin", "rqstType", "deleteScheduleTaskById",
            "id", String.valueOf(found.getScheduleID())));
        assertNull(find("updated"));
        assertNull(object("iicreader", "rqstType", "findTasksByCategoryAndProperty",
            "category", CATEGORY, "name", "level", "value", "high"));
    }

    @Test
    public void requestsWithInvalidInputAreRefused() throws Exception {
        // A blank category, a non-numeric id and an end before the start are each refused; for the
        // last, find also confirms nothing was stored.
        Object blank = object("iicreader", "rqstType", "findTasksByCategory", "category", " ");
        assertTrue(String.valueOf(blank), blank instanceof Exception
            && ((Exception) blank).getMessage().contains("Invalid value for parameter named: category"));
        Object badId = object("iicadmin", "rqstType", "deleteScheduleTaskById", "id", "x");
        assertTrue(String.valueOf(badId), badId instanceof Exception
            && ((Exception) badId).getMessage().contains("Invalid schedule task id: x"));
        long start = System.currentTimeMillis() + HOUR;
        Object backwards = object("iicadmin", "rqstType", "createScheduledTask",
            "schedule", encode(task("backwards", start, start - HOUR, ScheduledTaskInfo.readyState)));
        assertTrue(String.valueOf(backwards), backwards instanceof Exception);
        assertNull(find("backwards"));
    }

    /**
     * A one-hour interval by default; tests change the span and measure for other cadences.
     */
    private static ScheduledTaskInfo task(String name, long start, long end, String state) {
        ScheduledTaskInfo task = new ScheduledTaskInfo();
        task.setCategory(CATEGORY);
        task.setName(name);
        task.setStartDate(new Date(start));
        task.setEndDate(new Date(end));
        task.setIntervalSpan(1);
        task.setIntervalMeasure(ScheduledTaskInfo.hoursInterval);
        task.setState(state);
        return task;
    }

    /** The task of this name in the test's category, or null. */
    private static ScheduledTaskInfo find(String name) throws Exception {
        // The name query answers a collection, empty when no task matches, in which case find
        // gives null.
        Collection<?> found = (Collection<?>) object("iicreader", "rqstType", "findTasksByCategoryAndName",
            "category", CATEGORY, "name", name);
        return found.isEmpty() ? null : only(found, name);
    }

    private static ScheduledTaskInfo only(Object tasks, String name) {
        // Checking the type first makes an Exception reply fail with its text; other names are
        // ignored, while a duplicate or a missing name fails.
        assertTrue(String.valueOf(tasks), tasks instanceof Collection);
        ScheduledTaskInfo match = null;
        for (Object o : (Collection<?>) tasks) {
            if (name.equals(((ScheduledTaskInfo) o).getName())) {
                assertNull("two tasks named " + name, match);
                match = (ScheduledTaskInfo) o;
            }
        }
        assertNotNull("no task named " + name + " in " + tasks, match);
        return match;
    }

    private static String encode(Object o) {
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        XMLEncoder encoder = new XMLEncoder(xml);
        encoder.writeObject(o);
        // Closing the encoder writes out the whole XML document, so the buffer is read only after
        // close.
        encoder.close();
        return xml.toString();
    }

    private static String form(String responseType, String... params) throws Exception {
        StringBuilder body = new StringBuilder("responseType=").append(responseType);
        for (int i = 0; i < params.length; i += 2) {
            // Parameters alternate name and value; only the values are URL-encoded, and an odd
            // count throws at params[i + 1].
            body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        return body.toString();
    }

    /** The servlet's answer as XML (responseType=xml), decoded. */
    private static Object xml(String user, String... params) throws Exception {
        // Host.call's reply starts with the status code and a space, so substring(4) drops "200 "
        // and leaves the XML.
        String answer = Host.call("POST", PATH, "application/x-www-form-urlencoded", form("xml", params), user);
        assertTrue(answer, answer.startsWith("200 "));
        XMLDecoder decoder = new XMLDecoder(new ByteArrayInputStream(answer.substring(4).getBytes("UTF-8")));
        try {
            return decoder.readObject();
        } finally {
            decoder.close();
        }
    }

    /** The servlet's answer as a serialized object (responseType=object). */
    private static Object object(String user, String... params) throws Exception {
        // The reply is a serialized Java object, so it is read as raw bytes through a direct
        // connection.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.base() + PATH).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Basic "
            + java.util.Base64.getEncoder().encodeToString((user + ":" + user).getBytes("UTF-8")));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        c.getOutputStream().write(form("object", params).getBytes("UTF-8"));
        // Any status other than 200 fails here, so refusals must arrive as serialized objects.
        assertEquals(200, c.getResponseCode());
        ObjectInputStream in = new ObjectInputStream(c.getInputStream());
        try {
            // Exactly one object is read from the reply.
            return in.readObject();
        } finally {
            in.close();
        }
    }
}
