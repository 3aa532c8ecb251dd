/*
 * Writes a set of ReviewType entities as a JSON array of link objects of the form {"$ref":
 * "/reviewtype/<uid>"}. No other field of the entity is read.
 */
package com.ibm.iss.asset.permitting.jpa.jsonSerializer;

import com.ibm.iss.asset.permitting.jpa.entity.ReviewType;

import java.io.IOException;
import java.util.Set;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public class ReferencedReviewTypeSerializer extends JsonSerializer<Set<ReviewType>> {

	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of ExampleCo\n\n\n(C) Copyright ExampleCo 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCo.\n\n";

    @Override
    public void serialize(final Set<ReviewType> reviewTypes, final JsonGenerator gen,
            final SerializerProvider provider) throws IOException, JsonProcessingException {
        
        gen.writeStartArray();
        // An empty set writes [], and the order is whatever the set's iterator yields.
        for (ReviewType reviewType : reviewTypes) {
            gen.writeStartObject();
            gen.writeFieldName("$ref");
            // A uid of "R5" gives "/reviewtype/R5"; a null uid gives "/reviewtype/null".
            gen.writeString("/reviewtype/"+reviewType.getUid());
            gen.writeEndObject();
        }
        gen.writeEndArray();
    }

}
