// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the nodes of a collection that the console's user selected.
package com.ibm.usmi.console.navigator.model;

import java.util.List;

public interface INavCollectionSelection {

    int getNodeCount();

    /** The selected nodes. */
    @SuppressWarnings("rawtypes")
    List getNodeContext();
}
