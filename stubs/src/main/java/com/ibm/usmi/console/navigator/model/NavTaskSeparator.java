// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the line between groups of a menu's tasks.
package com.ibm.usmi.console.navigator.model;

public class NavTaskSeparator extends NavTaskAdapter {

    public NavTaskSeparator() {
        super("SEPARATOR");
    }
}
