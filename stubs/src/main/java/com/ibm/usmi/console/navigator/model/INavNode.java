// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a node of a collection.
package com.ibm.usmi.console.navigator.model;

public interface INavNode {

    INavNodeId getNodeId();
}
