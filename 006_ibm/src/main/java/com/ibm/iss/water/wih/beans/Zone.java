package com.ibm.iss.water.wih.beans;

/**
 * A zone of table WIH.ZONES: its prefix, name, description and area as well-known text.
 */
public class Zone
{
	private String prefix;
	private String name;
	private String description;
	private String locationWKT;

	public String getPrefix()
	{
		return prefix;
	}
	public void setPrefix( String prefix )
	{
		this.prefix = prefix;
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
	public String getLocationWKT()
	{
		return locationWKT;
	}
	public void setLocationWKT( String locationWKT )
	{
		this.locationWKT = locationWKT;
	}
}
