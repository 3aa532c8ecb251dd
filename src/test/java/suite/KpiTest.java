/*
 * Drives the deployed KPI applications from outside: REST reads go over HTTP with Basic
 * authentication through get, calculator checks go to a remote bean looked up through JNDI, and
 * the remaining tests build validators, quality strategies, filters and marshallers directly in
 * the test JVM. The get helper flattens each HTTP answer into one string of status code, a space,
 * then body, so assertions check the status by prefix and the content by substring. Algorithms and
 * templates come from the small builders at the end, and each calculator test looks the bean up
 * afresh.
 */
package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.Test;

import com.ibm.frameworks.industrial.calculator.service.api.exception.AlgorithmValidationException;
import com.ibm.frameworks.industrial.calculator.service.api.exception.CalculatorServiceException;
import com.ibm.frameworks.industrial.calculator.service.ejb.CalculatorServiceRemote;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Algorithm;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.Operand;
import com.ibm.frameworks.industrial.calculator.vo.v1.gen.ValidationResult;
import com.ibm.frameworks.industrial.kpi.KpiAggregateFunction;
import com.ibm.frameworks.industrial.kpi.KpiConstant;
import com.ibm.frameworks.industrial.kpi.KpiInput;
import com.ibm.frameworks.industrial.kpi.KpiInputAggregateFunction;
import com.ibm.frameworks.industrial.kpi.exception.KpiAlgorithmValidationException;
import com.ibm.frameworks.industrial.kpi.instance.execution.KpiInstanceExecutionResolvedInput;
import com.ibm.frameworks.industrial.kpi.instance.execution.service.quality.strategy.LowestQualityStrategy;
import com.ibm.frameworks.industrial.kpi.exception.KpiValidationException;
import com.ibm.frameworks.industrial.kpi.rest.filter.FilterHelper;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiAlgorithmValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiConstantValidator;
import com.ibm.frameworks.industrial.kpi.service.validation.KpiLinkTypeValidator;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplate;
import com.ibm.frameworks.industrial.kpi.template.KpiTemplateJson;
import com.ibm.frameworks.industrial.kpi.template.vo.marshaller.jaxb.JaxbKpiTemplateMarshaller;

/**
 * The KPI jobs that run without the model store: the runtime and management metadata, the calculator and the REST
 * error mapping; then the rules they rest on (the store-backed jobs: KpiStoreTest).
 */
public class KpiTest {

    /**
     * Media types sent as the Accept header to choose the XML form of the metadata and instance
     * resources.
     */
    private static final String METADATA = "application/vnd.ibm.iss.KpiMetadata-v1+xml";
    private static final String INSTANCE = "application/vnd.ibm.iss.KpiInstance-v1+xml";

    @Test
    public void runtimeMetadataListsTheAggregateFunctionsInXmlAndJson() throws Exception {
        // A "200 " prefix proves success, because get puts the status code and a space before the
        // body.
        String xml = get("/kpi_runtime_metadata/kpi/metadata/aggregation/functions", METADATA, "iicreader");
        assertTrue(xml, xml.startsWith("200 ") && xml.contains("<id>0x0003</id>") && xml.contains("<name>Maximum</name>"));
        // The same resource asked for as JSON must answer with an array, hence the "200 [" prefix.
        String json = get("/kpi_runtime_metadata/kpi/metadata/aggregation/functions", "application/json", "iicreader");
        assertTrue(json, json.startsWith("200 [") && json.contains("\"name\":\"Count\""));
        assertTrue(get("/kpi_runtime_metadata/kpi/metadata/status", METADATA, "iicreader").contains("<enabled>true</enabled>"));
        // the KPI applications want a signed-in user
        assertTrue(Host.call("GET", "/kpi_runtime_metadata/kpi/metadata/status").startsWith("401"));
    }

    @Test
    public void managementMetadataIsEnabled() throws Exception {
        // The management application is read as the admin user, where the runtime one above is
        // read as the reader user.
        String answer = get("/kpi_management_metadata/kpi/metadata/status", METADATA, "iicadmin");
        assertTrue(answer, answer.startsWith("200 ") && answer.contains("<enabled>true</enabled>"));
        // The exact JSON shows the disabled reason is written out as null, not left out, when the
        // application is enabled.
        assertEquals("200 {\"enabled\":true,\"disabledReason\":null}",
            get("/kpi_management_metadata/kpi/metadata/status", "application/json", "iicadmin"));
    }

    @Test
    public void calculatorBeanRunsAFormula() throws Exception {
        CalculatorServiceRemote calculator = calculator();
        // Worked value: (3 + 5) / 2 + sqrt(16) = 4 + 4 = 8, so both the operator order and the
        // sqrt function are exercised.
        Algorithm average = algorithm("(a + b) / 2 + sqrt(c)", "a", 3.0, "b", 5.0, "c", 16.0);
        assertEquals("SUCCESS", calculator.validate(average).getType().name());
        // The 1e-9 tolerance keeps the comparison of doubles from failing on rounding.
        assertEquals(8.0, calculator.execute(average).getValue(), 1e-9);
        assertTrue(calculator.getSupportedFunctionList().getFunction().contains("sqrt"));
    }

    @Test
    public void restErrorsAnswerWithTheirStatusAndMessage() throws Exception {
        // Two filter fields in one query make the instance list answer 400 with the INVALID_QUERY
        // key.
        String twoFilters = get("/kpi_instance/kpi/instances?name=a&description=b", INSTANCE, "iicadmin");
        assertTrue(twoFilters, twoFilters.startsWith("400 ") && twoFilters.contains("<key>INVALID_QUERY</key>"));
        // SIDEWAYS is no link type the service accepts, so the answer names the rejected value as
        // its parameter.
        String badLinkType = Host.call("POST", "/kpi_instance/kpi/instances", INSTANCE,
            "<kpiInstance><name>n</name><linkType>SIDEWAYS</linkType></kpiInstance>", "iicadmin");
        assertTrue(badLinkType, badLinkType.startsWith("400 ") && badLinkType.contains("<parameter>SIDEWAYS</parameter>"));
    }

    @Test
    public void calculatorValidationNamesWhatFails() throws Exception {
        CalculatorServiceRemote calculator = calculator();
        // Each case breaks one rule and checks the result type, and where one is given, the single
        // parameter naming the offending token.
        assertRejected(calculator, algorithm("a + foo(b)", "a", null, "b", null), "UNKNOWN_FUNCTION", "foo");
        assertRejected(calculator, algorithm("a + z", "a", null), "MISSING_OPERAND", "z");
        // Operand a is given twice here, which is the only fault in this algorithm.
        assertRejected(calculator, algorithm("a", "a", null, "a", null), "DUPLICATE_OPERAND", "a");
        assertRejected(calculator, algorithm("a1 + 2", "a1", null), "INVALID_OPERAND_NAME", "a1");
        assertRejected(calculator, algorithm("a * 2", "a", null, "b", null), "UNEXPECTED_OPERAND", "b");
        // Parse errors and a blank formula carry no single token, so a null parameter skips the
        // parameter check.
        assertRejected(calculator, algorithm("(a + ", "a", null), "FORMULA_PARSE_ERROR", null);
        assertRejected(calculator, algorithm(" ", "a", null), "MISSING_FORMULA", null);
        // numbers with exponents are no operand names
        assertEquals("SUCCESS", calculator.validate(algorithm("a * 1e3", "a", null)).getType().name());
    }

    @Test
    public void calculatorExecutionRefusesWhatItCannotRun() throws Exception {
        CalculatorServiceRemote calculator = calculator();
        // Execution needs every operand to have a value, and b has none, so the message must name
        // [b].
        Throwable noValue = failure(calculator, algorithm("a + b", "a", 1.0, "b", null));
        assertTrue(String.valueOf(noValue), noValue instanceof CalculatorServiceException && noValue.getMessage().contains("[b]"));
        // Operand c is not defined at all, so execute first validates and fails with
        // MISSING_OPERAND rather than with a missing value.
        Throwable invalid = failure(calculator, algorithm("a + c", "a", 1.0));
        assertTrue(String.valueOf(invalid), invalid instanceof AlgorithmValidationException
            && invalid.getMessage().contains("MISSING_OPERAND"));
        // Division by zero is reported as a service failure whose message quotes the formula.
        Throwable divided = failure(calculator, algorithm("a / b", "a", 1.0, "b", 0.0));
        assertTrue(String.valueOf(divided), divided instanceof CalculatorServiceException && divided.getMessage().contains("a / b"));
    }

    /** The cause of the bean's failure to execute the algorithm (the container wraps it in an EJBException). */
    private static Throwable failure(CalculatorServiceRemote calculator, Algorithm algorithm) {
        // Returns the innermost cause of the exception thrown by execute; a normal return ends in
        // fail, which throws, so the trailing return null is only there for the compiler.
        try {
            calculator.execute(algorithm);
        } catch (RuntimeException e) {
            Throwable t = e;
            // Only EJBException layers are peeled off, and the loop stops at one without a cause,
            // so the wrapper is returned rather than null.
            while (t instanceof javax.ejb.EJBException && t.getCause() != null) {
                t = t.getCause();
            }
            return t;
        }
        fail("executed: " + algorithm.getFormula());
        return null;
    }

    @Test
    public void algorithmValidatorMapsTheCalculatorsAnswerToKpiErrors() throws Exception {
        // Both formula operands match input names, so this first validate must return without
        // throwing.
        KpiTemplate template = template("avg + offset", "avg", "offset");
        new KpiAlgorithmValidator<KpiTemplate>(calculator()).validate(template);
        try {
            // The missing operand is in the formula but not among the inputs, so the calculator's
            // MISSING_OPERAND answer reaches the caller as a KPI exception.
            new KpiAlgorithmValidator<KpiTemplate>(calculator()).validate(template("avg + missing", "avg"));
            fail("an operand the template does not define");
        } catch (KpiAlgorithmValidationException expected) {
            assertEquals("MISSING_OPERAND", expected.getApiErrorMessage().getKey());
            // The calculator's parameter list, here just the operand name, is carried over
            // unchanged.
            assertEquals(Arrays.asList("missing"), expected.getApiErrorMessage().getParameter());
            // The calculator's own validation result also stays reachable on the exception.
            assertEquals("MISSING_OPERAND", expected.getValidationResult().getType().name());
        }
    }

    @Test
    public void constantsAndAggregatesFollowTheOperandRules() {
        KpiTemplate template = template("a", "a");
        // A signed decimal with a point, such as -12.5, passes as a constant value.
        template.getConstants().add(constant("rate", "%", "-12.5"));
        new KpiConstantValidator<KpiTemplate>().validate(template);
        // A comma as the decimal mark, as in 12,5, is no number to the validator, so the second
        // validate fails.
        template.getConstants().add(constant("level", "m", "12,5"));
        try {
            new KpiConstantValidator<KpiTemplate>().validate(template);
            fail("a value that is no number");
        } catch (KpiValidationException expected) {
            // The error names both the constant and its rejected value, in that order.
            assertEquals(Arrays.asList("level", "12,5"), expected.getApiErrorMessage().getParameter());
            assertTrue(expected.getApiErrorMessage().getMessage().contains("12,5"));
        }
        try {
            // The time period is checked in the constructor, so a period of zero fails before any
            // validator runs.
            new KpiInputAggregateFunction(0, new KpiAggregateFunction("0x0003", "Average"));
            fail("a period of zero");
        } catch (KpiValidationException expected) {
            assertEquals("INVALID_AGGREGATE_FUNCTION_PERIOD", expected.getApiErrorMessage().getKey());
        }
    }

    @Test
    public void anExecutionResultHasItsLowestInputsQuality() {
        LowestQualityStrategy strategy = new LowestQualityStrategy();
        // Worked value: the qualities 192, 64 and 128 give their minimum, 64, whatever the order
        // of the list.
        assertEquals(Long.valueOf(64), strategy.calculateQuality(null, Arrays.asList(resolved("a", 192), resolved("b", 64),
            resolved("c", 128))));
        // With no inputs there is nothing to take a minimum of, so the strategy answers null
        // instead of a default quality.
        assertEquals(null, strategy.calculateQuality(null, Arrays.<KpiInstanceExecutionResolvedInput>asList()));
    }

    @Test
    public void filtersTakeOneFieldAtATime() {
        // With the flag and all fields unset, the filters count as valid, which means no filtering
        // at all.
        assertTrue(FilterHelper.areFiltersValid(null, null, null, null));
        assertTrue(FilterHelper.areFiltersValid(Boolean.FALSE, "pump", null, null));
        // Two fields given fail the check, and an empty string still counts as given.
        assertTrue(!FilterHelper.areFiltersValid(Boolean.TRUE, "pump", "", null));
        // The flag set with no field to apply it to is rejected.
        assertTrue(!FilterHelper.areFiltersValid(Boolean.TRUE, null, null, null));
        // With the flag false, a name filter matches by LIKE rather than by equality.
        assertEquals("LIKE", FilterHelper.createFilters(Boolean.FALSE,
            new com.ibm.frameworks.industrial.kpi.rest.filter.NameValuePair("name", "pump"))[0].getOperator().name());
    }

    @Test
    public void templateXmlReadsBackWhatWasWritten() {
        KpiTemplate template = template("avg * factor", "avg", "factor");
        KpiInput input = template.getInputs().get(0);
        // The first input gets an hour-long Average aggregate, so the round trip also covers the
        // nested aggregate function.
        input.setKpiInputAggregateFunction(new KpiInputAggregateFunction(3600, new KpiAggregateFunction("0x0003", "Average")));
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        // Writes to memory and reads the same bytes back, so no file or stream outside the test is
        // involved.
        new JaxbKpiTemplateMarshaller().marshal(template, xml);
        KpiTemplate read = new JaxbKpiTemplateMarshaller().unmarshal(new ByteArrayInputStream(xml.toByteArray()));
        assertEquals("avg * factor", read.getAlgorithm().getAlgorithm());
        assertEquals("EQUIPMENT", read.getLinkType().name());
        assertEquals(3600, read.getInputs().get(0).getKpiInputAggregateFunction().getTimePeriod());
        assertEquals("0x0003", read.getInputs().get(0).getKpiInputAggregateFunction().getKpiAggregateFunction()
            .getAggregateFunctionId());
        // The second input reads back at index 1, so input order survives the XML.
        assertEquals("factor", read.getInputs().get(1).getOperandName());
    }

    /** A template made empty, as a reader makes it, has no link type yet, and the validator says so. */
    @Test
    public void anEmptyTemplateFailsTheLinkTypeValidation() {
        try {
            // A template made with the no-argument constructor has no link type set.
            new KpiLinkTypeValidator<KpiTemplate>().validate(new KpiTemplate());
            fail("a template without a link type passed");
        } catch (KpiValidationException expected) {
            // MISSING_LINK_TYPE
        }
    }

    /** The JSON form of a deprecated template, as the template service's JSON reads answer it, is that template. */
    @Test
    public void aTemplatesJsonFormIsTheTemplateAndStaysDeprecated() {
        com.ibm.frameworks.industrial.kpi.template.KpiTemplateBuilder builder =
            com.ibm.frameworks.industrial.kpi.template.KpiTemplateBuilder.getInstance();
        builder.useName("old");
        builder.useLinkType("EQUIPMENT");
        builder.setDeprecated(true);
        KpiTemplate template = builder.build();
        // Equality and hash code must agree across the template and its JSON copy, so either can
        // stand in for the other in maps and comparisons.
        KpiTemplateJson json = KpiTemplateJson.copyFrom(template);
        assertTrue(json.isDeprecated());
        assertEquals(template, json);
        assertEquals(template.hashCode(), json.hashCode());
    }

    /**
     * The formula serves as the assertion message, so a failing case names the algorithm that
     * broke.
     */
    private static void assertRejected(CalculatorServiceRemote calculator, Algorithm algorithm, String type, String parameter) {
        ValidationResult result = calculator.validate(algorithm);
        assertEquals(algorithm.getFormula(), type, result.getType().name());
        if (parameter != null) {
            assertEquals(Arrays.asList(parameter), result.getMessage().getParameter());
        }
    }

    /** An algorithm of the formula and of name, value pairs (a null value: an operand by name only). */
    private static Algorithm algorithm(String formula, Object... operands) {
        Algorithm algorithm = new Algorithm();
        algorithm.setFormula(formula);
        // Reads the varargs two at a time; an odd count would run past the end of the array.
        for (int i = 0; i < operands.length; i += 2) {
            Operand operand = new Operand();
            operand.setName((String) operands[i]);
            // The cast needs Double values or null, which is why the callers write 3.0 and not 3.
            operand.setValue((Double) operands[i + 1]);
            algorithm.getOperand().add(operand);
        }
        return algorithm;
    }

    /** A template of the formula and inputs of the given names, linked to equipment. */
    private static KpiTemplate template(String formula, String... inputs) {
        // Every template from here gets the name t and the EQUIPMENT link type, which the XML test
        // reads back.
        com.ibm.frameworks.industrial.kpi.template.KpiTemplateBuilder builder =
            com.ibm.frameworks.industrial.kpi.template.KpiTemplateBuilder.getInstance();
        builder.useName("t");
        builder.useLinkType("EQUIPMENT");
        builder.useAlgorithm(new com.ibm.frameworks.industrial.kpi.KpiAlgorithm(formula, "kW"));
        for (String input : inputs) {
            // Each input shares the kW unit with the algorithm.
            builder.addInput(new KpiInput(input, "kW"));
        }
        return builder.build();
    }

    private static KpiInstanceExecutionResolvedInput resolved(String operand, long quality) {
        // Only the operand and the quality vary; the other fields are fixed filler that the
        // quality strategy is tested without.
        return new KpiInstanceExecutionResolvedInput(operand, "INPUT." + operand, "urn:v", "v", "1.0", 11, quality,
            "2024010100:00:00.0", "kW");
    }

    private static KpiConstant constant(String name, String uom, String value) {
        KpiConstant constant = new KpiConstant();
        constant.setOperandName(name);
        constant.setOperandUom(uom);
        constant.setValue(value);
        return constant;
    }

    private static CalculatorServiceRemote calculator() throws Exception {
        Properties p = new Properties();
        // Uses the OpenEJB remote client factory against the server's ejb path, signed in as the
        // admin user.
        p.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.client.RemoteInitialContextFactory");
        p.put(Context.PROVIDER_URL, Host.base() + "/tomee/ejb");
        p.put(Context.SECURITY_PRINCIPAL, "iicadmin");
        p.put(Context.SECURITY_CREDENTIALS, "iicadmin");
        // The remote interface is looked up by its bound name for each call, so every test gets
        // its own proxy.
        return (CalculatorServiceRemote) new InitialContext(p).lookup("CalculatorServiceEjbRemote");
    }

    private static String get(String path, String accept, String user) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Host.base() + path).openConnection();
        c.setRequestProperty("Accept", accept);
        // Basic authentication uses the user name as the password too.
        c.setRequestProperty("Authorization", "Basic "
            + java.util.Base64.getEncoder().encodeToString((user + ":" + user).getBytes("UTF-8")));
        int status = c.getResponseCode();
        // Answers of 400 and above carry their body on the error stream, which may be null, hence
        // the check below.
        java.io.InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(b)) > 0;) {
                body.write(b, 0, n);
            }
        }
        // Decodes the body as UTF-8 and puts the status code in front of it, which lets callers
        // test both in one string.
        return status + " " + body.toString("UTF-8");
    }
}
