// Stand-in for the application server's commonj TimerManager implementation: hands on to a java.util.concurrent ScheduledExecutorService.
package commonj.timers.impl;

import commonj.timers.CancelTimerListener;
import commonj.timers.StopTimerListener;
import commonj.timers.Timer;
import commonj.timers.TimerListener;
import commonj.timers.TimerManager;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A TimerManager the host binds by class name (public no-arg constructor). Listeners run on the
 * executor's daemon threads; an exception from a listener is logged and a repeating timer goes on.
 */
public class TimerManagerImpl implements TimerManager {

    private static final Logger LOG = Logger.getLogger(TimerManagerImpl.class.getName());
    private static final AtomicInteger COUNT = new AtomicInteger();
    /** Threads per manager; a listener may keep its thread for long (034 RTAccessSessionManager loops until its sessions are gone). */
    private static final int POOL_SIZE = 4;

    private final ScheduledExecutorService executor;
    private final Set<TimerImpl> timers = java.util.Collections.newSetFromMap(new ConcurrentHashMap<TimerImpl, Boolean>());
    private volatile boolean suspended;
    private volatile boolean stopped;

    public TimerManagerImpl() {
        final int id = COUNT.incrementAndGet();
        executor = Executors.newScheduledThreadPool(POOL_SIZE, new ThreadFactory() {
            private final AtomicInteger n = new AtomicInteger();

            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "TimerManager-" + id + "-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    public Timer schedule(TimerListener listener, long delay) {
        return start(listener, delay, 0L, false);
    }

    public Timer schedule(TimerListener listener, Date firstTime) {
        return start(listener, delayUntil(firstTime), 0L, false);
    }

    public Timer schedule(TimerListener listener, long delay, long period) {
        return start(listener, delay, period, false);
    }

    public Timer schedule(TimerListener listener, Date firstTime, long period) {
        return start(listener, delayUntil(firstTime), period, false);
    }

    public Timer scheduleAtFixedRate(TimerListener listener, long delay, long period) {
        return start(listener, delay, period, true);
    }

    public Timer scheduleAtFixedRate(TimerListener listener, Date firstTime, long period) {
        return start(listener, delayUntil(firstTime), period, true);
    }

    public void suspend() {
        checkNotStopped();
        suspended = true;
    }

    public boolean isSuspending() {
        checkNotStopped();
        // Always false in this stub, whereas the commonj TimerManager reports true while a suspend
        // is still waiting for running listeners to finish.
        return false;
    }

    public boolean isSuspended() {
        checkNotStopped();
        return suspended;
    }

    public boolean waitForSuspend(long timeout) {
        checkNotStopped();
        // This stub returns at once and ignores the timeout, whereas the commonj TimerManager
        // blocks for up to the timeout until suspension completes.
        return suspended;
    }

    public void resume() {
        checkNotStopped();
        suspended = false;
    }

    public void stop() {
        checkNotStopped();
        stopped = true;
        for (TimerImpl t : timers) {
            t.future.cancel(false);
            if (t.listener instanceof StopTimerListener) {
                ((StopTimerListener) t.listener).timerStop(t);
            }
        }
        timers.clear();
        executor.shutdown();
    }

    public boolean isStopped() {
        return stopped && executor.isTerminated();
    }

    public boolean isStopping() {
        return stopped && !executor.isTerminated();
    }

    public boolean waitForStop(long timeout) throws InterruptedException {
        if (timeout < 0) {
            throw new IllegalArgumentException("timeout < 0");
        }
        return executor.awaitTermination(timeout == INDEFINITE ? Long.MAX_VALUE : timeout, TimeUnit.MILLISECONDS);
    }

    private static long delayUntil(Date time) {
        if (time == null) {
            throw new IllegalArgumentException("time is null");
        }
        return Math.max(0L, time.getTime() - System.currentTimeMillis());
    }

    private void checkNotStopped() {
        if (stopped) {
            throw new IllegalStateException("TimerManager is stopped");
        }
    }

    private Timer start(TimerListener listener, long delay, long period, boolean fixedRate) {
        checkNotStopped();
        if (listener == null || delay < 0 || period < 0) {
            throw new IllegalArgumentException("listener null or negative delay/period");
        }
        TimerImpl timer = new TimerImpl(listener, period);
        synchronized (timer) {
            if (period == 0L) {
                timer.future = executor.schedule(timer, delay, TimeUnit.MILLISECONDS);
            } else if (fixedRate) {
                timer.future = executor.scheduleAtFixedRate(timer, delay, period, TimeUnit.MILLISECONDS);
            } else {
                timer.future = executor.scheduleWithFixedDelay(timer, delay, period, TimeUnit.MILLISECONDS);
            }
        }
        timers.add(timer);
        return timer;
    }

    private final class TimerImpl implements Timer, Runnable {
        final TimerListener listener;
        final long period;
        ScheduledFuture<?> future;

        TimerImpl(TimerListener listener, long period) {
            this.listener = listener;
            this.period = period;
        }

        public void run() {
            synchronized (this) {
                // waits until start() has stored the future
            }
            try {
                if (!suspended) {
                    listener.timerExpired(this);
                }
            } catch (Throwable t) {
                LOG.log(Level.WARNING, "Timer listener " + listener + " failed", t);
            } finally {
                if (period == 0L) {
                    timers.remove(this);
                }
            }
        }

        public boolean cancel() {
            boolean cancelled = future.cancel(false);
            timers.remove(this);
            if (cancelled && listener instanceof CancelTimerListener) {
                ((CancelTimerListener) listener).timerCancel(this);
            }
            return cancelled;
        }

        public TimerListener getTimerListener() {
            return listener;
        }

        public long getPeriod() {
            return period;
        }

        public long getScheduledExecutionTime() {
            if (future.isCancelled()) {
                throw new IllegalStateException("Timer cancelled");
            }
            return System.currentTimeMillis() + future.getDelay(TimeUnit.MILLISECONDS);
        }
    }
}
