// Stand-in for the application server's Scheduler resources (sched/..., IICScheduler): runs bean and message tasks in process, bindable as a host resource.
package com.ibm.ws.scheduler;

import com.ibm.websphere.scheduler.BeanTaskInfo;
import com.ibm.websphere.scheduler.MessageTaskInfo;
import com.ibm.websphere.scheduler.Scheduler;
import com.ibm.websphere.scheduler.SchedulerNotAvailableException;
import com.ibm.websphere.scheduler.TaskHandler;
import com.ibm.websphere.scheduler.TaskInfo;
import com.ibm.websphere.scheduler.TaskStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.MapMessage;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.TransactionSynchronizationRegistry;

/**
 * Keeps its tasks in memory (they do not outlive the program) and runs them on its own threads: a bean
 * task by creating the handler bean from its TaskHandlerHome and calling process(TaskStatus), a message
 * task by sending a JMS message through the connection factory and destination named in it (looked up
 * when the task is created, on the caller's thread, so names of the caller's environment resolve).
 * A task created in the caller's transaction starts when that transaction commits.
 * Finished tasks are forgotten. The host creates it from a resource definition (public no-arg
 * constructor, property poolSize).
 */
public class InMemoryScheduler implements Scheduler {

    private static final Logger logger = Logger.getLogger(InMemoryScheduler.class.getName());

    private static final AtomicInteger SCHEDULERS = new AtomicInteger();

    private final String schedulerName = "Scheduler-" + SCHEDULERS.incrementAndGet();

    private final AtomicLong ids = new AtomicLong();

    /**
     * This map is the only store of tasks. The application server's scheduler keeps its tasks in
     * database tables reached through its configured data source, so there they survive a restart.
     */
    private final Map<String, Task> tasks = new ConcurrentHashMap<String, Task>();

    private int poolSize = 4;

    private ScheduledThreadPoolExecutor timer;

    public InMemoryScheduler() {
    }

    /** Threads that run tasks (default 4). */
    public void setPoolSize(int poolSize) {
        this.poolSize = poolSize;
    }

    public int getPoolSize() {
        return poolSize;
    }

    private synchronized ScheduledThreadPoolExecutor timer() {
        if (timer == null) {
            final AtomicInteger n = new AtomicInteger();
            // Tasks run on this scheduler's own daemon threads, sized by poolSize. The server's
            // scheduler instead hands each run to the work manager named in its configuration.
            timer = new ScheduledThreadPoolExecutor(Math.max(1, poolSize), new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, schedulerName + "-" + n.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        return timer;
    }

    public TaskInfo createTaskInfo(Class taskInfoType) throws SchedulerNotAvailableException {
        if (taskInfoType != null && taskInfoType.isAssignableFrom(SchedulerTaskInfo.Bean.class)) {
            return new SchedulerTaskInfo.Bean();
        }
        if (taskInfoType != null && taskInfoType.isAssignableFrom(SchedulerTaskInfo.Message.class)) {
            return new SchedulerTaskInfo.Message();
        }
        throw new IllegalArgumentException("Unsupported task info type: " + taskInfoType);
    }

    public TaskStatus create(TaskInfo taskInfo) throws SchedulerNotAvailableException {
        if (!(taskInfo instanceof SchedulerTaskInfo)) {
            throw new IllegalArgumentException("Task info not created by this scheduler: " + taskInfo);
        }
        SchedulerTaskInfo info = (SchedulerTaskInfo) taskInfo;
        Task task;
        if (info instanceof SchedulerTaskInfo.Bean) {
            SchedulerTaskInfo.Bean bean = (SchedulerTaskInfo.Bean) info;
            if (bean.home == null) {
                throw new IllegalArgumentException("Task " + info.name + " has no task handler");
            }
            task = new Task(String.valueOf(ids.incrementAndGet()), bean);
        } else {
            SchedulerTaskInfo.Message msg = (SchedulerTaskInfo.Message) info;
            task = new Task(String.valueOf(ids.incrementAndGet()), msg);
            task.connectionFactory = (ConnectionFactory) resolve(msg.connectionFactoryJndiName, false);
            task.destination = (Destination) resolve(msg.destinationJndiName, false);
        }
        int repeats = info.numberOfRepeats;
        task.repeatsLeft = repeats < 0 ? -1 : Math.max(1, repeats);
        if (task.repeatsLeft != 1) {
            info.next(new Date()); // reject an interval that cannot be read now, not at the second run
        }
        Date start = info.startTime == null ? new Date() : info.startTime;
        tasks.put(task.id, task);
        synchronized (task) {
            if (!scheduleAfterCommit(task, start)) {
                schedule(task, start);
            }
            return task.snapshot();
        }
    }

    /**
     * A task created inside the caller's transaction is part of it, as the server's scheduler stores it
     * with the caller's work: it is first scheduled when the transaction commits, and dropped on a
     * rollback. False when the caller runs in no transaction.
     */
    private boolean scheduleAfterCommit(final Task task, final Date start) {
        final TransactionSynchronizationRegistry registry;
        try {
            registry = (TransactionSynchronizationRegistry) new InitialContext()
                .lookup("java:comp/TransactionSynchronizationRegistry");
        } catch (NamingException | RuntimeException outsideHost) {
            return false;
        }
        if (registry == null || registry.getTransactionStatus() != Status.STATUS_ACTIVE) {
            return false;
        }
        task.nextFire = start;
        registry.registerInterposedSynchronization(new Synchronization() {
            public void beforeCompletion() {
            }

            public void afterCompletion(int status) {
                synchronized (task) {
                    if (status == Status.STATUS_COMMITTED && task.status == TaskStatusSnapshot.SCHEDULED) {
                        schedule(task, start);
                    } else if (status != Status.STATUS_COMMITTED) {
                        task.status = TaskStatusSnapshot.CANCELLED;
                        tasks.remove(task.id);
                    }
                }
            }
        });
        return true;
    }

    public Iterator findTaskStatusByName(String name) throws SchedulerNotAvailableException {
        List<TaskStatus> found = new ArrayList<TaskStatus>();
        for (Task task : tasks.values()) {
            if (name == null ? task.name == null : name.equals(task.name)) {
                synchronized (task) {
                    found.add(task.snapshot());
                }
            }
        }
        return found.iterator();
    }

    public TaskStatus cancel(String taskId, boolean purge) throws SchedulerNotAvailableException {
        Task task = task(taskId);
        synchronized (task) {
            if (task.future != null) {
                task.future.cancel(false);
                task.future = null;
            }
            if (task.status != TaskStatusSnapshot.COMPLETE) {
                task.status = TaskStatusSnapshot.CANCELLED;
            }
            task.nextFire = null;
            if (purge) {
                tasks.remove(taskId);
            }
            return task.snapshot();
        }
    }

    public TaskStatus getStatus(String taskId) throws SchedulerNotAvailableException {
        Task task = task(taskId);
        synchronized (task) {
            return task.snapshot();
        }
    }

    private Task task(String taskId) {
        Task task = taskId == null ? null : tasks.get(taskId);
        if (task == null) {
            throw new IllegalArgumentException("No task with id " + taskId + " in " + schedulerName);
        }
        return task;
    }

    private void schedule(final Task task, Date when) {
        task.nextFire = when;
        task.status = TaskStatusSnapshot.SCHEDULED;
        // The run is timed directly on the executor. The server's scheduler finds due tasks by
        // reading its tables at each poll interval, so a run there can start up to one interval
        // late.
        long delay = Math.max(0L, when.getTime() - System.currentTimeMillis());
        task.future = timer().schedule(new Runnable() {
            public void run() {
                fire(task);
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    private void fire(Task task) {
        TaskStatus status;
        Date due;
        synchronized (task) {
            if (task.status == TaskStatusSnapshot.CANCELLED) {
                return;
            }
            task.status = TaskStatusSnapshot.RUNNING;
            due = task.nextFire;
            if (task.repeatsLeft > 0) {
                task.repeatsLeft--;
            }
            status = task.snapshot();
        }
        Thread thread = Thread.currentThread();
        ClassLoader old = thread.getContextClassLoader();
        thread.setContextClassLoader(task.loader);
        try {
            if (task.info instanceof BeanTaskInfo) {
                runBean(task, status);
            } else {
                runMessage(task);
            }
        } catch (Throwable t) {
            logger.log(Level.SEVERE, schedulerName + ": run of task " + task.id + " (" + task.name + ") failed", t);
        } finally {
            thread.setContextClassLoader(old);
        }
        synchronized (task) {
            if (task.status == TaskStatusSnapshot.CANCELLED) {
                return;
            }
            if (task.repeatsLeft == 0) {
                task.status = TaskStatusSnapshot.COMPLETE;
                task.nextFire = null;
                task.future = null;
                tasks.remove(task.id);
                return;
            }
            Date next;
            try {
                next = task.info.next(due);
                if (!next.after(due) && task.repeatsLeft < 0) {
                    throw new IllegalArgumentException("a zero repeat interval cannot repeat without end");
                }
                long now = System.currentTimeMillis();
                while (next.getTime() < now && next.getTime() > due.getTime()) { // skip runs missed while busy
                    due = next;
                    next = task.info.next(due);
                }
            } catch (RuntimeException e) {
                logger.log(Level.SEVERE, schedulerName + ": task " + task.id + " cannot repeat", e);
                task.status = TaskStatusSnapshot.COMPLETE;
                tasks.remove(task.id);
                return;
            }
            schedule(task, next);
        }
    }

    private void runBean(Task task, TaskStatus status) throws Exception {
        SchedulerTaskInfo.Bean bean = (SchedulerTaskInfo.Bean) task.info;
        TaskHandler handler = bean.home.create();
        handler.process(status);
    }

    private void runMessage(Task task) throws Exception {
        SchedulerTaskInfo.Message msg = (SchedulerTaskInfo.Message) task.info;
        ConnectionFactory cf = task.connectionFactory != null ? task.connectionFactory
                : (ConnectionFactory) resolve(msg.connectionFactoryJndiName, true);
        Destination dest = task.destination != null ? task.destination
                : (Destination) resolve(msg.destinationJndiName, true);
        Connection connection = cf.createConnection();
        try {
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            javax.jms.Message message;
            Object data = msg.messageData;
            if (data instanceof Map) {
                MapMessage map = session.createMapMessage();
                for (Object o : ((Map<?, ?>) data).entrySet()) {
                    Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                    map.setObject(String.valueOf(e.getKey()), e.getValue());
                }
                message = map;
            } else if (data instanceof String) {
                message = session.createTextMessage((String) data);
            } else if (data != null) {
                message = session.createObjectMessage((Serializable) data);
            } else {
                message = session.createMessage();
            }
            for (Map.Entry<Object, Object> e : msg.messageHeaders.entrySet()) {
                message.setObjectProperty(String.valueOf(e.getKey()), e.getValue());
            }
            MessageProducer producer = session.createProducer(dest);
            producer.send(message);
            producer.close();
            session.close();
        } finally {
            connection.close();
        }
    }

    /**
     * Looks a name up as given, then in the caller's component environment, then among the host's
     * resources. Returns null (or throws, when required) if none of them holds it.
     */
    static Object resolve(String name, boolean required) throws SchedulerNotAvailableException {
        if (name == null) {
            if (required) {
                throw new SchedulerNotAvailableException("No JNDI name given");
            }
            return null;
        }
        NamingException last = null;
        String[] candidates = { name, "java:comp/env/" + name, "openejb:Resource/" + name };
        for (String candidate : candidates) {
            try {
                Object o = new InitialContext().lookup(candidate);
                if (o != null) {
                    return o;
                }
            } catch (NamingException e) {
                last = e;
            } catch (RuntimeException e) {
                // an unsupported name form in this context; try the next one
            }
        }
        if (required) {
            throw new SchedulerNotAvailableException("Cannot look up " + name, last);
        }
        return null;
    }

    private static final class Task {
        final String id;
        final String name;
        final SchedulerTaskInfo info;
        final ClassLoader loader = Thread.currentThread().getContextClassLoader();
        final Date created = new Date();
        ConnectionFactory connectionFactory;
        Destination destination;
        int status = TaskStatusSnapshot.SCHEDULED;
        int repeatsLeft;
        Date nextFire;
        ScheduledFuture<?> future;

        Task(String id, SchedulerTaskInfo info) {
            this.id = id;
            this.name = info.name;
            this.info = copy(info);
        }

        TaskStatusSnapshot snapshot() {
            return new TaskStatusSnapshot(id, name, status, nextFire, repeatsLeft, created);
        }
    }

    /** The scheduler keeps its own copy, so later changes to the caller's TaskInfo do not reach the task. */
    @SuppressWarnings("unchecked")
    private static SchedulerTaskInfo copy(SchedulerTaskInfo from) {
        SchedulerTaskInfo to;
        if (from instanceof SchedulerTaskInfo.Bean) {
            SchedulerTaskInfo.Bean b = new SchedulerTaskInfo.Bean();
            b.home = ((SchedulerTaskInfo.Bean) from).home;
            to = b;
        } else {
            SchedulerTaskInfo.Message f = (SchedulerTaskInfo.Message) from;
            SchedulerTaskInfo.Message m = new SchedulerTaskInfo.Message();
            m.connectionFactoryJndiName = f.connectionFactoryJndiName;
            m.destinationJndiName = f.destinationJndiName;
            m.messageData = f.messageData instanceof Map ? new HashMap<Object, Object>((Map<Object, Object>) f.messageData)
                    : f.messageData;
            m.messageHeaders = new HashMap<Object, Object>(f.messageHeaders);
            to = m;
        }
        to.name = from.name;
        to.startTime = from.startTime;
        to.numberOfRepeats = from.numberOfRepeats;
        to.repeatInterval = from.repeatInterval;
        return to;
    }
}
