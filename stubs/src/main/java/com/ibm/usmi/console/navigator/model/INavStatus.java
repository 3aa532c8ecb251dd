// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a status that a node shows.
package com.ibm.usmi.console.navigator.model;

public interface INavStatus {

    int getValue();

    String getLabel();

    String getTooltip();
}
