/*
 * Base bean shared by Asset, AssetType, Measurement and MeasurementValue, holding an id string, a
 * name and a description with plain getters and setters. Subclasses look up and compare instances
 * by getRdfID.
 */
package com.ibm.iss.water.wih.beans;

public class RDFObject
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
			+"\n5725-D71\n\n(C) Copyright Example Vendor 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor\n\n";
	
	private String rdfID;
	private String name;
	private String description;
	
	public String getRdfID()
	{
		return rdfID;
	}
	public void setRdfID( String rdfID )
	{
		this.rdfID = rdfID;
	}
	public String getName()
	{
		return name;
	}
	public void setName( String name )
	{
		this.name = name;
	}
	public String getDescription()
	{
		return description;
	}
	public void setDescription( String description )
	{
		this.description = description;
	}

}
