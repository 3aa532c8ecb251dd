// Stand-in for the diagram library's menu (a renderer's class): a menu entry holding other entries.
package ilog.views.util.servlet.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A context menu, or a sub-menu of one: an entry with child entries.
 */
public class IlvMenu extends IlvMenuItem {

    private final List<IlvMenuItem> children = new ArrayList<IlvMenuItem>();

    public IlvMenu(String label) {
        this(label, null);
    }

    public IlvMenu(String label, String image) {
        super(label, null, image, true);
    }

    public void addChild(IlvMenuItem child) {
        children.add(child);
    }
}
