// Stand-in for the RDF store client library: a descriptor of a class given by name, whose instance it creates on first use.
package com.ibm.team.jfs.internal.app.servlet;

public abstract class SimpleClassDescriptor<T> {

    private final String className;

    private T implementation;

    protected SimpleClassDescriptor(String className) {
        this.className = className;
    }

    /** The instance of the named class (public no-argument constructor), created once. */
    @SuppressWarnings("unchecked")
    public synchronized T getImplementation() {
        if (implementation == null) {
            try {
                implementation = (T) Class.forName(className, true, Thread.currentThread().getContextClassLoader())
                    .newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Failed to create an instance of " + className, e);
            }
        }
        return implementation;
    }
}
