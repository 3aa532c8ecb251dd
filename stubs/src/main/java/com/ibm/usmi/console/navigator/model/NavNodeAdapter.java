// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the base of a node.
package com.ibm.usmi.console.navigator.model;

public abstract class NavNodeAdapter implements INavNode {

    private final INavNodeId nodeId;

    public NavNodeAdapter(INavNodeId nodeId) {
        this.nodeId = nodeId;
    }

    public INavNodeId getNodeId() {
        return nodeId;
    }
}
