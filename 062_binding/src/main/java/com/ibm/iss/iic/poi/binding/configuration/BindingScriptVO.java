package com.ibm.iss.iic.poi.binding.configuration;

import java.io.Serializable;
import java.util.Date;

/**
 * A binding script (a row of DASBINDINGSCRIPT): the SPARQL query that selects measurement values of
 * the model, the server and adapter (data provider) they are bound to, how their POI is found (trim
 * path and POI property) and the security context of the references; and the last binding
 * transaction run on it.
 */
public class BindingScriptVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int bindingId;

	private String bindingKey;

	private String serverId;

	private String dataprovider;

	private String sparql;

	private String poiTrimPath;

	private String poiTrimProperty;

	private String securityContext;

	private String transactionId;

	private Date transactionDate;

	private String transactionStatus;

	public int getBindingId() {
		return bindingId;
	}

	public void setBindingId(int bindingId) {
		this.bindingId = bindingId;
	}

	public String getBindingKey() {
		return bindingKey;
	}

	public void setBindingKey(String bindingKey) {
		this.bindingKey = bindingKey;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getDataprovider() {
		return dataprovider;
	}

	public void setDataprovider(String dataprovider) {
		this.dataprovider = dataprovider;
	}

	public String getSparql() {
		return sparql;
	}

	public void setSparql(String sparql) {
		this.sparql = sparql;
	}

	public String getPoiTrimPath() {
		return poiTrimPath;
	}

	public void setPoiTrimPath(String poiTrimPath) {
		this.poiTrimPath = poiTrimPath;
	}

	public String getPoiTrimProperty() {
		return poiTrimProperty;
	}

	public void setPoiTrimProperty(String poiTrimProperty) {
		this.poiTrimProperty = poiTrimProperty;
	}

	public String getSecurityContext() {
		return securityContext;
	}

	public void setSecurityContext(String securityContext) {
		this.securityContext = securityContext;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public Date getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}
}
