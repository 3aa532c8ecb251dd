/*
 * Java-serializable bean of five string properties, used as the properties type of both
 * MeasurementResource and MeasurementResourceValues. Each getter and setter reads or writes one
 * field with no checks, so any of them may be null.
 */
package com.ibm.frameworks.industrial.rsm;

import java.io.Serializable;

/**
 * The model properties shown for a measurement or one of its values: name, unit of measurement, description, the data access uri and the type.
 */
public class MeasurementResourceValueProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cimRSM_IdentifiedObjectname;
	private String cimRSM_MeasurementUOM;
	private String cimRSMUnnamedObjectdescription;
	/**
	 * Kept as a plain string, and it is neither parsed nor checked as a uri here.
	 */
	private String dafURI;
	/**
	 * A plain string that this class does not check against any set of types.
	 */
	private String rdftype;

	public String getCimRSM_IdentifiedObjectname() {
		return cimRSM_IdentifiedObjectname;
	}

	public void setCimRSM_IdentifiedObjectname(String cimRSM_IdentifiedObjectname) {
		this.cimRSM_IdentifiedObjectname = cimRSM_IdentifiedObjectname;
	}

	public String getCimRSM_MeasurementUOM() {
		return cimRSM_MeasurementUOM;
	}

	public void setCimRSM_MeasurementUOM(String cimRSM_MeasurementUOM) {
		this.cimRSM_MeasurementUOM = cimRSM_MeasurementUOM;
	}

	public String getCimRSMUnnamedObjectdescription() {
		return cimRSMUnnamedObjectdescription;
	}

	public void setCimRSMUnnamedObjectdescription(String cimRSMUnnamedObjectdescription) {
		this.cimRSMUnnamedObjectdescription = cimRSMUnnamedObjectdescription;
	}

	public String getDafURI() {
		return dafURI;
	}

	public void setDafURI(String dafURI) {
		this.dafURI = dafURI;
	}

	public String getRdftype() {
		return rdftype;
	}

	public void setRdftype(String rdftype) {
		this.rdftype = rdftype;
	}
}
