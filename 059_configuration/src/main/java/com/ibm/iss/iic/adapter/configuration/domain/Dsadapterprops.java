package com.ibm.iss.iic.adapter.configuration.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * A property of an adapter (table DSADAPTERPROPS), keyed by adapter id, category and name. The other
 * fields map by default to columns named after them (VALUE by name, which the JPA would rename as a keyword).
 */
@Entity
public class Dsadapterprops implements Serializable {

	@EmbeddedId
	private DsadapterpropsPK pk;

	@Column(name = "\"VALUE\"")
	private String value;

	private String type;

	private String description;

	private static final long serialVersionUID = 1L;

	public Dsadapterprops() {
		super();
	}

	public DsadapterpropsPK getPk() {
		return this.pk;
	}

	public void setPk(DsadapterpropsPK pk) {
		this.pk = pk;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
