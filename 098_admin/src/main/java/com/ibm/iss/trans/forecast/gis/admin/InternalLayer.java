/*
 * Stores a layer produced inside the system as a row of transportation.internal_layer, adding a
 * poll interval, region sub-path, last-update time and query parameters to Layer.
 * withQueryParameter builds, links and adds each parameter, and the cascading mapping makes saving
 * or deleting the layer do the same to its parameters.
 */
package com.ibm.iss.trans.forecast.gis.admin;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.codehaus.jackson.annotate.JsonIgnore;

@Entity
@Table(name = "internal_layer", schema = "transportation")
public class InternalLayer extends Layer {
	
	private static final long serialVersionUID = -4224031442026795506L;
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n5725D70\n\n" +
            "(C) Copyright Example Vendor <YEAR1>, <YEAR2> All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\ndisclosure " +
            "restricted by GSA ADP Schedule Contract with\nExample Vendor.\n\n";

	@Column(name = "poll_interval")
	private int pollInterval;

    @Column(name = "region_path")
	private String regionSubPath;

    @Column(name = "last_updated")
	private Timestamp lastUpdated;

    /**
     * This side is the inverse side, and QueryParameter's layer field holds the link, so any
     * parameter whose layer is unset is stored unlinked. The whole list loads with the layer.
     */
    @OneToMany(mappedBy="layer", fetch=FetchType.EAGER,
    		   cascade=CascadeType.ALL)
    private List<QueryParameter> queryParams;
	
	public InternalLayer(String name, String description, int pollInterval, String regionSubPath, Timestamp lastUpdated) {
		super(name, description);
		this.regionSubPath = regionSubPath;
		this.pollInterval = pollInterval;
		this.lastUpdated = lastUpdated;
	}
	
	/**
	 * The region sub-path is an empty string here but null with the no-argument constructor; the
	 * poll interval is 0 in both.
	 */
	public InternalLayer(String name) {
		super(name);
		this.regionSubPath = "";
	}
	
	public InternalLayer(){
		super();
	}
	
	public int getPollInterval() {
		return pollInterval;
	}
	
	public void setPollInterval(int pollInterval) {
		this.pollInterval = pollInterval;
	}
	
	public String getRegionSubPath() {
		return regionSubPath;
	}
	
	public void setRegionSubPath(String regionSubPath) {
		this.regionSubPath = regionSubPath;
	}

	/**
	 * Hidden from Jackson in both directions, so JSON neither carries nor sets this time.
	 */
	@JsonIgnore
	public Timestamp getLastUpdated() {
		return lastUpdated;
	}

	@JsonIgnore
	public void setLastUpdated(Timestamp lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
	
	/**
	 * Creates an empty list on first use, so callers can add to it directly; changes to the
	 * returned list change this layer.
	 */
	public List<QueryParameter> getQueryParams() {
		if(queryParams == null){
			queryParams = new ArrayList<QueryParameter>();
		}
		return queryParams;
	}
	
	public void setQueryParams(List<QueryParameter> queryParams) {
		this.queryParams = queryParams;
	}
	
	/**
	 * Does nothing when name or value is null; returns this layer, typed as Layer.
	 */
	public Layer withQueryParameter(String name, String value){
		if(name != null && value != null){
			QueryParameter parameter = new QueryParameter(name, value);
			parameter.setLayer(this);
			getQueryParams().add(parameter);
		}
		return this;
	}

}
