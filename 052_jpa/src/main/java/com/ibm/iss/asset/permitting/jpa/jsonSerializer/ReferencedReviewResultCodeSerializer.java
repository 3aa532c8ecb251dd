/*
 * Writes a set of ReviewResultCode entities as a JSON array of link objects. Each element is
 * {"$ref": "/reviewresultcode/<uid>"}, so only the uid is exposed.
 */
package com.ibm.iss.asset.permitting.jpa.jsonSerializer;

import com.ibm.iss.asset.permitting.jpa.entity.ReviewResultCode;

import java.io.IOException;
import java.util.Set;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public class ReferencedReviewResultCodeSerializer extends JsonSerializer<Set<ReviewResultCode>> {

	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of ExampleCo\n\n\n(C) Copyright ExampleCo 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCo.\n\n";

    @Override
    public void serialize(final Set<ReviewResultCode> reviewResultCodes, final JsonGenerator gen,
            final SerializerProvider provider) throws IOException, JsonProcessingException {
        
        gen.writeStartArray();
        // An empty set writes [], and the order is whatever the set's iterator yields.
        for (ReviewResultCode reviewResultCode : reviewResultCodes) {
            gen.writeStartObject();
            gen.writeFieldName("$ref");
            // A uid of "A1" gives "/reviewresultcode/A1"; a null uid gives
            // "/reviewresultcode/null".
            gen.writeString("/reviewresultcode/"+reviewResultCode.getUid());
            gen.writeEndObject();
        }
        gen.writeEndArray();
    }

}
