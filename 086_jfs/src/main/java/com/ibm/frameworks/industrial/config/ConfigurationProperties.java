/*
 * Holds one configuration property as a plain serializable bean: a category, a key name within it
 * and a value, each read and set through its own accessor with no checks.
 */
package com.ibm.frameworks.industrial.config;

import java.io.Serializable;

/**
 * One configuration property: its category (component), key name and value.
 */
public class ConfigurationProperties implements Serializable {

	private static final long serialVersionUID = 1L;

	private String category;

	private String keyname;

	private String value;

	/**
	 * Leaves all three fields null until they are set.
	 */
	public ConfigurationProperties() {
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getKeyname() {
		return keyname;
	}

	public void setKeyname(String keyname) {
		this.keyname = keyname;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
