// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a node id: the node's type and id.
package com.ibm.usmi.console.navigator.model;

public class NavNodeId implements INavNodeId {

    private final String type;
    private final String id;

    public NavNodeId(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
