// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a column of a collection shown as a table.
package com.ibm.usmi.console.navigator.model;

public interface INavTableColumnDescriptor {

    String getId();

    void setHidden(boolean hidden);

    void setWidthValue(String widthValue);

    void setCollection(INavCollection collection);

    void setColumnType(int columnType);
}
