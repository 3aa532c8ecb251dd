// Stand-in for the diagram library's manager view (a renderer's class): a plain object the suite's viewer code only passes on.
package ilog.views;

/**
 * A view showing graphic objects. The stand-in shows nothing.
 */
public class IlvManagerView {
}
