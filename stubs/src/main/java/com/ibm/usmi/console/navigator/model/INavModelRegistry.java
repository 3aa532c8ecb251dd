// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the console's registry of navigation models, by identifier.
package com.ibm.usmi.console.navigator.model;

public interface INavModelRegistry {

    /** The model registered under the id, or null. */
    INavModel getNavModel(String id);

    /** Registers the model under its identifier's id, replacing one of the same id. */
    void registerNavModel(INavModel model);

    /** Removes the model of the id; nothing when none is registered. */
    void unregisterNavModel(String id);
}
