package com.ibm.gs.util.parser.rsmufql;

/**
 * Thrown by {@link RsmUFQLParser} when a UFQL text does not follow the language. The message names
 * what was found, where, and what was expected.
 */
public class ParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParseException(String message) {
        super(message);
    }
}
