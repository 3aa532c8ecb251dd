// Stand-in for the RDF store client library: an HTTP body that could not be read into RDF.
package com.ibm.team.jfs.app.resource.entity;

import java.io.IOException;

public class InputProcessingFailedException extends IOException {

    private static final long serialVersionUID = 1L;

    public InputProcessingFailedException(String message) {
        super(message);
    }
}
