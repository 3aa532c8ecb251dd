/*
 * Stores the settings of a map layer served by an outside service as a row of
 * transportation.external_layer, adding five string columns to what Layer holds. The constructors
 * set only the name, an optional description, the service URL and the service type. The WFS
 * feature type, WFS namespace and layers-to-show columns start null and are set only through their
 * setters.
 */
package com.ibm.iss.trans.forecast.gis.admin;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "external_layer", schema = "transportation")
public class ExternalLayer extends Layer {

	private static final long serialVersionUID = 1L;

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n" +
            "(C) Copyright Example Vendor <YEAR1>, <YEAR2> All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\ndisclosure " +
            "restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	@Column(name = "service_url")
	private String serviceURL;

	@Column(name = "service_type")
	private String serviceType;

	@Column(name = "wfs_type")
	private String wfsFeatureType;

	/**
	 * Stored as a single string; nothing here splits or checks its contents.
	 */
	@Column(name = "layers_to_show")
	private String layersToShow;

	@Column(name = "wfs_ns")
	private String wfsFeatureNS;

	/**
	 * No-argument form that JPA uses when it builds instances from rows; every column this class
	 * adds starts null.
	 */
	public ExternalLayer() {
		super();
	}
	
	public ExternalLayer(String name, String serviceURL, String serviceType){
		super(name);
		this.serviceURL = serviceURL;
		this.serviceType = serviceType;
	}
	
	public ExternalLayer(String name, String description, String serviceURL, String serviceType){
		super(name, description);
		this.serviceURL = serviceURL;
		this.serviceType = serviceType;
	}
	
	public String getServiceURL() {
		return serviceURL;
	}
	
	public void setServiceURL(String serviceURL) {
		this.serviceURL = serviceURL;
	}
	
	public String getServiceType() {
		return serviceType;
	}
	
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	
	public String getWfsFeatureType() {
		return wfsFeatureType;
	}
	
	public void setWfsFeatureType(String wfsFeatureType) {
		this.wfsFeatureType = wfsFeatureType;
	}

	/**
	 * @return the wfsFeatureNS
	 */
	public String getWfsFeatureNS() {
		return wfsFeatureNS;
	}

	/**
	 * @param wfsFeatureNS the wfsFeatureNS to set
	 */
	public void setWfsFeatureNS(String wfsFeatureNS) {
		this.wfsFeatureNS = wfsFeatureNS;
	}

	public String getLayersToShow() {
		return layersToShow;
	}

	public void setLayersToShow(String layersToShow) {
		this.layersToShow = layersToShow;
	}

}
