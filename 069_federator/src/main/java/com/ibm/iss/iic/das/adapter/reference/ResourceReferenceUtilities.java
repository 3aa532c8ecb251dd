package com.ibm.iss.iic.das.adapter.reference;

import com.ibm.iss.iic.das.adapter.sparql.SparqlQuery;
import com.ibm.iss.iic.model.sparql.result.Binding;
import com.ibm.iss.iic.model.sparql.result.Result;

import java.util.List;

/**
 * Looks up, on the model server, the reference bound to a measurement value of the model.
 */
public class ResourceReferenceUtilities {

	private static final String MODEL_NS = "http://ibm.com/iss/iic/model#";

	private ResourceReferenceUtilities() {
	}

	/**
	 * The reference bound to the measurement value (its first one), or null when none is.
	 */
	public static MonitoredResourceValueReference lookupMonitoredResourceValueRefernece(String modelUri)
			throws Exception {
		String query = "SELECT ?ref ?url WHERE { ?ref <" + MODEL_NS + "ResourceReference.boundTo> "
				+ SparqlQuery.completeURI(modelUri) + " . ?ref <" + MODEL_NS + "ResourceReference.URL> ?url }";
		List<Result> results = SparqlQuery.execute(query);
		if (results.isEmpty()) {
			return null;
		}
		String ref = null;
		String url = null;
		for (Binding binding : results.get(0).getBinding()) {
			if ("ref".equals(binding.getName())) {
				ref = binding.getUri();
			} else if ("url".equals(binding.getName()) && binding.getLiteral() != null) {
				url = binding.getLiteral().getContent();
			}
		}
		return new MonitoredResourceValueReference(ref, url);
	}
}
