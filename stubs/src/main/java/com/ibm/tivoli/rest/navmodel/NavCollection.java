// Stand-in for the outside console's REST face of a navigator collection (com.ibm.tivoli.rest.navmodel): it listens to a collection of a registered model and puts each change event, as a text message, on its event destination, a queue of the console's event router (the program's embedded broker), from which the console's client reads.
package com.ibm.tivoli.rest.navmodel;

import java.util.List;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Session;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.msg.client.jms.JmsConnectionFactory;
import com.ibm.msg.client.jms.JmsFactoryFactory;
import com.ibm.tivoli.rest.event.microbroker.MicrobrokerEventRouterFactory;
import com.ibm.usmi.console.navigator.model.INavCollection;
import com.ibm.usmi.console.navigator.model.INavCollectionListener;
import com.ibm.usmi.console.navigator.model.INavNode;

public class NavCollection implements INavCollectionListener {

    private final String eventDestination;

    /** Listens to the collection; its events go to the queue of the given name. */
    public NavCollection(INavCollection collection, String eventDestination) {
        this.eventDestination = eventDestination;
        collection.addListener(this);
    }

    public String getEventDestination() {
        return eventDestination;
    }

    /**
     * Sends {"collection":id,"node":node id,"properties":[property ids]} to the event destination; a failure to send
     * is the console's, and is only reported.
     */
    @SuppressWarnings("unchecked")
    public void collectionNodePropertyIdsChanged(INavCollection collection, INavNode node, List<String> propertyIds) {
        JSONObject event = new JSONObject();
        event.put("collection", collection.getCollectionId());
        event.put("node", node.getNodeId().getId());
        JSONArray properties = new JSONArray();
        properties.addAll(propertyIds);
        event.put("properties", properties);
        try {
            JmsConnectionFactory factory = JmsFactoryFactory.getInstance("com.ibm.msg.client.mqtt").createConnectionFactory();
            factory.setStringProperty("url", "local://" + MicrobrokerEventRouterFactory.NAME);
            Connection connection = factory.createConnection();
            try {
                Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
                session.createProducer(session.createQueue(eventDestination)).send(session.createTextMessage(event.toString()));
            } finally {
                connection.close();
            }
        } catch (JMSException e) {
            System.err.println("The event of collection " + collection.getCollectionId() + " was not sent to "
                + eventDestination + ": " + e);
        }
    }
}
