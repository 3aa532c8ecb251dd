// Stand-in for the RDF store client library: the servlet its OSGi bundle registers for the applications' REST services (no service is registered in this program: it answers as a plain HttpServlet).
package com.ibm.team.jfs.app.servlet;

import java.io.File;

import javax.servlet.http.HttpServlet;

public class AppContainerServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private final File dataArea;

    public AppContainerServlet(File dataArea) {
        this.dataArea = dataArea;
    }

    @Override
    public String getServletInfo() {
        return "application container (data area " + dataArea + ")";
    }
}
