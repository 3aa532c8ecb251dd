/*
 * Persistent JPA entity for one adapter row: a composite key plus logical id, type, name, binding
 * name and description strings. Its key is a DsadapterPK, and the manager's getNewDsadapter
 * attaches an empty one so callers can fill both key parts through getPk() before persisting.
 */
package com.ibm.iss.iic.adapter.configuration.domain;

import java.io.Serializable;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

@Entity
public class Dsadapter implements Serializable {

	/**
	 * Key columns come from the embedded DsadapterPK fields, so finds and merges match on adapter
	 * id and server id together.
	 */
	@EmbeddedId
	private DsadapterPK pk;
	private String logicalid;
	private String type;
	private String name;
	private String bindingname;
	private String description;
	private static final long serialVersionUID = 1L;

	public Dsadapter() {
		super();
	}

	public DsadapterPK getPk() {
		return this.pk;
	}

	public void setPk(DsadapterPK pk) {
		this.pk = pk;
	}

	public String getLogicalid() {
		return this.logicalid;
	}

	public void setLogicalid(String logicalid) {
		this.logicalid = logicalid;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBindingname() {
		return this.bindingname;
	}

	public void setBindingname(String bindingname) {
		this.bindingname = bindingname;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
