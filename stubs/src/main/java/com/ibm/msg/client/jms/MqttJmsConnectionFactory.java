// Part of the stand-in for the outside messaging client (com.ibm.msg.client.jms): its MQTT flavour ("com.ibm.msg.client.mqtt"), whose "local://NAME" url is an in-process broker, handed on to ActiveMQ's in-process (vm) transport to the program's embedded broker.
package com.ibm.msg.client.jms;

import javax.jms.JMSException;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Connects to the program's embedded broker inside the program (the broker the console's event router stands for).
 * Its consumers take each message from the broker when they ask for it (no prefetch), as from a local broker: a
 * receiveNoWait() gets what the queue holds.
 */
class MqttJmsConnectionFactory extends ActiveMQConnectionFactory implements JmsConnectionFactory {

    /** The program's embedded broker, in process (resources.xml). */
    static final String LOCAL_BROKER_URL = "vm://localhost?create=false";

    MqttJmsConnectionFactory() {
        super(LOCAL_BROKER_URL);
        getPrefetchPolicy().setAll(0);
    }

    public void setStringProperty(String name, String value) throws JMSException {
        if (!"url".equals(name)) {
            throw new JMSException("Unsupported property " + name);
        }
        if (value == null || !value.startsWith("local://")) {
            throw new JMSException("Not a local broker: " + value);
        }
        setBrokerURL(LOCAL_BROKER_URL);
    }
}
