// Stand-in for the diagram library's JSF property accessor (a renderer's class): decides which properties of an object a page shows.
package ilog.views.diagrammer.faces.dhtml.component;

import ilog.views.diagrammer.IlvDiagrammer;

/**
 * Gives a page the properties of a diagram object; subclasses leave some out.
 */
public class IlvFacesDiagrammerPropertyAccessor {

    /** Whether the property of the object is shown; every property is by default. */
    protected boolean acceptProperty(IlvDiagrammer diagrammer, Object object, String property) {
        return true;
    }
}
