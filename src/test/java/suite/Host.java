package suite;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

import org.apache.tomee.embedded.Container;

/** Boots the program once per test run through its start class, and calls it over HTTP as its users do. */
final class Host {

    private static String base;

    private Host() {
    }

    static synchronized String base() throws Exception {
        if (base == null) {
            System.setProperty("suite.broker.port", String.valueOf(freePort()));
            final Container container = Start.start(freePort());
            Runtime.getRuntime().addShutdownHook(new Thread(container::close));
            base = "http://localhost:" + container.getConfiguration().getHttpPort();
        }
        return base;
    }

    /** Sends a request and returns the status line's code followed by the body, e.g. "404 ...". */
    static String call(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod(method);
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0;) {
                body.write(b, 0, n);
            }
        }
        return status + " " + body.toString("UTF-8");
    }

    private static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
