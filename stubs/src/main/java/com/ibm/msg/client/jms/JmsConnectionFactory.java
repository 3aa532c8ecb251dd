// Stand-in for the outside messaging client's com.ibm.msg.client.jms.JmsConnectionFactory: a JMS connection factory configured by named properties.
package com.ibm.msg.client.jms;

import javax.jms.Connection;
import javax.jms.JMSException;

/**
 * The members callers use. (It does not extend the JMS 2.0 ConnectionFactory on the classpath,
 * whose JMS 2.0 methods the ActiveMQ 5 factory behind it lacks; that factory is a JMS 1.1
 * ConnectionFactory.)
 */
public interface JmsConnectionFactory {

    /** Sets a named property; "url" chooses the broker (local://NAME means the program's own broker). */
    void setStringProperty(String name, String value) throws JMSException;

    Connection createConnection() throws JMSException;
}
