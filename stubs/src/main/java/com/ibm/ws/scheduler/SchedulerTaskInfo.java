// Stand-in for the application server's scheduler task descriptions: the BeanTaskInfo and MessageTaskInfo that InMemoryScheduler hands out.
package com.ibm.ws.scheduler;

import com.ibm.websphere.scheduler.BeanTaskInfo;
import com.ibm.websphere.scheduler.MessageTaskInfo;
import com.ibm.websphere.scheduler.TaskHandlerHome;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SchedulerTaskInfo {

    private static final Pattern INTERVAL = Pattern.compile("\\s*(\\d+)\\s*([A-Za-z_]*)\\s*");

    String name;
    Date startTime;
    int numberOfRepeats = 1;
    String repeatInterval;

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime == null ? null : new Date(startTime.getTime());
    }

    public void setNumberOfRepeats(int numberOfRepeats) {
        this.numberOfRepeats = numberOfRepeats;
    }

    public void setRepeatInterval(String repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    /**
     * The run after the one due at {@code from}, by the repeat interval. Units: ms; s, sec, second(s);
     * m, min, minute(s); h, hour(s); d, day(s); w, week(s); month(s); y, year(s) (any letter case; a bare
     * number is milliseconds). Throws IllegalArgumentException for any other form.
     */
    Date next(Date from) {
        if (repeatInterval == null) {
            throw new IllegalArgumentException("Task " + name + " repeats but has no repeat interval");
        }
        Matcher m = INTERVAL.matcher(repeatInterval);
        if (!m.matches()) {
            throw new IllegalArgumentException("Repeat interval not understood: " + repeatInterval);
        }
        int count = Integer.parseInt(m.group(1));
        String unit = m.group(2).toLowerCase(Locale.ENGLISH);
        long ms;
        if (unit.equals("") || unit.equals("ms") || unit.startsWith("milli")) {
            ms = count;
        } else if (unit.equals("s") || unit.startsWith("sec")) {
            ms = count * 1000L;
        } else if (unit.equals("m") || unit.startsWith("min")) {
            ms = count * 60000L;
        } else if (unit.equals("h") || unit.startsWith("hour") || unit.equals("hr") || unit.equals("hrs")) {
            ms = count * 3600000L;
        } else if (unit.equals("d") || unit.startsWith("day")) {
            ms = count * 86400000L;
        } else if (unit.equals("w") || unit.startsWith("week")) {
            ms = count * 7L * 86400000L;
        } else if (unit.startsWith("month")) {
            Calendar c = Calendar.getInstance();
            c.setTime(from);
            c.add(Calendar.MONTH, count);
            return c.getTime();
        } else if (unit.equals("y") || unit.startsWith("year")) {
            Calendar c = Calendar.getInstance();
            c.setTime(from);
            c.add(Calendar.YEAR, count);
            return c.getTime();
        } else {
            throw new IllegalArgumentException("Repeat interval unit not understood: " + repeatInterval);
        }
        return new Date(from.getTime() + ms);
    }

    /** A task that calls a TaskHandler bean. */
    public static class Bean extends SchedulerTaskInfo implements BeanTaskInfo {
        TaskHandlerHome home;

        public void setTaskHandler(TaskHandlerHome home) {
            this.home = home;
        }
    }

    /** A task that sends a JMS message. */
    public static class Message extends SchedulerTaskInfo implements MessageTaskInfo {
        String connectionFactoryJndiName;
        String destinationJndiName;
        Object messageData;
        Map<Object, Object> messageHeaders = new HashMap<Object, Object>();

        public void setConnectionFactoryJndiName(String name) {
            this.connectionFactoryJndiName = name;
        }

        public void setDestinationJndiName(String name) {
            this.destinationJndiName = name;
        }

        public void setMessageData(Object data) {
            this.messageData = data;
        }

        @SuppressWarnings("unchecked")
        public void setMessageHeaders(Map headers) {
            this.messageHeaders = headers == null ? new HashMap<Object, Object>() : new HashMap<Object, Object>(headers);
        }
    }
}
