/*
 * Writes a set of ApplicationCategory entities as a JSON array of reference objects, not full
 * objects. Each element becomes {"$ref": "/applicationcategory/<uid>"}, so a client gets links it
 * can resolve separately.
 */
package com.ibm.iss.asset.permitting.jpa.jsonSerializer;

import com.ibm.iss.asset.permitting.jpa.entity.ApplicationCategory;

import java.io.IOException;
import java.util.Set;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.JsonProcessingException;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public class ReferencedApplicationCategorySerializer extends JsonSerializer<Set<ApplicationCategory>> {

	public static final String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of ExampleCo\n\n\n(C) Copyright ExampleCo 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExampleCo.\n\n";

    @Override
    public void serialize(final Set<ApplicationCategory> applicationCategories, final JsonGenerator gen,
            final SerializerProvider provider) throws IOException, JsonProcessingException {
        
        gen.writeStartArray();
        // Elements follow the set's own iteration order, and an empty set writes [].
        for (ApplicationCategory applicationCategory : applicationCategories) {
            gen.writeStartObject();
            gen.writeFieldName("$ref");
            // A null uid is concatenated as the text "null", giving "/applicationcategory/null".
            gen.writeString("/applicationcategory/"+applicationCategory.getUid());
            gen.writeEndObject();
        }
        gen.writeEndArray();
    }

}
