/*
 * Callback that receives a changed property's name and its new value, both as strings.
 */
package com.ibm.iss.water.wih.beans;

public interface INodePropertyChangeListener {

    public abstract void propertyChanged(String propertyName, String propertyValue);

}
