/*
 * Holds one named, typed record with start and end timestamps, maps its fields to columns with a
 * sequence-generated uid, and shapes how it is written as JSON. checkFields validates field
 * lengths, and compareTo with the nested comparator orders records by name. JSON output adds
 * derived properties: the type's enum name, preformatted start and end strings, and action links
 * built from the uid. The formatted strings and the access type are transient, so callers must
 * fill them in after loading and before serializing.
 */
package com.ibm.iss.asset.permitting.jpa.entity;

import com.ibm.iss.asset.permitting.jpa.entity.controller.AccessTypeEnum;
import com.ibm.iss.asset.permitting.jpa.entity.controller.Action;
import com.ibm.iss.asset.permitting.jpa.entity.controller.RestObjectTypeEnum;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Transient;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RestObject implements Serializable {
	public final static String COPYRIGHT = "Permitting_1.0\n\nLicensed Materials - Property of Example Corp\n\n\n(C) Copyright Example Corp. 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

	/**
	 * Orders objects by name by delegating to compareTo, so both objects need a non-null name.
	 */
	public static class RestObjectOrderComparator implements Comparator<RestObject> {

		@Override
		public int compare(RestObject o1, RestObject o2) {

			return o1.compareTo(o2);
		}
	}

	/**
	 * check for valid size of strings
	 * 
	 * @return Error text
	 */
	public String checkFields() {

		// Collects one "field:limit" line for each field over its maximum length, and an empty
		// result means both fit. Example: a 130-character name with a valid description gives
		// "name:128\n". Null fields pass.
		StringBuffer msg = new StringBuffer();

		if (name != null && name.length() > 128)
		{
			msg.append("name:128\n");
		}

		if (description != null && description.length() > 1024)
		{
			msg.append("description:1024\n");
		}

		return msg.toString();
	}

	public int getUid() {
		return uid;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public Timestamp getEndTs() {
		return endTs;
	}
	public void setEndTs(Timestamp endTs) {
		this.endTs = endTs;
	}
	public Timestamp getStartTs() {
		return startTs;
	}
	public void setStartTs(Timestamp startTs) {
		this.startTs = startTs;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public short getObjType() {
		return objType;
	}
	public void setObjType(short objType) {
		this.objType = objType;
	}

	@JsonProperty("objTypeString")
	public String getObjTypeAsString() {
		// objType is used as an ordinal into RestObjectTypeEnum, so it must lie between 0 and the
		// enum's size minus one. Any other value throws ArrayIndexOutOfBoundsException.
		return RestObjectTypeEnum.values()[this.objType].toString();
	};

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the int default 0 until a value is taken from the sequence below.
	 */
	@Id 
	@SequenceGenerator(
			name="REST_OBJECT_UID_GENERATOR",
			sequenceName="permitting.permitting_SEQ"		
			)
	@GeneratedValue(
			strategy = GenerationType.SEQUENCE, 
			generator="REST_OBJECT_UID_GENERATOR"
			)
	private int uid;

	@Column(name = "name")
	private String name;
	@Column(name = "description")
	private String description;
	@Column(name = "start_ts")
	private Timestamp startTs;
	@Column(name = "end_ts")
	private Timestamp endTs;
	@Column(name = "obj_type")
	private short objType;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public int compareTo(RestObject o) {
		// Uses case-sensitive lexical String order, and the receiver's name must not be null.
		return this.name.compareTo(o.name);
	}

	public List<Action> getActions() {
		// Builds a fresh list on each call with two links that embed the uid. For example, uid 42
		// gives /restObject/42/doThis and /restObject/42/doThat.
		List<Action> actions = new ArrayList<Action>();


		actions.add( new Action("action.doThis", "/restObject/" + uid + "/doThis"));
		actions.add( new Action("action.doThat", "/restObject/" + uid + "/doThat"));

		return actions;
	}

	/**
	 * Not stored. It is written to JSON output, but because its setter is JsonIgnore'd it is not
	 * read from JSON input.
	 */
	@Transient
	private String formattedStart = null;

	@JsonProperty("formattedStart")
	public String getFormattedStart() {
		return formattedStart;
	}

	@JsonIgnore
	public void setFormattedStart(String formattedStart) {
		this.formattedStart = formattedStart;
	}

	@Transient
	private String formattedEnd = null;

	@JsonProperty("formattedEnd")
	public String getFormattedEnd() {
		return formattedEnd;
	}

	@JsonIgnore
	public void setFormattedEnd(String formattedEnd) {
		this.formattedEnd = formattedEnd;
	}


	@Transient
	private AccessTypeEnum accessType = AccessTypeEnum.ACCESS_NONE;

	public AccessTypeEnum getAccessType() {
		return accessType;
	}

	public void setAccessType(AccessTypeEnum accessType) {
		this.accessType = accessType;
	}



}
