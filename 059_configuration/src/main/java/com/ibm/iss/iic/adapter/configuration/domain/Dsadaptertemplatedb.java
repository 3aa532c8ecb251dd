package com.ibm.iss.iic.adapter.configuration.domain;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * A property template of an adapter type (table DSADAPTERTEMPLATEDB): the properties a new adapter of
 * the type gets, with their type and default value. Type and default value may list choices as
 * "&lt;first,second,...&gt;", the first being the default.
 */
@Entity
public class Dsadaptertemplatedb implements Serializable {

	@EmbeddedId
	private DsadaptertemplatedbPK pk;

	private String type;

	private String defaultValue;

	private String description;

	private static final long serialVersionUID = 1L;

	public Dsadaptertemplatedb() {
		super();
	}

	public DsadaptertemplatedbPK getPk() {
		return this.pk;
	}

	public void setPk(DsadaptertemplatedbPK pk) {
		this.pk = pk;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
