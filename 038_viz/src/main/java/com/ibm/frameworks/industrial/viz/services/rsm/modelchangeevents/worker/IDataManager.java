package com.ibm.frameworks.industrial.viz.services.rsm.modelchangeevents.worker;

/**
 * Handles the model change events of one kind of resource.
 */
public interface IDataManager
{
    /**
     * Routes an event (1 add, 2 delete, 3 modify) for the uri to its handler.
     */
    public void processEvent(String uri, int eventType, String resourceType);

    /**
     * Whether resources of this class have child nodes in the tree.
     */
    public boolean doesNodeHaveChildren(String resourceType);

    /**
     * Refreshes the tree node of the uri and publishes the change.
     */
    public void propagateEvent(String parentURI, String uri, String eventType, boolean hasChildren);

    public void processAddEvent(String uri, String resourceType);

    public void processDeleteEvent(String uri, String resourceType);

    public void processModifyEvent(String uri, String resourceType);
}
