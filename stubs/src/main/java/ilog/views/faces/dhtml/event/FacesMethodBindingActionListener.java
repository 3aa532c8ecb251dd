// Stand-in for the diagram library's JSF menu action listener (a renderer's class): names the bean method a menu item calls on the server.
package ilog.views.faces.dhtml.event;

import java.util.EventListener;

/**
 * A menu action that calls a JSF method binding (e.g. "#{bean.method}") on the server.
 */
public class FacesMethodBindingActionListener implements EventListener {

    private final String methodBinding;
    private int invocationContext;

    public FacesMethodBindingActionListener(String methodBinding) {
        this.methodBinding = methodBinding;
    }

    /** Sets what the bound method is called with (the library's context code). */
    public void setInvocationContext(int invocationContext) {
        this.invocationContext = invocationContext;
    }
}
