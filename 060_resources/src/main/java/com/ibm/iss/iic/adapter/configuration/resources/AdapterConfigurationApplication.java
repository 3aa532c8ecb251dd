package com.ibm.iss.iic.adapter.configuration.resources;

import com.ibm.json.java.provider.JSONArtifactProvider;

import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/**
 * The adapter configuration's REST resources (/adapters, /adapterprops, /adapterpropstemplate) and the
 * JSON reader and writer of their entities, under their own path.
 */
@ApplicationPath("/adapterconfig")
public class AdapterConfigurationApplication extends Application {

	@Override
	public Set<Class<?>> getClasses() {
		Set<Class<?>> classes = new HashSet<Class<?>>();
		classes.add(AdapterResource.class);
		classes.add(AdapterPropertyResource.class);
		classes.add(AdapterPropertyTemplateResource.class);
		classes.add(JSONArtifactProvider.class);
		return classes;
	}
}
