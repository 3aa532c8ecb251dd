package com.ibm.frameworks.industrial.kpi.service.rsm.exceptions;

import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

/**
 * A runtime exception thrown when an Exception occurs during creation of an object as part of the
 * RSM-based KPI service.
 */
public class KpiCreateRsmException extends RsmServiceException {

    /**
     * Fixed serial version. Changing it stops instances serialized with the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 2852117562134109711L;

    public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
            "Licensed Materials - Property of IBM\n\n" + //$NON-NLS-1$
            "IBM Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
            "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
            "IBM Corp.\n\n"; //$NON-NLS-1$

    /**
     * Every constructor passes its arguments unchanged to RsmServiceException, so the message and
     * cause handling is the same as for all service exceptions.
     */
    public KpiCreateRsmException(ApiErrorMessage message, String unlocalisedMessage,
            Throwable cause) {
        super(message, unlocalisedMessage, cause);

    }

    public KpiCreateRsmException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);

    }

    public KpiCreateRsmException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);

    }

    public KpiCreateRsmException(ApiErrorMessage message) {
        super(message);

    }

}
