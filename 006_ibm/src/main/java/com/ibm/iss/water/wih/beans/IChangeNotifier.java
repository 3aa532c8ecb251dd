/*
 * Lets INodePropertyChangeListener instances subscribe to and unsubscribe from property-change
 * callbacks.
 */
package com.ibm.iss.water.wih.beans;

public interface IChangeNotifier {
    public abstract void registerListener(INodePropertyChangeListener listener);

    public abstract void unRegisterListener(INodePropertyChangeListener listener);
}
