/*
 * Holds one reading of a measurement: the raw value and alias as strings, reading and record
 * timestamps, integer trend and threshold codes, and copies of the measurement's and asset's ids
 * and names. Equality compares a string built from the id, threshold, trend, value and both times.
 * So two readings with the same id but different timestamps are unequal, while fields left out of
 * that string never affect equality.
 */
package com.ibm.iss.water.wih.beans;

import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.ULocale;

import java.sql.Timestamp;

public class MeasurementValue  extends RDFObject
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n"
			+"\n5725-D71\n\n(C) Copyright Example Vendor 2012 All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor\n\n";
	
	private String measId = null;
	private String measName = null;
	private String measType = null;
	private String measUOM = null;
	private String assetId = null;
	private String assetName = null;
	private String measValue = null; // measurement value
	private String measAlias = null; // measurement alias
	private Timestamp readingTime = null;
	private Timestamp recordTime = null;
	private Integer trending = null;
	private Integer threshold = null;
	private String dbId = null;

	public String getMeasId()
	{
		return this.measId;
	}

	public void setMeasId( String measId )
	{
		this.measId = measId;
	}

	public String getMeasName()
	{
		return this.measName;
	}

	public void setMeasName( String name )
	{
		this.measName = name;
	}

	public String getMeasType()
	{
		return this.measType;
	}

	public void setMeasType( String type )
	{
		this.measType = type;
	}

	public String getMeasUOM()
	{
		return this.measUOM;
	}

	public void setMeasUOM( String uom )
	{
		this.measUOM = uom;
	}

	public String getAssetId()
	{
		return this.assetId;
	}

	public void setAssetId( String assetId )
	{
		this.assetId = assetId;
	}

	public String getAssetName()
	{
		return this.assetName;
	}

	public void setAssetName( String name )
	{
		this.assetName = name;
	}

	public String getMeasValue()
	{
		return this.measValue;
	}
	/**
	 * Parses the stored text as a double and formats it with the locale's default number format;
	 * for example, "1234.5" under a German locale becomes "1.234,5". Null or non-numeric text
	 * makes the parse throw, and the raw value is returned as stored.
	 */
	public String getMeasValue(ULocale uLocale)
	{
		try
		  {
		    double value = Double.parseDouble(this.measValue);
		    return NumberFormat.getInstance(uLocale).format(value);
		  }
		  catch (Exception e)
		  {
		    return this.measValue;
		  }		
	}

	public void setMeasValue( String value )
	{
		this.measValue = value;
	}

	public String getMeasAlias()
	{
		return this.measAlias;
	}

	public void setMeasAlias( String alias )
	{
		this.measAlias = alias;
	}

	public Timestamp getReadingTime()
	{
		return this.readingTime;
	}

	public void setReadingTime( Timestamp time )
	{
		this.readingTime = time;
	}

	public Timestamp getRecordTime()
	{
		return this.recordTime;
	}

	public void setRecordTime( Timestamp time )
	{
		this.recordTime = time;
	}

	public Integer getTrending()
	{
		return this.trending;
	}

	public void setTrending( Integer trending )
	{
		this.trending = trending;
	}

	public Integer getThreshold()
	{
		return this.threshold;
	}

	public void setThreshold( Integer threshold )
	{
		this.threshold = threshold;
	}

	public String getDbId()
	{
		return this.dbId;
	}

	public void setDbId( String dbId )
	{
		this.dbId = dbId;
	}

	/**
	 * Objects of other types defer to RDFObject, which does not override equals, so Object
	 * identity applies.
	 */
	public boolean equals(Object o) {
		if ( o instanceof MeasurementValue) {
			MeasurementValue value = (MeasurementValue) o;
			return value.toComparableString().equals(this.toComparableString());
		}

		return super.equals(o);
	}

	/**
	 * Fields are joined with "$", and nulls print as "null". Alias, names, unit and dbId are not
	 * included.
	 */
	protected String toComparableString() {
		return this.getRdfID()+"$"+this.threshold+"$"+this.trending+"$"+this.measValue+"$"+this.readingTime+"$"+this.recordTime;
	}

	@Override
	public String toString()
	{
		// Uses the inherited name, not measName.
		return this.getName()+":"+this.getMeasValue();
	}
	
}
