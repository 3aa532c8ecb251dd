// Stand-in for the outside forecasting tool's web application (/trans_tptool): its QuartzServlet (runs a formula's
// job now), RelationVectorServlet (computes a subnet's relation vector) and JobCreationServlet (recreates the
// scheduled jobs after a settings change). The tool itself is another program; this stand-in records each request in
// the program's log and answers 200, so the administration's calls reach a tool.
package standin.tptool;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One servlet at the three paths of the tool: each GET is logged with its parameters and accepted.
 */
public class ToolServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;
    private static final Logger LOG = Logger.getLogger(ToolServlet.class.getName());

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String call = request.getServletPath() + (request.getQueryString() == null ? "" : "?" + request.getQueryString());
        LOG.info("forecasting tool stand-in accepted " + call);
        response.setContentType("text/plain");
        response.getWriter().println("accepted " + call);
    }
}
