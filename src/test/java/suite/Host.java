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
            int ldap = freePort(); // free ports, so test runs of several checkouts do not collide
            System.setProperty("suite.ldap.port", String.valueOf(ldap));
            System.setProperty("iif.ldap.url", "ldap://localhost:" + ldap);
            final Container container = Start.start(freePort());
            Runtime.getRuntime().addShutdownHook(new Thread(container::close));
            base = "http://localhost:" + container.getConfiguration().getHttpPort();
        }
        return base;
    }

    /** Sends a request and returns the status line's code followed by the body, e.g. "404 ...". */
    static String call(String method, String path) throws Exception {
        return call(method, path, null, null, null);
    }

    /**
     * Sends a request with an optional body of the given content type, signed in as the given user of
     * Start.USERS (password = user name) when not null; returns the status code followed by the body.
     */
    static String call(String method, String path, String contentType, String body, String user) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setRequestMethod(method);
        if (user != null) {
            c.setRequestProperty("Authorization", "Basic "
                + java.util.Base64.getEncoder().encodeToString((user + ":" + user).getBytes("UTF-8")));
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", contentType);
            c.getOutputStream().write(body.getBytes("UTF-8"));
        }
        int status = c.getResponseCode();
        InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        if (in != null) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0;) {
                answer.write(b, 0, n);
            }
        }
        return status + " " + answer.toString("UTF-8");
    }

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
