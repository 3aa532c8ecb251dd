/*
 * Drives the permitting REST application over HTTP through Host.call. It checks the stored
 * reference data (categories, types, review types and result codes) and the application, review
 * and search endpoints served through the sample adapter class in SAMPLE. Each answer is a status
 * prefix followed by the body; ok splits them, and list and object parse the body with Jackson
 * into plain lists and maps. Several tests write server state that persists for later searches: a
 * category is created and deleted, and locations, bookmarks and reviews are stored for keys 202,
 * 203 and 204. The last test calls DBUtil directly.
 */
package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

import com.ibm.iss.asset.permitting.rest.DBUtil;
import com.ibm.iss.asset.permitting.rest.Point;

/**
 * 047-053: the permitting REST application at /asset_permitting_rest (categories, types, review types and result
 * codes from the PO tables; applications and reviews through the sample adapter), and the database stand-in behind
 * DBUtil's coordinate transform.
 */
public class PermittingTest {

    /**
     * Every path below is relative to this context root.
     */
    private static final String REST = "/asset_permitting_rest";
    private static final String JSON = "application/json";
    /**
     * Given as implClassName when a category is created; the category's application type 123456789
     * is then found stored beside it.
     */
    private static final String SAMPLE = "com.ibm.iss.asset.permitting.integration.SamplePermittingService";

    private static String call(String method, String path, String body) throws Exception {
        // Sends a JSON content type only when a body is given, so GET and DELETE calls carry
        // neither.
        return Host.call(method, REST + path, body == null ? null : JSON, body, null);
    }

    /** The body of an answer that must have the given status. */
    private static String ok(int status, String answer) {
        // Answers start with the status and a space, as in "200 [...]"; a failed assertion shows
        // the whole answer as its message.
        assertTrue(answer, answer.startsWith(status + " "));
        // Everything after the first space is the body, so an answer of "204 " gives an empty
        // string.
        return answer.substring(answer.indexOf(' ') + 1);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(String json) throws Exception {
        // Jackson maps JSON objects to maps and small numbers to Integer, which is why uid is cast
        // to Integer below.
        return new ObjectMapper().readValue(json, List.class);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(String json) throws Exception {
        return new ObjectMapper().readValue(json, Map.class);
    }

    /**
     * Keeps the server's row order and adds null for a row without the key, so comparisons such as
     * "[201, 202]" depend on that order.
     */
    private static List<Object> values(List<Map<String, Object>> rows, String key) {
        List<Object> values = new ArrayList<Object>();
        for (Map<String, Object> row : rows) {
            values.add(row.get(key));
        }
        return values;
    }

    /**
     * A search is a POST to /applications with a category and a result code, answering 200 with a
     * JSON array.
     */
    private static List<Map<String, Object>> search(String category, String resultCode) throws Exception {
        return list(ok(200, call("POST", "/applications",
            "{\"applicationCategory\":\"" + category + "\",\"reviewResultCode\":\"" + resultCode + "\"}")));
    }

    private static Map<String, Object> application(List<Map<String, Object>> applications, String key) {
        for (Map<String, Object> application : applications) {
            if (key.equals(application.get("key"))) {
                return application;
            }
        }
        // Fails with the full list in its message instead of returning null.
        throw new AssertionError("no application " + key + " in " + applications);
    }

    @Test
    public void categoryIsCreatedListedAndDeleted() throws Exception {
        // The answer carries the new category's uid, which must be a positive integer.
        Map<String, Object> created = object(ok(200, call("POST", "/application_categories",
            "{\"name\":\"Events\",\"description\":\"Event permits\",\"externalName\":\"EVENTS\",\"status\":1,"
                + "\"implClassName\":\"" + SAMPLE + "\"}")));
        Object uid = created.get("uid");
        assertTrue(created.toString(), ((Integer) uid).intValue() > 0);
        assertTrue(values(list(ok(200, call("GET", "/application_categories", null))), "uid").contains(uid));
        assertEquals("Events", object(ok(200, call("GET", "/application_categories/" + uid, null))).get("name"));
        // The adapter's application type was stored beside the category.
        assertTrue(values(list(ok(200, call("GET", "/application_types", null))), "uid").contains("123456789"));
        // An update by the path uid changes the category in place; its type stays linked to it.
        int categories = list(ok(200, call("GET", "/application_categories", null))).size();
        // The PUT changes only the description under the uid from the path; the list size check
        // after it shows that no second category was added.
        Map<String, Object> updated = object(ok(200, call("PUT", "/application_categories/" + uid,
            "{\"name\":\"Events\",\"description\":\"Street events\",\"externalName\":\"EVENTS\",\"status\":1,\"implClassName\":\"" + SAMPLE + "\"}")));
        assertEquals(uid, updated.get("uid"));
        assertEquals("Street events", object(ok(200, call("GET", "/application_categories/" + uid, null))).get("description"));
        assertEquals(categories, list(ok(200, call("GET", "/application_categories", null))).size());
        // Reads the link table directly over JDBC to prove that type 123456789 is still joined to
        // this category's uid after the update.
        try (java.sql.Connection db = java.sql.DriverManager.getConnection(Start.DATABASE, "sa", "");
            java.sql.ResultSet link = db.createStatement().executeQuery("SELECT APPLICATION_CATEGORY_UID FROM"
                + " PO.APPLICATION_CATEGORY_X_APPLICATION_TYPE WHERE APPLICATION_TYPE_UID = '123456789'")) {
            // link.next() is checked first, so an empty result fails the assertion instead of
            // throwing.
            assertTrue(link.next() && link.getInt(1) == ((Integer) uid).intValue());
        }

        ok(204, call("DELETE", "/application_categories/" + uid, null));
        // After deletion both a read and a second delete answer 401, not 404; this API reports a
        // missing object that way.
        assertTrue(call("GET", "/application_categories/" + uid, null).startsWith("401 "));
        assertTrue(call("DELETE", "/application_categories/" + uid, null).startsWith("401 "));
        assertTrue(!values(list(ok(200, call("GET", "/application_categories", null))), "uid").contains(uid));
    }

    @Test
    public void categoryOffersOnlyItsTypesThatHaveReviewTypes() throws Exception {
        // The exact string pins both the single entry and its uid, PARADE.
        assertEquals("[PARADE]",
            values(list(ok(200, call("GET", "/application_categories/1/application_types", null))), "uid").toString());
    }

    @Test
    public void typesReviewTypesAndResultCodesAreReadOrAnswerNotFound() throws Exception {
        assertEquals("Parade", object(ok(200, call("GET", "/application_types/PARADE", null))).get("name"));
        assertTrue(values(list(ok(200, call("GET", "/application_types/PARADE/review_types", null))), "uid")
            .containsAll(java.util.Arrays.asList("PARADE_POLICE", "PARADE_FIRE")));
        // A known type without review types answers 200 with an empty array, not 401.
        assertEquals("[]", ok(200, call("GET", "/application_types/STREET_FAIR/review_types", null)));
        assertEquals("Police", object(ok(200, call("GET", "/review_types/PARADE_POLICE", null))).get("name"));
        assertEquals("Denied", object(ok(200, call("GET", "/review_result_codes/PARADE_DENIED", null))).get("code"));
        for (String missing : new String[] { "/application_types/NOPE", "/review_types/NOPE", "/review_result_codes/NOPE" }) {
            String answer = call("GET", missing, null);
            // Each unknown uid answers 401 with the message code CIYAS0301E in its body.
            assertTrue(answer, answer.startsWith("401 ") && answer.contains("CIYAS0301E"));
        }
    }

    @Test
    public void reviewTypeWithoutLinkedCodesFallsBackToItsUidPrefix() throws Exception {
        // The police review lists its codes; the fire review lists none, so the codes whose uid starts "PARADE" come.
        List<Object> police = values(list(ok(200, call("GET", "/review_types/PARADE_POLICE/review_result_codes", null))), "uid");
        List<Object> fire = values(list(ok(200, call("GET", "/review_types/PARADE_FIRE/review_result_codes", null))), "uid");
        // Both lists hold the same three codes in the same order, so the prefix fallback yields
        // exactly the linked list.
        assertEquals(3, police.size());
        assertEquals(police, fire);
        // This review type's codes cannot be found, so the lookup answers 401 rather than an empty
        // list.
        assertTrue(call("GET", "/review_types/FAIR_HEALTH/review_result_codes", null).startsWith("401 "));
    }

    @Test
    public void searchPicksTheSamplesByResultCodeSuffixWithTransformedCoordinates() throws Exception {
        // PERMITS is matched by category name; the sample adapter returns applications 201 and 202
        // for PARADE_APPROVED.
        List<Map<String, Object>> approved = search("PERMITS", "PARADE_APPROVED");
        assertEquals("[201, 202]", values(approved, "key").toString());
        // 201's coordinates in SRS 1108 come back as longitude and latitude (SRS 1): Boston's Government Center.
        @SuppressWarnings("unchecked")
        Map<String, String> attributes = (Map<String, String>) application(approved, "201").get("extendedAttributes");
        // The values agree within 1e-5 degrees with the direct transform checked in the last test.
        assertEquals(-71.06098, Double.parseDouble(attributes.get("X Coordinate")), 1e-5);
        assertEquals(42.35723, Double.parseDouble(attributes.get("Y Coordinate")), 1e-5);
        // The category is found by uid or by name, whatever the case.
        assertEquals("[203, 204, 205]", values(search("1", "PARADE_DENIED"), "key").toString());
        // The lower-case "permits" still finds the category, and a result code the samples do not
        // use answers 200 with an empty array, not 401.
        assertEquals("[]", ok(200, call("POST", "/applications",
            "{\"applicationCategory\":\"permits\",\"reviewResultCode\":\"PARADE_OTHER\"}")));
    }

    @Test
    public void searchEchoBuildsOneApplicationFromTheRequest() throws Exception {
        List<Map<String, Object>> echo = list(ok(200, call("POST", "/applications/test",
            "{\"applicationCategory\":\"PERMITS\",\"reviewResultCode\":\"PARADE_DENIED\",\"startDateTime\":1700000000000}")));
        assertEquals(1, echo.size());
        // lastModifiedAt is 1,000,000 ms after the sent startDateTime: 1700000000000 + 1000000 =
        // 1700001000000.
        assertEquals(1700001000000L, ((Number) echo.get(0).get("lastModifiedAt")).longValue());
        assertEquals("PARADE_DENIED", ((Map<?, ?>) echo.get(0).get("review")).get("resultCode"));
    }

    @Test
    public void storedLocationsComeBackInLaterSearches() throws Exception {
        // Stores one area for application 202 with a radius of 50 and two points whose coordinates
        // are sent as strings.
        ok(204, call("PUT", "/applications/PERMITS/updateLocations",
            "{\"key\":\"202\",\"applicationType\":\"PARADE\",\"areas\":[{\"name\":\"Route\",\"radius\":50,"
                + "\"points\":[{\"latitude\":\"42.36\",\"longitude\":\"-71.06\"},{\"latitude\":\"42.37\",\"longitude\":\"-71.05\"}]}]}"));
        List<?> areas = (List<?>) application(search("PERMITS", "PARADE_APPROVED"), "202").get("areas");
        assertEquals(1, areas.size());
        // Each point is written as latitude;longitude followed by a space, so two points leave a
        // trailing space.
        assertEquals("42.36;-71.06 42.37;-71.05 ", ((Map<?, ?>) areas.get(0)).get("stringifiedPoints"));
    }

    @Test
    public void anAreaStoredWithoutPointsLeavesTheSearchWorking() throws Exception {
        ok(204, call("PUT", "/applications/PERMITS/updateLocations",
            "{\"key\":\"202\",\"applicationType\":\"PARADE\",\"areas\":[{\"name\":\"Gate\",\"points\":null}]}"));
        List<?> areas = (List<?>) application(search("PERMITS", "PARADE_APPROVED"), "202").get("areas");
        // An area stored with null points gives an empty stringifiedPoints, and the search still
        // answers 200.
        assertEquals("", ((Map<?, ?>) areas.get(0)).get("stringifiedPoints"));
    }

    @Test
    public void bookmarksAndReviewsAreStoredCommentsAddedAsBookmark() throws Exception {
        // Bookmarks are sent by POST, and reviews with bookmarks by PUT; both answer 204 with no
        // body, and the category here is given by uid 1.
        ok(204, call("POST", "/applications/1/updateBookmarks", "{\"key\":\"203\",\"bookmarks\":[\"b1\",\"b2\"]}"));
        ok(204, call("PUT", "/applications/1/updateReviewsAndBookmarks", "{\"key\":\"204\",\"bookmarks\":[\"c1\"],"
            + "\"comments\":\"note\",\"review\":{\"key\":\"9\",\"resultCode\":\"PARADE_DENIED\",\"comments\":\"checked\"}}"));
        List<Map<String, Object>> denied = search("PERMITS", "PARADE_DENIED");
        assertEquals("[b1, b2]", application(denied, "203").get("bookmarks").toString());
        // The top-level comments string is appended after the given bookmarks, giving [c1, note],
        // while the review keeps its own comments.
        assertEquals("[c1, note]", application(denied, "204").get("bookmarks").toString());
        assertEquals("checked", ((Map<?, ?>) application(denied, "204").get("review")).get("comments"));
    }

    @Test
    public void publicEventGoesToTheCategorysAdapter() throws Exception {
        // Only the 204 answer is checked; nothing the adapter does with the event is observed.
        ok(204, call("POST", "/applications/1/updatePublicEvent/PARADE",
            "{\"subEvents\":[{\"applicationNumber\":\"201\",\"eventNumber\":\"7\"}]}"));
    }

    @Test
    public void reviewsComeFromTheAdapter() throws Exception {
        // application_typeOne with a reviewer query and application_type give different results:
        // review keys 1 to 3 against application keys 101 to 103.
        assertEquals("[1, 2, 3]", values(list(ok(200, call("GET", "/reviews/1/application_typeOne/PARADE?reviewer=x", null))),
            "reviewKey").toString());
        assertEquals("[101, 102, 103]", values(list(ok(200, call("GET", "/reviews/1/application_type/PARADE", null))),
            "applicationKey").toString());
        assertEquals(3, list(ok(200, call("GET", "/reviews/1/application/201", null))).size());
    }

    @Test
    public void reviewsOfAnUnknownCategoryAnswer401() throws Exception {
        // An unknown category answers 401 on both review paths.
        assertTrue(call("GET", "/reviews/NO_SUCH/application_type/PARADE", null).startsWith("401 "));
        assertTrue(call("GET", "/reviews/NO_SUCH/application/201", null).startsWith("401 "));
    }

    @Test
    public void unknownCategoryAnswers401() throws Exception {
        String answer = call("POST", "/applications", "{\"applicationCategory\":\"NO_SUCH\",\"reviewResultCode\":\"X_APPROVED\"}");
        assertTrue(answer, answer.startsWith("401 "));
        // ok(401, ...) strips the status so the JSON error body can be parsed; its message holds
        // both the code and the text.
        assertEquals("CIYAS0301E: The requested object was not found.", object(ok(401, answer)).get("message"));
        assertTrue(call("PUT", "/applications/NO_SUCH/updateLocations", "{\"key\":\"201\"}").startsWith("401 "));
    }

    @Test
    public void bodyThatDoesNotBindAnswers400() throws Exception {
        // The same unbindable body goes to a search, a location update and a category create, and
        // each must refuse it.
        for (String path : new String[] { "/applications", "/applications/1/updateLocations", "/application_categories" }) {
            String answer = call("POST", path, "{\"applicationCategory\":\"PERMITS\",\"noSuchField\":1}");
            // The JSON body repeats the status as httpCode next to the message code.
            assertTrue(answer, answer.startsWith("400 ") && answer.contains("\"httpCode\":400") && answer.contains("CIYAS0302E"));
        }
    }

    @Test
    public void coordinatesAreTransformedThroughTheDatabase() throws Exception {
        // The value of Host.base() is not used; the call only has to run before DBUtil is used
        // directly.
        Host.base();
        // NAD83 / Massachusetts Mainland (US feet, SRS 1108) to NAD83 longitude and latitude (SRS 1).
        Point point = DBUtil.transformCoords("774826.999997333", "2955510.00001241", "1108", "1");
        // The tolerance is 1e-6 degrees, tighter than the 1e-5 used in the search test.
        assertEquals(-71.060979, point.getX(), 1e-6);
        assertEquals(42.357233, point.getY(), 1e-6);
        // A system the database does not define fails in SQL: the default point comes back.
        point = DBUtil.transformCoords("1", "2", "1108", "4242");
        // The SQL failure surfaces as no exception; a default point with both coordinates exactly
        // 0.0 comes back.
        assertEquals(0.0, point.getX(), 0.0);
        assertEquals(0.0, point.getY(), 0.0);
    }
}
