// Stand-in for the diagram library's diagram data source (a renderer's class): a plain object the suite's code passes on.
package ilog.views.diagrammer.datasource;

/**
 * The source of a diagram's model objects.
 */
public class IlvDiagrammerDataSource {
}
