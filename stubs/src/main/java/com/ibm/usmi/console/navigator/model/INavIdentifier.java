// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the identity of a model or a collection.
package com.ibm.usmi.console.navigator.model;

public interface INavIdentifier {

    String getId();
}
