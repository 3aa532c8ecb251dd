package com.ibm.iif.ims.adapt.rt.dto;

import java.io.Serializable;

/**
 * One value of a subscribed property as the real-time side reports it: the value text, its OPC
 * quality and timestamp, and its unit of measurement.
 */
public class ValueTripletDto implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String value;

    private long opcQuality;

    private String opcTimeStamp;

    private String unitOfMeasurement;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public long getOpcQuality()
    {
        return opcQuality;
    }

    public void setOpcQuality(long opcQuality)
    {
        this.opcQuality = opcQuality;
    }

    public String getOpcTimeStamp()
    {
        return opcTimeStamp;
    }

    public void setOpcTimeStamp(String opcTimeStamp)
    {
        this.opcTimeStamp = opcTimeStamp;
    }

    public String getUnitOfMeasurement()
    {
        return unitOfMeasurement;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement)
    {
        this.unitOfMeasurement = unitOfMeasurement;
    }
}
