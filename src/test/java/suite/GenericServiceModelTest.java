/*
 * Runs the model service's requests against a sample model loaded once before the class and
 * cleared after it, with every call signed in as iicadmin. One test goes through the SOAP wrapper
 * endpoint; the rest use GenericServiceTest.rsmWebService directly. Paging tests shrink the RSM
 * pageSize setting through the properties facade, follow the returned handle to the next page and
 * restore the old size in finally. Insert, update and delete are each checked by reading the model
 * back. The data-value tests read and write the value that the model binds to TANK1's temperature,
 * then delete any rows a write added to the adapter's table so the later reads still see the
 * sample rows.
 */
package suite;

import static suite.SampleModel.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.frameworks.industrial.config.ConfigurationProperties;
import com.ibm.frameworks.industrial.properties.IndFrwksPropertiesRemote;

/**
 * The RSM web service (005) and its wrapper (112, through 071's router) answering from the sample model
 * (073's sample/rsm.owl and sample/plant.rdf, loaded once for the class and cleared afterwards), signed in as
 * iicadmin since the model server takes the caller's roles: UFQL and JSON queries with paging, getMeasurements,
 * insert, update and delete, and the current and historical values of the value that the model binds to the DB
 * adapter's DAS1/dbadapter1/TANK1/TEMPERATURE.
 */
public class GenericServiceModelTest {

    /**
     * Namespace of the sample plant's instances; the URIs that tests build and look for start with
     * it.
     */
    private static final String PLANT = "urn:sample:plant#";
    /**
     * URI of T1's temperature value instance; current-data answers must name it as their
     * instanceURI.
     */
    private static final String T1_VALUE = PLANT + "T1_TEMPERATURE_VALUE";
    /**
     * The property named in every current, write and historical data request.
     */
    private static final String VALUE = "cim:RSM_MeasurementValue.value";

    @BeforeClass
    public static void loadTheSampleModel() throws Exception {
        // Runs once for the class, so the insert and delete tests must leave the model as they
        // found it.
        SampleModel.load();
    }

    @AfterClass
    public static void clearTheSampleModel() throws Exception {
        SampleModel.clear();
    }

    @Test
    public void ufqlQueryThroughTheRouterAnswersTheInstancesWithTheirProperties() throws Exception {
        // The credentials go in the SOAP body and as the HTTP caller, since the service takes the
        // caller's roles.
        String answer = Host.call("POST", "/services/RSMWSWrapperSoap", "text/xml", "<s:Envelope"
            + " xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:r=\"http://rsmws.ibm.com\"><s:Body><r:query>"
            + "<userName>iicadmin</userName><password>iicadmin</password><queryrequest>rsmQuery.measurement().well('path' eq"
            + " 'T1');</queryrequest></r:query></s:Body></s:Envelope>", "iicadmin");
        // A query succeeds only with an HTTP 200 and "success" true in the JSON the answer
        // carries.
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("\"success\" : true"));
        assertTrue(answer, answer.contains("\"value\" : \"" + PLANT + "T1_TEMPERATURE\""));
        assertTrue(answer, answer.contains("\"value\" : \"T1-TT\"") && answer.contains("\"value\" : \"Temperature of T1\""));
        // The path filter 'T1' keeps P1's flow measurement out of the answer.
        assertFalse(answer, answer.contains("P1_FLOW"));
    }

    @Test
    public void jsonQueryIsPagedByItsHandle() throws Exception {
        IndFrwksPropertiesRemote facade = PropertiesFacadeTest.facade();
        // The current page size is read first so that finally can restore it and the other tests
        // see the usual paging.
        String pageSize = PropertiesFacadeTest.category(facade, "RSM").get("pageSize");
        setting(facade, "pageSize", "3");
        try {
            String first = query("[{\"root\":{\"rootNodeURI\":\"cim:RSM_WorkEquipment\",\"properties\":"
                + "[\"cim:RSM_IdentifiedObject.name\"]},\"handle\":-1}]");
            // With three per page the first page holds P1, P2 and T1, in that order.
            assertEquals(first, "P1,P2,T1", names(first));
            assertTrue(first, first.contains("<ns2:moreToCome>true</ns2:moreToCome>"));
            // (?s) lets .* cross line breaks; with a greedy leading .* the last handle in the
            // answer is captured, and with no handle the whole answer is left unchanged.
            String handle = first.replaceFirst("(?s).*<ns2:handle>([0-9]+)</ns2:handle>.*", "$1");
            // A request with only the handle fetches the next page of the same query.
            String next = query("[{\"handle\":" + handle + "}]");
            assertEquals(next, "V1", names(next));
            // The last page reports moreToCome false and hands back -1, the same handle a request
            // uses to start a new query.
            assertTrue(next, next.contains("<ns2:moreToCome>false</ns2:moreToCome><ns2:handle>-1</ns2:handle>"));
        } finally {
            setting(facade, "pageSize", pageSize);
        }
    }

    @Test
    public void associationQueryIsPagedByItsHandle() throws Exception {
        IndFrwksPropertiesRemote facade = PropertiesFacadeTest.facade();
        String pageSize = PropertiesFacadeTest.category(facade, "RSM").get("pageSize");
        // One per page, so NorthArea's two pieces of equipment come on two pages.
        setting(facade, "pageSize", "1");
        try {
            String first = query("[{\"root\":{\"rootNodeURI\":\"" + PLANT + "NorthArea\"},\"navigations\":[{\"associationURI\":"
                + "\"cim:ISA95_Area.has_WorkEquipment\",\"associationType\":\"cim:RSM_WorkEquipment\",\"properties\":"
                + "[\"cim:RSM_IdentifiedObject.name\"]}],\"handle\":-1}]");
            assertTrue(first, first.contains("<ns2:moreToCome>true</ns2:moreToCome>"));
            String handle = first.replaceFirst("(?s).*<ns2:handle>([0-9]+)</ns2:handle>.*", "$1");
            // The first page gives P1 and the page fetched by the handle gives V1.
            assertEquals("P1,V1", names(first) + "," + names(query("[{\"handle\":" + handle + "}]")));
        } finally {
            setting(facade, "pageSize", pageSize);
        }
    }

    @Test
    public void getMeasurementsAnswersTheMeasurementsOfAnEquipmentsPath() throws Exception {
        String answer = GenericServiceTest.rsmWebService("getMeasurements", "<getMeasurementsRequest>T1</getMeasurementsRequest>",
            "iicadmin");
        // The equipment path T1 yields its one measurement with name, mrid, description and alias
        // in that order.
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("<getMeasurementsResponse><ns2:name>T1/TEMPERATURE"
            + "</ns2:name><ns2:mrid>T1-TT</ns2:mrid><ns2:description>Temperature of T1</ns2:description><ns2:alias>"
            + "T1.TEMPERATURE</ns2:alias></getMeasurementsResponse>"));
    }

    @Test
    public void anInstanceIsInsertedUpdatedAndDeletedByJson() throws Exception {
        // rdf:ID sets the new instance's local name, so the URI comes back as the plant namespace
        // plus P2_PRESSURE, and the assoc ties it to P2.
        String answer = GenericServiceTest.rsmWebService("insert", "<insertRequest>[{\"uri\":\"cim:RSM_Measurement\","
            + "\"newDetails\":{\"details\":[{\"propertyURI\":\"cim:RSM_IdentifiedObject.name\",\"value\":\"P2/PRESSURE\"},"
            + "{\"propertyURI\":\"cim:RSM_Measurement.UOM\",\"value\":\"bar\"},{\"propertyURI\":\"rdf:ID\",\"value\":"
            + "\"P2_PRESSURE\"}],\"assocs\":[{\"propertyURI\":\"cim:RSM_Measurement.associatedTo_physicalEntity\",\"value\":"
            + "\"" + PLANT + "P2\"}]}}]</insertRequest>", "iicadmin");
        assertTrue(answer, answer.contains("\"success\" : true") && answer.contains("\"uri\" : \"" + PLANT + "P2_PRESSURE\""));
        String ofP2 = GenericServiceTest.rsmWebService("getMeasurements", "<getMeasurementsRequest>P2</getMeasurementsRequest>",
            "iicadmin");
        assertTrue(ofP2, ofP2.contains("<ns2:name>P2/PRESSURE</ns2:name>"));

        // The update gives the old UOM value in oldDetails as well as the new one.
        answer = GenericServiceTest.rsmWebService("update", "<updateRequest>[{\"uri\":\"" + PLANT + "P2_PRESSURE\",\"newDetails\":"
            + "{\"details\":[{\"propertyURI\":\"cim:RSM_Measurement.UOM\",\"value\":\"kPa\"}]},\"oldDetails\":{\"details\":"
            + "[{\"propertyURI\":\"cim:RSM_Measurement.UOM\",\"value\":\"bar\"}]}}]</updateRequest>", "iicadmin");
        assertTrue(answer, answer.contains("\"success\" : true"));
        // Reading the instance back by its URI shows the unit now as kPa, type 0.
        String unit = query("[{\"root\":{\"rootNodeURI\":\"" + PLANT + "P2_PRESSURE\",\"properties\":[\"cim:RSM_Measurement.UOM\"]}}]");
        assertTrue(unit, unit.contains("<ns2:propertyURI>cim:RSM_Measurement.UOM</ns2:propertyURI><ns2:type>0</ns2:type>"
            + "<ns2:value>kPa</ns2:value>"));

        answer = GenericServiceTest.rsmWebService("delete", "<deleteRequest>{\"instanceURI\":[\"" + PLANT + "P2_PRESSURE\"]}"
            + "</deleteRequest>", "iicadmin");
        assertTrue(answer, answer.contains("\"success\" : true"));
        ofP2 = GenericServiceTest.rsmWebService("getMeasurements", "<getMeasurementsRequest>P2</getMeasurementsRequest>", "iicadmin");
        assertFalse(ofP2, ofP2.contains("P2/PRESSURE"));
    }

    @Test
    public void aRequestOfManyInstancesInsertsAndDeletesThemAll() throws Exception {
        StringBuilder inserts = new StringBuilder();
        StringBuilder uris = new StringBuilder();
        // Builds 20 instances and their 20 URIs as two comma-separated JSON lists, with no comma
        // before the first.
        for (int i = 0; i < 20; i++) {
            inserts.append(i > 0 ? "," : "").append("{\"uri\":\"cim:RSM_Measurement\",\"newDetails\":{\"details\":[{\"propertyURI\":"
                + "\"cim:RSM_IdentifiedObject.name\",\"value\":\"P2/M" + i + "\"},{\"propertyURI\":\"rdf:ID\",\"value\":\"P2_M" + i
                + "\"}],\"assocs\":[{\"propertyURI\":\"cim:RSM_Measurement.associatedTo_physicalEntity\",\"value\":\"" + PLANT
                + "P2\"}]}}");
            uris.append(i > 0 ? "," : "").append("\"" + PLANT + "P2_M" + i + "\"");
        }
        GenericServiceTest.rsmWebService("insert", "<insertRequest>[" + inserts + "]</insertRequest>", "iicadmin");
        String ofP2 = GenericServiceTest.rsmWebService("getMeasurements", "<getMeasurementsRequest>P2</getMeasurementsRequest>",
            "iicadmin");
        // Splitting on the name prefix gives one more piece than there are matches; with 20
        // inserted that is 21 pieces.
        assertEquals(ofP2, 20, ofP2.split("<ns2:name>P2/M").length - 1);

        String answer = GenericServiceTest.rsmWebService("delete", "<deleteRequest>{\"instanceURI\":[" + uris + "]}</deleteRequest>",
            "iicadmin");
        // Passes when no instance reports false; "success" true is not required here.
        assertFalse(answer, answer.contains("\"success\" : false"));
        ofP2 = GenericServiceTest.rsmWebService("getMeasurements", "<getMeasurementsRequest>P2</getMeasurementsRequest>", "iicadmin");
        assertFalse(ofP2, ofP2.contains("P2/M"));
    }

    @Test
    public void retrieveCurrentDataByPathReadsTheBoundValueThroughDas() throws Exception {
        // T1/TEMPERATURE with type PATH resolves to T1_VALUE, and the sample's current value is
        // 22.5.
        String answer = GenericServiceTest.rsmWebService("retrieveCurrentData", currentDataRequest("T1/TEMPERATURE", "PATH"),
            "iicadmin");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("<ns2:opcvalue>22.5</ns2:opcvalue></ns2:currentValue>"
            + "<ns2:instanceURI>" + T1_VALUE + "</ns2:instanceURI>"));
    }

    @Test
    public void writeCurrentDataWritesTheBoundValueThroughDas() throws Exception {
        try {
            String answer = GenericServiceTest.rsmWebService("writeCurrentData", "<writeCurrentDataRequest><o:writeDataRequests>"
                + "<o:XmlWriteDataRequest><o:instanceID>" + T1_VALUE + "</o:instanceID><o:instanceIDType>INSTANCEURI"
                + "</o:instanceIDType><o:property>" + VALUE + "</o:property><o:type>5</o:type><o:value>23.75</o:value>"
                + "</o:XmlWriteDataRequest></o:writeDataRequests></writeCurrentDataRequest>", "iicadmin");
            // The write must succeed for the value's URI; reading it back by INSTANCEURI must then
            // give 23.75.
            assertTrue(answer, answer.contains("<ns2:instanceID>" + T1_VALUE + "</ns2:instanceID><ns2:success>true</ns2:success>"));
            answer = GenericServiceTest.rsmWebService("retrieveCurrentData", currentDataRequest(T1_VALUE, "INSTANCEURI"), "iicadmin");
            assertTrue(answer, answer.contains("<ns2:opcvalue>23.75</ns2:opcvalue>"));
        } finally {
            // Runs even when an assertion fails, so the written row never outlives this test.
            forgetTheRowsWritten();
        }
    }

    @Test
    public void retrieveHistoricalByRangeReadsThePastRangeUpToNow() throws Exception {
        // A range of 50 in unit type 5 with aggregate 101; the three sample values come back in
        // order as "20.5 21.0 22.5".
        String fiftyYears = historicalByRange(50, 5);
        assertTrue(fiftyYears, fiftyYears.startsWith("200 ") && fiftyYears.contains("<ns2:aggregateIDs>101</ns2:aggregateIDs>"));
        Matcher values = Pattern.compile("<ns2:opcvalue>([^<]*)</ns2:opcvalue>").matcher(fiftyYears);
        StringBuilder read = new StringBuilder();
        // Joins the captured values with single spaces so the whole sequence is compared at once.
        while (values.find()) {
            read.append(read.length() > 0 ? " " : "").append(values.group(1));
        }
        assertEquals("20.5 21.0 22.5", read.toString());
        String oneDay = historicalByRange(1, 3);
        assertTrue(oneDay, oneDay.startsWith("200 ") && oneDay.contains("<ns2:instanceURI>" + T1_VALUE + "</ns2:instanceURI>"));
        // A range of 1 in unit type 3 still names the instance but holds no value.
        assertFalse(oneDay, oneDay.contains("<ns2:opcvalue>"));
    }

    // --- helpers

    private static String currentDataRequest(String instance, String type) {
        // One request for one instance and property, with a session timeout of 20000 and a
        // subscription handle of -1.
        return "<retrieveCurrentDataRequest><o:currentDataRequests><o:currentDataRequest><o:instanceID>" + instance
            + "</o:instanceID><o:instanceIDType>" + type + "</o:instanceIDType><o:property>" + VALUE + "</o:property>"
            + "</o:currentDataRequest></o:currentDataRequests><o:sessionTimeout>20000</o:sessionTimeout><o:subscriptionHandle>-1"
            + "</o:subscriptionHandle></retrieveCurrentDataRequest>";
    }

    /** The raw values of T1's temperature (found by its path) of the last range units of the unit type. */
    private static String historicalByRange(int range, int unitType) throws Exception {
        return GenericServiceTest.rsmWebService("retrieveHistoricalByRange", "<retrieveHistoricalByRangeRequest><o:instanceID>"
            + "T1/TEMPERATURE</o:instanceID><o:instanceIDType>PATH</o:instanceIDType><o:property>" + VALUE + "</o:property>"
            + "<o:historicalRequestByRange><o:aggregateIDs><o:aggregateID>101</o:aggregateID></o:aggregateIDs><o:noOfRecords>10"
            + "</o:noOfRecords><o:timeRange><o:range>" + range + "</o:range><o:rangeUnitType>" + unitType + "</o:rangeUnitType>"
            + "</o:timeRange><o:sampleInterval>0</o:sampleInterval><o:boundValues>false</o:boundValues>"
            + "</o:historicalRequestByRange></retrieveHistoricalByRangeRequest>", "iicadmin");
    }

    /** Takes the rows a write added out of the DB adapter's table again, so the other tests read TANK1's sample rows. */
    private static void forgetTheRowsWritten() throws Exception {
        // The row filter has TANK1 and a timestamp window as bounds, so rows read outside the
        // window are deleted and rows within it are kept.
        try (Connection db = DriverManager.getConnection(Start.DATABASE, "sa", "");
            PreparedStatement d = db.prepareStatement(
                "DELETE FROM DASDEMO.MEASUREMENTS WHERE POI = ? AND (READTIME < ? OR READTIME > ?)")) {
            // Only TANK1's rows are touched; the other tanks' rows stay as they are.
            d.setString(1, "TANK1");
            d.setTimestamp(2, Timestamp.valueOf("2024-01-01 00:00:00"));
            d.setTimestamp(3, Timestamp.valueOf("2024-01-01 00:20:00"));
            d.executeUpdate();
        }
    }

    private static String query(String json) throws Exception {
        // Wraps the JSON in a queryrequest element and fails unless the answer starts with "200 ".
        String answer = GenericServiceTest.rsmWebService("query", "<queryrequest>" + json + "</queryrequest>", "iicadmin");
        assertTrue(answer, answer.startsWith("200 "));
        return answer;
    }

    /** The names of the instances of a query answer, in order. */
    private static String names(String answer) {
        StringBuilder names = new StringBuilder();
        // Only name properties of type 0 count; their values are joined with commas, and an answer
        // without any gives "".
        Matcher m = Pattern.compile("<ns2:propertyURI>cim:RSM_IdentifiedObject.name</ns2:propertyURI><ns2:type>0</ns2:type>"
            + "<ns2:value>([^<]*)</ns2:value>").matcher(answer);
        while (m.find()) {
            names.append(names.length() > 0 ? "," : "").append(m.group(1));
        }
        return names.toString();
    }

    private static void setting(IndFrwksPropertiesRemote facade, String key, String value) throws Exception {
        // One property in the RSM category, written through the facade and taking effect for the
        // following requests.
        ConfigurationProperties property = new ConfigurationProperties();
        property.setCategory("RSM");
        property.setKeyname(key);
        property.setValue(value);
        facade.updateTheProperty(property);
    }
}
