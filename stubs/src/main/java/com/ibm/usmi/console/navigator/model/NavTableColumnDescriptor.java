// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a column: id, label key in a bundle of the given class loader, data type, width, hidden or not.
package com.ibm.usmi.console.navigator.model;

public class NavTableColumnDescriptor implements INavTableColumnDescriptor {

    private final String id;
    private final String labelKey;
    private final int dataType;
    private final ClassLoader classLoader;
    private final String bundle;
    private boolean hidden;
    private String widthValue;
    private INavCollection collection;
    private int columnType;

    public NavTableColumnDescriptor(String id, String labelKey, int dataType, ClassLoader classLoader, String bundle) {
        this.id = id;
        this.labelKey = labelKey;
        this.dataType = dataType;
        this.classLoader = classLoader;
        this.bundle = bundle;
    }

    /** A column whose label key is its id. */
    public NavTableColumnDescriptor(String id, int dataType, ClassLoader classLoader, String bundle) {
        this(id, id, dataType, classLoader, bundle);
    }

    public String getId() {
        return id;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setWidthValue(String widthValue) {
        this.widthValue = widthValue;
    }

    public void setCollection(INavCollection collection) {
        this.collection = collection;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }
}
