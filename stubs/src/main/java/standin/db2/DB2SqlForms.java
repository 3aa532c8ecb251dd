// Part of the stand-in for the original database (package standin.db2): rewrites the few forms of its SQL that H2 cannot parse into forms H2 runs with the same meaning; every other text is passed on unchanged.
package standin.db2;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SQL forms of the original database that H2 cannot parse, and what each becomes (text inside
 * quotes is left alone):
 * <ul>
 * <li>a method call on a structured value, {@code g..st_transform(301)..st_astext()}: the spatial
 * function of that name applied to it, {@code db2gse.st_astext(db2gse.st_transform(g, 301))};</li>
 * <li>{@code timestampdiff(n, char(timestamp(a) - timestamp(b)))}: the number of units n
 * (1 microseconds, 2 seconds, 4 minutes, 8 hours, 16 days, 32 weeks, 64 months, 128 quarters, 256
 * years) from b to a, {@code DATEDIFF(SECOND, b, a)};</li>
 * <li>{@code DELETE FROM (SELECT * FROM t [WHERE ...] FETCH FIRST n ROWS ONLY)}: the same delete
 * written on the table, {@code DELETE FROM t [WHERE ...] FETCH FIRST n ROWS ONLY};</li>
 * <li>{@code xmlvalidate(? according to xmlschema id s.n)}: {@code XMLVALIDATE(?, 'S.N')}, the
 * function that validates the document against the schema registered under that id;</li>
 * <li>ORDER used as the name of a column ({@code a.order}, {@code min(a.order) as order}): the quoted name
 * {@code "ORDER"}; ORDER BY stays as it is.</li>
 * </ul>
 */
public final class DB2SqlForms {

    private static final Pattern METHOD_CALL = Pattern.compile(
        "([A-Za-z_][\\w$]*(?:\\.[A-Za-z_][\\w$]*)*)((?:\\.\\.[A-Za-z_][\\w$]*(?:\\s*\\([^()]*\\))?)+)");
    private static final Pattern ONE_CALL = Pattern.compile("\\.\\.([A-Za-z_][\\w$]*)(?:\\s*\\(([^()]*)\\))?");
    private static final Pattern TIMESTAMPDIFF = Pattern.compile(
        "(?i)timestampdiff\\s*\\(\\s*(\\d+)\\s*,\\s*char\\s*\\(\\s*timestamp\\s*\\(([^()]+)\\)\\s*-\\s*timestamp\\s*\\(([^()]+)\\)\\s*\\)\\s*\\)");
    private static final Pattern DELETE_FROM_SELECT = Pattern.compile(
        "(?is)^(\\s*DELETE\\s+FROM)\\s*\\(\\s*SELECT\\s+\\*\\s+FROM\\s+(.*?)\\s*\\)\\s*$");
    private static final Pattern XMLVALIDATE = Pattern.compile(
        "(?i)xmlvalidate\\s*\\(\\s*(\\?|'[^']*')\\s+according\\s+to\\s+xmlschema\\s+id\\s+([\\w$]+(?:\\.[\\w$]+)?)\\s*\\)");

    private static final Pattern ORDER_COLUMN = Pattern.compile("(?i)(?<![\\w$\"])order(?![\\w$\"])(?!\\s+by\\b)");

    private static final Map<String, String> UNITS = new HashMap<String, String>();

    static {
        UNITS.put("1", "MICROSECOND");
        UNITS.put("2", "SECOND");
        UNITS.put("4", "MINUTE");
        UNITS.put("8", "HOUR");
        UNITS.put("16", "DAY");
        UNITS.put("32", "WEEK");
        UNITS.put("64", "MONTH");
        UNITS.put("128", "QUARTER");
        UNITS.put("256", "YEAR");
    }

    private DB2SqlForms() {
    }

    /** The statement in a form H2 parses; the same text when it holds none of the forms above. */
    public static String rewrite(String sql) {
        if (sql == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(sql.length());
        int i = 0;
        while (i < sql.length()) {
            int quote = sql.indexOf('\'', i);
            if (quote < 0) {
                out.append(rewriteUnquoted(sql.substring(i)));
                break;
            }
            out.append(rewriteUnquoted(sql.substring(i, quote)));
            int end = quote + 1;
            while (end < sql.length()) {
                if (sql.charAt(end) == '\'') {
                    if (end + 1 < sql.length() && sql.charAt(end + 1) == '\'') {
                        end += 2;
                        continue;
                    }
                    break;
                }
                end++;
            }
            end = Math.min(end + 1, sql.length());
            out.append(sql, quote, end);
            i = end;
        }
        String result = out.toString();
        Matcher delete = DELETE_FROM_SELECT.matcher(result);
        if (delete.matches()) {
            result = delete.group(1) + " " + delete.group(2);
        }
        return result;
    }

    private static String rewriteUnquoted(String text) {
        if (text.contains("..")) {
            Matcher m = METHOD_CALL.matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String expression = m.group(1);
                Matcher call = ONE_CALL.matcher(m.group(2));
                while (call.find()) {
                    String args = call.group(2) == null ? "" : call.group(2).trim();
                    expression = "db2gse." + call.group(1) + "(" + expression + (args.isEmpty() ? "" : ", " + args) + ")";
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(expression));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        Matcher diff = TIMESTAMPDIFF.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (diff.find()) {
            String unit = UNITS.get(diff.group(1));
            String replacement = unit == null ? diff.group()
                : "DATEDIFF(" + unit + ", " + diff.group(3).trim() + ", " + diff.group(2).trim() + ")";
            diff.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        diff.appendTail(sb);
        text = sb.toString();
        Matcher xml = XMLVALIDATE.matcher(text);
        sb = new StringBuffer();
        while (xml.find()) {
            xml.appendReplacement(sb, Matcher.quoteReplacement(
                "XMLVALIDATE(" + xml.group(1) + ", '" + xml.group(2).toUpperCase() + "')"));
        }
        xml.appendTail(sb);
        return ORDER_COLUMN.matcher(sb.toString()).replaceAll("\"ORDER\"");
    }
}
