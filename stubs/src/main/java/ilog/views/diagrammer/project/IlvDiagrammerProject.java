// Stand-in for the diagram library's diagram project (a renderer's class): keeps the data source and style sheet it is given.
package ilog.views.diagrammer.project;

import ilog.views.diagrammer.datasource.IlvDiagrammerDataSource;

import java.net.URL;

/**
 * A project: a data source with its style sheet.
 */
public class IlvDiagrammerProject {

    private IlvDiagrammerDataSource dataSource;
    private URL styleSheet;

    public void setDataSource(IlvDiagrammerDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setStyleSheet(URL styleSheet) {
        this.styleSheet = styleSheet;
    }
}
