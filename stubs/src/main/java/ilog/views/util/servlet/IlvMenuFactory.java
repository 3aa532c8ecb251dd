// Stand-in for the diagram library's context-menu factory type (a renderer's interface): builds the menu of a view.
package ilog.views.util.servlet;

import ilog.views.util.servlet.model.IlvMenu;

/**
 * Builds the context menu of a graphic component for the selected object.
 */
public interface IlvMenuFactory {

    IlvMenu createMenu(Object graphicComponent, Object selectedObject, String menuModelId);
}
