// Stand-in for the diagram library's dashboard editor (a renderer's class): keeps the diagram it edits.
package ilog.views.dashboard;

/**
 * An editor of dashboard diagrams.
 */
public class IlvDashboardEditor {

    private IlvDashboardDiagram current;

    public void setCurrentDashboardDiagram(IlvDashboardDiagram diagram) {
        this.current = diagram;
    }
}
