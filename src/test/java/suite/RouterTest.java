package suite;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** 071: the router forwards a request, GET or POST, into the RSM web-service wrapper's context. */
public class RouterTest {

    @Test
    public void forwardsIntoTheWrapperContext() throws Exception {
        // The wrapper has no service at this path yet, so the forwarded request ends in that context's 404.
        for (String method : new String[] { "GET", "POST" }) {
            String answer = Host.call(method, "/services/Echo?wsdl");
            assertTrue(answer, answer.startsWith("404 "));
            assertTrue(answer, answer.contains("[&#47;iic_gws_wrapper&#47;services&#47;Echo]"));
        }
    }
}
