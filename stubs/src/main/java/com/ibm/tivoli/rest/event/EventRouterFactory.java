// Stand-in for the outside console's event router (com.ibm.tivoli.rest.event): the router that carries the navigator's events to its clients; here the console's in-process microbroker, the program's embedded broker.
package com.ibm.tivoli.rest.event;

import com.ibm.tivoli.rest.event.microbroker.MicrobrokerEventRouterFactory;

public abstract class EventRouterFactory {

    private static final EventRouterFactory INSTANCE = new MicrobrokerEventRouterFactory();

    /** The event router in use: the microbroker's. */
    public static EventRouterFactory getInstance() {
        return INSTANCE;
    }
}
