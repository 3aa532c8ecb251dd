/*
 * Declares an RsmServiceException subtype with no fields or logic of its own; its four
 * constructors mirror the parent's and forward their arguments unchanged, so handlers that catch
 * RsmServiceException also catch this type.
 */
package com.ibm.frameworks.industrial.kpi.service.rsm.exceptions;

import com.ibm.frameworks.industrial.rest.exception.vo.v1.gen.ApiErrorMessage;

public class RsmConfigurationException extends RsmServiceException {

    /**
     * Explicit serial version, separate from the parent's, so this class's serialized form is
     * versioned on its own.
     */
    private static final long serialVersionUID = -527768189818591163L;

    public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
            "Licensed Materials - Property of IBM\n\n" + //$NON-NLS-1$
            "IBM Integrated Information Core PID 5724-Y59IB\n\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
            "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
            "IBM Corp.\n\n"; //$NON-NLS-1$

    public RsmConfigurationException(ApiErrorMessage message, String unlocalisedMessage,
            Throwable cause) {
        super(message, unlocalisedMessage, cause);

    }

    /**
     * Message plus unlocalised text, without a cause.
     */
    public RsmConfigurationException(ApiErrorMessage message, String unlocalisedMessage) {
        super(message, unlocalisedMessage);

    }

    public RsmConfigurationException(ApiErrorMessage message, Throwable cause) {
        super(message, cause);

    }

    /**
     * Only the API error message is given; no cause or unlocalised text is passed up.
     */
    public RsmConfigurationException(ApiErrorMessage message) {
        super(message);

    }

}
