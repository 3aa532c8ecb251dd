/*
 * Checks the RSM web service's generic operations end to end through the started program. Each
 * operation gets a SOAP request built by rsmWebService and sent over HTTP by Host.call, and the
 * test asserts on the "status body" text that comes back. The later tests call the filter parser,
 * the UFQL parser, the DTO transformation and the input validation helpers directly, with no
 * server involved. The ufql helper feeds the filter tests too: a navigation criterion produced by
 * UFQL is read back by the filter parser.
 */
package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;

import org.junit.Test;

import com.ibm.gs.helpers.DtoTransformationHelper;
import com.ibm.gs.helpers.FilterNodeHelper;
import com.ibm.gs.helpers.GS_InputValidationHelper;
import com.ibm.gs.parser.filter.FilterParser;
import com.ibm.gs.util.dto.FilterNode;
import com.ibm.gs.util.dto.GenericServiceFault;
import com.ibm.gs.util.dto.InstanceDetail;
import com.ibm.gs.util.dto.Navigation;
import com.ibm.gs.util.dto.Query;
import com.ibm.gs.util.parser.json.RSMWebServiceJsonParser;
import com.ibm.gs.util.parser.rsmufql.RsmUFQLParser;
import com.ibm.gs.util.ufql.PropertiesVocab;
import com.ibm.iif.ims.adapt.rsm.dto.FilterNodeDto;
import com.ibm.iif.ims.adapt.rsm.dto.InstanceValueRespDto;
import com.ibm.iif.ims.adapt.rsm.dto.PropertyValueDto;
import com.ibm.iss.iic.das.dto.RetrieveHistoricalDataRequest;

/**
 * The generic service (042, 043) behind the RSM web service (005, SOAP at /iic_gws_xml/services/
 * RSMWebServiceSOAP) and 112's wrapper (RouterTest): each operation's request checks through the started program,
 * then the filter and UFQL parsers and the request validation the operations rest on. The answers from the model
 * store (RsmAccess) and the DAS federator on the sample model: GenericServiceModelTest.
 */
public class GenericServiceTest {

    private static final String RSM_WEB_SERVICE = "/iic_gws_xml/services/RSMWebServiceSOAP";

    /**
     * The %s is the start time, so a test can put an unreadable value there while the end time
     * stays a valid value such as "2011082612:00:00".
     */
    private static final String HISTORICAL_REQUEST = "<o:historicalRequest><o:aggregateIDs><o:aggregateID>1</o:aggregateID>"
        + "</o:aggregateIDs><o:noOfRecords>5</o:noOfRecords><o:timeRange><o:startTime>%s</o:startTime>"
        + "<o:endTime>2011082612:00:00</o:endTime></o:timeRange><o:sampleInterval>60</o:sampleInterval>"
        + "<o:boundValues>false</o:boundValues></o:historicalRequest>";

    /** Calls an operation of the RSM web service with the given body content; returns the status and the answer. */
    static String rsmWebService(String operation, String content) throws Exception {
        // A null user reaches Host.call, which then sends no Authorization header.
        return rsmWebService(operation, content, null);
    }

    /** The same, signed in as the given user (the operations that read or change the model run as their caller). */
    static String rsmWebService(String operation, String content, String user) throws Exception {
        // The content goes inside an element named after the operation, in the r namespace. The o
        // prefix is declared on the envelope so that content may use o: elements without declaring
        // it again.
        return Host.call("POST", RSM_WEB_SERVICE, "text/xml", "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
            + " xmlns:r=\"http://rsmws.ibm.com/RSMWebService/\" xmlns:o=\"http://xml.gs.ibm.com/obj\"><s:Body><r:" + operation
            + ">" + content + "</r:" + operation + "></s:Body></s:Envelope>", user);
    }

    /**
     * A SOAP fault comes back with HTTP status 500, and the answer text starts with the status
     * code.
     */
    private static void assertFault(String answer, String faultElement, String errorCode) {
        assertTrue(answer, answer.startsWith("500 "));
        // The ":" and the trailing space match the fault element's start tag with a namespace
        // prefix and attributes, so a plain mention of the name in the text does not satisfy the
        // check.
        assertTrue(answer, answer.contains(":" + faultElement + " "));
        assertTrue(answer, answer.contains("<errorCode>" + errorCode + "</errorCode>"));
    }

    // --- The operations of the RSM web service, through the program

    @Test
    public void queryAnswersTheFaultOfAMalformedUfqlOrJsonQuery() throws Exception {
        // The UFQL statement lacks its closing ";", so the parser fails at the end of the input
        // and the fault reports what it expected.
        String answer = rsmWebService("query", "<queryrequest>rsmQuery.measurement().well('path' eq 'W1')</queryrequest>");
        assertFault(answer, "query_fault", "ParseException");
        assertTrue(answer, answer.contains("Was expecting \";\""));

        // This JSON parses, but its query has an empty root. It gets the same code as the
        // unparseable JSON sent to delete further down.
        assertFault(rsmWebService("query", "<queryrequest>[{\"root\":{}}]</queryrequest>"), "query_fault", "CDIIC312E");
    }

    @Test
    public void insertUpdateAndDeleteAnswerEachItemsFault() throws Exception {
        // insert, update and delete report a bad item inside a 200 answer rather than as a fault.
        // Only a request body that cannot be read at all (the "[1" case) becomes a fault.
        String answer = rsmWebService("insert", "<insertRequest>[{\"uri\":\"cim:RSM_Measurement\",\"newDetails\":{}}]</insertRequest>");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("\"errorCode\" : \"CDIIC311E\""));

        answer = rsmWebService("update", "<updateRequest>[{\"uri\":\"http://example.org/m#1\"}]</updateRequest>");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("Both new and old details in the Update query is null"));

        answer = rsmWebService("delete", "<deleteRequest>{\"instanceURI\":[\"\"]}</deleteRequest>");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("\"message\" : \"Invalid Delete Request\""));

        assertFault(rsmWebService("delete", "<deleteRequest>[1</deleteRequest>"), "delete_fault", "CDIIC312E");
    }

    @Test
    public void retrieveCurrentDataWithoutRequestsAnswersCDIIC301E() throws Exception {
        // An empty list of current data requests is rejected as a whole, as a fault.
        assertFault(rsmWebService("retrieveCurrentData", "<retrieveCurrentDataRequest><o:currentDataRequests/>"
            + "<o:sessionTimeout>2000</o:sessionTimeout><o:subscriptionHandle>-1</o:subscriptionHandle>"
            + "</retrieveCurrentDataRequest>"), "retrieve_fault", "CDIIC301E");
    }

    @Test
    public void writeCurrentDataWithoutValueAnswersCDIIC304E() throws Exception {
        String answer = rsmWebService("writeCurrentData", "<writeCurrentDataRequest><o:writeDataRequests><o:XmlWriteDataRequest>"
            + "<o:instanceID>http://example.org/m#v1</o:instanceID><o:instanceIDType>INSTANCEURI</o:instanceIDType>"
            + "<o:property>cim:RSM_MeasurementValue.value</o:property><o:type>5</o:type></o:XmlWriteDataRequest>"
            + "</o:writeDataRequests></writeCurrentDataRequest>");
        // A write request with no value is still answered 200; the failure appears per request, as
        // success false with its error code.
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("<ns2:success>false</ns2:success>"));
        assertTrue(answer, answer.contains("<ns2:errorCode>CDIIC304E</ns2:errorCode>"));
    }

    @Test
    public void retrieveHistoricalWithAnUnreadableTimeAnswersCDIIC316E() throws Exception {
        String answer = rsmWebService("retrieveHistorical", "<retrieveHistoricalRequest><o:instanceID>http://example.org/m#v1"
            + "</o:instanceID><o:instanceIDType>INSTANCEURI</o:instanceIDType><o:property>cim:RSM_MeasurementValue.value"
            + "</o:property>" + String.format(HISTORICAL_REQUEST, "yesterday") + "</retrieveHistoricalRequest>");
        // Here the error code element holds the generic fault name, and the specific code appears
        // only in the message text.
        assertFault(answer, "retrieve_fault", "GenericServiceFault");
        // The expected format yyyyMMddHH:mm:ss has no separator between date and hour, as in
        // "2011082611:00:00".
        assertTrue(answer, answer.contains("CDIIC316E: The timestamp yesterday does not match the date format yyyyMMddHH:mm:ss."));
    }

    @Test
    public void writeHistoricalDataWithoutValueAnswersCDIIC307E() throws Exception {
        String answer = rsmWebService("writeHistoricalData", "<writeHistoricalRequest><o:writeHistoricalRequests>"
            + "<o:XmlWriteHistoricalRequest><o:instanceID>http://example.org/m#v1</o:instanceID><o:instanceIDType>INSTANCEURI"
            + "</o:instanceIDType><o:opcQuality>192</o:opcQuality><o:opcTimestamp>2011082611:00:00</o:opcTimestamp>"
            + "<o:type>5</o:type><o:property>cim:RSM_MeasurementValue.value</o:property></o:XmlWriteHistoricalRequest>"
            + "</o:writeHistoricalRequests></writeHistoricalRequest>");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("<ns2:errorCode>CDIIC307E</ns2:errorCode>"));
    }

    @Test
    public void getMeasurementsOfAPathThatBreaksTheQueryAnswersItsFault() throws Exception {
        // The quote and ";" in the path end the generated criterion and statement early, so the
        // query built from the path fails to parse.
        String answer = rsmWebService("getMeasurements", "<getMeasurementsRequest>W1');</getMeasurementsRequest>");
        assertFault(answer, "getMeasurements_fault", "ParseException");
    }

    // --- The answers' instances

    private static PropertyValueDto instance(String uri, String name) {
        // Builds an instance with a single "name" property; a null name makes that property unset.
        PropertyValueDto instance = new PropertyValueDto();
        instance.setUri(uri);
        instance.setPropertyName(new String[] { "name" });
        instance.setPropertyValue(new String[] { name });
        return instance;
    }

    @Test
    public void joinRowsBecomeATreeWithEachChildOnceUnderEachParentAndUnsetValuesKept() throws Exception {
        // A and C each link to B, and the A–B row appears twice. Two roots (A and C) are expected,
        // each with exactly one child B; the duplicate row adds no second B under A. B's two
        // details include its unset name.
        String[][] rows = { { "A", "B" }, { "A", "B" }, { "C", "B" } };
        InstanceValueRespDto[] dtos = new InstanceValueRespDto[rows.length];
        for (int i = 0; i < rows.length; i++) {
            dtos[i] = new InstanceValueRespDto();
            dtos[i].setPropertyValueDto(new PropertyValueDto[] { instance(rows[i][0], rows[i][0]), instance(rows[i][1], null) });
        }
        InstanceDetail[] roots = DtoTransformationHelper.to_HierarchicalInstanceDetail(dtos);
        assertEquals(2, roots.length);
        for (InstanceDetail root : roots) {
            assertEquals(1, root.getAssociations().getAssociatedInstances().length);
            assertEquals(2, root.getAssociations().getAssociatedInstances()[0].getDetails().length);
        }
    }

    // --- The filter syntax (root and navigation criteria)

    private static FilterNode filter(String criterion) throws Exception {
        // The parser reads bytes, so the criterion is encoded as UTF-8 first.
        return new FilterParser(new ByteArrayInputStream(criterion.getBytes("UTF-8"))).parseFilter();
    }

    @Test
    public void filterAndBindsTighterThanOrAndJoinsFromTheLeft() throws Exception {
        // Traced: OR is the top node, with the leaf a eq 1 on its left. "and" groups from the
        // left, giving ((b ne 'it's' and c gt 2) and d le -1.5), so and[1] is the d leaf and
        // and[0] is the inner and-node. The doubled quote '' reads as one quote. Property names
        // may be unquoted, as c and d are. The operator keeps the case it was written in.
        FilterNode or = filter("'a' eq '1' OR ('b' ne 'it''s' and c gt 2 and d le -1.5)");
        assertEquals(0, or.getFilterType());
        assertEquals("OR", or.getM_operator());
        FilterNode leaf = or.getFNodes()[0];
        assertEquals(1, leaf.getFilterType());
        assertEquals("a", leaf.getM_propertyName());
        assertEquals("1", leaf.getM_propertyValue());
        FilterNode and = or.getFNodes()[1];
        assertEquals("and", and.getM_operator());
        assertEquals("d", and.getFNodes()[1].getM_propertyName());
        assertEquals("-1.5", and.getFNodes()[1].getM_propertyValue());
        FilterNode inner = and.getFNodes()[0];
        assertEquals("it's", inner.getFNodes()[0].getM_propertyValue());
        assertEquals("gt", inner.getFNodes()[1].getM_operator());

        // Blank input gives a null filter, not an exception.
        assertNull(filter("  "));
    }

    @Test
    public void filterRejectsWhatIsNotItsSyntax() throws Exception {
        // In order: an unknown operator, a trailing term, an unclosed parenthesis, an unterminated
        // string, a dangling "and", and a keyword in place of a property.
        String[] wrong = { "'a' equals '1'", "'a' eq '1' 'b'", "('a' eq '1'", "'a' eq 'x", "'a' eq '1' and", "and eq '1'" };
        for (String criterion : wrong) {
            try {
                filter(criterion);
                fail(criterion);
            } catch (com.ibm.gs.parser.filter.ParseException e) {
                // Only the unterminated string's message starts with "Unterminated"; the other
                // cases report the token they met.
                assertTrue(e.getMessage(), e.getMessage().startsWith("Encountered") || e.getMessage().startsWith("Unterminated"));
            }
        }
    }

    @Test
    public void criterionBecomesTheModelFilterWithItsOperatorCodes() throws Exception {
        // The second argument becomes the class name of each leaf. The top node, the like leaf and
        // the lt leaf carry codes 1, 9 and 6.
        FilterNodeDto dto = FilterNodeHelper.convertCriterionToFilter("'cim:RSM_IdentifiedObject.name' like 'W%' and 'x' lt '3'",
            "cim:RSM_Measurement");
        assertEquals(1, dto.getOperator());
        assertEquals(9, dto.getFNodes()[0].getOperator());
        assertEquals("cim:RSM_Measurement", dto.getFNodes()[0].getClassName());
        assertEquals(6, dto.getFNodes()[1].getOperator());
        // An empty criterion gives no filter at all, as blank input does for the parser.
        assertNull(FilterNodeHelper.convertCriterionToFilter("", "cim:RSM_Measurement"));
    }

    // --- UFQL

    private static String ufql(String text) throws Exception {
        // The vocabulary maps the DSL's short terms, such as 'path', to model URIs. It is loaded
        // from the classpath beside Host.
        RsmUFQLParser parser = new RsmUFQLParser(new ByteArrayInputStream(text.getBytes("UTF-8")));
        parser.setVocab(new PropertiesVocab(Host.class.getResource("/RSMDSLMap.properties")));
        // The parser returns text that RSMWebServiceJsonParser.deserializeQuery turns into Query
        // objects.
        return parser.parseRsmUFQL();
    }

    @Test
    public void ufqlGivesTheQueryOfItsRootAndHiddenNavigationsInTheModelsTerms() throws Exception {
        // The first call, measurementValue(), becomes the root; the measurement(...) call becomes
        // a hidden navigation whose criterion is rewritten into model terms.
        Query[] queries = RSMWebServiceJsonParser.deserializeQuery(
            ufql("rsmQuery.measurementValue().measurement('path' eq 'W1/M1' or ('path' eq 'M''2'));"));
        assertEquals(1, queries.length);
        // A query built from UFQL carries the handle -1.
        assertEquals(-1, queries[0].getHandle());
        assertEquals("cim:RSM_MeasurementValue", queries[0].getRoot().getRootNodeURI());
        assertNull(queries[0].getRoot().getRootCriterion());
        assertTrue(!queries[0].getRoot().isHide());
        Navigation navigation = queries[0].getNavigations()[0];
        assertEquals("cim:RSM_MeasurementValue.IsA_Measurement", navigation.getAssociationURI());
        assertEquals("cim:RSM_Measurement", navigation.getAssociationType());
        assertTrue(navigation.isHide());
        assertEquals("'cim:RSM_IdentifiedObject.name' eq 'W1/M1' or ('cim:RSM_IdentifiedObject.name' eq 'M''2')",
            navigation.getNavCriterion());
        assertEquals("M'2", filter(navigation.getNavCriterion()).getFNodes()[1].getM_propertyValue());
    }

    @Test
    public void ufqlKeepsUntranslatedTermsAndReadsOneQueryPerStatement() throws Exception {
        // Terms missing from the vocabulary ('daf:URI', pump, cim_Foo) pass through unchanged, and
        // each ";"-terminated statement gives one query.
        Query[] queries = RSMWebServiceJsonParser.deserializeQuery(
            ufql("rsmQuery.measurement('daf:URI' eq 'u').pump(); rsmQuery.cim_Foo();"));
        assertEquals(2, queries.length);
        assertEquals("cim:RSM_Measurement", queries[0].getRoot().getRootNodeURI());
        assertEquals("'daf:URI' eq 'u'", queries[0].getRoot().getRootCriterion());
        assertEquals("pump", queries[0].getNavigations()[0].getAssociationType());
        // An untranslated navigation gets a type but no association URI.
        assertNull(queries[0].getNavigations()[0].getAssociationURI());
        assertEquals("cim_Foo", queries[1].getRoot().getRootNodeURI());
        // A root-only statement has null navigations, not an empty array.
        assertNull(queries[1].getNavigations());
    }

    @Test
    public void ufqlRejectsWhatIsNotTheLanguage() throws Exception {
        // In order: empty input, a wrong keyword, no root call, a missing ";", a criterion without
        // an operator and value, two statements with no ";" between them, and an unfinished call.
        String[] wrong = { "", "query.measurement();", "rsmQuery;", "rsmQuery.measurement()", "rsmQuery.measurement('path');",
            "rsmQuery.measurement() rsmQuery.well();", "rsmQuery.(;" };
        for (String text : wrong) {
            try {
                ufql(text);
                fail(text);
            } catch (com.ibm.gs.util.parser.rsmufql.ParseException e) {
                assertTrue(text + ": " + e.getMessage(), e.getMessage().startsWith("Encountered"));
            }
        }
    }

    // --- Request validation

    @Test
    public void navigationsNeedAnAssociationAndATypeWhenThereAreSeveral() throws Exception {
        Navigation untyped = new Navigation();
        untyped.setAssociationURI("cim:RSM_MeasurementValue.IsA_Measurement");
        // With the flag false, a single navigation that has an association but no type passes.
        GS_InputValidationHelper.validateNavigation(new Navigation[] { untyped }, false);
        // Each case names the navigation array and the code expected: none at all, two untyped
        // navigations with the flag true, or one navigation with no association.
        String[][] cases = { { null, "CDIIC308E" }, { "untyped", "CDIIC310E" }, { "unassociated", "CDIIC309E" } };
        for (String[] c : cases) {
            Navigation[] navigations = c[0] == null ? new Navigation[0]
                : c[0].equals("untyped") ? new Navigation[] { untyped, untyped } : new Navigation[] { new Navigation() };
            try {
                GS_InputValidationHelper.validateNavigation(navigations, navigations.length > 1);
                fail(c[1]);
            } catch (GenericServiceFault e) {
                assertEquals(c[1], e.getErrorCode());
                // The fault message starts with its code and ": ".
                assertTrue(e.getMessage(), e.getMessage().startsWith(c[1] + ": "));
            }
        }
    }

    @Test
    public void historicalRequestsGetTheDefaultsAndTheInternalTimeFormat() throws Exception {
        // A valid timestamp comes back with ".0" appended.
        assertEquals("2011082611:05:00.0", GS_InputValidationHelper.validateAndUpdateTimeStamp("2011082611:05:00"));
        RetrieveHistoricalDataRequest request = new RetrieveHistoricalDataRequest();
        request.setNoOfRecords(-1);
        request.setSampleInterval(60);
        // The validator fills in defaults: -1 records becomes 200, and the sample interval is
        // multiplied by 1000 (60 → 60000).
        GS_InputValidationHelper.validateRetrieveHistoricalDataRequest(request);
        assertEquals(200, request.getNoOfRecords());
        assertEquals(60000, request.getSampleInterval());
    }
}
