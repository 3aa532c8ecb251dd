// Stand-in for the outside messaging client's com.ibm.msg.client.jms.JmsFactoryFactory: makes connection factories handed on to ActiveMQ.
package com.ibm.msg.client.jms;

import javax.jms.JMSException;

public class JmsFactoryFactory {

    private final String provider;

    private JmsFactoryFactory(String provider) {
        this.provider = provider;
    }

    /** A factory for the named provider; every provider is served by the program's ActiveMQ broker. */
    public static JmsFactoryFactory getInstance(String provider) throws JMSException {
        if (provider == null) {
            throw new JMSException("No messaging provider named");
        }
        return new JmsFactoryFactory(provider);
    }

    public JmsConnectionFactory createConnectionFactory() throws JMSException {
        if ("com.ibm.msg.client.mqtt".equals(provider)) { // the MQTT flavour (an in-process broker)
            return new MqttJmsConnectionFactory();
        }
        return new ActiveMQJmsConnectionFactory();
    }

    @Override
    public String toString() {
        return "JmsFactoryFactory[" + provider + "]";
    }
}
