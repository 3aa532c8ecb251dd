// Stand-in for the application server's configured work managers (wm/...): a WorkManager over a thread pool, bindable as a host resource.
package com.ibm.ws.asynchbeans;

import com.ibm.websphere.asynchbeans.Work;
import com.ibm.websphere.asynchbeans.WorkException;
import com.ibm.websphere.asynchbeans.WorkItem;
import com.ibm.websphere.asynchbeans.WorkManager;
import com.ibm.websphere.asynchbeans.WorkWithExecutionContext;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.enterprise.concurrent.ContextService;
import javax.naming.InitialContext;

/**
 * Runs each Work on a pooled thread (daemon works on a thread of their own). The context of the thread
 * that starts (or creates) a work is carried over to the thread that runs it: through the host's
 * java:comp/DefaultContextService when the caller runs inside the container, else by its class loader.
 * The host creates it from a resource definition (public no-arg constructor, property maxThreads).
 */
public class ThreadPoolWorkManager implements WorkManager {

    private static final Logger logger = Logger.getLogger(ThreadPoolWorkManager.class.getName());

    private static final AtomicInteger POOLS = new AtomicInteger();

    private int maxThreads = 20;

    private ThreadPoolExecutor pool;

    private final String poolName = "WorkManager-" + POOLS.incrementAndGet();

    private final AtomicInteger threads = new AtomicInteger();

    public ThreadPoolWorkManager() {
    }

    /** Number of pooled threads (default 20). */
    public void setMaxThreads(int maxThreads) {
        this.maxThreads = maxThreads;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    private synchronized ThreadPoolExecutor pool() {
        if (pool == null) {
            int size = Math.max(1, maxThreads);
            pool = new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                    new ThreadFactory() {
                        public Thread newThread(Runnable r) {
                            Thread t = new Thread(r, poolName + "-" + threads.incrementAndGet());
                            t.setDaemon(true);
                            return t;
                        }
                    });
            pool.allowCoreThreadTimeOut(true);
        }
        return pool;
    }

    public WorkItem startWork(Work work) throws WorkException {
        return startWork(work, false);
    }

    public WorkItem startWork(Work work, boolean isDaemon) throws WorkException {
        return submit(capture(work), isDaemon);
    }

    public WorkItem startWork(WorkWithExecutionContext work) throws WorkException {
        return startWork(work, false);
    }

    public WorkItem startWork(WorkWithExecutionContext work, boolean isDaemon) throws WorkException {
        if (!(work instanceof CapturedWork)) {
            throw new IllegalArgumentException("Not created by this WorkManager's create(Work): " + work);
        }
        return submit((CapturedWork) work, isDaemon);
    }

    public WorkWithExecutionContext create(Work work) throws WorkException {
        return capture(work);
    }

    /**
     * joinFlag is ignored: this stub always waits until every item completes or the timeout runs
     * out, unlike WebSphere, where false (JOIN_OR) returns as soon as any one item completes.
     */
    public boolean join(List workItems, boolean joinFlag, int timeoutMs) {
        long deadline = timeoutMs < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + timeoutMs;
        for (Object o : workItems) {
            WorkItem item = (WorkItem) o;
            while (item.getStatus() != WorkItem.STATUS_COMPLETED) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                try {
                    if (item instanceof Item) {
                        ((Item) item).done.await(Math.min(left, Integer.MAX_VALUE), TimeUnit.MILLISECONDS);
                    } else {
                        Thread.sleep(Math.min(left, 50L));
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        return true;
    }

    private CapturedWork capture(Work work) {
        if (work == null) {
            throw new IllegalArgumentException("work is null");
        }
        return new CapturedWork(work);
    }

    private WorkItem submit(CapturedWork captured, boolean isDaemon) throws WorkException {
        Item item = new Item(captured);
        try {
            if (isDaemon) {
                Thread t = new Thread(item, poolName + "-daemon-" + threads.incrementAndGet());
                t.setDaemon(true);
                t.start();
            } else {
                pool().execute(item);
            }
        } catch (RejectedExecutionException e) {
            throw new WorkException("Work rejected: " + e.getMessage(), e);
        }
        return item;
    }

    /** A Work with the context of the thread that created it. */
    private static final class CapturedWork implements WorkWithExecutionContext {
        private final Work work;
        private final ClassLoader loader;
        private final Runnable contextual;

        CapturedWork(Work work) {
            this.work = work;
            this.loader = Thread.currentThread().getContextClassLoader();
            Runnable proxy = null;
            try {
                ContextService cs = (ContextService) new InitialContext().lookup("java:comp/DefaultContextService");
                proxy = cs.createContextualProxy(work, Runnable.class);
            } catch (Throwable notInContainer) {
                // outside a container thread only the class loader is carried over
            }
            this.contextual = proxy;
        }

        public Work getWork() {
            return work;
        }

        void run() {
            Thread thread = Thread.currentThread();
            ClassLoader old = thread.getContextClassLoader();
            thread.setContextClassLoader(loader);
            try {
                if (contextual != null) {
                    contextual.run();
                } else {
                    work.run();
                }
            } finally {
                thread.setContextClassLoader(old);
            }
        }
    }

    private static final class Item implements WorkItem, Runnable {
        private final CapturedWork work;
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile int status = STATUS_ACCEPTED;

        Item(CapturedWork work) {
            this.work = work;
        }

        public void run() {
            status = STATUS_STARTED;
            try {
                work.run();
            } catch (Throwable t) {
                logger.log(Level.SEVERE, "Work " + work.getWork() + " ended with an exception", t);
            } finally {
                status = STATUS_COMPLETED;
                done.countDown();
            }
        }

        public Work getResult() {
            return status == STATUS_COMPLETED ? work.getWork() : null;
        }

        public int getStatus() {
            return status;
        }
    }
}
