/*
 * Reads and changes the per-category property maps of the default MessageInitializer, where each
 * category name maps to a map of key name to value. Every public method fetches that initializer
 * through getDefault(null) and locks on it while working, so reads and changes made here don't
 * interleave. Create and update both go through putProperty, and lookup, put and delete all find
 * the category through findCategory.
 */
package com.ibm.frameworks.industrial.properties;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.config.ConfigurationProperties;
import com.ibm.frameworks.industrial.message.helper.MessageInitializer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Stateless;

/**
 * Serves the configuration properties from the component property maps MessageInitializer loads.
 * Categories are matched ignoring case (MODELMGMT is the ModelMgmt category). Created and updated
 * properties are held in those maps, so the component properties cache sees them.
 */
@Stateless(name = "IIFPropertiesHandlerFacade")
public class IndFrwksPropertiesFacadeBean implements IndFrwksPropertiesRemote {

	public Collection<ConfigurationProperties> findAllPropertiesByCategory(ConfigurationProperties property)
			throws CommandException {
		List<ConfigurationProperties> result = new ArrayList<ConfigurationProperties>();
		MessageInitializer initializer = MessageInitializer.getDefault(null);
		synchronized (initializer) {
			// A null or unknown category gives an empty collection, not an exception.
			Map<String, String> category = findCategory(initializer, property.getCategory());
			if (category != null) {
				for (Map.Entry<String, String> entry : category.entrySet()) {
					ConfigurationProperties found = new ConfigurationProperties();
					// The result carries the caller's spelling of the category, not the stored
					// one: asking for modelmgmt labels entries modelmgmt even when the map key is
					// ModelMgmt.
					found.setCategory(property.getCategory());
					found.setKeyname(entry.getKey());
					found.setValue(entry.getValue());
					result.add(found);
				}
			}
		}
		return result;
	}

	public void createTheProperty(ConfigurationProperties property) throws CommandException {
		putProperty(property);
	}

	public void updateTheProperty(ConfigurationProperties property) throws CommandException {
		putProperty(property);
	}

	public void findAndCacheAllProperties() throws CommandException {
		MessageInitializer initializer = MessageInitializer.getDefault(null);
		synchronized (initializer) {
			try {
				// Copies every category map into the object cache; any failure is rethrown as a
				// CommandException keeping its message and cause.
				initializer.getObjectCache().putAll(initializer.getPropertyHashMap());
			} catch (Exception e) {
				throw new CommandException(e.getMessage(), e);
			}
		}
	}

	// the studio client's category list and property removal
	public Collection<String> findAllCategories() throws CommandException {
		MessageInitializer initializer = MessageInitializer.getDefault(null);
		synchronized (initializer) {
			// Returns a copy of the key set, so callers can iterate it after the lock is released.
			return new ArrayList<String>(initializer.getPropertyHashMap().keySet());
		}
	}

	public void deleteTheProperty(ConfigurationProperties property) throws CommandException {
		MessageInitializer initializer = MessageInitializer.getDefault(null);
		synchronized (initializer) {
			HashMap<String, String> category = findCategory(initializer, property.getCategory());
			if (category != null) {
				category.remove(property.getKeyname());
			}
		}
	}

	private void putProperty(ConfigurationProperties property) throws CommandException {
		if (property.getCategory() == null || property.getKeyname() == null) {
			throw new CommandException("property category and key name are required");
		}
		MessageInitializer initializer = MessageInitializer.getDefault(null);
		synchronized (initializer) {
			HashMap<String, String> category = findCategory(initializer, property.getCategory());
			// When no category matches in any case, a new one is added under the caller's exact
			// spelling; a null value is stored as given.
			if (category == null) {
				category = new HashMap<String, String>();
				initializer.getPropertyHashMap().put(property.getCategory(), category);
			}
			category.put(property.getKeyname(), property.getValue());
		}
	}

	private static HashMap<String, String> findCategory(MessageInitializer initializer, String name) {
		for (Map.Entry<String, HashMap<String, String>> entry : initializer.getPropertyHashMap().entrySet()) {
			// The first key equal to name in any case wins, so keys differing only in case are
			// reached in the map's iteration order; a null name matches nothing.
			if (entry.getKey().equalsIgnoreCase(name)) {
				return entry.getValue();
			}
		}
		return null;
	}
}
