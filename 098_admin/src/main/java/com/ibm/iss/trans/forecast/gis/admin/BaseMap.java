/*
 * JPA entity for one row of transportation.base_map, a name and a description.
 */
package com.ibm.iss.trans.forecast.gis.admin;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A base map the map views offer, known by its name.
 */
@Entity
@Table(name = "base_map", schema = "transportation")
public class BaseMap implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The name is the primary key and is not generated, so two base maps cannot share a name and
	 * the caller must set it before persisting.
	 */
	@Id
	@Column(name = "name")
	private String name;

	@Column(name = "description")
	private String description;

	/**
	 * JPA builds instances from rows through this no-argument constructor.
	 */
	public BaseMap() {
	}

	public BaseMap(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
