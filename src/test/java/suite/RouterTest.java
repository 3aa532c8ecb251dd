package suite;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** 071: the router forwards a request, GET or POST, into the RSM web-service wrapper's context, where 112 answers. */
public class RouterTest {

    @Test
    public void forwardsIntoTheWrapperContext() throws Exception {
        String answer = Host.call("GET", "/services/RSMWSWrapperSoap?wsdl");
        assertTrue(answer, answer.startsWith("200 "));
        assertTrue(answer, answer.contains("RSMWSWrapperSoapService"));
        assertTrue(answer, answer.contains("/iic_gws_wrapper/services/RSMWSWrapperSoap"));

        // 112's query with a malformed UFQL text answers its RSMFault.
        answer = Host.call("POST", "/services/RSMWSWrapperSoap", "text/xml", "<s:Envelope"
            + " xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:r=\"http://rsmws.ibm.com\"><s:Body><r:query>"
            + "<userName>iicreader</userName><password>iicreader</password><queryrequest>rsmQuery.measurement(</queryrequest>"
            + "</r:query></s:Body></s:Envelope>", null);
        assertTrue(answer, answer.startsWith("500 "));
        assertTrue(answer, answer.contains(":RSMFault ") && answer.contains("<errorCode>ParseException</errorCode>"));

        answer = Host.call("GET", "/services/Echo");
        assertTrue(answer, answer.startsWith("404 ") && answer.contains("No service was found."));
    }
}
