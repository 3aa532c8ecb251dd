// Part of the stand-in for the outside messaging client (com.ibm.msg.client.jms): the JmsConnectionFactory handed on to ActiveMQ's ActiveMQConnectionFactory.
package com.ibm.msg.client.jms;

import javax.jms.JMSException;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * Connects to the program's embedded broker (system property suite.broker.url, default
 * tcp://localhost:61616) unless a "url" property names another broker. A "local://NAME" url
 * (an in-process broker of that name) maps to the program's embedded broker too.
 */
class ActiveMQJmsConnectionFactory extends ActiveMQConnectionFactory implements JmsConnectionFactory {

    static final String DEFAULT_BROKER_URL = "tcp://localhost:61616";

    ActiveMQJmsConnectionFactory() {
        super(System.getProperty("suite.broker.url", DEFAULT_BROKER_URL));
    }

    public void setStringProperty(String name, String value) throws JMSException {
        if ("url".equals(name)) {
            if (value == null || value.startsWith("local://")) {
                setBrokerURL(System.getProperty("suite.broker.url", DEFAULT_BROKER_URL));
            } else {
                setBrokerURL(value);
            }
        } else {
            throw new JMSException("Unsupported property " + name);
        }
    }
}
