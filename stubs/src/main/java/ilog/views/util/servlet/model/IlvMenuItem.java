// Stand-in for the diagram library's menu item (a renderer's class): label, action, image and enabled state.
package ilog.views.util.servlet.model;

import java.util.EventListener;

/**
 * An entry of a context menu.
 */
public class IlvMenuItem {

    private final String label;
    private EventListener actionListener;
    private final String image;
    private final boolean enabled;

    public IlvMenuItem(String label, EventListener actionListener, String image, boolean enabled) {
        this.label = label;
        this.actionListener = actionListener;
        this.image = image;
        this.enabled = enabled;
    }

    public IlvMenuItem(String label, EventListener actionListener, String image) {
        this(label, actionListener, image, true);
    }

    public void setActionListener(EventListener actionListener) {
        this.actionListener = actionListener;
    }
}
