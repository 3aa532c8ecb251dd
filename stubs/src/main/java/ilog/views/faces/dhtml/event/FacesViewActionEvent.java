// Stand-in for the diagram library's JSF view action event (a renderer's class): the object an action in a diagram view applies to.
package ilog.views.faces.dhtml.event;

import java.util.EventObject;

/**
 * An action on an object of a diagram view.
 */
public class FacesViewActionEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final Object object;

    public FacesViewActionEvent(Object source, Object object) {
        super(source);
        this.object = object;
    }

    /** The diagram object the action applies to. */
    public Object getObject() {
        return object;
    }
}
