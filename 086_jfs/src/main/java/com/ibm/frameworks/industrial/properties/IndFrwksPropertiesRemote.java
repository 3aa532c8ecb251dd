package com.ibm.frameworks.industrial.properties;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.config.ConfigurationProperties;

import java.util.Collection;

import javax.ejb.Remote;

/**
 * Facade of the components' configuration properties (by category, the maps of the component
 * properties cache).
 */
@Remote
public interface IndFrwksPropertiesRemote {

	/**
	 * The properties of the category the argument names.
	 */
	public Collection<ConfigurationProperties> findAllPropertiesByCategory(ConfigurationProperties property)
			throws CommandException;

	public void createTheProperty(ConfigurationProperties property) throws CommandException;

	public void updateTheProperty(ConfigurationProperties property) throws CommandException;

	/**
	 * Puts all categories into the component properties cache.
	 */
	public void findAndCacheAllProperties() throws CommandException;

	/**
	 * The names of the categories held (the studio client's property requests).
	 */
	public Collection<String> findAllCategories() throws CommandException;

	/**
	 * Removes the key the argument names from its category (the studio client's property requests).
	 */
	public void deleteTheProperty(ConfigurationProperties property) throws CommandException;
}
