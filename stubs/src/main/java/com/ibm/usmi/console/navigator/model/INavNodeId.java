// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the id of a node.
package com.ibm.usmi.console.navigator.model;

public interface INavNodeId {

    String getId();
}
