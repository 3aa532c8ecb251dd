/*
 * Forms the common parent of the KPI RSM exceptions shown here: the create, delete, get, update,
 * invalid-DTO-format and configuration types all extend it, so catching it covers all six. Each of
 * its four constructors forwards its arguments to KeyedRuntimeException without change.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm.exceptions;

import com.ibm.frameworks.industrial.rest.exception.KeyedRuntimeException;
import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * A runtime Exception thrown as part of the RSM-based KPI Service.
 */
public class RsmServiceException extends KeyedRuntimeException {

    /**
     * Serial version of 1L; changing it breaks reading of instances serialized before the change.
     */
    private static final long serialVersionUID = 1L;

    public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
            "Licensed Materials - Property of IBM\n\n" + //$NON-NLS-1$
            "IBM Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
            "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
            "IBM Corp.\n\n"; //$NON-NLS-1$

    /**
     * Argument order (message, unlocalised text, cause) matches the superclass call, which
     * subclasses rely on when they delegate here.
     */
    public RsmServiceException(ApiErrorMessage message, String unlocalisedMessage, Throwable cause) {
        super(message,unlocalisedMessage, cause);

    }

    public RsmServiceException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message,unlocalisedMessage);
    }

    public RsmServiceException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);

    }

    public RsmServiceException(ApiErrorMessage message) {
        super(message);
    }

}
