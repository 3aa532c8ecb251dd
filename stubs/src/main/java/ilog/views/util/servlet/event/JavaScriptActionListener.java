// Stand-in for the diagram library's JavaScript menu action (a renderer's class): the script a menu item runs in the page.
package ilog.views.util.servlet.event;

import java.util.EventListener;

/**
 * A menu action that runs a script in the browser.
 */
public class JavaScriptActionListener implements EventListener {

    private String jsAction;

    public void setJsAction(String jsAction) {
        this.jsAction = jsAction;
    }
}
