/*
 * JPA entity for transportation.region, a region keyed by its name with its area stored as text.
 */
package com.ibm.iss.trans.forecast.gis.admin;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * A named region of the map; its area is the well-known text of a MULTIPOLYGON.
 */
@Entity
@Table(name = "region", schema = "transportation")
public class Region implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The name is the primary key and the caller assigns it; it is not generated.
	 */
	@Id
	@Column(name = "name")
	private String name;

	/**
	 * Mapped as a large object, so long well-known text for a multipolygon with many points is not
	 * held to a short column length.
	 */
	@Lob
	@Column(name = "area")
	private String area;

	public Region() {
	}

	public Region(String name, String area) {
		this.name = name;
		this.area = area;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
}
