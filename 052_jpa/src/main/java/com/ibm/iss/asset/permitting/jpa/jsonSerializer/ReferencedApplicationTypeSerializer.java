/*
 * Writes a set of ApplicationType entities as a JSON array of link objects of the form {"$ref":
 * "/applicationtype/<uid>"}. Only each entity's uid is read.
 */
package com.ibm.iss.asset.permitting.jpa.jsonSerializer;

import com.ibm.iss.asset.permitting.jpa.entity.ApplicationType;

import java.io.IOException;
import java.util.Set;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public class ReferencedApplicationTypeSerializer extends JsonSerializer<Set<ApplicationType>> {

	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of ExampleCo\n\n\n(C) Copyright ExampleCo 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCo.\n\n";

    @Override
    public void serialize(final Set<ApplicationType> applicationTypes, final JsonGenerator gen,
            final SerializerProvider provider) throws IOException, JsonProcessingException {
        
        gen.writeStartArray();
        // An empty set writes [], and the order is whatever the set's iterator yields.
        for (ApplicationType applicationType : applicationTypes) {
            gen.writeStartObject();
            gen.writeFieldName("$ref");
            // The path is built by string concatenation, so a null uid appears as "null".
            gen.writeString("/applicationtype/"+applicationType.getUid());
            gen.writeEndObject();
        }
        gen.writeEndArray();
    }

}
