// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): a property: id, value, type, label, and the texts shown for it.
package com.ibm.usmi.console.navigator.model;

public class NavProperty implements INavProperty {

    private final String id;
    private Object value;
    private final int type;
    private final String label;
    private String tooltip;
    private String displayValue;

    public NavProperty(String id, Object value, int type, String label) {
        this.id = id;
        this.value = value;
        this.type = type;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }
}
