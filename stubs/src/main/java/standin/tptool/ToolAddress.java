// Part of the stand-in for the outside forecasting tool: where the program reaches it (QuartzServletHost and
// QuartzServletPort of the traffic administration): the program itself, which runs the tool's stand-in servlets.
package standin.tptool;

/**
 * The forecasting tool's address, bound by WEB-INF/resources.xml: this host and the program's HTTP port (system
 * property suite.http.port, set by the start; http.port, else 8080).
 */
public final class ToolAddress {

    private ToolAddress() {
    }

    public static String host() {
        return "localhost";
    }

    public static String port() {
        return System.getProperty("suite.http.port", System.getProperty("http.port", "8080"));
    }
}
