// Stand-in for the application server's scheduler MessageTaskInfo: a task that sends a JMS message at each run.
package com.ibm.websphere.scheduler;

import java.util.Map;

public interface MessageTaskInfo extends TaskInfo {

    /** JNDI name of the JMS connection factory. */
    void setConnectionFactoryJndiName(String name);

    /** JNDI name of the JMS destination. */
    void setDestinationJndiName(String name);

    /** Message body: a Map becomes a MapMessage, a String a TextMessage, anything else an ObjectMessage. */
    void setMessageData(Object data);

    /** Message properties, set on each message sent. */
    void setMessageHeaders(Map headers);
}
