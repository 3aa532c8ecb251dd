// Stand-in for the RDF store client library: one part of a multipart answer, the embedded HTTP response.
package com.ibm.team.jfs.app.http.entity.multipart;

import org.apache.http.HttpResponse;

public interface IResponsePartDescriptor {

    HttpResponse getResponse();

    /** The Content-ID of the part (that of the request part it answers), or null. */
    String getContentID();
}
