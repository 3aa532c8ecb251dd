// Stand-in for the outside current-value (DA) and historical (HDA) connectors that 066's WS adapter calls: the values they keep, per item id.
package standin.mirotec;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * The values of the connector stand-ins, kept in memory per item id: the current value of each item
 * (what DA writes set and DA reads give back) and its history by time (what HDA writes insert or
 * replace and HDA reads give back). Times travel as text in the format the WS adapter is configured
 * with, yyyy-MM-dd HH:mm:ss.SSS in GMT.
 */
final class ConnectorStore {

    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /** One value of an item: the value, its quality and its time. */
    static final class Sample {
        final Object value;
        final String quality;
        final Date time;

        Sample(Object value, String quality, Date time) {
            this.value = value;
            this.quality = quality;
            this.time = time;
        }
    }

    static final Map<String, Sample> CURRENT = new ConcurrentHashMap<String, Sample>();

    static final Map<String, NavigableMap<Date, Sample>> HISTORY = new ConcurrentHashMap<String, NavigableMap<Date, Sample>>();

    private ConnectorStore() {
    }

    static NavigableMap<Date, Sample> history(String itemId) {
        NavigableMap<Date, Sample> samples = HISTORY.get(itemId);
        if (samples == null) {
            HISTORY.putIfAbsent(itemId, new ConcurrentSkipListMap<Date, Sample>());
            samples = HISTORY.get(itemId);
        }
        return samples;
    }

    static String format(Date time) {
        SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(time);
    }

    static Date parse(String time) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat(TIME_FORMAT);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.parse(time);
    }

    /** Whether the item id matches the filter: null or empty matches all, "*" and "?" are wildcards. */
    static boolean matches(String itemId, String filter) {
        if (filter == null || filter.length() == 0) {
            return true;
        }
        StringBuilder regex = new StringBuilder();
        for (char c : filter.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
        }
        return itemId.matches(regex.toString());
    }

    /** Every item id known to the stand-ins, sorted. */
    static TreeMap<String, Boolean> itemIds() {
        TreeMap<String, Boolean> ids = new TreeMap<String, Boolean>();
        for (String id : CURRENT.keySet()) {
            ids.put(id, Boolean.TRUE);
        }
        for (String id : HISTORY.keySet()) {
            ids.put(id, Boolean.TRUE);
        }
        return ids;
    }
}
