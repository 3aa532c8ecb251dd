/*
 * Receives text messages from the notification topic and turns each resource-change event into
 * cache update work. onMessage drops messages that are not text or that ResourceChangeEventAdapter
 * cannot parse, then reads the RSM property mvmIsCacheInCluster. When that property is "true" in
 * any case, the text goes into the shared mvmCache map and a one-shot scheduler task named after
 * the JMS message id is created. Otherwise the update goes straight to ModelViewLoadBean.addThread
 * on this server. The static enabled flag switches processing off for every instance, and errors
 * are logged rather than rethrown.
 */
package com.ibm.iss.iic.model.view.ejb;

import com.ibm.frameworks.industrial.message.helper.MessageInitializer;
import com.ibm.iif.ims.adapt.rsm.events.ResourceChangeEventDto;
import com.ibm.iss.iic.model.view.util.ResourceChangeEventAdapter;
import com.ibm.websphere.cache.DistributedObjectCache;
import com.ibm.websphere.scheduler.BeanTaskInfo;
import com.ibm.websphere.scheduler.Scheduler;
import com.ibm.websphere.scheduler.TaskHandlerHome;
import com.ibm.websphere.scheduler.TaskStatus;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Resource;
import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/*
 * Message Driven Bean - Listener for Resource Change Events.
 * It listens for serialized ResourceChangeEventDto messages on the notification topic
 * and either schedules an update task (clustered cache) or calls the
 * ModelViewLoadBeanLocal#addThread(...) api.
 */
@MessageDriven(mappedName = "jms/cdiNotificationTopic", activationConfig = {
      @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Topic") })

public class ModelViewUpdateMDB implements MessageListener {
    private static String CLASSNAME = ModelViewUpdateMDB.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME,
            ModelViewConstants.MVM_MESSAGE_BUNDLE);

    // Public and static, so it is shared by all instances loaded with this class and can be
    // changed from outside. When false, text messages are still read and logged at FINE but
    // produce no work.
    public static boolean enabled = true;

    @Resource
    private DistributedObjectCache iicProperties;

    @EJB
    ModelViewLoadBeanLocal mvmLoadBean;

    @Resource
    private Scheduler scheduler;

    // Holds the "UPDATEMESSAGE" map from task name to message text.
    @Resource
    private DistributedObjectCache mvmCache;

    /*
     * (non-Javadoc)
     * @see
     * javax.jms.MessageListener#onMessage(javax.jms.Message)
     */
    public void onMessage(Message message) {
        final String methodName = "onMessage";
        if (logger.isLoggable(Level.FINER))
            logger.entering(this.getClass().getName(), methodName);

        TextMessage txt = null;
        String txtString = null;
        ResourceChangeEventDto eventDto = null;
        try {
            if (message instanceof TextMessage) {
                txt = (TextMessage) message;
                txtString = txt.getText();
            } else {
                // Disregarding other types of messages from the event
                // publishers.
                return;
            }

            if (logger.isLoggable(Level.FINE))
                logger.logp(Level.FINE, CLASSNAME, methodName, "Got message:" + txtString);

            if (enabled) {
                eventDto = new ResourceChangeEventAdapter()
                        .getResourceChangeEventDto(txtString);
                // A null result means the text could not be turned into an event. Such messages
                // end here with no work and no log entry.
                if (eventDto == null) {
                    return;
                } else {
                    String isCacheInCluster = getPPBProperty("mvmIsCacheInCluster", "false");
                    // Lowercased first, so "TRUE" or "True" also select the scheduled path. A
                    // missing property falls back to "false".
                    if (isCacheInCluster.toLowerCase().equals("true")) {

                        createScheduleTask(message);
                        return;
                    }

                    // The message id serves as the key of the update work
                    String uri = message.getJMSMessageID();
                    // The node is null and the raw message text, not the parsed DTO, is passed on.
                    // The parsed event only decides whether to act.
                    mvmLoadBean.addThread("update", uri, null, txtString);
                }
            }
        } catch (JMSException ex) {
            // Both handlers write the same two SEVERE records: the CDIAC0117E message with the
            // exception text, then the exception with its stack trace.
            logger.logp(Level.SEVERE, CLASSNAME, methodName, "CDIAC0117E", new Object[] { ex.getMessage() });
            logger.logp(Level.SEVERE, CLASSNAME, methodName, ex.getMessage(), ex);
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASSNAME, methodName, "CDIAC0117E", new Object[] { e.getMessage() });
            logger.logp(Level.SEVERE, CLASSNAME, methodName, e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private void writeMessageIntoCache(String key, String message) {
        final String methodName = "writeMessageIntoCache";
        if (logger.isLoggable(Level.FINER))
            logger.entering(this.getClass().getName(), methodName);
        // Locks on the class object, so this JVM's instances cannot interleave the
        // read-modify-write of the map. Other servers sharing the distributed cache are not
        // covered by this lock.
        synchronized (ModelViewUpdateMDB.class) {
            Map<String, String> messageMap = (Map<String, String>) mvmCache.get("UPDATEMESSAGE");
            if (messageMap == null) {
                messageMap = new HashMap<String, String>();
            }
            messageMap.put(key, message);
            // The map is put back after every change, which also stores a newly created map on
            // first use.
            mvmCache.put("UPDATEMESSAGE", messageMap);
        }
        if (logger.isLoggable(Level.FINER))
            logger.exiting(this.getClass().getName(), methodName);
    }

    @SuppressWarnings("unchecked")
    private String getPPBProperty(String key, String defaultValue) {
        String result = defaultValue;
        String categoryName = "RSM";

        if (iicProperties == null) {
            logger.logp(Level.WARNING, CLASSNAME, "getPPBProperty", "Property cache is null");
        } else {
            Map<String, String> properties = (HashMap<String, String>) iicProperties.get(categoryName);
            // if properties is null, re-get from
            // com.ibm.frameworks.industrial.message.helper.MessageInitializer
            if (properties == null) {
                // Replaces this instance's injected cache with MessageInitializer's object cache,
                // so later lookups on this instance use that cache too.
                iicProperties = MessageInitializer.getDefault(null).getObjectCache();
                properties = (HashMap<String, String>) iicProperties.get(categoryName);
            }
            if (properties != null) {
                String value = properties.get(key);
                if (value != null) {
                    result = value;
                }
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private void createScheduleTask(Message message) {
        String methodName = "createScheduleTask";
        if (logger.isLoggable(Level.FINER))
            logger.entering(this.getClass().getName(), methodName);
        BeanTaskInfo beanTaskInfo;
        Iterator it;
        TextMessage txt;
        try {
            TaskStatus taskStatus = null;
            // The name comes only from the message id, so a second delivery with the same id maps
            // to the same task name. The existence check below then skips creating a second task.
            String taskName = "MVMUPDATE" + message.getJMSMessageID();
            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, CLASSNAME, "onMessage", "Task name:" + taskName);
            it = scheduler.findTaskStatusByName(taskName);
            // An existing task is only logged. Its cached text is not rewritten.
            if (it != null && it.hasNext()) {
                taskStatus = (TaskStatus) it.next();
                if (logger.isLoggable(Level.FINE))
                    logger.fine("task scheduler exist :" + taskName + " status=" + taskStatus.getStatus());
            } else {
                InitialContext ic = new InitialContext();
                Object o = ic.lookup("ejb/mvmUpdateTask");
                TaskHandlerHome mvmUpdateHandlerHome = (TaskHandlerHome) PortableRemoteObject.narrow(o, TaskHandlerHome.class);
                // Only TextMessage instances reach this method, because onMessage returns early
                // for all other types.
                txt = (TextMessage) message;
                final String txtString = txt.getText();
                // Stored under the task name before the task is created, so the entry already
                // exists once the scheduler holds the task.
                writeMessageIntoCache(taskName, txtString);
                beanTaskInfo = (BeanTaskInfo) scheduler.createTaskInfo(BeanTaskInfo.class);
                beanTaskInfo.setTaskHandler(mvmUpdateHandlerHome);

                beanTaskInfo.setName(taskName);
                // Start time now, one repeat and a 0ms interval make a single run as soon as the
                // scheduler starts it.
                Date startDate = new Date(System.currentTimeMillis());
                beanTaskInfo.setStartTime(startDate);
                beanTaskInfo.setNumberOfRepeats(1);
                beanTaskInfo.setRepeatInterval("0ms");

                taskStatus = scheduler.create(beanTaskInfo);
                if (logger.isLoggable(Level.FINE))
                    logger.fine("Update task name=" + taskStatus.getName() + ";" + "task status=" + taskStatus.getStatus() + ";" + "task id="
                            + taskStatus.getTaskId());

            }
        } catch (JMSException ex) {
            // On any failure the message is neither scheduled nor passed to addThread, because
            // onMessage returns right after this call.
            logger.logp(Level.SEVERE, CLASSNAME, methodName, "CDIAC0117E", new Object[] { ex.getMessage() });
            logger.logp(Level.SEVERE, CLASSNAME, methodName, ex.getMessage(), ex);
        } catch (Exception e) {
            logger.logp(Level.SEVERE, CLASSNAME, methodName, "CDIAC0117E", new Object[] { e.getMessage() });
            logger.logp(Level.SEVERE, CLASSNAME, methodName, e.getMessage(), e);
        }
        if (logger.isLoggable(Level.FINER))
            logger.exiting(this.getClass().getName(), methodName);
    }
}
