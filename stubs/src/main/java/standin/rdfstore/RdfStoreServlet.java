// Stand-in for the RDF store server the model server keeps its model in: the HTTP front of RdfStore, started by suite.Start in a context of its own.
package standin.rdfstore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Hands every request below the context to the store: the path after the context path, the raw query,
 * the headers and the body; writes back the store's status, headers and body. Sends no authentication
 * challenge and no redirect.
 */
public class RdfStoreServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private final RdfStore store;

    public RdfStoreServlet(RdfStore store) {
        this.store = store;
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Map<String, String> headers = new LinkedHashMap<String, String>();
        for (Enumeration<String> names = request.getHeaderNames(); names.hasMoreElements();) {
            String name = names.nextElement();
            headers.put(name.toLowerCase(Locale.ENGLISH), request.getHeader(name));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = request.getInputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0;) {
            body.write(b, 0, n);
        }
        String path = request.getRequestURI().substring(request.getContextPath().length());
        RdfStore.Answer answer = store.handle(new RdfStore.Call(request.getMethod(), path, request.getQueryString(),
            headers, body.toByteArray()));
        response.setStatus(answer.status);
        for (Map.Entry<String, String> header : answer.headers.entrySet()) {
            response.setHeader(header.getKey(), header.getValue());
        }
        response.setContentLength(answer.body.length);
        response.getOutputStream().write(answer.body);
    }
}
