// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a property of a node.
package com.ibm.usmi.console.navigator.model;

public interface INavProperty {

    Object getValue();
}
