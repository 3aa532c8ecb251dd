// Stand-in for the RDF store client library: answers a GET of a service contribution document (<last path segment>.xml) from the application's directories.
package com.ibm.team.jfs.app.servlet.util;

import com.ibm.team.jfs.app.IAppStaticContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;

public class BaseServiceContributionResourceService {

    /** The request parameter holding the application's IAppStaticContext. */
    public static final String APP_STATIC_CONTEXT = "com.ibm.team.jfs.app.static.context";

    /**
     * Answers 200 with the RDF/XML document named by the request path's last segment, read from the
     * first of the application's directories that holds it; 404 when none does.
     */
    public void doGet(HttpRequest request, HttpResponse response) throws IOException {
        IAppStaticContext context = (IAppStaticContext) request.getParams().getParameter(APP_STATIC_CONTEXT);
        String path = URI.create(request.getRequestLine().getUri()).getPath();
        String name = path.substring(path.lastIndexOf('/') + 1) + ".xml";
        File[] dirs = context == null ? null : context.getAppDirs();
        if (dirs != null) {
            for (File dir : dirs) {
                File file = new File(dir, name);
                if (file.isFile()) {
                    InputStream in = new FileInputStream(file);
                    try {
                        ByteArrayOutputStream content = new ByteArrayOutputStream();
                        byte[] b = new byte[8192];
                        for (int n; (n = in.read(b)) > 0;) {
                            content.write(b, 0, n);
                        }
                        ByteArrayEntity entity = new ByteArrayEntity(content.toByteArray());
                        entity.setContentType("application/rdf+xml");
                        response.setStatusCode(HttpStatus.SC_OK);
                        response.setEntity(entity);
                    } finally {
                        in.close();
                    }
                    return;
                }
            }
        }
        response.setStatusCode(HttpStatus.SC_NOT_FOUND);
        response.setEntity(new StringEntity("No document " + name, "UTF-8"));
    }
}
