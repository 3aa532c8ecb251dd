/*
 * Drives the adapter configuration over HTTP as the iicadmin user: the REST application under
 * /adapterconfig lists, creates, edits and deletes adapters and their properties, and the servlet
 * at /IICAdapterConfigWeb shows them as XML and takes XML uploads. Every request goes through
 * Host.call, whose answer begins with the HTTP status code, so the tests check the status by
 * prefix and the JSON or page by substring. The REST and ampersand tests delete the adapters they
 * create, because dbadapter1 and wsadapter1 must stay as configured for the other tests.
 */
package suite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;

import org.junit.Test;

/**
 * 058-060, 056: the adapter configuration. 060's REST application at /adapterconfig over 059's bean (PU
 * iic_adapterconfiguration_ejb), 058's servlet that shows and uploads the adapters as XML (checked against
 * AdaptersConfig.xsd). 056's binding web service over the sample model: DasModelTest.
 */
public class DasAdapterConfigTest {

    /**
     * Content type of the form requests, whose fields are named new_* for a create and delete_*
     * for a delete.
     */
    private static final String FORM = "application/x-www-form-urlencoded";

    /**
     * Fails the test at once unless the status is 200, so callers only need to search the returned
     * body.
     */
    private static String adapters() throws Exception {
        String answer = Host.call("GET", "/adapterconfig/adapters", null, null, "iicadmin");
        assertTrue(answer, answer.startsWith("200 "));
        return answer;
    }

    @Test
    public void restCreatesReadsAndDeletesAdapters() throws Exception {
        // dbadapter1 belongs to the configured sample adapters, so the list must hold it before
        // anything is created.
        assertTrue(adapters(), adapters().contains("\"adapterid\":\"dbadapter1\""));

        // A create from form fields; the plus signs are URL-encoded blanks, so the description is
        // stored as "made by a form".
        String created = Host.call("POST", "/adapterconfig/adapters", FORM, "new_adapterid=dbrest&new_serverid=DAS1"
            + "&new_logicalid=dbr&new_type=DB&new_description=made+by+a+form", "iicadmin");
        assertTrue(created, created.startsWith("200 ") && created.contains("\"adapterid\":\"dbrest\""));
        assertTrue(adapters().contains("\"adapterid\":\"dbrest\""));
        // the new adapter has the DB template's properties
        String props = Host.call("GET", "/adapterconfig/adapterprops", null, null, "iicadmin");
        // A new DB adapter receives the DB template's properties, here Table_Name of the
        // Connection category, under an id that begins with the new adapter's id.
        assertTrue(props, props.contains("\"id\":\"dbrestConnectionTable_Name\""));

        // The same endpoint also takes a JSON body with unprefixed field names; this adapter is of
        // type WS.
        String json = Host.call("POST", "/adapterconfig/adapters", "application/json", "{\"adapterid\":\"wsrest\","
            + "\"serverid\":\"DAS1\",\"logicalid\":\"wsr\",\"name\":\"wsrest\",\"type\":\"WS\",\"description\":\"json\"}",
            "iicadmin");
        assertTrue(json, json.startsWith("200 "));
        assertTrue(adapters().contains("\"adapterid\":\"wsrest\""));

        // Deletes accept form fields or JSON, and the JSON delete names only the adapter and
        // server ids, without a type.
        String deleted = Host.call("DELETE", "/adapterconfig/adapters", FORM,
            "delete_adapterid=dbrest&delete_serverid=DAS1&delete_type=DB", "iicadmin");
        assertTrue(deleted, deleted.startsWith("200 "));
        deleted = Host.call("DELETE", "/adapterconfig/adapters", "application/json",
            "{\"adapterid\":\"wsrest\",\"serverid\":\"DAS1\"}", "iicadmin");
        assertTrue(deleted, deleted.startsWith("200 "));
        String after = adapters();
        // After both deletes, neither created id may appear anywhere in the list.
        assertFalse(after, after.contains("dbrest") || after.contains("wsrest"));
    }

    @Test
    public void adapterIdGivesThatAdaptersPropertiesOnly() throws Exception {
        // The adapterId query parameter narrows the property list to that one adapter, so no
        // property of dbadapter1 may appear.
        String props = Host.call("GET", "/adapterconfig/adapterprops?adapterId=wsadapter1", null, null, "iicadmin");
        assertTrue(props, props.startsWith("200 ") && props.contains("\"adapterid\":\"wsadapter1\"")
            && !props.contains("\"adapterid\":\"dbadapter1\""));
    }

    @Test
    public void templateGivesTheChoicesOfAProperty() throws Exception {
        // The template answers the allowed values of one property, chosen by adapter type,
        // category and name, as id and name pairs.
        String choices = Host.call("GET", "/adapterconfig/adapterpropstemplate?adaptertype=DB&propcat=Column&propname=TimeStamp",
            null, null, "iicadmin");
        assertTrue(choices, choices.startsWith("200 ") && choices.contains("{\"id\":\"Timestamp\",\"name\":\"Timestamp\"}")
            && choices.contains("{\"id\":\"String\",\"name\":\"String\"}"));
        // Without the category and property name the template request is refused with 400.
        assertTrue(Host.call("GET", "/adapterconfig/adapterpropstemplate?adaptertype=DB", null, null, "iicadmin")
            .startsWith("400 "));
    }

    /** The page writes an ampersand of a description as a reference, so the browser sends the reference back. */
    @Test
    public void servletPageKeepsAnAmpersandOfADescription() throws Exception {
        // %26 is the URL-encoded ampersand, so the stored description reads "tanks & pumps".
        assertTrue(Host.call("POST", "/adapterconfig/adapters", FORM, "new_adapterid=dbamp&new_serverid=DAS1"
            + "&new_logicalid=dba&new_type=DB&new_description=tanks+%26+pumps", "iicadmin").startsWith("200 "));
        String page = Host.call("GET", "/IICAdapterConfigWeb", null, null, "iicadmin");
        // The adapter is deleted before the assertion, so a failing check still leaves no dbamp
        // adapter in the shared list.
        Host.call("DELETE", "/adapterconfig/adapters", FORM, "delete_adapterid=dbamp&delete_serverid=DAS1&delete_type=DB",
            "iicadmin");
        assertTrue(page, page.contains("description=\"tanks &amp;amp; pumps\""));
    }

    @Test
    public void servletUploadsAValidConfigurationAndRefusesAnInvalidOne() throws Exception {
        String page = Host.call("GET", "/IICAdapterConfigWeb", null, null, "iicadmin");
        // The servlet page lists each adapter as XML attributes, including the adapterId of
        // dbadapter1.
        assertTrue(page, page.startsWith("200 ") && page.contains("adapterId=\"dbadapter1\""));

        // A configuration with a single DB adapter and one Connection property, which has to pass
        // the schema check before it is stored.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<tns:AdaptersConfig xmlns:tns=\"http://www.iss.iic.adapter.com/AdaptersConfig\">\n"
            + " <tns:Adapter adapterId=\"dbupload\" serverId=\"DAS1\" type=\"DB\" logicalId=\"dbu\""
            + " bindingName=\"ejb/IICDBAdapterBean\" description=\"uploaded\">\n"
            + "  <tns:AdapterProperty><tns:category>Connection</tns:category><tns:name>Table_Name</tns:name>"
            + "<tns:value>MEASUREMENTS</tns:value><tns:type>String</tns:type>"
            + "<tns:description>Measurement table</tns:description></tns:AdapterProperty>\n"
            + " </tns:Adapter>\n</tns:AdaptersConfig>\n";
        // The XML travels URL-encoded in the xmlfile form field.
        String uploaded = Host.call("POST", "/IICAdapterConfigWeb", FORM, "xmlfile=" + URLEncoder.encode(xml, "UTF-8"),
            "iicadmin");
        assertTrue(uploaded, uploaded.contains("Adapter configuration uploaded."));
        assertTrue(adapters().contains("\"adapterid\":\"dbupload\""));

        // XML attribute names are case-sensitive, so lower-case adapterid breaks the schema's
        // adapter type while everything else stays valid.
        String invalid = xml.replace("adapterId=\"dbupload\"", "adapterid=\"dbinvalid\"");
        String refused = Host.call("POST", "/IICAdapterConfigWeb", FORM, "xmlfile=" + URLEncoder.encode(invalid, "UTF-8"),
            "iicadmin");
        // The refusal carries the schema validator's cvc-complex-type message instead of the
        // success text, and none of the refused document's adapters gets stored.
        assertTrue(refused, refused.contains("cvc-complex-type") && !refused.contains("Adapter configuration uploaded."));
        assertFalse(adapters().contains("dbinvalid"));
    }
}
