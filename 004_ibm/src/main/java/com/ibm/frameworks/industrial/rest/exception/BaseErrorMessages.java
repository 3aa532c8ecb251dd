package com.ibm.frameworks.industrial.rest.exception;

import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

import java.text.MessageFormat;

/**
 * The error messages common to the REST APIs, and the way a message gets its parameters.
 */
public class BaseErrorMessages {

    public static final ApiErrorMessage UNKNOWN_ERROR = message("UNKNOWN_ERROR", "An unknown error occurred.");

    protected BaseErrorMessages() {
    }

    protected static ApiErrorMessage message(String key, String text) {
        return new ApiErrorMessage(key, text);
    }

    /**
     * Gives a copy of the message with the parameters set and filled into its text ({0}, {1}...);
     * the given message is left as it is.
     */
    public static ApiErrorMessage withParams(ApiErrorMessage message, String... params) {
        ApiErrorMessage result = new ApiErrorMessage(message.getKey(), message.getMessage());
        if (params != null && params.length > 0) {
            for (String param : params) {
                result.getParameter().add(param);
            }
            result.setMessage(new MessageFormat(message.getMessage()).format(params));
        }
        return result;
    }
}
