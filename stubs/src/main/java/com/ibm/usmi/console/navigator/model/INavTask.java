// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a task of a node's menu; tasks sort by label.
package com.ibm.usmi.console.navigator.model;

public interface INavTask extends Comparable<INavTask> {

    String getLabel();
}
