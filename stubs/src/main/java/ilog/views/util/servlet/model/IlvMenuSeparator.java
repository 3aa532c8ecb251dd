// Stand-in for the diagram library's menu separator (a renderer's class).
package ilog.views.util.servlet.model;

/**
 * A line between entries of a context menu.
 */
public class IlvMenuSeparator extends IlvMenuItem {

    public IlvMenuSeparator() {
        super(null, null, null, false);
    }
}
