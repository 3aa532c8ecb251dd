// Stand-in for the outside console's event router over its in-process microbroker (com.ibm.tivoli.rest.event.microbroker); clients reach the broker as local://<name> through the messaging client's MQTT flavour.
package com.ibm.tivoli.rest.event.microbroker;

import com.ibm.tivoli.rest.event.EventRouterFactory;

public class MicrobrokerEventRouterFactory extends EventRouterFactory {

    /** The name of the console's in-process broker. */
    public static final String NAME = "navigator";

    public String getName() {
        return NAME;
    }
}
