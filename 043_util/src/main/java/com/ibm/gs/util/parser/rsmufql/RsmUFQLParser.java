package com.ibm.gs.util.parser.rsmufql;

import com.ibm.gs.util.ufql.RSMUserVocab;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Parses the RSM Unified Filter and Query Language (UFQL) into the JSON query text that
 * RSMWebServiceJsonParser.deserializeQuery reads: an array holding one query per statement.
 * <p>
 * The language, read as UTF-8 text:
 * <pre>
 * ufql       := statement+
 * statement  := "rsmQuery" ( "." term )+ ";"
 * term       := name "(" [ criterion ] ")"          name: letters, digits and _
 * criterion  := or
 * or         := and ( "or" and )*
 * and        := primary ( "and" primary )*
 * primary    := "(" or ")" | comparison
 * comparison := operand operator operand            attribute, then value
 * operator   := eq | ne | lt | gt | le | ge | like
 * operand    := 'quoted text' | "quoted text" | word a quote inside is written twice
 * </pre>
 * The first term names the class whose instances are returned: the query's root node, shown. Each
 * later term is a navigation from the term before it, which filters the root's instances and is
 * hidden: its association is the vocabulary's navigation term "&lt;previous&gt;.&lt;term&gt;" and
 * its class the node term. A term's criterion becomes its node's criterion in the filter syntax,
 * each attribute replaced by the vocabulary's attribute term. A node or attribute the vocabulary
 * does not translate is kept as written; a navigation it does not translate is left without an
 * association, which the query's validation reports. For example, with the shipped vocabulary,
 * <code>rsmQuery.measurementValue().measurement('path' eq 'W1');</code> gives the measurement values
 * of the measurement named W1.
 */
public class RsmUFQLParser {

    private static final String START = "rsmQuery";

    private static final String[] OPERATORS = { "eq", "ne", "lt", "gt", "le", "ge", "like" };

    private final InputStream input;

    private RSMUserVocab vocab;

    private String text;

    private int position;

    public RsmUFQLParser(InputStream input) {
        this.input = input;
    }

    public void setVocab(RSMUserVocab vocab) {
        this.vocab = vocab;
    }

    /**
     * Reads the whole UFQL text and translates it.
     *
     * @return the JSON array of the queries
     * @throws ParseException when the text does not follow the language
     */
    public String parseRsmUFQL() throws ParseException {
        text = read();
        position = 0;
        JSONArray queries = new JSONArray();
        do {
            queries.add(statement());
            skipBlanks();
        } while (position < text.length());
        return queries.toString();
    }

    private JSONObject statement() throws ParseException {
        skipBlanks();
        if (!text.startsWith(START, position)) {
            throw unexpected("\"" + START + "\"");
        }
        position += START.length();

        JSONObject root = null;
        JSONArray navigations = new JSONArray();
        String previous = null;
        do {
            expect('.');
            skipBlanks();
            String term = name();
            expect('(');
            skipBlanks();
            String criterion = null;
            if (!at(')')) {
                criterion = parseOr();
            }
            expect(')');

            if (root == null) {
                root = new JSONObject();
                root.put("rootNodeURI", translateNode(term));
                root.put("rootCriterion", criterion);
                root.put("hide", Boolean.FALSE);
            } else {
                JSONObject navigation = new JSONObject();
                navigation.put("associationURI", vocab == null ? null : vocab.translateNav(previous + "." + term));
                navigation.put("associationType", translateNode(term));
                navigation.put("navCriterion", criterion);
                navigation.put("hide", Boolean.TRUE);
                navigations.add(navigation);
            }
            previous = term;
            skipBlanks();
        } while (at('.'));
        expect(';');

        JSONObject query = new JSONObject();
        query.put("root", root);
        if (!navigations.isEmpty()) {
            query.put("navigations", navigations);
        }
        query.put("handle", Long.valueOf(-1));
        return query;
    }

    private String parseOr() throws ParseException {
        String left = parseAnd();
        while (keyword("or")) {
            left = left + " or " + parseAnd();
        }
        return left;
    }

    private String parseAnd() throws ParseException {
        String left = parsePrimary();
        while (keyword("and")) {
            left = left + " and " + parsePrimary();
        }
        return left;
    }

    private String parsePrimary() throws ParseException {
        skipBlanks();
        if (at('(')) {
            position++;
            String inner = parseOr();
            expect(')');
            return "(" + inner + ")";
        }
        String attribute = operand("an attribute or \"(\"");
        skipBlanks();
        int start = position;
        String operator = word();
        if (!isOperator(operator)) {
            position = start;
            throw unexpected("an operator (eq, ne, lt, gt, le, ge, like)");
        }
        String value = operand("a value");
        return quote(translateAtt(attribute)) + " " + operator + " " + quote(value);
    }

    private String operand(String expected) throws ParseException {
        skipBlanks();
        int start = position;
        if (at('\'') || at('"')) {
            char quote = text.charAt(position++);
            StringBuilder quoted = new StringBuilder();
            while (true) {
                if (position >= text.length()) {
                    position = start;
                    throw new ParseException("Unterminated quoted text at " + where() + ".");
                }
                char c = text.charAt(position++);
                if (c == quote) {
                    if (at(quote)) {
                        position++;
                    } else {
                        break;
                    }
                }
                quoted.append(c);
            }
            return quoted.toString();
        }
        String word = word();
        if (word.length() == 0 || word.equalsIgnoreCase("and") || word.equalsIgnoreCase("or")) {
            position = start;
            throw unexpected(expected);
        }
        return word;
    }

    /** Reads the word at the position: characters other than blanks, quotes, parentheses and ";". */
    private String word() {
        int start = position;
        while (position < text.length() && !Character.isWhitespace(text.charAt(position))
                && "()'\";".indexOf(text.charAt(position)) < 0) {
            position++;
        }
        return text.substring(start, position);
    }

    private String name() throws ParseException {
        int start = position;
        while (position < text.length()
                && (Character.isLetterOrDigit(text.charAt(position)) || text.charAt(position) == '_')) {
            position++;
        }
        if (start == position) {
            throw unexpected("a term name");
        }
        return text.substring(start, position);
    }

    private boolean keyword(String keyword) {
        skipBlanks();
        int end = position + keyword.length();
        if (text.regionMatches(true, position, keyword, 0, keyword.length())
                && (end == text.length() || Character.isWhitespace(text.charAt(end)) || "('\"".indexOf(text.charAt(end)) >= 0)) {
            position = end;
            return true;
        }
        return false;
    }

    private String translateNode(String term) {
        String node = vocab == null ? null : vocab.translateNode(term);
        return node == null ? term : node;
    }

    private String translateAtt(String attribute) {
        String translated = vocab == null ? null : vocab.translateAtt(attribute);
        return translated == null ? attribute : translated;
    }

    private static String quote(String value) {
        return "'" + value.replace("'", "''") + "'";
    }

    private static boolean isOperator(String word) {
        for (String operator : OPERATORS) {
            if (operator.equalsIgnoreCase(word)) {
                return true;
            }
        }
        return false;
    }

    private void expect(char c) throws ParseException {
        skipBlanks();
        if (!at(c)) {
            throw unexpected("\"" + c + "\"");
        }
        position++;
    }

    private boolean at(char c) {
        return position < text.length() && text.charAt(position) == c;
    }

    private void skipBlanks() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    private ParseException unexpected(String expected) {
        skipBlanks();
        if (position >= text.length()) {
            return new ParseException("Encountered the end of the query. Was expecting " + expected + ".");
        }
        int end = position + 1;
        while (end < text.length() && Character.isLetterOrDigit(text.charAt(end - 1))
                && Character.isLetterOrDigit(text.charAt(end))) {
            end++;
        }
        return new ParseException("Encountered \"" + text.substring(position, end) + "\" at " + where()
                + ". Was expecting " + expected + ".");
    }

    /** The line and column, from 1, of the position. */
    private String where() {
        int line = 1;
        int column = 1;
        for (int i = 0; i < position; i++) {
            if (text.charAt(i) == '\n') {
                line++;
                column = 1;
            } else {
                column++;
            }
        }
        return "line " + line + ", column " + column;
    }

    private String read() throws ParseException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n = input.read(buffer); n > 0; n = input.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            throw new ParseException("Cannot read the query: " + e.getMessage());
        }
    }
}
