// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): an identifier, with its name and the keys of its label and description in a bundle of the given class loader.
package com.ibm.usmi.console.navigator.model;

public class NavIdentifier implements INavIdentifier {

    private final String id;
    private final String name;
    private final ClassLoader classLoader;
    private final String bundle;
    private final String labelKey;
    private final String descriptionKey;

    public NavIdentifier(String id, String name, ClassLoader classLoader, String bundle, String labelKey,
        String descriptionKey) {
        this.id = id;
        this.name = name;
        this.classLoader = classLoader;
        this.bundle = bundle;
        this.labelKey = labelKey;
        this.descriptionKey = descriptionKey;
    }

    public String getId() {
        return id;
    }
}
