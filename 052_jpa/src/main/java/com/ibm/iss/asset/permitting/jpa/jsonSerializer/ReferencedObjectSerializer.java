/*
 * Writes a string that already holds a URI as one JSON object {"$ref": uri}. The set serializers
 * instead build the path from a uid and a fixed prefix.
 */
package com.ibm.iss.asset.permitting.jpa.jsonSerializer;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public class ReferencedObjectSerializer extends JsonSerializer<String> {

	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of ExampleCo\n\n\n(C) Copyright ExampleCo 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCo.\n\n";

    @Override
    public void serialize(final String uri, final JsonGenerator gen,
            final SerializerProvider provider) throws IOException, JsonProcessingException {
        
        gen.writeStartObject();
        gen.writeFieldName("$ref");
        // The uri is written unchanged with no prefix, so the caller's string must already be the
        // full reference path.
        gen.writeString(uri);
        gen.writeEndObject();
    }

}
