/*
 * JPA entity for one row of transportation.query_parameter. Each row links to its internal layer
 * through the layer_id column.
 */
package com.ibm.iss.trans.forecast.gis.admin;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A name/value pair an internal layer adds to the queries of its data.
 */
@Entity
@Table(name = "query_parameter", schema = "transportation")
public class QueryParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled by the database on insert (IDENTITY); there is no accessor for it here.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private long id;

	@Column(name = "name")
	private String name;

	/**
	 * The Java property value is stored in the column param_value.
	 */
	@Column(name = "param_value")
	private String value;

	/**
	 * Many parameters can point at one layer, and JPA resolves the layer from layer_id when
	 * loading.
	 */
	@ManyToOne
	@JoinColumn(name = "layer_id")
	private InternalLayer layer;

	public QueryParameter() {
	}

	public QueryParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * The JsonIgnore on both accessors keeps the layer out of the JSON, so a parameter is written
	 * with its name and value only.
	 */
	@JsonIgnore
	public InternalLayer getLayer() {
		return layer;
	}

	@JsonIgnore
	public void setLayer(InternalLayer layer) {
		this.layer = layer;
	}
}
