package com.ibm.frwks.industrial.document.view;

import ilog.views.faces.dhtml.event.FacesMethodBindingActionListener;
import ilog.views.sdm.model.IlvSDMNode;
import ilog.views.util.servlet.IlvMenuFactory;
import ilog.views.util.servlet.event.JavaScriptActionListener;
import ilog.views.util.servlet.model.IlvMenu;
import ilog.views.util.servlet.model.IlvMenuItem;
import ilog.views.util.servlet.model.IlvMenuSeparator;

/**
 * Implementation of the IlvMenuFactory interface for the diagram viewer.
 */
public class MenuFactory implements IlvMenuFactory {

    private static final String PAN_MENU_MODEL_ID = "pan";
    private static final String ZOOM_MENU_MODEL_ID = "zoom";

    /**
     * Creates a JavaScript action menu item.
     * 
     * @param label
     *            The label of the menu item.
     * @param jsAction
     *            The JavaScript action associated with the menu item.
     * @param image
     *            The image associate with the menu item.
     * @return the IlvMenuItem
     */
    private IlvMenuItem createJSMenuItem(String label,
                                         String jsAction,
                                         String image) {
        return createJSMenuItem(label, jsAction, image, true);
    }

    /**
     * Creates a JavaScript action menu item.
     * 
     * @param label
     *            The label of the menu item.
     * @param jsAction
     *            The JavaScript action associated to the menu item.
     * @param image
     *            The image associated to the menu item.
     * @param enabled
     *            <code>true</code> if the menu item must be enabled.
     * @return the IlvMenuItem
     */
    private IlvMenuItem createJSMenuItem(String label,
                                         String jsAction,
                                         String image,
                                         boolean enabled) {
        JavaScriptActionListener eltAction = new JavaScriptActionListener();
        eltAction.setJsAction(jsAction);
        IlvMenuItem elt = new IlvMenuItem(label, eltAction, image, enabled);
        return elt;
    }

    /**
     * Creates the navigation menu items with the appropriate entries enabled
     * according to current menu model id.
     * When the menu model id is <code>pan</code>, the Pan menu item is disabled
     * and when the menu model id is <code>zoom</code>, the Zoom menu item is
     * disabled.
     * 
     * @param root
     *          The menu into which to insert the navigation menu items.
     * @param menuModelId 
     *          The current menu model id.
     */
    public void createNavigationMenuItems(IlvMenu root, String menuModelId) {
        boolean enabled = !ZOOM_MENU_MODEL_ID.equals(menuModelId);
        root.addChild(createJSMenuItem("Zoom",
                                       "diagrammer.setInteractor(zoom)",
                                       "images/zoomrect.gif",
                                       enabled));
        enabled = !PAN_MENU_MODEL_ID.equals(menuModelId);
        root.addChild(createJSMenuItem("Pan",
                                       "diagrammer.setInteractor(pan)",
                                       "images/pan.gif",
                                       enabled));
        root.addChild(new IlvMenuSeparator());
        root.addChild(createJSMenuItem("Zoom In",
                                       "diagrammer.zoomIn();",
                                       "images/zoom.gif"));
        root.addChild(createJSMenuItem("Zoom Out",
                                       "diagrammer.zoomOut();",
                                       "images/unzoom.gif"));
        root.addChild(createJSMenuItem("Zoom to Fit",
                                       "diagrammer.showAll();",
                                       "images/zoomfit.gif"));
    }

    /**
     * Creates the property menu items.
     * 
     * @param root
     *            The root menu into which to insert the property menu items.
     * @param node
     *            The node whose properties we want to display.
     */
    private void createPropertyMenuItems(IlvMenu root, IlvSDMNode node) {
        // Get the property names
        String[] names = node.getPropertyNames();
        if (names.length > 0) {
            // Add a separator
            root.addChild(new IlvMenuSeparator());
            // Create a sub-menu with the property names and values
            IlvMenu subMenu = new IlvMenu("Properties",
                                          "images/properties.gif");
            root.addChild(subMenu);
            for (int i = 0; i < names.length; i++) {
                String propertyText = names[i] + " : "
                        + node.getProperty(names[i]);
                subMenu.addChild(new IlvMenuItem(propertyText,
                                                 null,
                                                 "images/property.gif",
                                                 true));
            }
        }
    }

    /**
     * Creates the menu.
     * @param graphicComponent The graphic component for which to create the
     *          menu.
     * @param selectedObject The selected object for which to create the menu.
     * @param menuModelId 
     *          The current menu model id.
     * 
     * @return the menu for the specifed graphic component.
     */
    public IlvMenu createMenu(Object graphicComponent, 
                              Object selectedObject,
                              String menuModelId) {
        IlvMenu root = new IlvMenu("Root");
        // Create the navigation menu items.
        createNavigationMenuItems(root, menuModelId);
        if (selectedObject != null) {
            // Create the Select menu item, which invokes the
            // onSelectNodeOrLink method of the diagrammerBean JSF bean
            // on the server side.
            IlvMenuItem item = new IlvMenuItem("Select",
                                               null,
                                               "images/arrow.gif");
            FacesMethodBindingActionListener listener = new FacesMethodBindingActionListener(
                                                                                             "#{diagrammerBean.onSelectNodeOrLink}");
            listener.setInvocationContext(1);
            item.setActionListener(listener);
            root.addChild(item);
            // Add the properties of the selected node
            IlvSDMNode node = (IlvSDMNode) selectedObject;
            createPropertyMenuItems(root, node);
        }
        return root;
    }
}
