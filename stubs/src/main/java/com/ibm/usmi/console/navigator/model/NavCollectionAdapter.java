// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the base of a collection: its nodes in memory, its listeners, and the delivery of its change events.
package com.ibm.usmi.console.navigator.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public abstract class NavCollectionAdapter implements INavCollection {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final String collectionId = "collection" + SEQUENCE.incrementAndGet();
    private final List<INavNode> nodes = new CopyOnWriteArrayList<INavNode>();
    private final List<INavCollectionListener> listeners = new CopyOnWriteArrayList<INavCollectionListener>();

    public String getCollectionId() {
        return collectionId;
    }

    public void addNode(INavNode node) {
        nodes.add(node);
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public List<INavNode> getAllNodes() {
        return Collections.unmodifiableList(new ArrayList<INavNode>(nodes));
    }

    /** No tasks. */
    public List<INavTask> getTasks(INavCollectionSelection selection) throws NavException {
        return new ArrayList<INavTask>();
    }

    public void addListener(INavCollectionListener listener) {
        listeners.add(listener);
    }

    public Object[] getListeners() {
        return listeners.toArray();
    }

    /** Tells each listener that the properties of the given ids of the node changed. */
    public void fireCollectionNodePropertyIdsChanged(INavNode node, List<String> propertyIds) {
        for (INavCollectionListener listener : listeners) {
            listener.collectionNodePropertyIdsChanged(this, node, propertyIds);
        }
    }

    /** Drops the nodes and the listeners. */
    public void destroy() throws NavException {
        nodes.clear();
        listeners.clear();
    }
}
