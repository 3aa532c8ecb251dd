// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the base of a status: its id and value, and the texts that each status gives.
package com.ibm.usmi.console.navigator.model;

public abstract class NavAbstractStatus implements INavStatus {

    private final String id;
    private int value;

    public NavAbstractStatus(String id, int value) {
        this.id = id;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
