// Stand-in for the diagram library's graphic object (a renderer's class): a plain object the suite's viewer code only passes on.
package ilog.views;

/**
 * A graphic object drawn in a view. The stand-in draws nothing.
 */
public class IlvGraphic {
}
