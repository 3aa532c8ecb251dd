// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a collection of nodes that the console shows and whose changes it hands to its listeners.
package com.ibm.usmi.console.navigator.model;

import java.util.List;

public interface INavCollection {

    /** The id of this collection, unique in the program. */
    String getCollectionId();

    int getNodeCount();

    List<INavNode> getAllNodes();

    List<INavTask> getTasks(INavCollectionSelection selection) throws NavException;

    /** Adds a listener that is told of the collection's changes. */
    void addListener(INavCollectionListener listener);

    /** The listeners, in the order they were added. */
    Object[] getListeners();

    void destroy() throws NavException;
}
