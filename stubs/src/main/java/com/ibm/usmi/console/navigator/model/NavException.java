// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a failure of a model or a collection.
package com.ibm.usmi.console.navigator.model;

public class NavException extends Exception {

    private static final long serialVersionUID = 1L;

    public NavException(String message) {
        super(message);
    }
}
