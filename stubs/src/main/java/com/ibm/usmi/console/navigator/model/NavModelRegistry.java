// Stand-in for the outside console's navigator model API (com.ibm.usmi.console.navigator.model): the registry of the program: keeps the registered models in memory.
package com.ibm.usmi.console.navigator.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NavModelRegistry implements INavModelRegistry {

    private static final NavModelRegistry INSTANCE = new NavModelRegistry();

    private final Map<String, INavModel> models = new ConcurrentHashMap<String, INavModel>();

    private NavModelRegistry() {
    }

    public static INavModelRegistry getInstance() {
        return INSTANCE;
    }

    public INavModel getNavModel(String id) {
        return id == null ? null : models.get(id);
    }

    public void registerNavModel(INavModel model) {
        models.put(model.getIdentifier().getId(), model);
    }

    public void unregisterNavModel(String id) {
        if (id != null) {
            models.remove(id);
        }
    }
}
