// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): what the console attaches to a collection to be told of its changes.
package com.ibm.usmi.console.navigator.model;

import java.util.List;

public interface INavCollectionListener {

    /** The properties of the given ids of a node of the collection have new values. */
    void collectionNodePropertyIdsChanged(INavCollection collection, INavNode node, List<String> propertyIds);
}
