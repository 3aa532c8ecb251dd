package com.ibm.iif.ims.adapt.rt.dto;

import com.ibm.frameworks.industrial.dataServer.dto.IOPCDataValue;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.ICurrentDataResponse;
import com.ibm.frameworks.industrial.dataServer.hsda.dto.IRetrieveCurrentDataResponse;
import com.ibm.iss.iic.das.dto.CurrentDataResponse;
import com.ibm.iss.iic.das.dto.OPCDataValue;
import com.ibm.iss.iic.das.dto.RetrieveCurrentDataResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * This is a DTO class holding the data to be obtained from the DAS-SM component of IIS when the subscription to a property data change happens.
 *
 */
public class ClientHandleDto implements Serializable  
{

    private static final String CLASS_NAME = ClientHandleDto.class.getCanonicalName();
     
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    private static final long serialVersionUID = 1L;

    
    /**
     * Transient, so it is not serialized, and field initializers do not run on deserialization: an
     * instance read from a stream holds null here.
     */
    transient Logger m_log    = Logger.getLogger(this.getClass().getName()); 
    
    /**
     * The String holding the field values of this DTO class.
     */
    @Override
    public String toString()
    {
        StringBuffer buff = new StringBuffer("ClientHandleDto");
        buff.append(" instanceName = ");
        buff.append(instanceName);
        buff.append(" propertyName = ");
        buff.append(propertyName);
        buff.append(" serverItemHandle = ");
        buff.append(serverItemHandle);        
        buff.append(" dataType = ");
        buff.append(dataType);
        buff.append(" unitOfMeasurement = ");
        buff.append(unitOfMeasurement);
        buff.append(" values length =");
        // Requires a non-null values array, so toString throws NullPointerException after
        // setValues(null).
        buff.append(values.length);
        return buff.toString();
    }    
    
    /**
     * Determines the maximum no of held data changes.
     */
    private int                 maxNoOfValues = 10;

    /**
     * The data values holding the data change information. 
     */
    private ValueTripletDto     values[];
    
    /**
     * The property name.
     */
    private String              propertyName;
    
    /**
     * The instance name.
     */
    private String              instanceName; 
    
    /**
     * The server side item handle.
     */
    private long                serverItemHandle;
    
    /**
     * The data type of this property.
     */
    private int                 dataType; 
    
    /**
     * The unit of measurement.
     */
    private String              unitOfMeasurement;
    
    /**
     * The active index to determine the currently  active index of the update.
     */
    private int activeIndex = 0 ;
    
    /**
     * The server Ids. 
     */
    private String serverId;
    
    /**
     * The historic flag. This is used when the subscription is to a historian.
     */
    private boolean historyFlag; 
    
    /**
     * The async update flag.
     */
    private boolean         asyncUpdate = false;
    
    /**
     * The async update getter.
     *
     * @return the async update.
     */
    public boolean isAsyncUpdate()
    {
        return asyncUpdate;
    }

    public void setAsyncUpdate(boolean asyncUpdate)
    {
        this.asyncUpdate = asyncUpdate;
    }    
    
    /**
     * Creates the dto.
     *
     * @param historyFlag the history flag          
     */
    public ClientHandleDto(boolean historyFlag)
    {  
        this.historyFlag = historyFlag;
        // Field initializers run before this body, so maxNoOfValues is already 10 here: a history
        // DTO gets 10 slots, any other gets 1.
        init();
    }    
   
    /**
     * To initialize the value trip dto list. 
     */
    public void init()
    {
        // Calling init again replaces the array and discards every stored value.
        if(historyFlag)
        {
            values = new ValueTripletDto[maxNoOfValues];
        }
        else
        {
            values = new ValueTripletDto[1];
        }
    }
    
    /**
     * Stores the changed value at the active index.
     *
     * @param valueDto the changed value.
     */
    public void onDataChange(ValueTripletDto valueDto)
    {
        // A null change is ignored and the previously stored value stays.
        if(valueDto != null)
            try 
            {
                // After each change activeIndex moves on, wrapping at the end of the array, so a
                // history DTO holds its last changes and any other only its latest one, in slot 0.
                values[activeIndex] = valueDto;      
                activeIndex = (activeIndex + 1) % values.length;
            }
            catch(NullPointerException ex)
            {
                m_log.severe(ex.getMessage());   
            }
            catch(Exception ex)
            {
                m_log.severe(ex.getMessage());                
            }
    }
    
    /**
     * Gets the values of this Dto.
     * 
     * @return the values of this dto.
     */
    public ValueTripletDto[] getValues()
    {
        return values;
    }
    
    /**
     * Gets the data type 
     * 
     * @return the data type.
     */
    public int getDataType()
    {
        return dataType;
    }

    public void setDataType(int dataType)
    {
        this.dataType = dataType;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    public void setPropertyName(String propertyName) 
    {
        this.propertyName = propertyName;
    }

    public long getServerItemHandle()
    {
        return serverItemHandle;
    }

    public void setServerItemHandle(long serverItemHandle)
    {
        this.serverItemHandle = serverItemHandle;
    }

    public String getInstanceName() 
    {
        return instanceName;
    }

    public void setInstanceName(String instanceName)
    {
        this.instanceName = instanceName;
    }

    public String getUnitOfMeasurement()
    {
        return unitOfMeasurement;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement)
    {
        this.unitOfMeasurement = unitOfMeasurement;
    }

    public void setValues(ValueTripletDto[] values) 
    {
        // Stores the caller's array as given, so its length, not historyFlag, then bounds
        // onDataChange.
        this.values = values;
    }

    public String getServerId()
    {
        return serverId;
    }

    public void setServerId(String serverId) 
    {
        this.serverId = serverId;
    }
    
    /**
     * The retrieve current data response.
     * 
     * @return the IRetrieveCurrentData Response.
     */
    public IRetrieveCurrentDataResponse getRetrieveCurrentDataResponse()
    {
        IRetrieveCurrentDataResponse response = new RetrieveCurrentDataResponse();
        
        ICurrentDataResponse[]       currentDataResponse_A = new CurrentDataResponse[1];
        ICurrentDataResponse         currentDataResponse   = new CurrentDataResponse();
        currentDataResponse_A[0] = currentDataResponse;
        // The response carries exactly one instance with one value, taken from slot 0 only.
        currentDataResponse.setInstanceURI(instanceName);
        
        IOPCDataValue[]              opcDataValue_A = new OPCDataValue[1];
        IOPCDataValue                opcDataValue   = new OPCDataValue();
        opcDataValue_A[0] = opcDataValue;
        // Slot 0 must be filled. Before the first onDataChange it is null and this throws
        // NullPointerException.
        opcDataValue.setOpcQuality(values[0].getOpcQuality());
        opcDataValue.setOpcTimestamp(values[0].getOpcTimeStamp());
        opcDataValue.setValue(values[0].getValue());
        
        currentDataResponse.setCurrentValue(opcDataValue_A);
        
        response.setCurrentDataResponses(currentDataResponse_A);
        
        return response;
    }
    
    /**
     * The map for the values associated with this Dto.
     * @return the HashMap containing this dto values.
     */
    public HashMap getMappedValues()
    {
        HashMap map = new HashMap();

        map.put("measurementUri", instanceName);
        map.put("propertyName", propertyName);
        // The unit comes from the stored triplet, not from the unitOfMeasurement field. The keys
        // are fixed literals that readers of the map look up.
        map.put("UOM", values[0].getUnitOfMeasurement());
        map.put("timeStamp", values[0].getOpcTimeStamp());
        map.put("value", values[0].getValue());
        map.put("quality", values[0].getOpcQuality());

        return map;
    
    }
}
